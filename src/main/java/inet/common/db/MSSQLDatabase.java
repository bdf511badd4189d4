/*
 * Uses the connection URL and catalog-based schema switch inherited from Database unchanged.
 */
package inet.common.db;

/** Baza Microsoft SQL Server. */
public class MSSQLDatabase extends Database {

	MSSQLDatabase(String url, String schema, String user, String password) {
		super(url, schema, user, password);
	}
}
