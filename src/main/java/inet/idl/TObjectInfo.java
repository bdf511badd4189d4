/*
 * IDL struct value summarizing one object: object and external ids, a code id, a TRect bound, type
 * and flag bytes, text, and a StringStringItem array of attribute values. TObjectInfoHelper
 * marshals these fields in declaration order.
 */
package inet.idl;

public final class TObjectInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String objectId = null;
	public String extId = null;
	public int codeId = (int)0;
	public TRect bound = null;
	public byte type = (byte) 0;
    /**
     * Starts at 0x00, so no flag bits are set.
     */
    public byte flags = (byte)0x00;
	public String objectText = null;
	public StringStringItem[] attrValues = null;

	public TObjectInfo()
	{
	} //ctor

	public TObjectInfo(String _objectId, String _extId, int _codeId, TRect _bound, byte _type, byte _flags, String _objectText, StringStringItem[] _attrValues)
	{
		this.objectId = _objectId;
		this.extId = _extId;
		this.codeId = _codeId;
		this.bound = _bound;
		this.type = _type;
		this.flags = _flags;
		this.objectText = _objectText;
		this.attrValues = _attrValues;
	}

} //class TObjectInfo
