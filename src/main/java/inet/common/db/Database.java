/*
 * Builds the JDBC access object for a URL and runs SQL on one shared connection. getInstance picks
 * the subclass from the URL prefix. connect() then opens the connection through the overridable
 * getConnectionUrl() and useSchema() hooks. Every query method is synchronized on the instance and
 * goes through open(), which logs the SQL and rejects calls while unconnected. SQLExceptions are
 * wrapped by error() so the failing SQL travels in the message. fetch() copies result rows into a
 * DatabaseArrayList, so they stay readable after the ResultSet is closed.
 */
package inet.common.db;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Połączenie JDBC z bazą danych. Instancję odpowiedniego wariantu tworzy getInstance według adresu
 * URL; połączenie otwiera connect(). Każde zapytanie jest zapisywane w loggerze "query".
 */
public abstract class Database {
	/**
	 * Shared by all instances; it receives the connect line, each SQL text and each SQL error
	 * message at CONFIG level.
	 */
	private static final Logger queryLog = Logger.getLogger("query");

	protected final String url;
	protected final String schema;
	protected final String user;
	protected final String password;
	/**
	 * Null means not connected; only connect() sets it, and disconnect() or a failed connect()
	 * clears it.
	 */
	protected Connection connection;

	protected Database(String url, String schema, String user, String password) {
		this.url = url;
		this.schema = schema;
		this.user = user;
		this.password = password;
	}

	/** Tworzy (niepołączony) obiekt bazy danych właściwy dla adresu JDBC. */
	public static Database getInstance(String url, String schema, String user, String password) throws DatabaseException {
		// A null URL becomes empty and falls through to the exception. Lowercasing with the root
		// locale makes the prefix test case-insensitive regardless of the default locale, so
		// "JDBC:Oracle:thin" still yields OracleDatabase.
		String u = url == null ? "" : url.toLowerCase(Locale.ROOT);
		if (u.startsWith("jdbc:odbc:"))
			return new JdbcOdbcDatabase(url, schema, user, password);
		if (u.startsWith("jdbc:oracle:"))
			return new OracleDatabase(url, schema, user, password);
		if (u.startsWith("jdbc:mysql:") || u.startsWith("jdbc:mariadb:"))
			return new MySQLDatabase(url, schema, user, password);
		if (u.startsWith("jdbc:sqlserver:") || u.startsWith("jdbc:microsoft:sqlserver:") || u.startsWith("jdbc:jtds:sqlserver:"))
			return new MSSQLDatabase(url, schema, user, password);
		throw new DatabaseException("Nieobsługiwany rodzaj bazy danych: " + url);
	}

	/** Adres przekazywany sterownikowi JDBC. */
	protected String getConnectionUrl() {
		// Called by connect() each time; MySQLDatabase overrides it to choose a driver prefix.
		return url;
	}

	/** Ustawia bieżący schemat nowego połączenia. */
	protected void useSchema(String schema) throws SQLException {
		// Default schema switch through the catalog; OracleDatabase replaces this with a session
		// setting.
		connection.setCatalog(schema);
	}

	public synchronized void connect() throws DatabaseException {
		try {
			// Closing any earlier connection first lets connect() be called again to reconnect. A
			// close failure is only logged, because disconnect() has already nulled the field.
			disconnect();
		} catch (DatabaseException e) {
			queryLog.log(Level.CONFIG, "Zamknięcie poprzedniego połączenia: " + e.getMessage());
		}
		try {
			// Only the URL and user name are logged, never the password.
			queryLog.log(Level.CONFIG, "connect " + url + " user=" + user);
			connection = DriverManager.getConnection(getConnectionUrl(), user, password);
			// A null or empty schema keeps whatever default the driver and user give.
			if (schema != null && !schema.isEmpty())
				useSchema(schema);
		} catch (SQLException e) {
			// Cleared so that isConnected() reports false and open() rejects queries after any
			// failure here, including one thrown by useSchema().
			connection = null;
			throw new DatabaseException(e, "Błąd połączenia z bazą danych '" + url + "': " + e.getMessage());
		}
	}

	public synchronized void disconnect() throws DatabaseException {
		if (connection == null)
			return;
		try {
			connection.close();
		} catch (SQLException e) {
			throw new DatabaseException(e, "Błąd zamykania połączenia z bazą danych: " + e.getMessage());
		} finally {
			// Runs even when close() throws, so a failed close still leaves the object
			// disconnected.
			connection = null;
		}
	}

	public synchronized boolean isConnected() {
		try {
			// isValid waits at most 10 seconds; a SQLException from the check counts as not
			// connected.
			return connection != null && connection.isValid(10);
		} catch (SQLException e) {
			return false;
		}
	}

