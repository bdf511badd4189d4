/*
 * Streamable box for a two-level TObjectInfo array; SSTObjectInfoHelper decodes into value on
 * _read, writes value out on _write, and supplies the type code.
 */
package inet.idl;

public final class SSTObjectInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TObjectInfo value[][] = null;

	public SSTObjectInfoHolder()
	{
	}

	public SSTObjectInfoHolder(TObjectInfo[][] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SSTObjectInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SSTObjectInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SSTObjectInfoHelper.type();
	}
}
