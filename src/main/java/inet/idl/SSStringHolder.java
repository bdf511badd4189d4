/*
 * Wraps a two-level String array in a Streamable box, with SSStringHelper decoding into value on
 * _read, encoding it on _write and giving the type code.
 */
package inet.idl;

public final class SSStringHolder
	implements org.omg.CORBA.portable.Streamable
{
	public String value[][] = null;

	public SSStringHolder()
	{
	}

	public SSStringHolder(String[][] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SSStringHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SSStringHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SSStringHelper.type();
	}
}
