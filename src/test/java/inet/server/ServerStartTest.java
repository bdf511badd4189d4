/*
 * Starts the server, or separate server processes, and checks startup behaviour: the version
 * handshake, the published web files, the help and service options, switching service mode through
 * the database while the server runs, and writing a first configuration from console answers. Most
 * tests share the one server from TestServer.get(). Child JVMs come from TestServer.java, which
 * takes the working directory first. Tests that start a child read or discard its output, so a
 * full output pipe cannot stall it.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.ISessionFactoryHelper;
import inet.idl.Version;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.omg.CosNaming.NamingContextExtHelper;

class ServerStartTest {

	@Test
	void startedServerPublishesItsVersionAndWebFiles() throws Exception {
		TestServer server = TestServer.get();
		// The client passes its version string, and the answer is valid only when the server and
		// database versions match it.
		Version version = server.factory.getVersion("14.4.0.0");
		assertTrue(version.isValid());
		assertEquals("14.4.0.0", version.getServerVersion());
		assertEquals("14.4.0.0", version.getDatabaseVersion());
		assertTrue(new File(TestServer.DIR, "run/www/index.html").isFile());
		// The generated launch file must point at the server's address.
		assertTrue(Files.readString(new File(TestServer.DIR, "run/www/inet.client.jnlp").toPath()).contains("http://127.0.0.1/inet/"));
		assertTrue(TestServer.wsStatus().contains("<service name=\"iNet\">"));
	}

	@Test
	void helpOptionPrintsHelpAndExitsWithZero() throws Exception {
		Process p = TestServer.java(TestServer.DIR, "inet.server.ServerApp", "-h");
		// readAllBytes returns only when the child closes its output, which drains the pipe before
		// waitFor.
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		assertTrue(out.contains("--config"), out);
	}

	@Test
	void serviceOptionSwapsIndexPagesAndExits() throws Exception {
		TestServer.get();
		File dir = new File(TestServer.DIR, "service");
		new File(dir, "run/www").mkdirs();
		Process p = TestServer.java(dir, "inet.server.ServerApp", "-s", "-c", new File(TestServer.DIR, "ServerApp.config").getPath());
		p.getInputStream().transferTo(OutputStream.nullOutputStream());
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		// The swapped-in index page carries the service text.
		assertTrue(Files.readString(new File(dir, "run/www/index.html").toPath()).contains("serwisowe"));
		// The earlier index is kept beside it as index.org.html.
		assertTrue(new File(dir, "run/www/index.org.html").isFile());
	}

	@Test
	void serviceModePropertySwapsIndexPagesWhileRunning() throws Exception {
		TestServer.get();
		File index = new File(TestServer.DIR, "run/www/index.html");
		// The running server reads this property from the database, so the swap shows up only
		// after its next check.
		TestServer.sql("UPDATE PropertyTbl SET c_value='true' WHERE c_name='inet.service-mode'");
		try {
			// The file is polled once a second for up to 90 seconds.
			long end = System.currentTimeMillis() + 90_000;
			while (!Files.readString(index.toPath()).contains("serwisowe") && System.currentTimeMillis() < end)
				Thread.sleep(1000);
			assertTrue(Files.readString(index.toPath()).contains("serwisowe"));
		} finally {
			// Service mode is turned off again even on failure, so later tests see the normal
			// index.
			TestServer.sql("UPDATE PropertyTbl SET c_value='false' WHERE c_name='inet.service-mode'");
		}
	}

	/** Without a config file the server asks on the console, writes the file and runs with it; here it also binds in a name service. */
	@Test
	void newConfigurationFromConsoleAndNameServiceBinding() throws Exception {
		TestServer server = TestServer.get();
		TestServer.sql("CREATE USER IF NOT EXISTS 'inet'@'%' IDENTIFIED BY 'inet'",
				"CREATE USER IF NOT EXISTS 'inet'@'localhost' IDENTIFIED BY 'inet'",
				"GRANT ALL ON " + TestServer.DB + ".* TO 'inet'@'%'", "GRANT ALL ON " + TestServer.DB + ".* TO 'inet'@'localhost'");
		File dir = new File(TestServer.DIR, "newconfig");
		dir.mkdirs();
		// Deleting any earlier config file makes the server ask its questions on the console.
		new File(dir, "ServerApp.config").delete();
		String nameService = "corbaloc::127.0.0.1:" + (TestServer.PORTS + 6) + "/NameService";
		// A transient name server is started on the test port range plus 6.
		Process names = TestServer.java(dir, "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort", "" + (TestServer.PORTS + 6));
		// The three-second pause gives the name server time to listen before the server tries to
		// bind.
		Thread.sleep(3000);
		Process p = TestServer.java(dir, "-Dinet.orb.nameservice=true", "inet.server.ServerApp", "-ORBInitRef", "NameService=" + nameService);
		try {
			// database type, address, port, schema, user, password, then the defaults
			String[] answers = {"t", "mysql", "127.0.0.1", "", TestServer.DB, "", "", "", "", "index.html", "", "", "", "", "", "", "", "", "", "", ""};
			// each question wraps a new reader around System.in, so the answers go one at a time
			new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
			for (String answer : answers) {
				// The pause lets each new reader take exactly one answer.
				Thread.sleep(300);
				p.getOutputStream().write((answer + "\n").getBytes());
				p.getOutputStream().flush();
			}
			// The server is ready once server.out shows its waiting-for-connections line.
			TestServer.awaitOutput(p, new File(dir, "server.out"), "oczekuje na połączenia");
			String config = Files.readString(new File(dir, "ServerApp.config").toPath());
			// The port answer was left empty, yet the URL holds 3306, so an empty port answer
			// becomes MySQL's default port.
			assertTrue(config.contains("jdbc:mysql://127.0.0.1:3306/" + TestServer.DB));
			// the same answers with the Oracle type give the thin driver's address
			assertEquals("jdbc:oracle:thin:@127.0.0.1:1024:" + TestServer.DB, Configuration.prepareURLString("oracle", "127.0.0.1", "1024", TestServer.DB));
			assertTrue(config.contains("\"inet.applet.codebase\""));
			// Resolving SessionFactory through the test server's ORB proves that the new server
			// bound itself in the name service.
			Version version = ISessionFactoryHelper.narrow(NamingContextExtHelper.narrow(server.orb.string_to_object(nameService))
					.resolve_str("SessionFactory")).getVersion("14.4.0.0");
			assertTrue(version.isValid());
		} finally {
			p.destroy();
			names.destroy();
		}
	}
}
