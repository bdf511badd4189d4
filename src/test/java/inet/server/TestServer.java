package inet.server;

import inet.idl.ISession;
import inet.idl.ISessionFactory;
import inet.idl.ISessionFactoryHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.ORB;

/**
 * Starts, once per test run, the server as the start script does: database "inet_test" loaded from the
 * shipped schema and the test data, the SOAP stand-ins, and inet.server.ServerApp in its own process;
 * clients take the IOR from the written inet.client.jnlp.
 */
public class TestServer {
	/** -Dtest.db and -Dtest.ports (base port) let parallel runs use their own database and ports. */
	public static final String DB = System.getProperty("test.db", "inet_test");
	/**
	 * The account is root with an empty password, the same one the mariadb client runs use;
	 * -Dtest.db is put into SQL unquoted, so it must be a plain identifier.
	 */
	public static final String DB_URL = "jdbc:mariadb://127.0.0.1:3306/" + DB;
	public static final File DIR = new File("target/test-run").getAbsoluteFile();
	public static final int PORTS = Integer.getInteger("test.ports", 18300);
	/** The register file the GI Integra stand-in (inet.eservice.util.GIIntegraWrapper) answers from. */
	public static final File INTEGRA = new File(DIR, "integra.txt");
	/**
	 * Each service takes a fixed offset from the base: with the default 18300, KERG answers on
	 * 18301 and payment on 18304, and LDAP takes 18305, so bases of parallel runs must be at least
	 * 5 apart.
	 */
	public static final int KERG_PORT = PORTS + 1, MAP_PORT = PORTS + 2, ZAM_PORT = PORTS + 3, PAYMENT_PORT = PORTS + 4;
	/** The LDAP directory (standin.LdapDirectory) the config names; a test that needs it starts it. */
	public static final int LDAP_PORT = PORTS + 5;
	public static final String LDAP_DOMAIN = "inet.test";

	private static TestServer instance;

	public final ORB orb;
	public final ISessionFactory factory;
	public final Process process;

	/**
	 * Only the first call starts the server; later calls, from any test class, share it. A failed
	 * start leaves instance null, so the next call tries again.
	 */
	public static synchronized TestServer get() throws Exception {
		if (instance == null)
			instance = new TestServer();
		return instance;
	}

	private TestServer() throws Exception {
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		// The database is rebuilt before the server process exists, so the server never connects
		// to a half-loaded schema.
		loadDatabase();
		standin.SoapServices.start(KERG_PORT, MAP_PORT, ZAM_PORT);
		makeRunFolders(DIR);
		File config = new File(DIR, "ServerApp.config");
		// Each replace acts only where ServerApp.config holds that exact text; other quoting or
		// spacing there leaves the original value in the copy, without any error.
		Files.writeString(config.toPath(), Files.readString(new File("ServerApp.config").toPath())
				.replace("127.0.0.1:3306/inet\"", "127.0.0.1:3306/" + DB + "\"").replace("schema=\"inet\"", "schema=\"" + DB + "\"")
				.replace("\"8088\"", "\"" + PAYMENT_PORT + "\"")
				.replace("<properties>", "<properties>\n      <property name=\"inet.server.ldap-host\" value=\"127.0.0.1:" + LDAP_PORT
						+ "\"/>\n      <property name=\"inet.server.ldap-domain\" value=\"" + LDAP_DOMAIN + "\"/>"));
		// The Integra register stand-in reads this copy on every call; a test may take it away for the database paths.
		Files.copy(new File("src/test/resources/integra.txt").toPath(), INTEGRA.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		File jnlp = new File(DIR, "run/www/inet.client.jnlp");
		// Deleted first so an IOR from an earlier run is never read: if the new server does not
		// write the file, the read below throws.
		jnlp.delete();

		process = java(DIR, "-Dinet.ws.kerg.wsdl=http://127.0.0.1:" + KERG_PORT + "/IKERGNet?wsdl",
				"-Dinet.ws.givmap.wsdl=http://127.0.0.1:" + MAP_PORT + "/GeoInfoVMapa?wsdl",
				"-Dinet.ws.iorder.wsdl=http://127.0.0.1:" + ZAM_PORT + "/IZam?wsdl",
				"-Dinet.import.pathToDLL=" + new File("target").getAbsolutePath(),
				"-Dinet.geo-info.path=" + new File("").getAbsolutePath(), "-Dinet.geo-info.module=inetimp",
				"-Dinet.integra.data=" + INTEGRA,
				"inet.server.ServerApp", "-c", config.getPath());
		// The jnlp is read only after this line appears, within 120 seconds; the server's output
		// goes to server.out in DIR.
		awaitOutput(process, new File(DIR, "server.out"), "oczekuje na połączenia");

		Matcher m = Pattern.compile("value=\"(IOR:[0-9a-fA-F]+)\"").matcher(Files.readString(jnlp.toPath()));
		if (!m.find())
			throw new IllegalStateException("No IOR in " + jnlp);
		orb = ORB.init(new String[0], null);
		factory = ISessionFactoryHelper.narrow(orb.string_to_object(m.group(1)));
	}

	/** The working folders a server started with ServerApp.config in the folder needs. */
	public static void makeRunFolders(File dir) {
		for (String d : new String[] {"run/tmp", "run/www/raports", "run/www/docs", "run/src", "run/log"})
			new File(dir, d).mkdirs();
	}

	/**
	 * Starts a JVM on the test classpath in the given folder (JVM options first, then the main class and its arguments),
	 * in the Polish locale of the users' machines, as the start script runs the server.
	 */
	public static Process java(File dir, String... arguments) throws Exception {
		// Under Maven Surefire, java.class.path may hold only its booter jar, so
		// surefire.test.class.path is used when set.
		List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java",
				"-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true", "-Duser.language=pl", "-Duser.country=PL", "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
		command.addAll(List.of(arguments));
		// Standard error is merged into standard output, so the one reader in awaitOutput drains
		// both.
		Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		// Destroys the server when the test JVM exits, including after a failed test run.
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		return process;
	}

	/** Copies the process output to a file and waits until a line holds the text. */
	public static void awaitOutput(Process process, File log, String text) throws Exception {
		CountDownLatch ready = new CountDownLatch(1);
		// The reader keeps reading after the text is found; if it stopped, the child would block
		// once the pipe buffer filled.
		Thread reader = new Thread(() -> {
			// The log is overwritten on each start and flushed on every line, so it is complete up
			// to the moment a test fails.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
					FileWriter out = new FileWriter(log)) {
				for (String line; (line = in.readLine()) != null;) {
					out.write(line + "\n");
					out.flush();
					if (line.contains(text))
						ready.countDown();
				}
			} catch (Exception e) {
				// the process ended
			}
		});
		reader.setDaemon(true);
		reader.start();
		// If the process dies before printing the text, the reader ends without counting down and
		// this waits the full 120 seconds before throwing.
		if (!ready.await(120, TimeUnit.SECONDS))
			throw new IllegalStateException("No '" + text + "' from the process, see " + log);
	}

