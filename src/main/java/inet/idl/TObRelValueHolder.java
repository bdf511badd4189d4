/*
 * Wraps a TObRelValue for CORBA out or inout parameters, with all marshalling and the TypeCode
 * supplied by TObRelValueHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TObRelValueHolder implements Streamable
{
	public TObRelValue value = null;

	public TObRelValueHolder()
	{
	}

	public TObRelValueHolder( TObRelValue initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		// Overwrites value with a freshly read object; the old reference is dropped.
		value = TObRelValueHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TObRelValueHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TObRelValueHelper.type();
	}

}
