/*
 * Server-side exception that can log itself on creation and be turned into the public
 * DBServerException with message, explanation, stack text and code. The four-argument constructor
 * and every toDBServerException variant log at CONFIG level when the shared useLogger flag is set.
 * The static variants wrap arbitrary exceptions, and the instance variant carries this exception's
 * own code.
 */
package inet.server;

import inet.common.db.DatabaseException;
import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wyjątki wyrzucane przez serwer. Klasa umożliwia konwersję do publicznych wyjątków.
 */
public class ServerException extends CommonException
{
	private static final long serialVersionUID = -3042441902880894430L;
	
	private static final Logger log = Logger.getLogger(ServerException.class.getPackage().getName());
	
	/**
	 * Public and static, so switching it off silences logging for every instance and conversion in
	 * the process.
	 */
	public static boolean useLogger = true;

	/**
	 * Calls the superclass directly, so copying an existing exception is never logged.
	 */
	public ServerException(CommonException ce)
	{
		super(ce.getCauser(), ce.getMessage(), ce.getExplanation(), ce.getCode());
	}
	
	/**
	 * The explanation is dropped; only causer, message and code are taken over, again without
	 * logging.
	 */
	public ServerException(DatabaseException ce)
	{
		super(ce.getCauser(), ce.getMessage(), null, ce.getCode());
	}

	public ServerException(String message)
	{
		this(null, message, null, 0);
	}

	/**
	 * The message is the causer's toString(), or null when there is no causer.
	 */
	public ServerException(Throwable causer)
	{
		this(causer, (causer != null) ? causer.toString() : null, null, 0);
	}

	public ServerException(Throwable causer, String message)
	{
		this(causer, message, null, 0);
	}

	public ServerException(Throwable causer, String message, String explanation, int code)
	{
		super(causer, message, explanation, code);
		
		if (useLogger)
			log.log(Level.CONFIG, message, causer);
	}
	
	@Override
	public int getCode()
	{
		return code;
	}
	
	public static DBServerException toDBServerException(Exception e)
	{
		return toDBServerException(e, null);
	}

	public static DBServerException toDBServerException(Exception e, String message)
	{
		return toDBServerException(e, message, false);
	}

	public static DBServerException toDBServerException(Exception e, String message, boolean printStack)
	{
		return toDBServerException(e, message, null, printStack);
	}

	public static DBServerException toDBServerException(Exception e, String message, String explanation, boolean printStack)
	{
		// Without a message, "" + e is used, which gives "null" when e is null.
		String messageTmp = (message != null) ? message : "" + e;
		String explanationTmp = (explanation != null) ? explanation : "";

		String stackTmp = Toolkit.stackToString(e);

		DBServerException result = new DBServerException(messageTmp, explanationTmp, stackTmp, 0);
		
		if (useLogger)
			log.log(Level.CONFIG, messageTmp, e);

		// printStack only applies to a real exception; a null e is skipped.
		if (printStack && e != null)
			e.printStackTrace();

		return result;
	}

	public static DBServerException toDBServerException(Exception e, String message, String explanation, String stackTrace, boolean printStack)
	{
		String messageTmp = (message != null) ? message : "" + e;
		String explanationTmp = (explanation != null) ? explanation : "";

		// A supplied stack text is used as is; otherwise it is computed from e.
		String stackTmp = (stackTrace != null) ? stackTrace : Toolkit.stackToString(e);

		DBServerException result = new DBServerException(messageTmp, explanationTmp, stackTmp, 0);
		
		if (useLogger)
			log.log(Level.CONFIG, messageTmp, e);

		if (printStack && e != null)
			e.printStackTrace();

		return result;
	}

	/**
	 * Builds the public exception without any Throwable: the stack text is empty and extInfo
	 * becomes the code. The result falls back to "(null)", but the logger gets the original
	 * message.
	 */
	public static DBServerException toDBServerException(String message, String explanation, int extInfo)
	{
		String messageTmp = (message != null) ? message : "(null)";
		String explanationTmp = (explanation != null) ? explanation : "";

		DBServerException result = new DBServerException(messageTmp, explanationTmp, "", extInfo);
		
		if (useLogger)
			log.config(message);

		return result;
	}

	/**
	 * Unlike the static variants, this keeps the code from getCode() and falls back to toString()
	 * when the message is null.
	 */
	public DBServerException toDBServerException()
	{
		String messageTmp = (getMessage() != null) ? getMessage() : toString();
		String explanationTmp = (getExplanation() != null) ? getExplanation() : "";

		// When a causer is present, its own stack is appended after the stack of this exception.
		String causerStack = (getCauser() != null) ? Toolkit.stackToString(getCauser()) : "";

		DBServerException result = new DBServerException(messageTmp, explanationTmp, Toolkit.stackToString(this)
				+ causerStack, getCode());

		if (useLogger)
			log.log(Level.CONFIG, messageTmp, this);

		return result;
	}
}
