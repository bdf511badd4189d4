/*
 * Wraps a TResultObject array in a mutable Streamable box; STResultObjectHelper decodes into value
 * on _read, encodes it on _write, and supplies _type.
 */
package inet.idl;

public final class STResultObjectHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TResultObject value[] = null;

	public STResultObjectHolder()
	{
	}

	public STResultObjectHolder(TResultObject[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STResultObjectHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STResultObjectHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STResultObjectHelper.type();
	}
}
