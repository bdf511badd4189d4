/*
 * Wraps a two-level TCoor array as a Streamable; _read overwrites value from SSTCoorHelper, while
 * _write and _type pass value or the request to it.
 */
package inet.idl;

public final class SSTCoorHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TCoor value[][] = null;

	public SSTCoorHolder()
	{
	}

	public SSTCoorHolder(TCoor[][] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SSTCoorHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SSTCoorHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SSTCoorHelper.type();
	}
}
