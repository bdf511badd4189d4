/*
 * Holds a two-level TCode array for CORBA streaming; SSTCodeHelper decodes into value on _read,
 * encodes value on _write and provides the type code.
 */
package inet.idl;

public final class SSTCodeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TCode value[][] = null;

	public SSTCodeHolder()
	{
	}

	public SSTCodeHolder(TCode[][] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SSTCodeHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SSTCodeHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SSTCodeHelper.type();
	}
}
