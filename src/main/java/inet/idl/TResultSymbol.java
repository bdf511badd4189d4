/*
 * Data holder for a symbol result: an int id, four float extents and a geometry byte array.
 * TResultSymbolHelper marshals them in this order, and the constructor stores the array reference
 * without copying it.
 */
package inet.idl;


public final class TResultSymbol implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public float xMin = (float)0;
  public float yMin = (float)0;
  public float xMax = (float)0;
  public float yMax = (float)0;
  public byte geometry[] = null;

  public TResultSymbol ()
  {
  } // ctor

  public TResultSymbol (int _id, float _xMin, float _yMin, float _xMax, float _yMax, byte[] _geometry)
  {
    id = _id;
    xMin = _xMin;
    yMin = _yMin;
    xMax = _xMax;
    yMax = _yMax;
    geometry = _geometry;
  } // ctor

} // class TResultSymbol
