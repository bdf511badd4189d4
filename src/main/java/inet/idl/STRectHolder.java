/*
 * Holds a TRect array for CORBA streaming; STRectHelper decodes into value on _read, encodes value
 * on _write and supplies the type code.
 */
package inet.idl;

public final class STRectHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TRect value[] = null;

	public STRectHolder()
	{
	}

	public STRectHolder(TRect[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STRectHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STRectHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STRectHelper.type();
	}
}
