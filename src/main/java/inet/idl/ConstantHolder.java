/*
 * Mutable holder so that CORBA out and inout parameters can return a Constant reference, with the
 * marshalling passed on to ConstantHelper.
 */
package inet.idl;

public final class ConstantHolder	implements org.omg.CORBA.portable.Streamable
{
	public Constant value = null;

	public ConstantHolder ()
	{
	}

	public ConstantHolder (Constant initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.ConstantHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.ConstantHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.ConstantHelper.type ();
	}

}
