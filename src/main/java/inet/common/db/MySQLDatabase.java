package inet.common.db;

import java.sql.DriverManager;
import java.sql.SQLException;

/** Baza MySQL/MariaDB. */
public class MySQLDatabase extends Database {

	MySQLDatabase(String url, String schema, String user, String password) {
		super(url, schema, user, password);
	}

	/** Adres "jdbc:mysql:" trafia do sterownika MariaDB, gdy żaden sterownik MySQL go nie przyjmuje. */
	@Override
	protected String getConnectionUrl() {
		try {
			// getDriver throws SQLException when no registered driver accepts the URL; only then
			// is the prefix swapped, ignoring case.
			DriverManager.getDriver(url);
			return url;
		} catch (SQLException e) {
			return url.replaceFirst("(?i)^jdbc:mysql:", "jdbc:mariadb:");
		}
	}
}
