package inet.common.db;

import java.sql.SQLException;

/** Błąd operacji na bazie danych; kod to kod błędu SQL przyczyny. */
public class DatabaseException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public DatabaseException(String message) {
		super(message);
		code = 0;
	}

	public DatabaseException(Throwable causer, String message) {
		super(message, causer);
		// 0 when the cause is not an SQLException, as with the message-only constructor.
		code = causer instanceof SQLException ? ((SQLException) causer).getErrorCode() : 0;
	}

	public Throwable getCauser() {
		return getCause();
	}

	public int getCode() {
		return code;
	}
}
