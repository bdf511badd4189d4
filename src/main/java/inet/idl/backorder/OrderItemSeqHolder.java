/*
 * Wraps an OrderItem array as a Streamable, with OrderItemSeqHelper doing the reading, writing and
 * TypeCode. _read replaces value with the array it reads rather than filling the existing one.
 */
package inet.idl.backorder;

/* Zamyieienie
 */
public final class OrderItemSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.OrderItem value[] = null;

  public OrderItemSeqHolder ()
  {
  }

  public OrderItemSeqHolder (inet.idl.backorder.OrderItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.OrderItemSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.OrderItemSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.OrderItemSeqHelper.type ();
  }

}
