/*
 * Mutable holder so that a CORBA out or inout parameter can return a Clause, with the stream work
 * passed on to ClauseHelper.
 */
package inet.idl;

public final class ClauseHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.Clause value = null;

	public ClauseHolder ()
	{
	}

	public ClauseHolder (inet.idl.Clause initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.ClauseHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.ClauseHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.ClauseHelper.type ();
	}

}
