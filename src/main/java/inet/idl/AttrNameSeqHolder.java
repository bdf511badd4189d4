/*
 * Holder for an AttrName array used as an out or inout parameter. _read replaces the whole array
 * with what AttrNameSeqHelper decodes, and _write sends the array currently stored.
 */
package inet.idl;

public final class AttrNameSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.AttrName value[] = null;

	public AttrNameSeqHolder ()
	{
	}

	public AttrNameSeqHolder (inet.idl.AttrName[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.AttrNameSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.AttrNameSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.AttrNameSeqHelper.type ();
	}

}
