/*
 * Wraps a Unit array as a Streamable that UnitSeqHelper reads, writes and describes. _read swaps
 * in the newly read array in place of the previous one.
 */
package inet.idl.backorder;

/* Ceny i jednostki usddynug
 */
public final class UnitSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.Unit value[] = null;

  public UnitSeqHolder ()
  {
  }

  public UnitSeqHolder (inet.idl.backorder.Unit[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.UnitSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.UnitSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.UnitSeqHelper.type ();
  }

}
