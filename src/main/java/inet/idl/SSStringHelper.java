/*
 * Marshals String[][] as a sequence of SString sequences, each inner array carrying its own count,
 * and wraps them in an Any.
 */
package inet.idl;

abstract public class SSStringHelper
{
  private static String _id = "IDL:inet/idl/SSString:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, String[][] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String[][] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "SSString", org.omg.CORBA.ORB.init ().create_sequence_tc (0, SStringHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[][] read (org.omg.CORBA.portable.InputStream istream)
  {
    // Only the outer length is known here; each row's length comes from its own prefix, so rows
    // can differ in size.
    String[][] value = new String[istream.read_long ()][];
    for (int i = 0; i < value.length; ++i)
      value[i] = SStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[][] value)
  {
    // Example: {{"a","b"},{}} writes 2, then 2, "a", "b", then 0.
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      SStringHelper.write (ostream, value[i]);
  }
}
