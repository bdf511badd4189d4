package inet.idl.ikerg;

/**
 * Carries one Order through CORBA out or inout parameters, with all encoding handled by
 * OrderHelper.
 */
final public class OrderHolder implements org.omg.CORBA.portable.Streamable{
	public Order value = null;

	public OrderHolder ()
	{
	}
	public OrderHolder (Order initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = OrderHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OrderHelper.write (o,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return OrderHelper.type ();
	}
}
