/*
 * Encodes and decodes Document arrays for CORBA. write puts the array length as a long and then
 * every element through DocumentHelper, and read allocates by that length and decodes the elements
 * one by one. type() caches the alias over an unbounded sequence of the Document TypeCode.
 */
package inet.idl.ikerg;

abstract public class DocumentSeqHelper
{
  private static String _id = "IDL:inet/idl/ikerg/DocumentSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, Document[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes without comparing the Any's TypeCode, so the caller must know it carries a
   * DocumentSeq.
   */
  public static Document[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "DocumentSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, DocumentHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Document[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // A stream holding count 2 followed by two documents gives a two-element array, and count 0
    // gives an empty one.
    Document[] value = new Document[istream.read_long ()];
    for (int i = 0; i < value.length; ++i)
      value[i] = DocumentHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Document[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      DocumentHelper.write (ostream, value[i]);
  }
}
