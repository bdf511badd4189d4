/*
 * Holds one map record: id, scale and flags as ints that default to 0, and name and teryt as
 * strings that default to null.
 */
package inet.idl;


public final class Map implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String name = null;
  public String teryt = null;
  public int scale = (int)0;
  public int flags = (int)0;

  public Map ()
  {
  } // ctor

  public Map (int _id, String _name, String _teryt, int _scale, int _flags)
  {
    id = _id;
    name = _name;
    teryt = _teryt;
    scale = _scale;
    flags = _flags;
  } // ctor

} // class Map
