/*
 * Streamable box for a TSymbol array; _read replaces value with STSymbolHelper's decoded result,
 * while _write and _type delegate to that same helper.
 */
package inet.idl;

public final class STSymbolHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TSymbol value[] = null;

	public STSymbolHolder()
	{
	}

	public STSymbolHolder(TSymbol[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STSymbolHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STSymbolHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STSymbolHelper.type();
	}
}
