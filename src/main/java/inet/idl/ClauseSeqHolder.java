/*
 * Holder for a Clause array in out or inout parameters. _read swaps in the array decoded by
 * ClauseSeqHelper, and _write encodes the array currently held.
 */
package inet.idl;

public final class ClauseSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.Clause value[] = null;

	public ClauseSeqHolder ()
	{
	}

	public ClauseSeqHolder (inet.idl.Clause[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.ClauseSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.ClauseSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.ClauseSeqHelper.type ();
	}

}
