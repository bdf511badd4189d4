/*
 * Converts a Document struct to and from the CORBA wire format and gives the ORB a struct type
 * code for it. read and write handle the twelve fields in one fixed order, and type() lists the
 * members in that same order, so all three must change together or encoded data will be misread.
 * insert and extract carry a Document inside an Any through write and read, and type() builds its
 * code once into a static cache shared by every caller.
 */
package inet.idl.ikerg;

abstract public class DocumentHelper
{
  /**
   * Repository id for both the struct type code and the recursive reference built when type() is
   * re-entered.
   */
  private static String  _id = "IDL:inet/idl/ikerg/Document:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.Document that)
  {
    // The value is encoded into a scratch stream made by the Any, then read_value loads those
    // bytes back with the struct type code, so the Any holds the encoded Document and not a Java
    // reference to it.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.Document extract (org.omg.CORBA.Any a)
  {
    // Decodes straight from the Any's contents, so the Any must hold a Document encoded in the
    // field order of write.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() is assembling members, so a nested call on the same thread gets a
   * recursive code instead of starting the build again.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Checked once here and again inside the lock on TypeCode.class, so the members are built only
    // once and later calls return the cached code.
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // re-entered while building: refer back to the type being defined
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Twelve slots, one per field, filled in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [12];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A wstring bound of 0 means unbounded in CORBA, so these string members have no length
          // limit.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "numberId",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "number",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "amountInt",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember (
            "amountPart",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "interestInt",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "interestPart",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          // The 64-bit values are wrapped in an alias named LongLong under the id from
          // LongLongHelper, so receivers see the alias and not a bare long long.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "date",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[8] = new org.omg.CORBA.StructMember (
            "paymentDate",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[9] = new org.omg.CORBA.StructMember (
            "orderNumber",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[10] = new org.omg.CORBA.StructMember (
            "orderType",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[11] = new org.omg.CORBA.StructMember (
            "reciever",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.DocumentHelper.id (), "Document", _members0);
          // Cleared after the cache is set, so later calls take the cached branch.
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

  public static inet.idl.ikerg.Document read (org.omg.CORBA.portable.InputStream istream)
  {
    // Wire order is three wstrings, four longs, two long longs, then three wstrings; reading out
    // of this order would shift every later field.
    inet.idl.ikerg.Document value = new inet.idl.ikerg.Document ();
    value.numberId = istream.read_wstring ();
    value.number = istream.read_wstring ();
    value.type = istream.read_wstring ();
    value.amountInt = istream.read_long ();
    value.amountPart = istream.read_long ();
    value.interestInt = istream.read_long ();
    value.interestPart = istream.read_long ();
    value.date = istream.read_longlong ();
    value.paymentDate = istream.read_longlong ();
    value.orderNumber = istream.read_wstring ();
    value.orderType = istream.read_wstring ();
    value.reciever = istream.read_wstring ();
    return value;
  }

  /**
   * Emits fields in the exact order read expects, so write followed by read gives back the same
   * field values.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.Document value)
  {
    ostream.write_wstring (value.numberId);
    ostream.write_wstring (value.number);
    ostream.write_wstring (value.type);
    ostream.write_long (value.amountInt);
    ostream.write_long (value.amountPart);
    ostream.write_long (value.interestInt);
    ostream.write_long (value.interestPart);
    ostream.write_longlong (value.date);
    ostream.write_longlong (value.paymentDate);
    ostream.write_wstring (value.orderNumber);
    ostream.write_wstring (value.orderType);
    ostream.write_wstring (value.reciever);
  }

}
