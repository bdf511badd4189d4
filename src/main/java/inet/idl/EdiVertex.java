/*
 * Record of three double coordinates and an int status. This is the field order that
 * EdiVertexHelper uses on the wire.
 */
package inet.idl;


public final class EdiVertex implements org.omg.CORBA.portable.IDLEntity
{
  public double x = (double)0;
  public double y = (double)0;
  public double h = (double)0;
  public int status = (int)0;

  public EdiVertex ()
  {
  } // ctor

  public EdiVertex (double _x, double _y, double _h, int _status)
  {
    x = _x;
    y = _y;
    h = _h;
    status = _status;
  } // ctor

} // class EdiVertex
