/*
 * A plain pair of integer fields, kind and count, exchanged as a CORBA struct.
 */
package inet.idl.ikerg;

final public class NewPointReservation implements org.omg.CORBA.portable.IDLEntity
{
	public int kind = 0;
	public int count = 0;

	public NewPointReservation ()
	{
	}

	public NewPointReservation (int _kind, int _count)
	{
		kind = _kind;
		count = _count;
	}
}
