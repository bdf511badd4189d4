/*
 * Holds one NewAllotmentReservation in a public value field so it can be passed as a CORBA
 * Streamable. _read overwrites value with what NewAllotmentReservationHelper reads, and _write and
 * _type delegate to that helper.
 */
package inet.idl.ikerg;


// Описание зарезервированного массива/участка.
public final class NewAllotmentReservationHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.NewAllotmentReservation value = null;

  public NewAllotmentReservationHolder ()
  {
  }

  public NewAllotmentReservationHolder (inet.idl.ikerg.NewAllotmentReservation initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.NewAllotmentReservationHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.NewAllotmentReservationHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.NewAllotmentReservationHelper.type ();
  }

}
