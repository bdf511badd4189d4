/*
 * Wraps a TRegisterChange array as a Streamable; _read replaces value with
 * STRegisterChangeHelper's decoded result, and _write and _type delegate to that same helper
 * class.
 */
package inet.idl;

public final class STRegisterChangeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TRegisterChange value[] = null;

	public STRegisterChangeHolder()
	{
	}

	public STRegisterChangeHolder(TRegisterChange[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STRegisterChangeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STRegisterChangeHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STRegisterChangeHelper.type();
	}
}
