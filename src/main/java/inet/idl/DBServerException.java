/*
 * CORBA user exception that carries a message, an explanation, stack text and an integer info
 * code. Every constructor passes the repository id from DBServerExceptionHelper to the base class.
 */
package inet.idl;

public final class DBServerException
	extends org.omg.CORBA.UserException
{
	public java.lang.String message = null;
	public java.lang.String explanation = null;
	public java.lang.String stack = null;
	public int exInfo = (int)0;

	public DBServerException ()
	{
		super(DBServerExceptionHelper.id());
	} // ctor

	public DBServerException (java.lang.String _message, java.lang.String _explanation, java.lang.String _stack, int _exInfo)
	{
		super(DBServerExceptionHelper.id());
		message = _message;
		explanation = _explanation;
		stack = _stack;
		exInfo = _exInfo;
	} // ctor

	/**
	 * The reason is added after two spaces, so a reason of "timeout" gives the base class the
	 * repository id followed by "  timeout".
	 */
	public DBServerException (String $reason, java.lang.String _message, java.lang.String _explanation, java.lang.String _stack, int _exInfo)
	{
		super(DBServerExceptionHelper.id() + "  " + $reason);
		message = _message;
		explanation = _explanation;
		stack = _stack;
		exInfo = _exInfo;
	} // ctor

} // class DBServerException
