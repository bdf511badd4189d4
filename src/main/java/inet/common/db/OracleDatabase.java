/*
 * Oracle variant that sets the session's current schema instead of switching the catalog.
 */
package inet.common.db;

import java.sql.SQLException;
import java.sql.Statement;

/** Baza Oracle. */
public class OracleDatabase extends Database {

	OracleDatabase(String url, String schema, String user, String password) {
		super(url, schema, user, password);
	}

	@Override
	protected void useSchema(String schema) throws SQLException {
		// The statement closes at once; the schema setting stays in effect for the session.
		try (Statement statement = connection.createStatement()) {
			statement.execute("ALTER SESSION SET CURRENT_SCHEMA=" + schema);
		}
	}
}
