/*
 * Struct of an integer id, a name and a description, marshalled as CORBA data with no checks on
 * any value.
 */
package inet.idl;

public final class Category
	implements org.omg.CORBA.portable.IDLEntity
{
	public int id = (int)0;
	public java.lang.String name = null;
	public java.lang.String description = null;

	public Category ()
	{
	} // ctor

	public Category (int _id, java.lang.String _name, java.lang.String _description)
	{
		id = _id;
		name = _name;
		description = _description;
	} // ctor

} // class Category
