/*
 * Checks three shared utilities without the CORBA server: the password-with-time round trip in
 * Toolkit, day matching in Scheduler, and typed, null-aware cell access in DatabaseArrayList. The
 * first two tests need only the clock. The third needs a local database server reachable as root
 * with an empty password.
 */
package inet.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.common.db.Database;
import inet.common.db.DatabaseArrayList;
import inet.common.util.Scheduler;
import inet.common.util.Toolkit;

import java.time.LocalDate;
import java.util.Date;

import javax.xml.ws.Holder;

import org.junit.jupiter.api.Test;

/** The rules of inet.common that login, password change and every database read rest on. */
class CommonRulesTest {

	@Test
	void passwordWithTimeSplitsBackIntoPasswordAndChangeTime() {
		Holder<String> core = new Holder<String>();
		Holder<Date> time = new Holder<Date>();
		// Taken one second before the call, and the check below subtracts another second, so the
		// decoded time passes even if the encoding keeps only whole seconds.
		long before = System.currentTimeMillis() - 1000;
		assertTrue(Toolkit.splitTimePassword(Toolkit.getPasswordWithTime("ta{jne}", false), core, time));
		assertEquals("ta{jne}", core.value);
		assertTrue(time.value.getTime() >= before - 1000 && time.value.getTime() <= System.currentTimeMillis());
		assertTrue(Toolkit.splitTimePassword(Toolkit.getPasswordWithTime("x", true), core, time));
		assertEquals("x", core.value);
		// Encoding with true still splits, but the time holder is reset to null.
		assertNull(time.value);
		// A string without the time part returns false, yet the core holder still receives the
		// whole input.
		assertFalse(Toolkit.splitTimePassword("plain", core, time));
		assertEquals("plain", core.value);
	}

	@Test
	void scheduleAllowsOnlyItsDays() {
		// getValue runs from 1 for Monday to 7 for Sunday. today % 7 + 1 wraps 7 to 1 and turns 3
		// into 4.
		int today = LocalDate.now().getDayOfWeek().getValue(), tomorrow = today % 7 + 1;
		// An empty schedule imposes no restriction.
		assertTrue(new Scheduler("").isValidNow());
		// Entries are separated by semicolons, and one matching day is enough. The 00:00-24:00
		// range makes the result independent of the current hour.
		assertTrue(new Scheduler(tomorrow + " 00:00-01:00; " + today + " 00:00-24:00").isValidNow());
		assertFalse(new Scheduler(tomorrow + " 00:00-24:00").isValidNow());
		assertTrue(new Scheduler("* 00:00-24:00").isValidNow());
	}

	@Test
	void databaseRowsKeepNullsAndTypes() throws Exception {
		Database db = Database.getInstance("jdbc:mariadb://127.0.0.1:3306/mysql", "mysql", "root", "");
		db.connect();
		// The connection closes before any cell is read, so the returned rows hold their values
		// themselves.
		DatabaseArrayList rows = db.executeQuery("SELECT 7, NULL, 2.5, 'tekst', CAST('ab' AS BINARY)", null);
		db.disconnect();
		assertEquals(7, rows.getInt(0, 0));
		assertTrue(rows.isNull(0, 1));
		// A default given to a typed getter is returned for a NULL cell.
		assertEquals(-1, rows.getInt(0, 1, -1));
		assertEquals("brak", rows.getString(0, 1, "brak"));
		assertEquals(2.5, rows.getDouble(0, 2));
		assertEquals("tekst", rows.getString(0, 3));
		// The binary column's bytes come back as text.
		assertEquals("ab", rows.getString(0, 4));
	}
}
