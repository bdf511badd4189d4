/*
 * Converts a document struct, a long id followed by four wide strings, between its Java holder and
 * CORBA streams or Any values. The TypeCode lists the members id, name, description, type and
 * link, and read and write follow that same order. It is built once and then cached.
 */
package inet.idl;


abstract public class TDocumentHelper
{
  private static String  _id = "IDL:inet/idl/TDocument:1.0";

  /**
   * Writes the value into a stream from the Any, then loads those bytes into the Any together with
   * this TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.TDocument that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TDocument extract (org.omg.CORBA.Any a)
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
          // Guards a reentrant build: a nested call gets a recursive TypeCode that refers to this
          // id.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          // Each of the four string members is an unbounded wide string, because the bound is 0.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("link", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TDocumentHelper.id (), "TDocument", _members0);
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

  public static inet.idl.TDocument read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TDocument value = new inet.idl.TDocument ();
    // The long id is read first, then the four wide strings in member order. All four share a
    // type, so swapping two lines would exchange their contents without any error.
    value.id = istream.read_long ();
    value.name = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.type = istream.read_wstring ();
    value.link = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TDocument value)
  {
    // Emits the fields in the same order that read consumes them.
    ostream.write_long (value.id);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.description);
    ostream.write_wstring (value.type);
    ostream.write_wstring (value.link);
  }

}
