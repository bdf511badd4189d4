/*
 * Struct that pairs an attribute id with a string value and a one-byte type tag, marshalled as
 * plain CORBA data.
 */
package inet.idl;

public final class AttributeValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public int attributeId = (int)0;
	public java.lang.String value = null;
	public byte type = (byte)0;

	public AttributeValue ()
	{
	} // ctor

	public AttributeValue (int _attributeId, java.lang.String _value, byte _type)
	{
		attributeId = _attributeId;
		value = _value;
		type = _type;
	} // ctor

} // class AttributeValue
