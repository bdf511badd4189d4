/*
 * Value struct holding a name, a description and an array of unit strings; all fields are public
 * and start null, and the constructor stores the given array itself.
 */
package inet.idl.backorder;

public final class AssortmentDef implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String description = null;
  public String units[] = null;

  public AssortmentDef ()
  {
  } // ctor

  public AssortmentDef (String _name, String _description, String[] _units)
  {
    name = _name;
    description = _description;
    units = _units;
  } // ctor

} // class AssortmentDef
