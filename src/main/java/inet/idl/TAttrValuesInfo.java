/*
 * Record of a tabName string and an int array attrIds, carried over CORBA.
 */
package inet.idl;

public final class TAttrValuesInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String tabName = null;
  public int attrIds[] = null;

  public TAttrValuesInfo ()
  {
  } // ctor

  public TAttrValuesInfo (String _tabName, int[] _attrIds)
  {
    tabName = _tabName;
    attrIds = _attrIds;
  } // ctor

} // class TAttrValuesInfo
