/*
 * Holds a String array as a CORBA Streamable; _read replaces value with what SStringHelper
 * decodes, and _write and _type delegate to that same helper.
 */
package inet.idl;

public final class SStringHolder
	implements org.omg.CORBA.portable.Streamable
{
	public String value[] = null;

	public SStringHolder()
	{
	}

	public SStringHolder(String[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SStringHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SStringHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SStringHelper.type();
	}
}
