/*
 * Streamable box for a TRegisterDocument array; STRegisterDocumentHelper decodes into value on
 * _read, writes value out on _write, and provides the type code returned by _type.
 */
package inet.idl;

public final class STRegisterDocumentHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TRegisterDocument value[] = null;

	public STRegisterDocumentHolder()
	{
	}

	public STRegisterDocumentHolder(TRegisterDocument[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = STRegisterDocumentHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		STRegisterDocumentHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return STRegisterDocumentHelper.type();
	}
}
