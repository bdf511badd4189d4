/*
 * Wraps an array of NewAllotmentReservation so it can be passed as a CORBA out or inout argument;
 * reading, writing and the type code all go to NewAllotmentReservationSeqHelper, so the holder
 * adds no encoding of its own.
 */
package inet.idl.ikerg;

final public class NewAllotmentReservationSeqHolder implements org.omg.CORBA.portable.Streamable{
	public NewAllotmentReservation [] value = null;

	public NewAllotmentReservationSeqHolder ()
	{
	}
	public NewAllotmentReservationSeqHolder (NewAllotmentReservation[] initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = NewAllotmentReservationSeqHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NewAllotmentReservationSeqHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return NewAllotmentReservationSeqHelper.type ();
	}
}
