/*
 * Carries a TObject as a CORBA out or inout parameter, with stream work and the TypeCode delegated
 * to TObjectHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TObjectHolder implements Streamable
{
	/**
	 * Null until it is assigned or read.
	 */
	public TObject value = null;

	public TObjectHolder()
	{
	}

	public TObjectHolder( TObject initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = TObjectHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TObjectHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TObjectHelper.type();
	}

}
