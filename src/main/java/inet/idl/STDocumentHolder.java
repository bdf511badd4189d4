/*
 * Streamable box for a TDocument array; _read replaces value with STDocumentHelper's decoded
 * result, while _write and _type delegate to that same helper.
 */
package inet.idl;

public final class STDocumentHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TDocument value[] = null;

	public STDocumentHolder()
	{
	}

	public STDocumentHolder(TDocument[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STDocumentHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STDocumentHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STDocumentHelper.type();
	}
}
