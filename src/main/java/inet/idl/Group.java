/*
 * Plain data record for a group: numeric id, category id, name and an array of TCode entries, all
 * public and set without checks.
 */
package inet.idl;

public final class Group implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public int categoryId = (int)0;
  public String name = null;
  public inet.idl.TCode codes[] = null;

  public Group ()
  {
  } // ctor

  public Group (int _id, int _categoryId, String _name, inet.idl.TCode[] _codes)
  {
    id = _id;
    categoryId = _categoryId;
    name = _name;
    codes = _codes;
  } // ctor

} // class Group
