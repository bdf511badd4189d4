/*
 * Wraps one OrderItem so it can be passed where a Streamable is needed, such as an out or inout
 * argument. _read, _write and _type all defer to OrderItemHelper, and _read replaces value with a
 * newly read object.
 */
package inet.idl.backorder;

/* Pujedynczy wiersz zamyieienia
 */
public final class OrderItemHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.OrderItem value = null;

  public OrderItemHolder ()
  {
  }

  public OrderItemHolder (inet.idl.backorder.OrderItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.OrderItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.OrderItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.OrderItemHelper.type ();
  }

}
