/*
 * Streamable wrapper for an array of MergeAllotmentReservation, null until assigned or read. _read
 * replaces value with the array MergeAllotmentReservationSeqHelper reads, while _write and _type
 * forward value and the type request to that same helper.
 */
package inet.idl.ikerg;


// характеристика местоположения массива (участка), выраженная в виде запроса на бронирование раздельнового массива
public final class MergeAllotmentReservationSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MergeAllotmentReservation value[] = null;

  public MergeAllotmentReservationSeqHolder ()
  {
  }

  public MergeAllotmentReservationSeqHolder (inet.idl.ikerg.MergeAllotmentReservation[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MergeAllotmentReservationSeqHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MergeAllotmentReservationSeqHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MergeAllotmentReservationSeqHelper.type ();
  }

}
