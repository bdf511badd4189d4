/*
 * Streamable box around a TAttrValue array; _read overwrites value with STAttrValueHelper's
 * decoded result, while _write and _type hand off to that helper too.
 */
package inet.idl;

public final class STAttrValueHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TAttrValue value[] = null;

	public STAttrValueHolder()
	{
	}

	public STAttrValueHolder(TAttrValue[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STAttrValueHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STAttrValueHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STAttrValueHelper.type();
	}
}
