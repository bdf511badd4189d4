/*
 * Mutable holder that lets a CORBA out or inout parameter return a Category, with all marshalling
 * passed on to CategoryHelper.
 */
package inet.idl;

public final class CategoryHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.Category value = null;

	public CategoryHolder ()
	{
	}

	public CategoryHolder (inet.idl.Category initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.CategoryHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.CategoryHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.CategoryHelper.type ();
	}

}
