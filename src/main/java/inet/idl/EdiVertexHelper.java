/*
 * Marshals EdiVertex records for CORBA. write sends x, y and h as doubles and then status as a
 * long, and read fills a fresh instance in that order. type() lists the four struct members
 * identically, so all three must change together. insert and extract carry the same encoding
 * inside an Any.
 */
package inet.idl;


abstract public class EdiVertexHelper
{
  private static String  _id = "IDL:inet/idl/EdiVertex:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.EdiVertex that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads from the Any's stream without checking its type code, so the Any must hold an EdiVertex
   * encoding.
   */
  public static inet.idl.EdiVertex extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Creates the struct type code on first use and caches it. A same-thread reentrant call during
   * the build sees __active set and gets a recursive type code for _id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[0] = new org.omg.CORBA.StructMember ("x", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[1] = new org.omg.CORBA.StructMember ("y", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[2] = new org.omg.CORBA.StructMember ("h", _tcOf_members0, null);
          // status is declared as a CORBA long, matching the 32-bit int carried by read_long and
          // write_long.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember ("status", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.EdiVertexHelper.id (), "EdiVertex", _members0);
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

  public static inet.idl.EdiVertex read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.EdiVertex value = new inet.idl.EdiVertex ();
    value.x = istream.read_double ();
    value.y = istream.read_double ();
    value.h = istream.read_double ();
    value.status = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.EdiVertex value)
  {
    ostream.write_double (value.x);
    ostream.write_double (value.y);
    ostream.write_double (value.h);
    ostream.write_long (value.status);
  }

}
