/*
 * Holds a TAttrValuesInfo array for CORBA streaming; STAttrValuesInfoHelper decodes into value on
 * _read, encodes value on _write, and provides the type code for _type.
 */
package inet.idl;

public final class STAttrValuesInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TAttrValuesInfo value[] = null;

	public STAttrValuesInfoHolder()
	{
	}

	public STAttrValuesInfoHolder(TAttrValuesInfo[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STAttrValuesInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STAttrValuesInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STAttrValuesInfoHelper.type();
	}
}
