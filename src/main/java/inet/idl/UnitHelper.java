/*
 * Converts Unit values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode that describes them under one fixed repository ID. write and read handle the five
 * fields in one fixed order, and insert and extract go through those two methods, so the bytes
 * inside an Any have the same layout as on the wire. type() builds its TypeCode on the first call
 * and hands back the cached one after that.
 */
package inet.idl;


abstract public class UnitHelper
{
  private static String  _id = "IDL:inet/idl/Unit:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.Unit that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The type is set first and the written bytes are then loaded back through read_value, so the
    // Any ends up holding the encoded struct tagged with the Unit TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.Unit extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // If type() is re-entered on this thread while the TypeCode is still being built, it
          // returns a recursive TypeCode naming the repository ID instead of starting the build
          // again.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          // A bound of 0 makes name an unbounded wide string.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[2] = new org.omg.CORBA.StructMember ("converter", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[3] = new org.omg.CORBA.StructMember ("isclockwise", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[4] = new org.omg.CORBA.StructMember ("zeroAngle", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.UnitHelper.id (), "Unit", _members0);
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

  public static inet.idl.Unit read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in the exact order write emits them; changing the order in one method but
    // not the other shifts every later field.
    inet.idl.Unit value = new inet.idl.Unit ();
    value.id = istream.read_long ();
    value.name = istream.read_wstring ();
    value.converter = istream.read_double ();
    value.isclockwise = istream.read_boolean ();
    value.zeroAngle = istream.read_double ();
    return value;
  }

  /**
   * For example, Unit(2, n, 0.5, true, 90.0) goes out as long 2, wstring n, double 0.5, boolean
   * true, double 90.0.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.Unit value)
  {
    ostream.write_long (value.id);
    ostream.write_wstring (value.name);
    ostream.write_double (value.converter);
    ostream.write_boolean (value.isclockwise);
    ostream.write_double (value.zeroAngle);
  }

}
