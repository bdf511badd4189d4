/*
 * Carries one TObGeom as a CORBA out or inout parameter, delegating stream reads, writes and the
 * TypeCode to TObGeomHelper.
 */
package inet.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class TObGeomHolder implements Streamable
{
	/**
	 * Null until it is assigned or read.
	 */
	public TObGeom value = null;

	public TObGeomHolder()
	{
	}

	public TObGeomHolder( TObGeom initialValue )
	{
		value = initialValue;
	}


	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = TObGeomHelper.read(istream);
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		TObGeomHelper.write(ostream,value);
	}

	public TypeCode _type()
	{
		return TObGeomHelper.type();
	}

}
