/*
 * Plain data record whose public fields DictionaryEntryHelper reads and writes in declaration
 * order. The no-argument constructor leaves the ints at 0 and the strings null until they are
 * filled.
 */
package inet.idl;


public final class DictionaryEntry implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public int dictionaryDefId = (int)0;
  public String value = null;
  public String description = null;
  public int order = (int)0;

  public DictionaryEntry ()
  {
  } // ctor

  public DictionaryEntry (int _id, int _dictionaryDefId, String _value, String _description, int _order)
  {
    id = _id;
    dictionaryDefId = _dictionaryDefId;
    value = _value;
    description = _description;
    order = _order;
  } // ctor

} // class DictionaryEntry
