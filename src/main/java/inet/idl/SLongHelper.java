/*
 * Marshals int arrays as an unbounded CORBA sequence of 32-bit longs, wraps them in an Any and
 * supplies the aliased TypeCode.
 */
package inet.idl;

abstract public class SLongHelper
{
  private static String _id = "IDL:inet/idl/SLong:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, int[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "SLong", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long)));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The length prefix sizes the array and read_long_array then fills it in one bulk call; a zero
    // count gives an empty array.
    int[] value = new int[istream.read_long ()];
    istream.read_long_array (value, 0, value.length);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    // Example: {5, 7} is written as the count 2 followed by 5 and 7.
    ostream.write_long (value.length);
    ostream.write_long_array (value, 0, value.length);
  }
}
