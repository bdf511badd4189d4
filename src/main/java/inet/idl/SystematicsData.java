/*
 * Data record of three arrays of StringStringItem, named units, extents and sheets, for transfer
 * over CORBA.
 */
package inet.idl;

public final class SystematicsData implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * All three arrays start null, and the constructor stores the passed arrays by reference.
   */
  public inet.idl.StringStringItem units[] = null;
  public inet.idl.StringStringItem extents[] = null;
  public inet.idl.StringStringItem sheets[] = null;

  public SystematicsData ()
  {
  } // ctor

  public SystematicsData (inet.idl.StringStringItem[] _units, inet.idl.StringStringItem[] _extents, inet.idl.StringStringItem[] _sheets)
  {
    units = _units;
    extents = _extents;
    sheets = _sheets;
  } // ctor

} // class SystematicsData
