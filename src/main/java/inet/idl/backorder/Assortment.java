/*
 * Value struct that pairs a name with an array of Unit entries; both fields are public and start
 * null.
 */
package inet.idl.backorder;

public final class Assortment implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public inet.idl.backorder.Unit units[] = null;

  public Assortment ()
  {
  } // ctor

  public Assortment (String _name, inet.idl.backorder.Unit[] _units)
  {
    name = _name;
    units = _units;
  } // ctor

} // class Assortment
