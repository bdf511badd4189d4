/*
 * Holds one MergeAllotmentReservation in a public value field so it can be passed as a CORBA
 * Streamable. _read replaces value with whatever MergeAllotmentReservationHelper reads, and _write
 * and _type hand value and the type request to that helper.
 */
package inet.idl.ikerg;


// характеристика местоположения массива (участка), выраженная в виде запроса на бронирование раздельнового массива
public final class MergeAllotmentReservationHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MergeAllotmentReservation value = null;

  public MergeAllotmentReservationHolder ()
  {
  }

  public MergeAllotmentReservationHolder (inet.idl.ikerg.MergeAllotmentReservation initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MergeAllotmentReservationHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MergeAllotmentReservationHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MergeAllotmentReservationHelper.type ();
  }

}
