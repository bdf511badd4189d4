/*
 * Holds a TObjAttrPrice for CORBA out or inout parameters, routing reads, writes and the TypeCode
 * through TObjAttrPriceHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TObjAttrPriceHolder implements Streamable
{
	/**
	 * Null until it is assigned in the constructor or filled by _read.
	 */
	public TObjAttrPrice value = null;

	public TObjAttrPriceHolder()
	{
	}

	public TObjAttrPriceHolder( TObjAttrPrice initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = TObjAttrPriceHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TObjAttrPriceHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TObjAttrPriceHelper.type();
	}

}
