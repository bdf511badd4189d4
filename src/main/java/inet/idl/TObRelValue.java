/*
 * IDL struct value for one relation entry: relation id, object id string, code id, a TRect bound
 * and a one-byte type.
 */
package inet.idl;

public final class TObRelValue implements org.omg.CORBA.portable.IDLEntity
{
	public int rel_id = (int)0;
	public String object_id = null;
	public int code_id = (int)0;
	/**
	 * Null by default; TObRelValueHelper.write passes it to TRectHelper.write, which dereferences
	 * it.
	 */
	public TRect bound = null;
	public byte type = (byte)0;

	public TObRelValue()
	{
	} //ctor

	public TObRelValue(int _rel_id, String _object_id, int _code_id, TRect _bound, byte _type)
	{
		this.rel_id = _rel_id;
		this.object_id = _object_id;
		this.code_id = _code_id;
		this.bound = _bound;
		this.type = _type;
	}

} //class TObRelValue
