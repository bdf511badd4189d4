/*
 * Encodes Invoice arrays for CORBA as a length followed by the elements written by InvoiceHelper,
 * and decodes them in the same order. It also exposes the cached alias TypeCode that insert
 * attaches to an Any.
 */
package inet.idl.ikerg;

abstract public class InvoiceSeqHelper
{
  private static String _id = "IDL:inet/idl/ikerg/InvoiceSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, Invoice[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Invoice[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Bound 0 in create_sequence_tc means no maximum length is declared for the sequence.
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "InvoiceSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, InvoiceHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static Invoice[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // Count 0 yields an empty array, and the loop is never entered.
    Invoice[] value = new Invoice[istream.read_long ()];
    for (int i = 0; i < value.length; ++i)
      value[i] = InvoiceHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Invoice[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      InvoiceHelper.write (ostream, value[i]);
  }
}