	/** Recreates the test database from the shipped schema and start rows and the test data. */
	private static void loadDatabase() throws Exception {
		mariadb("DROP DATABASE IF EXISTS " + DB + "; CREATE DATABASE " + DB + " CHARACTER SET utf8mb4", null);
		mariadb(null, new File("src/main/sql/schema.sql"));
		mariadb(null, new File("src/main/sql/seed.sql"));
		// Data files load in name order, so a file can use rows from files that sort before it; a
		// missing folder makes listFiles return null and the sort throw.
		File[] data = new File("src/test/resources/sql").listFiles();
		java.util.Arrays.sort(data);
		for (File file : data)
			mariadb(null, file);
	}

	private static void mariadb(String sql, File input) throws Exception {
		List<String> command = new ArrayList<String>(List.of("mariadb", "-uroot", "-h127.0.0.1"));
		if (sql != null)
			command.addAll(List.of("-e", sql));
		else
			command.add(DB);
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		if (input != null)
			builder.redirectInput(input);
		Process p = builder.start();
		// All output is read before waitFor, so the client cannot block on a full pipe; the output
		// goes into the error message.
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (p.waitFor() != 0)
			throw new IllegalStateException("mariadb " + (input != null ? input : sql) + ": " + output);
	}

	/** Runs SQL on the test database (test setup of properties and rows). */
	public static void sql(String... statements) throws Exception {
		try (Connection c = DriverManager.getConnection(DB_URL, "root", ""); Statement s = c.createStatement()) {
			for (String statement : statements)
				s.execute(statement);
		}
	}

	/** The server's run/www/ws_status.xml, once written since the server started (it is written at start and every minute after). */
	public static String wsStatus() throws Exception {
		File file = new File(DIR, "run/www/ws_status.xml");
		// One second of slack keeps a file written in the server's first second, on file systems
		// that store modification times in whole seconds; the loop waits at most 60 × 500 ms = 30
		// s, then reads whatever file is there.
		long start = get().process.info().startInstant().get().toEpochMilli() - 1000;
		for (int i = 0; i < 60 && file.lastModified() < start; i++)
			Thread.sleep(500);
		// ISO-8859-1 decodes any byte sequence, so the read never fails on the file's encoding.
		return Files.readString(file.toPath(), StandardCharsets.ISO_8859_1);
	}

	/** Logs in with a password, as the client does in password mode. */
	public ISession login(String user, String password) throws Exception {
		// The password bytes come from this JVM's default charset.
		return factory.connect(0, user, password.getBytes(), new String[] {"127.0.0.1"}, true, new BooleanHolder());
	}
}
