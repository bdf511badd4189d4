/*
 * Carries a NewPointReservation array through CORBA out or inout parameters; each operation,
 * including the type code, is delegated to NewPointReservationSeqHelper.
 */
package inet.idl.ikerg;

final public class NewPointReservationSeqHolder implements org.omg.CORBA.portable.Streamable{
	public NewPointReservation [] value = null;

	public NewPointReservationSeqHolder ()
	{
	}
	public NewPointReservationSeqHolder (NewPointReservation[] initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = NewPointReservationSeqHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NewPointReservationSeqHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return NewPointReservationSeqHelper.type ();
	}
}
