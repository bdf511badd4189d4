/*
 * Converts SingleTransformedPoint to and from CORBA streams and Any values, and builds its struct
 * type code once. read and write handle the four fields as wide strings in the order x, y, name,
 * description, so the two must change together. insert and extract reuse them, and type() supplies
 * the type code that insert attaches and the holder reports.
 */
package inet.idl;

abstract public class SingleTransformedPointHelper
{
  /**
   * Repository id that type() puts on the struct type code and that id() returns.
   */
  private static String  _id = "IDL:inet/idl/SingleTransformedPoint:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.SingleTransformedPoint that)
  {
    // Writes the value into the Any's own output stream, then reads those bytes back into the Any
    // under the struct type code.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.SingleTransformedPoint extract (org.omg.CORBA.Any a)
  {
    // Reads the fields straight from the Any's stream without checking its type code.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True while the type code is being built, so a nested call to type() during that build gets a
   * recursive type code instead of looping.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
              // Bound 0 makes each member an unbounded wide string.
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
            _members0[0] = new org.omg.CORBA.StructMember (
            "x",
            _tcOf_members0,
            null);
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
            _members0[1] = new org.omg.CORBA.StructMember (
            "y",
            _tcOf_members0,
            null);
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
            _members0[2] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
            _members0[3] = new org.omg.CORBA.StructMember (
            "description",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (SingleTransformedPointHelper.id (), "SingleTransformedPoint", _members0);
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

  public static inet.idl.SingleTransformedPoint read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.SingleTransformedPoint value = new inet.idl.SingleTransformedPoint ();
    // The read order must match the order in write.
    value.x = istream.read_wstring ();
    value.y = istream.read_wstring ();
    value.name = istream.read_wstring ();
    value.description = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.SingleTransformedPoint value)
  {
    ostream.write_wstring (value.x);
    ostream.write_wstring (value.y);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.description);
  }

}
