/*
 * Holds a TObject array as a CORBA Streamable; _read replaces value with STObjectHelper's result,
 * while _write and _type delegate to that helper.
 */
package inet.idl;

public final class STObjectHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TObject value[] = null;

	public STObjectHolder()
	{
	}

	public STObjectHolder(TObject[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STObjectHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STObjectHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STObjectHelper.type();
	}
}
