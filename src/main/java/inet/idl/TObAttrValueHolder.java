/*
 * Wraps a TObAttrValue so it can be used as a CORBA out or inout parameter; reading, writing and
 * the TypeCode all go through TObAttrValueHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TObAttrValueHolder implements Streamable
{
	public TObAttrValue value = null;

	public TObAttrValueHolder()
	{
	}

	public TObAttrValueHolder( TObAttrValue initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		// Replaces value with the new object the helper builds rather than filling in the old one.
		value = TObAttrValueHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TObAttrValueHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TObAttrValueHelper.type();
	}

}
