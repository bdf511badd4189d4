/*
 * Wraps a TDesc array in a Streamable box; STDescHelper decodes into value on _read, writes value
 * on _write and supplies the type code.
 */
package inet.idl;

public final class STDescHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TDesc value[] = null;

	public STDescHolder()
	{
	}

	public STDescHolder(TDesc[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STDescHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STDescHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STDescHelper.type();
	}
}
