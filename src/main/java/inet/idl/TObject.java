/*
 * IDL struct value describing one object: an id string, a code id, a byte type, its TObGeom
 * geometry, an array of TDesc entries and object text.
 */
package inet.idl;

public final class TObject implements org.omg.CORBA.portable.IDLEntity
{
	public String id = null;
	public int code_id = (int)0;
	public byte type = (byte)0;
	/**
	 * Null unless it is set by the full constructor or by the caller.
	 */
	public TObGeom geom = null;
	public TDesc[] desc = null;
	public String objectText = null;

	public TObject()
	{
	} //ctor

	public TObject(String _id, int _code_id, byte _type, TObGeom _geom, TDesc[] _desc, String _objectText)
	{
		this.id = _id;
		this.code_id = _code_id;
		this.type = _type;
		this.geom = _geom;
		this.desc = _desc;
		this.objectText = _objectText;
	}

} //class TObject
