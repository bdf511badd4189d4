/*
 * Converts RasterDef values to and from CORBA streams and Any containers and builds their struct
 * TypeCode. The layout is two longs, four doubles and two wide strings, in the order shared by
 * read, write and the member list in type(). insert and extract combine that stream code with the
 * Any's own streams. The TypeCode is built once and cached in a static field.
 */
package inet.idl;


abstract public class RasterDefHelper
{
  private static String  _id = "IDL:inet/idl/RasterDef:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.RasterDef that)
  {
    // Writes into a scratch stream, then the Any reads it back with the struct TypeCode, so the
    // Any holds the encoded bytes.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.RasterDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Guards against re-entry while members are built: a nested type() call gets a recursive
   * TypeCode for this id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Only one thread can build the TypeCode at a time; the second null check stops a duplicate
      // build after waiting.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("codeId", _tcOf_members0, null);
          // The four bounds are CORBA doubles, mapped to Java double.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[2] = new org.omg.CORBA.StructMember ("xMin", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[3] = new org.omg.CORBA.StructMember ("yMin", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[4] = new org.omg.CORBA.StructMember ("xMax", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[5] = new org.omg.CORBA.StructMember ("yMax", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember ("wmsBaseURL", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember ("projection", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.RasterDefHelper.id (), "RasterDef", _members0);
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

  public static inet.idl.RasterDef read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.RasterDef value = new inet.idl.RasterDef ();
    // Reads in member order, id, codeId, the four bounds, then the two strings; no check is made
    // that a minimum is below its maximum.
    value.id = istream.read_long ();
    value.codeId = istream.read_long ();
    value.xMin = istream.read_double ();
    value.yMin = istream.read_double ();
    value.xMax = istream.read_double ();
    value.yMax = istream.read_double ();
    value.wmsBaseURL = istream.read_wstring ();
    value.projection = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.RasterDef value)
  {
    // Mirrors read field for field; changing the order here without changing read and type() would
    // misread every later field.
    ostream.write_long (value.id);
    ostream.write_long (value.codeId);
    ostream.write_double (value.xMin);
    ostream.write_double (value.yMin);
    ostream.write_double (value.xMax);
    ostream.write_double (value.yMax);
    ostream.write_wstring (value.wmsBaseURL);
    ostream.write_wstring (value.projection);
  }

}
