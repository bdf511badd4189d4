/*
 * Wraps a TCodeBoundary array as a Streamable; _read replaces value with what STCodeBoundaryHelper
 * decodes, and _write and _type delegate to that same helper.
 */
package inet.idl;

public final class STCodeBoundaryHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TCodeBoundary value[] = null;

	public STCodeBoundaryHolder()
	{
	}

	public STCodeBoundaryHolder(TCodeBoundary[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STCodeBoundaryHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STCodeBoundaryHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STCodeBoundaryHelper.type();
	}
}
