package inet.common.db;

/** Baza dostępna przez sterownik JDBC-ODBC (wymaga takiego sterownika w classpath). */
public class JdbcOdbcDatabase extends Database {

	/**
	 * Uses the default connection and schema handling of Database.
	 */
	JdbcOdbcDatabase(String url, String schema, String user, String password) {
		super(url, schema, user, password);
	}
}
