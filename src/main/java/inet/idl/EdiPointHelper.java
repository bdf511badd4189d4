/*
 * Marshals EdiPoint records for CORBA. write sends x, y and h as doubles and then identifier and
 * status as wide strings, and read fills a fresh instance in the same order. type() declares the
 * five struct members in matching order, so the three must change together. insert and extract
 * wrap the same encoding in an Any.
 */
package inet.idl;


abstract public class EdiPointHelper
{
  private static String  _id = "IDL:inet/idl/EdiPoint:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.EdiPoint that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes straight from the Any's input stream without comparing its type code, so the Any must
   * already hold an EdiPoint encoding.
   */
  public static inet.idl.EdiPoint extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * The struct type code is built once and cached in __typeCode. __active marks a build in
   * progress, so a reentrant call on the same thread gets a recursive type code naming _id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[0] = new org.omg.CORBA.StructMember ("x", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[1] = new org.omg.CORBA.StructMember ("y", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[2] = new org.omg.CORBA.StructMember ("h", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("identifier", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("status", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.EdiPointHelper.id (), "EdiPoint", _members0);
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

  public static inet.idl.EdiPoint read (org.omg.CORBA.portable.InputStream istream)
  {
    // The three doubles come first and the two wide strings after them. Swapping any two reads
    // would misplace every later value.
    inet.idl.EdiPoint value = new inet.idl.EdiPoint ();
    value.x = istream.read_double ();
    value.y = istream.read_double ();
    value.h = istream.read_double ();
    value.identifier = istream.read_wstring ();
    value.status = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.EdiPoint value)
  {
    ostream.write_double (value.x);
    ostream.write_double (value.y);
    ostream.write_double (value.h);
    ostream.write_wstring (value.identifier);
    ostream.write_wstring (value.status);
  }

}
