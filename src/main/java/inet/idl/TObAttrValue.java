/*
 * Plain IDL struct value that pairs an attribute id with a string value and a one-byte type; the
 * fields are public and default to 0 or null.
 */
package inet.idl;

public final class TObAttrValue implements org.omg.CORBA.portable.IDLEntity
{
	public int attrId = (int)0;
	public String value = null;
	public byte type = (byte)0;

	public TObAttrValue()
	{
	} //ctor

	public TObAttrValue(int _attrId, String _value, byte _type)
	{
		this.attrId = _attrId;
		this.value = _value;
		this.type = _type;
	}

} //class TObAttrValue
