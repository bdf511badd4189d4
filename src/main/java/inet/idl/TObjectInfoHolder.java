/*
 * Wraps a TObjectInfo for CORBA out or inout parameters, with reads, writes and the TypeCode all
 * handled by TObjectInfoHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TObjectInfoHolder implements Streamable
{
	public TObjectInfo value = null;

	public TObjectInfoHolder()
	{
	}

	public TObjectInfoHolder( TObjectInfo initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		// Replaces value with the newly read object.
		value = TObjectInfoHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TObjectInfoHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TObjectInfoHelper.type();
	}

}
