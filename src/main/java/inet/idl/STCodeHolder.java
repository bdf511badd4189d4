/*
 * Mutable Streamable box for a TCode array; STCodeHelper decodes into value on _read, encodes
 * value on _write, and gives the type code.
 */
package inet.idl;

public final class STCodeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TCode value[] = null;

	public STCodeHolder()
	{
	}

	public STCodeHolder(TCode[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STCodeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STCodeHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STCodeHelper.type();
	}
}
