/*
 * Exercises the CORBA session factory and ISession on the shared server: password, token and LDAP
 * login, password change, disconnect, schedules and the thread that ends sessions at the end of a
 * schedule. Login modes and user attributes are switched by writing PropertyTbl and UserTbl rows
 * directly through TestServer.sql; most such tests switch the setting back in a finally block.
 * query reads single values back, connect and assertLoginFails wrap factory.connect with the fixed
 * client IP, and session is one password login shared by the class.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.DBServerException;
import inet.idl.ISession;
import inet.idl.IntIntItem;
import inet.idl.User;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDateTime;
import java.util.HexFormat;

import javax.crypto.Cipher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.BooleanHolder;

import standin.LdapDirectory;

/** ISessionFactory (token, password and LDAP login, password change, disconnect) and ISession through CORBA. */
class SessionsTest {
	/**
	 * The client address list sent with every connect call.
	 */
	private static final String[] IP = {"127.0.0.1"};
	private static TestServer server;
	private static ISession session;

	@BeforeAll
	static void login() throws Exception {
		server = TestServer.get();
		session = server.login("sess_user", "tajne");
	}

	private static ISession connect(String user, String password, boolean forcePassword, BooleanHolder needChange) throws Exception {
		// The password is sent as the bytes of String.getBytes in the platform charset.
		return server.factory.connect(0, user, password.getBytes(), IP, forcePassword, needChange);
	}

	private static void assertLoginFails(String user, byte[] password, boolean forcePassword) {
		// Each rejected login, whether from a wrong password, a wrong token or an LDAP rejection,
		// must surface with exInfo 1 and the same message.
		DBServerException e = assertThrows(DBServerException.class,
				() -> server.factory.connect(0, user, password, IP, forcePassword, new BooleanHolder()));
		assertEquals(1, e.exInfo);
		assertEquals("Błąd logowania", e.message);
	}

	private static String query(String sql) throws Exception {
		// Returns the first column of the first row, or null when no row matches; the sanitary
		// thread test polls EventTbl with it.
		try (Connection c = DriverManager.getConnection(TestServer.DB_URL, "root", ""); ResultSet r = c.createStatement().executeQuery(sql)) {
			return r.next() ? r.getString(1) : null;
		}
	}

	@Test
	void sessionGivesItsObjectsUserRightsAndProperties() throws Exception {
		// A positive id separates a real session from the id-0 session returned outside the user's
		// schedule.
		assertTrue(session.getId() > 0);
		assertNotNull(session.getGraphics());
		assertNotNull(session.getRaport());
		assertNotNull(session.getRegister());
		assertNotNull(session.getIKerg2());
		assertNotNull(session.getBackorder());
		session.clientNotify();
		assertTrue(session.isFeature("ikerg"));
		assertEquals(session.getGraphics().isGIMapServiceAvailable(), session.isFeature("gimap"));
		assertFalse(session.isFeature("inne"));
		assertEquals("14.4.0.0", session.getProperty("inet.version.db"));
		// With 0 as the second argument two rights come back; with 101 only the item keyed 101,
		// with value 1.
		assertEquals(2, session.getRights(1, 0).length);
		IntIntItem[] rights = session.getRights(1, 101);
		assertEquals(1, rights.length);
		assertEquals(101, rights[0].key);
		assertEquals(1, rights[0].value);
		assertEquals("Użytkownik sesji", session.getUserDescription());
		User user = session.getUser();
		assertEquals("sess_user", user.name);
		assertEquals(5, user.flags);
	}

	@Test
	void factoryPropertyAndVersion() throws Exception {
		assertEquals("password", server.factory.getProperty("inet.login.type"));
		// An unknown property yields an empty string rather than null or an error.
		assertEquals("", server.factory.getProperty("inet.nie.ma"));
		assertFalse(server.factory.getVersion("1.0.0.0").isValid());
		assertTrue(server.factory.getVersion("14.4.0.0").isValid());
	}

