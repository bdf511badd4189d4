/*
 * Holder for a Category array used as an out or inout parameter. _read replaces the whole array
 * with what CategorySeqHelper decodes, and _write sends the current one.
 */
package inet.idl;

public final class CategorySeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.Category value[] = null;

	public CategorySeqHolder ()
	{
	}

	public CategorySeqHolder (inet.idl.Category[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.CategorySeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.CategorySeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.CategorySeqHelper.type ();
	}

}
