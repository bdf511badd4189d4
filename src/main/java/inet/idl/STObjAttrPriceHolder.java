/*
 * Streamable box for a TObjAttrPrice array; STObjAttrPriceHelper decodes into value on _read,
 * writes value out on _write, and supplies the type code.
 */
package inet.idl;

public final class STObjAttrPriceHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TObjAttrPrice value[] = null;

	public STObjAttrPriceHolder()
	{
	}

	public STObjAttrPriceHolder(TObjAttrPrice[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STObjAttrPriceHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STObjAttrPriceHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STObjAttrPriceHelper.type();
	}
}