	private Connection open(String sql) throws DatabaseException {
		// Logging happens before the connection check, so queries refused for lack of a connection
		// still appear in the log.
		queryLog.log(Level.CONFIG, sql);
		if (connection == null)
			throw new DatabaseException("Brak połączenia z bazą danych, zapytanie: " + sql);
		return connection;
	}

	/**
	 * Returns rather than throws so callers write "throw error(e, sql)". The SQL is appended after
	 * a newline, and DatabaseException keeps the SQL error code of e.
	 */
	private static DatabaseException error(SQLException e, String sql) {
		queryLog.log(Level.CONFIG, "Błąd: " + e.getMessage());
		return new DatabaseException(e, e.getMessage() + "\nZapytanie: " + sql);
	}

	/** Wykonuje zapytanie; wywołujący zamyka ResultSet, co zamyka też jego Statement. */
	public synchronized ResultSet executeQuery(String sql) throws DatabaseException {
		try {
			Statement statement = open(sql).createStatement();
			// The ResultSet leaves this method, so the Statement cannot be closed here;
			// closeOnCompletion makes closing the ResultSet close it too.
			statement.closeOnCompletion();
			return statement.executeQuery(sql);
		} catch (SQLException e) {
			throw error(e, sql);
		}
	}

	/** Wykonuje zapytanie i pobiera wszystkie wiersze; types (typy kolumn) nie jest używane. */
	public synchronized DatabaseArrayList executeQuery(String sql, Object types) throws DatabaseException {
		// Both resources close right after fetch() has copied every row, so the caller gets no
		// open JDBC objects.
		try (Statement statement = open(sql).createStatement(); ResultSet rs = statement.executeQuery(sql)) {
			return fetch(rs);
		} catch (SQLException e) {
			throw error(e, sql);
		}
	}

	/** Wykonuje przygotowane zapytanie z parametrami; Statement pozostaje otwarty. */
	public synchronized DatabaseArrayList executeQuery(PreparedStatement statement, List<Integer> parameters, Object types)
			throws DatabaseException {
		// Text used only for logging and error messages: the statement's toString followed by the
		// parameter list.
		String sql = statement + " " + parameters;
		// The result is ignored; the call only logs and checks that a connection exists. The
		// statement runs on the connection that prepared it.
		open(sql);
		try {
			// The statement is reused between calls, so old bindings are cleared first. Parameters
			// bind 1-based in list order, and a null list binds none.
			statement.clearParameters();
			for (int i = 0; parameters != null && i < parameters.size(); i++)
				statement.setObject(i + 1, parameters.get(i));
			try (ResultSet rs = statement.executeQuery()) {
				return fetch(rs);
			}
		} catch (SQLException e) {
			throw error(e, sql);
		}
	}

	public synchronized int executeUpdate(String sql) throws DatabaseException {
		try (Statement statement = open(sql).createStatement()) {
			// Returns the driver's update count, for example the number of rows changed.
			return statement.executeUpdate(sql);
		} catch (SQLException e) {
			throw error(e, sql);
		}
	}

	public synchronized PreparedStatement prepareQuery(String sql) throws DatabaseException {
		try {
			// The statement is not closed here; the caller owns it and can run it repeatedly
			// through executeQuery(PreparedStatement, ...).
			return open(sql).prepareStatement(sql);
		} catch (SQLException e) {
			throw error(e, sql);
		}
	}

	/** Kopiuje wiersze do pamięci, zamieniając obiekty LOB i java.time na wartości niezależne od połączenia. */
	private static DatabaseArrayList fetch(ResultSet rs) throws SQLException {
		DatabaseArrayList result = new DatabaseArrayList();
		// Read once. JDBC column i lands at list index i - 1, so column 1 becomes index 0.
		int columns = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			List<Object> row = new ArrayList<Object>(columns);
			for (int i = 1; i <= columns; i++) {
				Object value = rs.getObject(i);
				// LOB contents are read in full while the ResultSet is still open.
				if (value instanceof Clob)
					value = ((Clob) value).getSubString(1, (int) ((Clob) value).length());
				else if (value instanceof Blob)
					value = ((Blob) value).getBytes(1, (int) ((Blob) value).length());
				else if (value instanceof LocalDateTime)
					value = Timestamp.valueOf((LocalDateTime) value);
				else if (value instanceof LocalDate)
					value = java.sql.Date.valueOf((LocalDate) value);
				else if (value instanceof LocalTime)
					value = java.sql.Time.valueOf((LocalTime) value);
				// SQL NULL is stored as null, so column positions in the row are kept.
				row.add(value);
			}
			result.add(row);
		}
		// A query with no rows gives an empty list, never null.
		return result;
	}
}
