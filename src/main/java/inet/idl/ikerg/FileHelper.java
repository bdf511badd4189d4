/*
 * Converts a File struct to and from the CORBA wire format and supplies its struct type code.
 * read, write and the member list in type() share one field order: name, description, status,
 * size, dateTime, flags. insert and extract move a File through an Any using write and read, and
 * type() caches its code in static state after the first build.
 */
package inet.idl.ikerg;

abstract public class FileHelper
{
  /**
   * Repository id used for the struct code and for the recursive reference if type() is
   * re-entered.
   */
  private static String  _id = "IDL:inet/idl/ikerg/File:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.File that)
  {
    // Encodes into a stream made by the Any and loads it back with read_value, so the Any ends up
    // holding the encoded File.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.File extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Synchronized on the class, with a second check under the TypeCode.class lock, so the six
   * members are assembled only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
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
          // One slot per File field, in the same order read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "description",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "status",
            _tcOf_members0,
            null);
          // size and dateTime are 64-bit and aliased to LongLong through the id from
          // LongLongHelper, matching the long fields in File.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "size",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "dateTime",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "flags",
            _tcOf_members0,
            null);
          // Uses id() as the struct id, the same string the recursive branch refers to.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.FileHelper.id (), "File", _members0);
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

  public static inet.idl.ikerg.File read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads two wstrings, a long, two long longs and a long; the order must match write and the
    // members of type().
    inet.idl.ikerg.File value = new inet.idl.ikerg.File ();
    value.name = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.status = istream.read_long ();
    value.size = istream.read_longlong ();
    value.dateTime = istream.read_longlong ();
    value.flags = istream.read_long ();
    return value;
  }

  /**
   * Writes fields in the order read expects.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.File value)
  {
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.description);
    ostream.write_long (value.status);
    ostream.write_longlong (value.size);
    ostream.write_longlong (value.dateTime);
    ostream.write_long (value.flags);
  }

}
