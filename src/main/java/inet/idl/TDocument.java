/*
 * Plain IDL struct value with an int id and four string fields. The no-argument constructor leaves
 * the strings null and the id zero.
 */
package inet.idl;


public final class TDocument implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String name = null;
  public String description = null;
  public String type = null;
  public String link = null;

  public TDocument ()
  {
  } // ctor

  /**
   * Assigns each argument to its field as given, without checks.
   */
  public TDocument (int _id, String _name, String _description, String _type, String _link)
  {
    id = _id;
    name = _name;
    description = _description;
    type = _type;
    link = _link;
  } // ctor

} // class TDocument
