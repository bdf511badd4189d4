/*
 * Streamable box for a two-level TAttrValue array; _read replaces value with SSTAttrValueHelper's
 * decoded result, while _write and _type delegate to that same helper.
 */
package inet.idl;

public final class SSTAttrValueHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TAttrValue value[][] = null;

	public SSTAttrValueHolder()
	{
	}

	public SSTAttrValueHolder(TAttrValue[][] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SSTAttrValueHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SSTAttrValueHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SSTAttrValueHelper.type();
	}
}
