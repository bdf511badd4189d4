/*
 * Marshals Document records for CORBA as six wide strings: objectIdentifier, name, description,
 * type, filename and alias. write emits them in that order, read assigns them to a fresh instance
 * in the same order, and type() lists the struct members identically, so the three must change
 * together. insert and extract carry the same encoding inside an Any.
 */
package inet.idl;


abstract public class DocumentHelper
{
  private static String  _id = "IDL:inet/idl/Document:1.0";

  /**
   * The type is set on the Any before encoding. The value is written to a stream from the Any, and
   * read_value then loads those bytes back into the Any together with the struct type code.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.Document that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.Document extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Creates the struct type code once and caches it. The __active flag makes a same-thread
   * reentrant call return a recursive type code for _id instead of looping.
   */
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
          // Six members, each an unbounded wide string because create_wstring_tc is given bound 0.
          // Indexes 0 to 5 must follow the read and write order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("objectIdentifier", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("filename", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("alias", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.DocumentHelper.id (), "Document", _members0);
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

  public static inet.idl.Document read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.Document value = new inet.idl.Document ();
    value.objectIdentifier = istream.read_wstring ();
    value.name = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.type = istream.read_wstring ();
    value.filename = istream.read_wstring ();
    value.alias = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.Document value)
  {
    ostream.write_wstring (value.objectIdentifier);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.description);
    ostream.write_wstring (value.type);
    ostream.write_wstring (value.filename);
    ostream.write_wstring (value.alias);
  }

}
