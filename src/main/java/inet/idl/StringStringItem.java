/*
 * Pair of key and value strings carried over CORBA. Both fields start null unless given to the
 * constructor.
 */
package inet.idl;

public final class StringStringItem implements org.omg.CORBA.portable.IDLEntity
{
  public String key = null;
  public String value = null;

  public StringStringItem ()
  {
  } // ctor

  public StringStringItem (String _key, String _value)
  {
    key = _key;
    value = _value;
  } // ctor

} // class StringStringItem
