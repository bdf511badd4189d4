/*
 * Mutable Streamable box for a TOwnerObjectInfo array; _read overwrites value with what
 * STOwnerObjectInfoHelper decodes, while _write and _type pass through to that same helper.
 */
package inet.idl;

public final class STOwnerObjectInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TOwnerObjectInfo value[] = null;

	public STOwnerObjectInfoHolder()
	{
	}

	public STOwnerObjectInfoHolder(TOwnerObjectInfo[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STOwnerObjectInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STOwnerObjectInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STOwnerObjectInfoHelper.type();
	}
}
