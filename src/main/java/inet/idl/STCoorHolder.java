/*
 * Holds a TCoor array as a CORBA Streamable; _read overwrites value from STCoorHelper, while
 * _write and _type pass through to that helper.
 */
package inet.idl;

public final class STCoorHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TCoor value[] = null;

	public STCoorHolder()
	{
	}

	public STCoorHolder(TCoor[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STCoorHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STCoorHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STCoorHelper.type();
	}
}
