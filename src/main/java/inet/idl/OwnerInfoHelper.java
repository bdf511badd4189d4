/*
 * Converts OwnerInfo values, ten wide strings, to and from CORBA streams and Any containers, and
 * builds the struct TypeCode that describes them. read, write and the member list in type() all
 * walk the fields in one fixed order, so they must change together. insert and extract use the
 * Any's own streams together with type() and write or read. The TypeCode is built on first use and
 * cached in a static field.
 */
package inet.idl;


abstract public class OwnerInfoHelper
{
  private static String  _id = "IDL:inet/idl/OwnerInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.OwnerInfo that)
  {
    // The value is marshalled into a scratch stream and then read back into the Any under the
    // struct TypeCode, so the Any holds the encoded fields.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.OwnerInfo extract (org.omg.CORBA.Any a)
  {
    // No type check happens here; the Any's contents are read as ten wide strings in write's
    // order.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the members are being built, so a re-entrant call to type() gets a recursive
   * TypeCode for this id instead of looping.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Rechecked under the TypeCode.class lock so only one caller builds the struct; later calls
    // return the cached value.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [10];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 makes an unbounded wide-string TypeCode.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("kind", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("auxKind", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("group", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("part", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("auxPart", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("registerGoup", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember ("address", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[8] = new org.omg.CORBA.StructMember ("status", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[9] = new org.omg.CORBA.StructMember ("groupName", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.OwnerInfoHelper.id (), "OwnerInfo", _members0);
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

  public static inet.idl.OwnerInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Assignments follow stream order; since every field is a wide string, swapping two lines
    // would silently put values in the wrong fields.
    inet.idl.OwnerInfo value = new inet.idl.OwnerInfo ();
    value.kind = istream.read_wstring ();
    value.auxKind = istream.read_wstring ();
    value.group = istream.read_wstring ();
    value.part = istream.read_wstring ();
    value.auxPart = istream.read_wstring ();
    value.registerGoup = istream.read_wstring ();
    value.name = istream.read_wstring ();
    value.address = istream.read_wstring ();
    value.status = istream.read_wstring ();
    value.groupName = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.OwnerInfo value)
  {
    ostream.write_wstring (value.kind);
    ostream.write_wstring (value.auxKind);
    ostream.write_wstring (value.group);
    ostream.write_wstring (value.part);
    ostream.write_wstring (value.auxPart);
    ostream.write_wstring (value.registerGoup);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.address);
    ostream.write_wstring (value.status);
    ostream.write_wstring (value.groupName);
  }

}
