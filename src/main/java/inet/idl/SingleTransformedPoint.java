/*
 * Data record of four public strings, x, y, name and description, which
 * SingleTransformedPointHelper streams in that order.
 */
package inet.idl;

public final class SingleTransformedPoint implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Each field starts null, and the no-argument constructor leaves it null.
   */
  public String x = null;
  public String y = null;
  public String name = null;
  public String description = null;

  public SingleTransformedPoint ()
  {
  } // ctor

  public SingleTransformedPoint (String _x, String _y, String _name, String _description)
  {
    x = _x;
    y = _y;
    name = _name;
    description = _description;
  } // ctor

} // class SingleTransformedPoint
