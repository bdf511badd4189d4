/*
 * Converts TObject values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode that describes them. write emits six fields in a fixed order. It hands geom and desc to
 * TObGeomHelper and STDescHelper, and read takes the fields back in that same order. insert and
 * extract wrap that pair around an Any. type() builds one TypeCode on first use and caches it; its
 * member list follows the same order, so all three must change together.
 */
package inet.idl;


abstract public class TObjectHelper
{
  /**
   * Repository id. id() returns it, and it also names the recursive placeholder TypeCode that
   * type() returns on reentry.
   */
  private static String  _id = "IDL:inet/idl/TObject:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TObject that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The Any gets its TypeCode before the value is loaded, so read_value below reads the bytes as
    // this struct. type() is called twice here, but after the first build both calls return the
    // cached instance.
    a.type (type ());
    write (out, that);
    // The value goes in through a write-then-read round trip, so the Any receives only the
    // marshalled bytes and never the TObject reference itself.
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TObject extract (org.omg.CORBA.Any a)
  {
    // Fields come straight off the Any's stream in the order write put them there.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while type() is assembling members. If the same thread re-enters type(), the call
   * returns a recursive TypeCode instead of looping forever.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The null check is repeated inside the TypeCode.class lock. Every struct helper here also
    // takes that lock, so only one of them builds its TypeCode at a time.
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // This is reached only on reentry during construction, for example when a member
            // helper's type() calls back here. The result is not stored in __typeCode.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A wstring bound of 0 means the string is unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("code_id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _members0[2] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          // Nested members take their TypeCodes from their own helpers, which build and cache them
          // on first call.
          _tcOf_members0 = inet.idl.TObGeomHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember ("geom", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.STDescHelper.type ();
          _members0[4] = new org.omg.CORBA.StructMember ("desc", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("objectText", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TObjectHelper.id (), "TObject", _members0);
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

  public static inet.idl.TObject read (org.omg.CORBA.portable.InputStream istream)
  {
    // The order is: wstring, 32-bit long (a Java int), octet (a Java byte), then the two nested
    // structs, then a wstring. The wire carries no member tags, so this order must match write and
    // type().
    inet.idl.TObject value = new inet.idl.TObject ();
    value.id = istream.read_wstring ();
    value.code_id = istream.read_long ();
    value.type = istream.read_octet ();
    value.geom = inet.idl.TObGeomHelper.read (istream);
    value.desc = inet.idl.STDescHelper.read (istream);
    value.objectText = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TObject value)
  {
    // value must be non-null; otherwise this field access throws NullPointerException.
    ostream.write_wstring (value.id);
    ostream.write_long (value.code_id);
    ostream.write_octet (value.type);
    inet.idl.TObGeomHelper.write (ostream, value.geom);
    inet.idl.STDescHelper.write (ostream, value.desc);
    ostream.write_wstring (value.objectText);
  }

}
