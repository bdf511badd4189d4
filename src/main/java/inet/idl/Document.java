/*
 * Plain data record of six text fields, all null after the no-argument constructor. DocumentHelper
 * sends each field as a wide string in declaration order.
 */
package inet.idl;


public final class Document implements org.omg.CORBA.portable.IDLEntity
{
  public String objectIdentifier = null;
  public String name = null;
  public String description = null;
  public String type = null;
  public String filename = null;
  public String alias = null;

  public Document ()
  {
  } // ctor

  public Document (String _objectIdentifier, String _name, String _description, String _type, String _filename, String _alias)
  {
    objectIdentifier = _objectIdentifier;
    name = _name;
    description = _description;
    type = _type;
    filename = _filename;
    alias = _alias;
  } // ctor

} // class Document
