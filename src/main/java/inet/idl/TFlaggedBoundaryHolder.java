/*
 * Holds one TFlaggedBoundary so it can travel as a CORBA out or inout parameter, handing all
 * stream work and the TypeCode to TFlaggedBoundaryHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TFlaggedBoundaryHolder implements Streamable
{
	/**
	 * Null until it is assigned or filled by _read; _write with null fails inside the helper.
	 */
	public TFlaggedBoundary value = null;

	public TFlaggedBoundaryHolder()
	{
	}

	public TFlaggedBoundaryHolder( TFlaggedBoundary initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = TFlaggedBoundaryHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TFlaggedBoundaryHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TFlaggedBoundaryHelper.type();
	}

}
