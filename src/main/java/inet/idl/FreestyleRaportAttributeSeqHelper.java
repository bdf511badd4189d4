/*
 * Encodes arrays of FreestyleRaportAttribute as an unbounded CORBA sequence: a count followed by
 * each element in FreestyleRaportAttributeHelper's format, under an alias TypeCode that wraps the
 * sequence TypeCode.
 */
package inet.idl;

abstract public class FreestyleRaportAttributeSeqHelper
{
  private static String _id = "IDL:inet/idl/FreestyleRaportAttributeSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, FreestyleRaportAttribute[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static FreestyleRaportAttribute[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Bound 0 gives the sequence no fixed maximum length, and the element TypeCode comes from
    // FreestyleRaportAttributeHelper.type(), which is built on demand.
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "FreestyleRaportAttributeSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, FreestyleRaportAttributeHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static FreestyleRaportAttribute[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The leading count sets the array size, so an empty sequence yields an empty array and a
    // negative count makes the allocation throw NegativeArraySizeException.
    FreestyleRaportAttribute[] value = new FreestyleRaportAttribute[istream.read_long ()];
    for (int i = 0; i < value.length; ++i)
      value[i] = FreestyleRaportAttributeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, FreestyleRaportAttribute[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      FreestyleRaportAttributeHelper.write (ostream, value[i]);
  }
}
