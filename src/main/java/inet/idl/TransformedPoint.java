/*
 * Data holder of five strings and an array of SingleTransformedPoint. TransformedPointHelper
 * marshals them in declaration order. The constructor stores references without copying them.
 */
package inet.idl;


public final class TransformedPoint implements org.omg.CORBA.portable.IDLEntity
{
  public String b = null;
  public String l = null;
  public String spheroid = null;
  /**
   * The only non-string member; it is marshalled through SingleTransformedPointSeqHelper.
   */
  public inet.idl.SingleTransformedPoint points[] = null;
  public String x = null;
  public String y = null;

  public TransformedPoint ()
  {
  } // ctor

  public TransformedPoint (String _b, String _l, String _spheroid, inet.idl.SingleTransformedPoint[] _points, String _x, String _y)
  {
    b = _b;
    l = _l;
    spheroid = _spheroid;
    points = _points;
    x = _x;
    y = _y;
  } // ctor

} // class TransformedPoint
