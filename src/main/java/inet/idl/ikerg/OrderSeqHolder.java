package inet.idl.ikerg;

/**
 * Carries an Order array through CORBA out or inout parameters; sequence encoding and the TypeCode
 * come from OrderSeqHelper.
 */
final public class OrderSeqHolder implements org.omg.CORBA.portable.Streamable{
	public Order [] value = null;

	public OrderSeqHolder ()
	{
	}
	public OrderSeqHolder (Order[] initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = OrderSeqHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OrderSeqHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return OrderSeqHelper.type ();
	}
}
