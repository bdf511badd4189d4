/*
 * Reads and writes AttributeValue arrays as a CORBA sequence, prefixing the elements with their
 * count as a long and encoding each with AttributeValueHelper. type() lazily creates and caches
 * the alias TypeCode AttributeValueSeq over an unbounded sequence of AttributeValue, and insert
 * and extract pass arrays through an Any using these same methods.
 */
package inet.idl;

abstract public class AttributeValueSeqHelper
{
  private static String _id = "IDL:inet/idl/AttributeValueSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, AttributeValue[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static AttributeValue[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "AttributeValueSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, AttributeValueHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static AttributeValue[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The element count read first fixes the array length; each slot is then filled by decoding
    // one struct from the same stream.
    AttributeValue[] value = new AttributeValue[istream.read_long ()];
    for (int i = 0; i < value.length; ++i)
      value[i] = AttributeValueHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, AttributeValue[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      AttributeValueHelper.write (ostream, value[i]);
  }
}
