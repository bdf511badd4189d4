/*
 * IDL struct value that ties an object id string and an attribute id to an integer price; all
 * fields are public and start at null or 0.
 */
package inet.idl;

public final class TObjAttrPrice implements org.omg.CORBA.portable.IDLEntity
{
	public String objectId = null;
	public int attributeId = (int)0;
	public int price = (int)0;

	public TObjAttrPrice()
	{
	} //ctor

	public TObjAttrPrice(String _objectId, int _attributeId, int _price)
	{
		this.objectId = _objectId;
		this.attributeId = _attributeId;
		this.price = _price;
	}

} //class TObjAttrPrice
