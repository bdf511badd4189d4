/*
 * Holds a TOwnerObjectInfo so it can be passed as a CORBA out or inout parameter, delegating every
 * stream operation and the TypeCode to TOwnerObjectInfoHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TOwnerObjectInfoHolder implements Streamable
{
	/**
	 * Null until it is assigned or filled by _read.
	 */
	public TOwnerObjectInfo value = null;

	public TOwnerObjectInfoHolder()
	{
	}

	public TOwnerObjectInfoHolder( TOwnerObjectInfo initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = TOwnerObjectInfoHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TOwnerObjectInfoHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TOwnerObjectInfoHelper.type();
	}

}
