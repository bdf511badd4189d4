package inet.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.Version;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ServerStartTest {

	@Test
	void startedServerPublishesItsVersionAndWebFiles() throws Exception {
		TestServer server = TestServer.get();
		Version version = server.factory.getVersion("14.4.0.0");
		assertTrue(version.isValid());
		assertEquals("14.4.0.0", version.getServerVersion());
		assertEquals("14.4.0.0", version.getDatabaseVersion());
		assertTrue(new File(TestServer.DIR, "run/www/index.html").isFile());
		assertTrue(Files.readString(new File(TestServer.DIR, "run/www/inet.client.jnlp").toPath()).contains("http://127.0.0.1/inet/"));
	}

	@Test
	void helpOptionPrintsHelpAndExitsWithZero() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), "inet.server.ServerApp", "-h")
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		assertTrue(out.contains("--config"), out);
	}
}
