/*
 * Holds two ints, four doubles named as minimum and maximum x and y, and two strings, exchanged as
 * a CORBA struct through RasterDefHelper.
 */
package inet.idl;


public final class RasterDef implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public int codeId = (int)0;
  public double xMin = (double)0;
  public double yMin = (double)0;
  public double xMax = (double)0;
  public double yMax = (double)0;
  public String wmsBaseURL = null;
  public String projection = null;

  /**
   * Fields keep their defaults: zero numbers and null strings.
   */
  public RasterDef ()
  {
  } // ctor

  public RasterDef (int _id, int _codeId, double _xMin, double _yMin, double _xMax, double _yMax, String _wmsBaseURL, String _projection)
  {
    id = _id;
    codeId = _codeId;
    xMin = _xMin;
    yMin = _yMin;
    xMax = _xMax;
    yMax = _yMax;
    wmsBaseURL = _wmsBaseURL;
    projection = _projection;
  } // ctor

} // class RasterDef
