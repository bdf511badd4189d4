/*
 * Holder for an AttributeValue array passed as an out or inout parameter. _read replaces the
 * stored array with the one AttributeValueSeqHelper decodes, and _write sends what is currently
 * held.
 */
package inet.idl;

public final class AttributeValueSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.AttributeValue value[] = null;

	public AttributeValueSeqHolder ()
	{
	}

	public AttributeValueSeqHolder (inet.idl.AttributeValue[] initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.AttributeValueSeqHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.AttributeValueSeqHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.AttributeValueSeqHelper.type ();
	}

}
