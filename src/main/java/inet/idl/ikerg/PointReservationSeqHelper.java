/*
 * Marshals arrays of PointReservation as a CDR sequence of a 32-bit count followed by each struct
 * through PointReservationHelper. type() caches an alias TypeCode named PointReservationSeq over
 * an unbounded sequence, and insert and extract pass Any values through write and read.
 */
package inet.idl.ikerg;

abstract public class PointReservationSeqHelper
{
  private static String _id = "IDL:inet/idl/ikerg/PointReservationSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, PointReservation[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static PointReservation[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "PointReservationSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, PointReservationHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static PointReservation[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // A count of 2 allocates a two-slot array and reads two structs, each one long and three wide
    // strings.
    PointReservation[] value = new PointReservation[istream.read_long ()];
    for (int i = 0; i < value.length; ++i)
      value[i] = PointReservationHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, PointReservation[] value)
  {
    // An empty array encodes as just the count 0.
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      PointReservationHelper.write (ostream, value[i]);
  }
}
