/*
 * Holds a byte array for CORBA streaming; _read replaces value with SOctetHelper's decoded result,
 * while _write and _type pass through to SOctetHelper.
 */
package inet.idl;

public final class SOctetHolder
	implements org.omg.CORBA.portable.Streamable
{
	public byte value[] = null;

	public SOctetHolder()
	{
	}

	public SOctetHolder(byte[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SOctetHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SOctetHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SOctetHelper.type();
	}
}
