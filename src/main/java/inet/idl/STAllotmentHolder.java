/*
 * Wraps a TAllotment array in a mutable Streamable box, letting STAllotmentHelper decode into
 * value on _read, encode it on _write, and supply _type.
 */
package inet.idl;

public final class STAllotmentHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TAllotment value[] = null;

	public STAllotmentHolder()
	{
	}

	public STAllotmentHolder(TAllotment[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STAllotmentHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STAllotmentHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STAllotmentHelper.type();
	}
}