	@Test
	void tokenLoginWithPublicKeyThenDisconnect() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// preConnect returns a challenge encrypted with the user's stored public key; decrypting
		// it with the private key yields 64 bytes.
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		ByteArrayOutputStream key = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(key)) {
			out.writeObject(keys.getPublic());
		}
		// The key is stored as a Java-serialized PublicKey in a hex literal; user 101
		// (sess_change) gets bytes that are not a serialized object, which is why its preConnect
		// fails with StreamCorruptedException.
		TestServer.sql("UPDATE UserTbl SET c_public_key=X'" + HexFormat.of().formatHex(key.toByteArray()) + "' WHERE c_id=100",
				"UPDATE UserTbl SET c_public_key='nie klucz' WHERE c_id=101", "UPDATE PropertyTbl SET c_value='token' WHERE c_name='inet.login.type'");
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
			byte[] random = cipher.doFinal(server.factory.preConnect("sess_user"));
			assertEquals(64, random.length);
			// Sending the decrypted challenge back as the password completes the token login.
			ISession tokenSession = server.factory.connect(0, "sess_user", random, IP, false, new BooleanHolder());
			assertEquals("sess_user", tokenSession.getUser().name);

			// Each preConnect issues a new challenge; changing one byte of it must make the login
			// fail.
			byte[] other = cipher.doFinal(server.factory.preConnect("sess_user"));
			other[0]++;
			assertLoginFails("sess_user", other, false);
			assertArrayEquals(new byte[0], server.factory.preConnect("sess_fresh"));
			DBServerException e = assertThrows(DBServerException.class, () -> server.factory.preConnect("sess_change"));
			assertTrue(e.stack.contains("java.io.StreamCorruptedException"), e.stack);

			int id = tokenSession.getId();
			server.factory.disconnect(id);
			// A second disconnect of the same id throws because the session is already gone.
			assertThrows(DBServerException.class, () -> server.factory.disconnect(id));
		} finally {
			TestServer.sql("UPDATE PropertyTbl SET c_value='password' WHERE c_name='inet.login.type'",
					"UPDATE UserTbl SET c_public_key=NULL WHERE c_id=101");
		}
	}

	@Test
	void passwordLoginByPropertyAndWrongPassword() throws Exception {
		ISession s = connect("sess_user", "tajne", false, new BooleanHolder());
		assertEquals("sess_user", s.getUser().name);
		server.factory.disconnect(s.getId());
		assertLoginFails("sess_user", "zle".getBytes(), true);
	}

	@Test
	void loginAndDisconnectDoNotWaitOnTheSanitaryThread() throws Exception {
		long start = System.nanoTime();
		// Five connect and disconnect pairs must finish within 5000 ms in total.
		for (int i = 0; i < 5; i++)
			server.factory.disconnect(connect("sess_user", "tajne", false, new BooleanHolder()).getId());
		// about 2 s each while the thread slept holding the factory's lock
		long millis = (System.nanoTime() - start) / 1_000_000;
		assertTrue(millis < 5000, millis + " ms");
	}

	@Test
	void expiredPasswordNeedsChangeExceptForGuest() throws Exception {
		TestServer.sql("UPDATE PropertyTbl SET c_value='true' WHERE c_name='inet.login.change'",
				"UPDATE PropertyTbl SET c_value='sess_guest' WHERE c_name='inet.login.guest'");
		try {
			for (String[] c : new String[][] {{"sess_old", "true"}, {"sess_fresh", "false"}, {"sess_guest", "false"}}) {
				// The holder starts at the opposite of the expected value, so the assertion proves
				// that the server wrote it; for sess_old it starts false and must become true.
				BooleanHolder needChange = new BooleanHolder(!Boolean.parseBoolean(c[1]));
				ISession s = connect(c[0], "haslo", true, needChange);
				assertEquals(Boolean.parseBoolean(c[1]), needChange.value, c[0]);
				server.factory.disconnect(s.getId());
			}
		} finally {
			TestServer.sql("UPDATE PropertyTbl SET c_value='false' WHERE c_name='inet.login.change'",
					"UPDATE PropertyTbl SET c_value='' WHERE c_name='inet.login.guest'");
		}
	}

	@Test
	void outsideScheduleGivesAdminSession() throws Exception {
		// Maps today's ISO day 1..7 to a different value in 1..7, e.g. Wednesday 3 gives 4 and
		// Sunday 7 gives 1, so the schedule excludes the current day.
		TestServer.sql("UPDATE UserTbl SET c_schedule='" + (LocalDateTime.now().getDayOfWeek().getValue() % 7 + 1) + "' WHERE c_id=105");
		ISession s = connect("sess_offhours", "haslo", true, new BooleanHolder());
		// Outside the schedule, login still succeeds but returns a session with id 0 whose
		// graphics and rights calls throw.
		assertEquals(0, s.getId());
		assertThrows(DBServerException.class, s::getGraphics);
		assertThrows(DBServerException.class, () -> s.getRights(1, 0));
	}

	@Test
	void changePasswordChecksOldAndStoresNewWithTime() throws Exception {
		assertFalse(server.factory.changePassword("sess_change", "zle".getBytes(), "nowe".getBytes()));
		assertTrue(server.factory.changePassword("sess_change", "stare".getBytes(), "nowe".getBytes()));
		// The new password is stored followed by {t: and fourteen digits}.
		assertTrue(query("SELECT c_password FROM UserTbl WHERE c_id=101").matches("nowe\\{t:\\d{14}\\}"));
		ISession s = server.login("sess_change", "nowe");
		server.factory.disconnect(s.getId());
	}

	@Test
	void ldapLoginAgainstDirectory() throws Exception {
		// The directory is started only for this test and stopped in finally, so other tests run
		// without it.
		LdapDirectory directory = LdapDirectory.start(TestServer.LDAP_PORT, TestServer.LDAP_DOMAIN);
		TestServer.sql("UPDATE PropertyTbl SET c_value='true' WHERE c_name='inet.ldap'");
		try {
			directory.addUser("sess_ldap", "zKatalogu1", "Jan Katalogowy");
			ISession s = server.login("sess_ldap", "zKatalogu1");
			assertEquals("sess_ldap", s.getUser().name);
			server.factory.disconnect(s.getId());
			assertLoginFails("sess_ldap", "tajne".getBytes(), true);
			// With inet.ldap on, a user's database password no longer logs them in.
			assertLoginFails("sess_user", "tajne".getBytes(), true);
		} finally {
			TestServer.sql("UPDATE PropertyTbl SET c_value='false' WHERE c_name='inet.ldap'");
			directory.stop();
		}
	}

	@Test
	void sanitaryThreadDisconnectsSessionAtEndOfSchedule() throws Exception {
		LocalDateTime now = LocalDateTime.now();
		// Past second 50 the test sleeps until just after the next minute so the one-minute window
		// is not cut short, e.g. at second 55 it sleeps 6 s.
		if (now.getSecond() > 50)
			Thread.sleep((61 - now.getSecond()) * 1000L);
		now = LocalDateTime.now();
		// Builds a window from the current minute to the next, e.g. 10:59 gives "10:59-11:00",
		// since the hour gains (59+1)/60 = 1.
		TestServer.sql(String.format("UPDATE UserTbl SET c_schedule='%02d:%02d-%02d:%02d' WHERE c_id=107", now.getHour(), now.getMinute(),
				now.getHour() + (now.getMinute() + 1) / 60, (now.getMinute() + 1) % 60));
		int id = server.login("sess_shift", "haslo").getId();
		assertTrue(id > 0);
		// Polls for up to 120 s until the LOGOUT event for user 107 appears.
		for (int i = 0; i < 120 && query("SELECT c_id FROM EventTbl WHERE c_user_id=107 AND c_description='LOGOUT'") == null; i++)
			Thread.sleep(1000);
		assertNotNull(query("SELECT c_id FROM EventTbl WHERE c_user_id=107 AND c_description='LOGOUT'"));
		// Disconnect fails because the sanitary thread has already removed the session.
		assertThrows(DBServerException.class, () -> server.factory.disconnect(id));
	}
}
