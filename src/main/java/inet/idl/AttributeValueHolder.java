/*
 * Mutable holder so that CORBA out and inout parameters can return one AttributeValue; reading,
 * writing and the type code all go through AttributeValueHelper.
 */
package inet.idl;

public final class AttributeValueHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.AttributeValue value = null;

	public AttributeValueHolder ()
	{
	}

	public AttributeValueHolder (inet.idl.AttributeValue initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.AttributeValueHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.AttributeValueHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.AttributeValueHelper.type ();
	}

}
