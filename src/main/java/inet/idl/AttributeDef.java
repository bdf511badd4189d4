/*
 * Attribute definition record exchanged over CORBA as a twelve-field struct. Its integer fields
 * map to IDL long, its strings map to wide strings, and type maps to an octet. Instances are plain
 * mutable data with no checks on any value.
 */
package inet.idl;

public final class AttributeDef
	implements org.omg.CORBA.portable.IDLEntity
{
	public int id = (int)0;
	public int attrId = (int)0;
	public int groupId = (int)0;
	public int codeId = (int)0;
	public int dictionaryDefId = (int)0;
	public java.lang.String name = null;
	public java.lang.String description = null;
	public java.lang.String memo = null;
	/**
	 * This field travels as an IDL octet, so it is one byte on the wire, while in Java it reads as
	 * a signed byte from -128 to 127.
	 */
	public byte type = (byte)0;
	public int unitId = (int)0;
	public int flags = (int)0;
	public int formatId = (int)0;

	public AttributeDef ()
	{
	} // ctor

	public AttributeDef (int _id, int _attrId, int _groupId, int _codeId, int _dictionaryDefId, java.lang.String _name, java.lang.String _description, java.lang.String _memo, byte _type, int _unitId, int _flags, int _formatId)
	{
		id = _id;
		attrId = _attrId;
		groupId = _groupId;
		codeId = _codeId;
		dictionaryDefId = _dictionaryDefId;
		name = _name;
		description = _description;
		memo = _memo;
		type = _type;
		unitId = _unitId;
		flags = _flags;
		formatId = _formatId;
	} // ctor

} // class AttributeDef
