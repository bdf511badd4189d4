/*
 * Converts PaymentConfiguration values to and from CORBA streams and Any containers and builds
 * their struct TypeCode. The wire layout is one long followed by eight wide strings, in the order
 * shared by read, write and the member list in type(), so all three must change together. The
 * TypeCode is built on the first call and cached in a static field for every later caller.
 */
package inet.idl;


abstract public class PaymentConfigurationHelper
{
  private static String  _id = "IDL:inet/idl/PaymentConfiguration:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.PaymentConfiguration that)
  {
    // Encodes the value into a scratch stream, then lets the Any read it back under the struct
    // TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.PaymentConfiguration extract (org.omg.CORBA.Any a)
  {
    // Reads the Any's contents as this struct without checking the Any's TypeCode first.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set during the member build so a re-entrant type() call returns a recursive TypeCode for this
   * id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Double check: the unlocked test skips the TypeCode.class lock once the code is cached, and
    // the inner test stops a second build.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // tk_long is a 32-bit CORBA long, matching the Java int paySystem.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("paySystem", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("posId", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("baseURL", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("posAuthKey", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("sigKey", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("account", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember ("accountName", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember ("okPageUrl", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[8] = new org.omg.CORBA.StructMember ("failPageUrl", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.PaymentConfigurationHelper.id (), "PaymentConfiguration", _members0);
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

  public static inet.idl.PaymentConfiguration read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.PaymentConfiguration value = new inet.idl.PaymentConfiguration ();
    // paySystem comes first as a long, then eight strings in field order; any reordering here must
    // be mirrored in write and in type().
    value.paySystem = istream.read_long ();
    value.posId = istream.read_wstring ();
    value.baseURL = istream.read_wstring ();
    value.posAuthKey = istream.read_wstring ();
    value.sigKey = istream.read_wstring ();
    value.account = istream.read_wstring ();
    value.accountName = istream.read_wstring ();
    value.okPageUrl = istream.read_wstring ();
    value.failPageUrl = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.PaymentConfiguration value)
  {
    // Writes no tags or separators, so the receiver relies entirely on this order.
    ostream.write_long (value.paySystem);
    ostream.write_wstring (value.posId);
    ostream.write_wstring (value.baseURL);
    ostream.write_wstring (value.posAuthKey);
    ostream.write_wstring (value.sigKey);
    ostream.write_wstring (value.account);
    ostream.write_wstring (value.accountName);
    ostream.write_wstring (value.okPageUrl);
    ostream.write_wstring (value.failPageUrl);
  }

}
