/*
 * Struct that pairs a code string with a one-byte flag, marshalled as plain CORBA data.
 */
package inet.idl;

public final class CodeConfig
	implements org.omg.CORBA.portable.IDLEntity
{
	public java.lang.String code = null;
	public byte isTextOn = (byte)0;

	public CodeConfig ()
	{
	} // ctor

	public CodeConfig (java.lang.String _code, byte _isTextOn)
	{
		code = _code;
		isTextOn = _isTextOn;
	} // ctor

} // class CodeConfig
