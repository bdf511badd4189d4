/*
 * Mutable Streamable box for an int array; SLongHelper does all the work: it decodes into value on
 * _read, encodes value on _write, and supplies _type.
 */
package inet.idl;

public final class SLongHolder
	implements org.omg.CORBA.portable.Streamable
{
	public int value[] = null;

	public SLongHolder()
	{
	}

	public SLongHolder(int[] initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SLongHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SLongHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SLongHelper.type();
	}
}
