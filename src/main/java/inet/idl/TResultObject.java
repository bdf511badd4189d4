/*
 * Plain data holder for one result object. TResultObjectHelper marshals it member by member in
 * field declaration order. Fields are public and unchecked, and the full constructor only assigns
 * references, so any arrays passed in are shared, not copied.
 */
package inet.idl;


public final class TResultObject implements org.omg.CORBA.portable.IDLEntity
{
  public String id = null;
  public String name = null;
  public int codeId = (int)0;
  public int type = (int)0;
  /**
   * The four extents are doubles here, unlike the floats in TResultSymbol.
   */
  public double xMin = (double)0;
  public double yMin = (double)0;
  public double xMax = (double)0;
  public double yMax = (double)0;
  /**
   * Five raw byte arrays, each marshalled as an SOctetHelper sequence.
   */
  public byte geometry[] = null;
  public byte edges[] = null;
  public byte hatches[] = null;
  public byte symbols[] = null;
  public byte descriptions[] = null;
  public inet.idl.StringStringItem attrValues[] = null;

  public TResultObject ()
  {
  } // ctor

  public TResultObject (String _id, String _name, int _codeId, int _type, double _xMin, double _yMin, double _xMax, double _yMax, byte[] _geometry, byte[] _edges, byte[] _hatches, byte[] _symbols, byte[] _descriptions, inet.idl.StringStringItem[] _attrValues)
  {
    id = _id;
    name = _name;
    codeId = _codeId;
    type = _type;
    xMin = _xMin;
    yMin = _yMin;
    xMax = _xMax;
    yMax = _yMax;
    geometry = _geometry;
    edges = _edges;
    hatches = _hatches;
    symbols = _symbols;
    descriptions = _descriptions;
    attrValues = _attrValues;
  } // ctor

} // class TResultObject
