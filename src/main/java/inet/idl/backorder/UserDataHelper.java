/*
 * Converts UserData to and from a stream, an Any and a TypeCode. read and write handle the twelve
 * fields in one fixed order, and insert and extract go through those two. type builds the struct
 * TypeCode once and caches it in __typeCode for all later calls.
 */
package inet.idl.backorder;

/* Dane rejestracyjne i adresoey uzytkownika
 */
abstract public class UserDataHelper
{
  /**
   * Repository id of the struct; it names the TypeCode built in type and is returned by id.
   */
  private static String  _id = "IDL:inet/idl/backorder/UserData:1.0";

  /**
   * Sets the Any's type, writes the value into a new stream, then has the Any read those bytes
   * back. The Any then holds its own marshalled copy, and later changes to that object do not
   * reach it.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.backorder.UserData that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads a UserData from the Any's contents without first checking the Any's type.
   */
  public static inet.idl.backorder.UserData extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the TypeCode is being built, so a re-entrant call during that time gets a recursive
   * TypeCode by id instead of building again without end. None of this struct's members call back
   * into type, so that branch is not taken for UserData.
   */
  private static boolean __active = false;
  /**
   * Builds the TypeCode only when __typeCode is null. The method lock, the inner lock and the
   * second null check ensure it is built once, and every caller then gets the same cached object.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // One StructMember per field, twelve in all, in the same order as read and write; the
          // array size must equal the field count.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [12];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[0] = new org.omg.CORBA.StructMember (
            "campany",
            _tcOf_members0,
            null);
          // A bound of 0 makes the wide string unbounded; the same kind of TypeCode is used for
          // each of the eleven string members.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "firstName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "nip",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "eMail",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "phone",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "postCode",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "postOffice",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[8] = new org.omg.CORBA.StructMember (
            "city",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[9] = new org.omg.CORBA.StructMember (
            "street",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[10] = new org.omg.CORBA.StructMember (
            "addresNumber",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[11] = new org.omg.CORBA.StructMember (
            "password",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.backorder.UserDataHelper.id (), "UserData", _members0);
          // Cleared once __typeCode is set, so the re-entry guard only covers the build itself.
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Fills a new UserData in field order, the boolean first and then eleven wide strings. It must
   * mirror write exactly, since the stream carries no field names.
   */
  public static inet.idl.backorder.UserData read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.backorder.UserData value = new inet.idl.backorder.UserData ();
    value.campany = istream.read_boolean ();
    value.name = istream.read_wstring ();
    value.firstName = istream.read_wstring ();
    value.nip = istream.read_wstring ();
    value.eMail = istream.read_wstring ();
    value.phone = istream.read_wstring ();
    value.postCode = istream.read_wstring ();
    value.postOffice = istream.read_wstring ();
    value.city = istream.read_wstring ();
    value.street = istream.read_wstring ();
    value.addresNumber = istream.read_wstring ();
    value.password = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.backorder.UserData value)
  {
    ostream.write_boolean (value.campany);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.firstName);
    ostream.write_wstring (value.nip);
    ostream.write_wstring (value.eMail);
    ostream.write_wstring (value.phone);
    ostream.write_wstring (value.postCode);
    ostream.write_wstring (value.postOffice);
    ostream.write_wstring (value.city);
    ostream.write_wstring (value.street);
    ostream.write_wstring (value.addresNumber);
    ostream.write_wstring (value.password);
  }

}
