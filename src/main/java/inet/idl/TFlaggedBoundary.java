/*
 * Plain IDL struct value holding xMin, yMin, xMax and yMax as doubles plus a one-byte flag. The
 * constructor stores its arguments without checking how the minimums relate to the maximums.
 */
package inet.idl;


public final class TFlaggedBoundary implements org.omg.CORBA.portable.IDLEntity
{
  public double xMin = (double)0;
  public double yMin = (double)0;
  public double xMax = (double)0;
  public double yMax = (double)0;
  public byte flag = (byte)0;

  public TFlaggedBoundary ()
  {
  } // ctor

  public TFlaggedBoundary (double _xMin, double _yMin, double _xMax, double _yMax, byte _flag)
  {
    xMin = _xMin;
    yMin = _yMin;
    xMax = _xMax;
    yMax = _yMax;
    flag = _flag;
  } // ctor

} // class TFlaggedBoundary
