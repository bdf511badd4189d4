/*
 * Holds ten string fields that describe an owner, all null until they are assigned directly or
 * through the ten-argument constructor.
 */
package inet.idl;


public final class OwnerInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String kind = null;
  public String auxKind = null;
  public String group = null;
  public String part = null;
  public String auxPart = null;
  public String registerGoup = null;
  public String name = null;
  public String address = null;
  public String status = null;
  public String groupName = null;

  public OwnerInfo ()
  {
  } // ctor

  /**
   * The arguments map one-to-one onto the fields in declaration order, so swapping two string
   * arguments still compiles but stores them in the wrong fields.
   */
  public OwnerInfo (String _kind, String _auxKind, String _group, String _part, String _auxPart, String _registerGoup, String _name, String _address, String _status, String _groupName)
  {
    kind = _kind;
    auxKind = _auxKind;
    group = _group;
    part = _part;
    auxPart = _auxPart;
    registerGoup = _registerGoup;
    name = _name;
    address = _address;
    status = _status;
    groupName = _groupName;
  } // ctor

} // class OwnerInfo
