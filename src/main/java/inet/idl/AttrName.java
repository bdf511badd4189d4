/*
 * Plain data record that CORBA marshals as an IDL struct. All fields are public and mutable, and
 * the no-argument constructor leaves the numbers at zero and the strings null.
 */
package inet.idl;

public final class AttrName
	implements org.omg.CORBA.portable.IDLEntity
{
	public int attrId = (int)0;
	public java.lang.String name = null;
	public java.lang.String description = null;
	public int rightsUnion = (int)0;

	public AttrName ()
	{
	} // ctor

	public AttrName (int _attrId, java.lang.String _name, java.lang.String _description, int _rightsUnion)
	{
		attrId = _attrId;
		name = _name;
		description = _description;
		rightsUnion = _rightsUnion;
	} // ctor

} // class AttrName
