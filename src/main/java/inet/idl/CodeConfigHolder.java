/*
 * Mutable holder that carries a single CodeConfig through CORBA out and inout parameters; reading,
 * writing and the type code all go through CodeConfigHelper.
 */
package inet.idl;

public final class CodeConfigHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.CodeConfig value = null;

	public CodeConfigHolder ()
	{
	}

	public CodeConfigHolder (inet.idl.CodeConfig initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.CodeConfigHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.CodeConfigHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.CodeConfigHelper.type ();
	}

}
