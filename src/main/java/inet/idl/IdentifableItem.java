package inet.idl;

/**
 * A structure carrying a numeric id and its display text. Its fields default to 0 and null.
 */
final public class IdentifableItem implements org.omg.CORBA.portable.IDLEntity
{
          /**
    *     Wartosc unikatowa
    */
  public int id = 0;
    /**
    *     Wartosc przedstawienia
    */
  public String text = null;

  public IdentifableItem ()
  {
  } // ctor

  /**
   * The fields are stored directly, without any check.
   */
  public IdentifableItem (int _id, String _text)
  {
    id = _id;
    text = _text;
  } // ctor

} // class IdentifableItem
