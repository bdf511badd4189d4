/*
 * Data record carried over CORBA that groups sixteen public fields: six ints, two strings, a byte,
 * three doubles and four int arrays.
 */
package inet.idl;

public final class TCode implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public int groupId = (int)0;
  public int flags = (int)0;
  public String name = null;
  public String desc = null;
  public byte type = (byte)0;
  public int color = (int)0;
  public int hierarchy = (int)0;
  public double zoomFrom = (double)0;
  public double zoomTo = (double)0;
  public double lineWidth = (double)0;
  /**
   * The four arrays start null. The constructor stores the passed arrays by reference, so later
   * changes the caller makes to them show through.
   */
  public int attrIds[] = null;
  public int relIds[] = null;
  public int symbolIds[] = null;
  public int defAttributeId = (int)0;
  public int actionIds[] = null;

  public TCode ()
  {
  } // ctor

  /**
   * Takes all sixteen fields by position. Several share the type int or double, so swapped
   * arguments still compile.
   */
  public TCode (int _id, int _groupId, int _flags, String _name, String _desc, byte _type, int _color, int _hierarchy, double _zoomFrom, double _zoomTo, double _lineWidth, int[] _attrIds, int[] _relIds, int[] _symbolIds, int _defAttributeId, int[] _actionIds)
  {
    id = _id;
    groupId = _groupId;
    flags = _flags;
    name = _name;
    desc = _desc;
    type = _type;
    color = _color;
    hierarchy = _hierarchy;
    zoomFrom = _zoomFrom;
    zoomTo = _zoomTo;
    lineWidth = _lineWidth;
    attrIds = _attrIds;
    relIds = _relIds;
    symbolIds = _symbolIds;
    defAttributeId = _defAttributeId;
    actionIds = _actionIds;
  } // ctor

} // class TCode
