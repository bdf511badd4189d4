/*
 * Wraps a TObjectInfo array in a Streamable box; STObjectInfoHelper decodes into value on _read,
 * encodes value on _write, and gives the type code.
 */
package inet.idl;

public final class STObjectInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TObjectInfo value[] = null;

	public STObjectInfoHolder()
	{
	}

	public STObjectInfoHolder(TObjectInfo[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STObjectInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STObjectInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STObjectInfoHelper.type();
	}
}
