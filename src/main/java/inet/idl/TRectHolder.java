package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Carries a TRect as a CORBA out or inout parameter, delegating marshalling and the TypeCode to
 * TRectHelper.
 */
public final class TRectHolder implements Streamable
{
	/**
	 * Null until it is assigned or read.
	 */
	public TRect value = null;

	public TRectHolder()
	{
	}

	public TRectHolder( TRect initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = TRectHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TRectHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TRectHelper.type();
	}

}
