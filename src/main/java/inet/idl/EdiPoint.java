/*
 * Record of three double coordinates x, y and h plus two text fields. EdiPointHelper marshals them
 * in this order, and the no-argument constructor leaves zeros and nulls.
 */
package inet.idl;


public final class EdiPoint implements org.omg.CORBA.portable.IDLEntity
{
  public double x = (double)0;
  public double y = (double)0;
  public double h = (double)0;
  public String identifier = null;
  public String status = null;

  public EdiPoint ()
  {
  } // ctor

  public EdiPoint (double _x, double _y, double _h, String _identifier, String _status)
  {
    x = _x;
    y = _y;
    h = _h;
    identifier = _identifier;
    status = _status;
  } // ctor

} // class EdiPoint
