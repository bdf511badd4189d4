/*
 * Plain data record for a unit with five public mutable fields; the no-argument constructor keeps
 * the defaults (0, null, false) so UnitHelper.read can fill it field by field.
 */
package inet.idl;


public final class Unit implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String name = null;
  public double converter = (double)0;
  public boolean isclockwise = false;
  public double zeroAngle = (double)0;

  public Unit ()
  {
  } // ctor

  public Unit (int _id, String _name, double _converter, boolean _isclockwise, double _zeroAngle)
  {
    id = _id;
    name = _name;
    converter = _converter;
    isclockwise = _isclockwise;
    zeroAngle = _zeroAngle;
  } // ctor

} // class Unit
