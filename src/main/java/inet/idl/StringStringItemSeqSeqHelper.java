/*
 * Marshals arrays of StringStringItem arrays as a sequence of StringStringItemSeq: the outer count
 * is written first, then each inner array with its own count, so inner arrays may differ in
 * length; insert, extract and the cached alias TypeCode share this layout.
 */
package inet.idl;

abstract public class StringStringItemSeqSeqHelper
{
  private static String _id = "IDL:inet/idl/StringStringItemSeqSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, StringStringItem[][] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static StringStringItem[][] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "StringStringItemSeqSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, StringStringItemSeqHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static StringStringItem[][] read (org.omg.CORBA.portable.InputStream istream)
  {
    // Only the outer dimension is allocated here; each inner array comes from
    // StringStringItemSeqHelper.read.
    StringStringItem[][] value = new StringStringItem[istream.read_long ()][];
    for (int i = 0; i < value.length; ++i)
      value[i] = StringStringItemSeqHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, StringStringItem[][] value)
  {
    // For [[a,b],[]] the stream holds 2, then 2, a, b, then 0.
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      StringStringItemSeqHelper.write (ostream, value[i]);
  }
}
