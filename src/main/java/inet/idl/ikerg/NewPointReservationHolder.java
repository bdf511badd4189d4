/*
 * Carries one NewPointReservation through CORBA out or inout parameters; _read replaces value with
 * a freshly decoded object from NewPointReservationHelper.
 */
package inet.idl.ikerg;

final public class NewPointReservationHolder implements org.omg.CORBA.portable.Streamable{
	public NewPointReservation value = null;

	public NewPointReservationHolder ()
	{
	}
	public NewPointReservationHolder (NewPointReservation initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = NewPointReservationHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NewPointReservationHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return NewPointReservationHelper.type ();
	}
}
