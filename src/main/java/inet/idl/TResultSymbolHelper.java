/*
 * Converts TResultSymbol to and from CORBA streams and Any containers. write sends a 32-bit id,
 * four floats and a geometry octet sequence through SOctetHelper. read rebuilds a new
 * TResultSymbol in that order. type() builds and caches a struct TypeCode that lists the six
 * members in the same sequence. insert and extract pass Any values through write and read, so one
 * ordering governs all paths.
 */
package inet.idl;


abstract public class TResultSymbolHelper
{
  /**
   * Repository id, returned by id() and used to name the recursive placeholder.
   */
  private static String  _id = "IDL:inet/idl/TResultSymbol:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TResultSymbol that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The TypeCode goes on the Any first so that read_value interprets the written bytes as this
    // struct.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TResultSymbol extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Shared lock on TypeCode.class. The inner null check skips rebuilding if another path has
      // already stored __typeCode.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Only on reentry while members are being built; the returned placeholder is not
            // cached.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // tk_long maps to the Java int id.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          // tk_float is a 32-bit float, matching the float extent fields; TResultObject uses
          // doubles instead.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float);
          _members0[1] = new org.omg.CORBA.StructMember ("xMin", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float);
          _members0[2] = new org.omg.CORBA.StructMember ("yMin", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float);
          _members0[3] = new org.omg.CORBA.StructMember ("xMax", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_float);
          _members0[4] = new org.omg.CORBA.StructMember ("yMax", _tcOf_members0, null);
          // geometry reuses SOctetHelper's TypeCode, built there on first use.
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[5] = new org.omg.CORBA.StructMember ("geometry", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TResultSymbolHelper.id (), "TResultSymbol", _members0);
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

  public static inet.idl.TResultSymbol read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TResultSymbol value = new inet.idl.TResultSymbol ();
    // Example: id 4 followed by four floats takes 4 + 4×4 = 20 bytes of primitives before the
    // geometry sequence, ignoring any alignment padding; read must take them in this same order.
    value.id = istream.read_long ();
    value.xMin = istream.read_float ();
    value.yMin = istream.read_float ();
    value.xMax = istream.read_float ();
    value.yMax = istream.read_float ();
    value.geometry = inet.idl.SOctetHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TResultSymbol value)
  {
    // value must be non-null, or this field access throws NullPointerException.
    ostream.write_long (value.id);
    ostream.write_float (value.xMin);
    ostream.write_float (value.yMin);
    ostream.write_float (value.xMax);
    ostream.write_float (value.yMax);
    inet.idl.SOctetHelper.write (ostream, value.geometry);
  }

}
