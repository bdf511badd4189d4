/*
 * Marshals the four-field MaterialAux struct (id, description, required, scale) through CORBA
 * streams and Any values. write and read process the fields in that order. type() builds and
 * caches a matching struct TypeCode of long, unbounded wstring, boolean and long members. insert
 * writes through a stream made by the Any and reads it back into the Any with that TypeCode, while
 * extract decodes the Any's stream through read.
 */
package inet.idl.ikerg;


abstract public class MaterialAuxHelper
{
  private static String  _id = "IDL:inet/idl/ikerg/MaterialAux:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.MaterialAux that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.MaterialAux extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only during the member build. If type() is re-entered on the same thread in that window,
   * it returns a recursive TypeCode for this id.
   */
  private static boolean __active = false;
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
          // The array holds exactly four members, and their order must match read and write.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // tk_long is the 32-bit CORBA long, which maps to Java int for both id and scale.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2] = new org.omg.CORBA.StructMember ("required", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember ("scale", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.MaterialAuxHelper.id (), "MaterialAux", _members0);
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

  public static inet.idl.ikerg.MaterialAux read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.ikerg.MaterialAux value = new inet.idl.ikerg.MaterialAux ();
    // Example: writing id 4, required true and scale 2 puts long 4, the description, boolean true
    // and long 2 on the stream, and these reads take them back in that order.
    value.id = istream.read_long ();
    value.description = istream.read_wstring ();
    value.required = istream.read_boolean ();
    value.scale = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.MaterialAux value)
  {
    ostream.write_long (value.id);
    ostream.write_wstring (value.description);
    ostream.write_boolean (value.required);
    ostream.write_long (value.scale);
  }

}
