/*
 * Mutable holder that lets a CORBA out or inout parameter return an AttrName. Reading, writing and
 * the type code are all passed on to AttrNameHelper.
 */
package inet.idl;

public final class AttrNameHolder
	implements org.omg.CORBA.portable.Streamable
{
	public inet.idl.AttrName value = null;

	public AttrNameHolder ()
	{
	}

	public AttrNameHolder (inet.idl.AttrName initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = inet.idl.AttrNameHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		inet.idl.AttrNameHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return inet.idl.AttrNameHelper.type ();
	}

}
