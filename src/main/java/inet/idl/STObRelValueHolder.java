/*
 * Wraps a TObRelValue array as a mutable Streamable; _read overwrites value from
 * STObRelValueHelper, and _write and _type hand off to that helper.
 */
package inet.idl;

public final class STObRelValueHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TObRelValue value[] = null;

	public STObRelValueHolder()
	{
	}

	public STObRelValueHolder(TObRelValue[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STObRelValueHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STObRelValueHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STObRelValueHelper.type();
	}
}
