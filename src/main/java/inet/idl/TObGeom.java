/*
 * IDL struct value holding an array of TCoor coordinates and a byte array of status values, both
 * null by default.
 */
package inet.idl;

public final class TObGeom implements org.omg.CORBA.portable.IDLEntity
{
	public TCoor[] coors = null;
	public byte[] status = null;

	public TObGeom()
	{
	} //ctor

	public TObGeom(TCoor[] _coors, byte[] _status)
	{
		this.coors = _coors;
		this.status = _status;
	}

} //class TObGeom
