/*
 * Marshals byte arrays as an unbounded CORBA sequence of octets, wraps them in an Any and supplies
 * the aliased TypeCode.
 */
package inet.idl;

abstract public class SOctetHelper
{
  private static String _id = "IDL:inet/idl/SOctet:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, byte[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static byte[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "SOctet", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static byte[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // Length prefix first, then the raw octets in one bulk read; a negative count throws
    // NegativeArraySizeException.
    byte[] value = new byte[istream.read_long ()];
    istream.read_octet_array (value, 0, value.length);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
  {
    // Bytes are written unchanged after their count; a 3-byte array, for example, writes the long
    // 3 then those 3 octets.
    ostream.write_long (value.length);
    ostream.write_octet_array (value, 0, value.length);
  }
}
