/*
 * Holds a TObAttrValue array for CORBA streaming; STObAttrValueHelper decodes into value on _read,
 * encodes value on _write, and provides the type code.
 */
package inet.idl;

public final class STObAttrValueHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TObAttrValue value[] = null;

	public STObAttrValueHolder()
	{
	}

	public STObAttrValueHolder(TObAttrValue[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STObAttrValueHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STObAttrValueHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STObAttrValueHelper.type();
	}
}
