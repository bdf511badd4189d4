/*
 * Holder for a CodeConfig array passed as an out or inout parameter. _read replaces the stored
 * array with the result of CodeConfigSeqHelper, and _write sends what is currently held.
 */
package inet.idl;

public final class CodeConfigSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.CodeConfig value[] = null;

	public CodeConfigSeqHolder ()
	{
	}

	public CodeConfigSeqHolder (inet.idl.CodeConfig[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.CodeConfigSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.CodeConfigSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.CodeConfigSeqHelper.type ();
	}

}
