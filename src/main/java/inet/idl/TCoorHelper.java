/*
 * Converts a coordinate struct of two doubles, x then y, between its Java holder and CORBA streams
 * or Any values. The TypeCode is built once and cached. read, write and the member list share that
 * x-then-y order.
 */
package inet.idl;


abstract public class TCoorHelper
{
  private static String  _id = "IDL:inet/idl/TCoor:1.0";

  /**
   * Encodes the value into a stream from the Any, then loads it into the Any under this TypeCode,
   * so that type and contents travel together.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.TCoor that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TCoor extract (org.omg.CORBA.Any a)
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
          // A reentrant call made while the members are being built returns a recursive TypeCode
          // for this id.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[0] = new org.omg.CORBA.StructMember ("x", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[1] = new org.omg.CORBA.StructMember ("y", _tcOf_members0, null);
          // Registers the struct under this helper's id with members x and y, both doubles.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TCoorHelper.id (), "TCoor", _members0);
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

  public static inet.idl.TCoor read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TCoor value = new inet.idl.TCoor ();
    // x is read before y. Swapping these two lines would silently transpose the coordinates,
    // because both are doubles.
    value.x = istream.read_double ();
    value.y = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TCoor value)
  {
    ostream.write_double (value.x);
    ostream.write_double (value.y);
  }

}
