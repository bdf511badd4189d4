/*
 * Mutable holder that carries a single AttributeDef through CORBA out and inout parameters, with
 * all marshalling passed on to AttributeDefHelper.
 */
package inet.idl;

public final class AttributeDefHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.AttributeDef value = null;

	public AttributeDefHolder ()
	{
	}

	public AttributeDefHolder (inet.idl.AttributeDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.AttributeDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.AttributeDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.AttributeDefHelper.type ();
	}

}
