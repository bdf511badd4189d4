/*
 * Data record for a user: name and description strings plus integer flags, all public, defaulting
 * to null or 0.
 */
package inet.idl;


public final class User implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String description = null;
  public int flags = (int)0;

  public User ()
  {
  } // ctor

  public User (String _name, String _description, int _flags)
  {
    name = _name;
    description = _description;
    flags = _flags;
  } // ctor

} // class User
