/*
 * Holds a TSymbolPath array for CORBA streaming; STSymbolPathHelper decodes into value on _read,
 * writes value on _write, and gives the type code.
 */
package inet.idl;

public final class STSymbolPathHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TSymbolPath value[] = null;

	public STSymbolPathHolder()
	{
	}

	public STSymbolPathHolder(TSymbolPath[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STSymbolPathHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STSymbolPathHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STSymbolPathHelper.type();
	}
}
