/*
 * Struct that pairs a text with an integer status code, marshalled as plain CORBA data.
 */
package inet.idl;

public final class Clause
	implements org.omg.CORBA.portable.IDLEntity
{
	public java.lang.String text = null;
	public int status = (int)0;

	public Clause ()
	{
	} // ctor

	public Clause (java.lang.String _text, int _status)
	{
		text = _text;
		status = _status;
	} // ctor

} // class Clause
