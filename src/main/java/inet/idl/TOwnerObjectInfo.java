/*
 * IDL struct value that pairs one main TObjectInfo with an array of TObjectInfo details; both
 * references are null by default.
 */
package inet.idl;

public final class TOwnerObjectInfo implements org.omg.CORBA.portable.IDLEntity
{
	public TObjectInfo objectInfo = null;
	public TObjectInfo[] details = null;

	public TOwnerObjectInfo()
	{
	} //ctor

	public TOwnerObjectInfo(TObjectInfo _objectInfo, TObjectInfo[] _details)
	{
		this.objectInfo = _objectInfo;
		this.details = _details;
	}

} //class TOwnerObjectInfo
