/*
 * Holder for an AttributeDef array used as an out or inout parameter. _read swaps in the array
 * decoded by AttributeDefSeqHelper, and _write encodes the array currently held.
 */
package inet.idl;

public final class AttributeDefSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.AttributeDef value[] = null;

	public AttributeDefSeqHolder ()
	{
	}

	public AttributeDefSeqHolder (inet.idl.AttributeDef[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.AttributeDefSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.AttributeDefSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.AttributeDefSeqHelper.type ();
	}

}
