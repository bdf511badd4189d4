/*
 * Boots a CORBA server process and keeps it serving until the ORB stops. main parses the command
 * line, loads the configuration, sets up logging, working folders and the ORB with its root POA,
 * then activates the session-factory servant. After that it can bind the servant in a name
 * service, publishes its reference and web files into a folder, starts internet payment handling
 * and launches two background threads before blocking in orb.run. All state lives in static fields
 * shared by these steps and the threads. The order matters: configuration must exist before
 * logging and paths, and the session factory before name binding and web publishing.
 */
package inet.server;

import inet.common.FileUrl;
import inet.common.util.CommonException;
import inet.common.util.ParameterFormatter;
import inet.common.util.TimeSpan;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;
import inet.idl.ISessionFactory;
import inet.idl.ISessionFactoryHelper;
import inet.idl.ISessionFactoryPOATie;
import inet.server.backorder.PaymentListener;
import inet.server.backorder.kir.PayByNetPaymentManager;
import inet.server.backorder.payu.PayUPayment;
import inet.server.backorder.payu.PayUPaymentManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.BindException;
import java.net.URL;
import java.rmi.registry.LocateRegistry;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * All members are static; the startup steps in main and the background threads communicate only
 * through the static fields below.
 */
public class ServerApp
{
	/**
	 * The logger name is this package's name, a child of the "inet" logger that initLoggers
	 * configures, so records logged here reach the file and console handlers only after
	 * initLoggers has run.
	 */
	private static Logger log = Logger.getLogger(ServerApp.class.getPackage().getName());

	/**
	 * A relative subfolder added under both the temp path and the HTTP reports path; preparePath
	 * deletes and recreates it on every start.
	 */
	public final static String SERVER_TEMP_SUBDIR ="inet.server/";

	/* *** Parametry aplikacji serwera ***
	 */
	public static int rmiPort = 1100;
	public final static String VERSION_APP ="14.4.0.0";
	/**
	 * 10*1024*1024 = 10485760 bytes per rotated log file, and with MAX_LOG_FILES_COUNT = 100 the
	 * file log can grow to about 1000 MiB before the oldest file is reused.
	 */
	private final static int MAX_LOG_FILE_SIZE = 10*1024*1024;
	private final static int MAX_LOG_FILES_COUNT = 100;
	
	/**
	 * Set in main by ORB.init; tryInitializeNameService and tryInitializeHTTP use it, so it must
	 * be set before either runs.
	 */
	private static ORB orb = null;
	/**
	 * Set in main before the servant is registered; prepareSessionFactoryObject needs it to turn
	 * the servant into a reference.
	 */
	public static POA rootpoa = null;
	/**
	 * Narrowed remote reference set by prepareSessionFactoryObject; the name-service binding, the
	 * published IOR and getIOR all read it.
	 */
	private static ISessionFactory sessionFactory = null;
	private static Handler fileHandler = null, consoleHandler = null, queryHandler = null ;

	// parametry dla programu ...
	public static String configFilename = "ServerApp.config";
	/**
	 * Null until main loads it; initLoggers, initPaths, tryInitializeHTTP and createPaymentManager
	 * all dereference it, so none of them may run earlier.
	 */
	public static Configuration configuration = null;
	public static boolean debug = false;

	/**
	 * Set by the -s flag, read by tryInitializeHTTP, and later flipped by setServiceMode from
	 * ServiceCheckThread.
	 */
	private static boolean serviceMode = false;
	/**
	 * Assigned by tryInitializeHTTP; the mode-switching methods replace the two page fields with
	 * whatever Toolkit.renameFile returns, so they always point at the current file location.
	 */
	private static File indexHtmlFile = null, indexServiceHtmlFile = null, directory = null;
	/**
	 * Remembers the configured main page name so gotToNormalMode can restore the page under that
	 * name rather than a fixed one.
	 */
	private static String indexHtmlFileName = "index.html";

	/*******************************************************************************
	 Procesa serwera.
	 *******************************************************************************/
	public static void main(String[] args)
	{
		// The finally block always passes this value to System.exit, so it is also the exit status
		// when orb.run returns normally (0).
		int exitCode = 0;
		
		try
		{
			// The hook only logs a shutdown message; it also runs for every System.exit call made
			// during startup.
			Runtime.getRuntime().addShutdownHook(new ExitHookThread());

			// obsluga parametrow...
			try{
				// A false result means -h was given, so the help text ends the process with status
				// 0 before any configuration is read; exceptions here are only printed.
				if(!ServerApp.recognizeParameters(args))
					System.exit(0); // zabija Java VM !!!
				}
				catch(Exception ex){ ex.printStackTrace(); }

			// Wstepna inicializacja narzedzi logowania
			// Konfiguracja z odczytem ustawien z takze z lini komend
			try
			{
				log.config("Czytanie pliku konfiguracji '"+configFilename+"'...");
				configuration = new Configuration(configFilename);
				// Copies the value into system properties because rewriteParameterToClient takes
				// its placeholder values from there when it fills the JNLP template.
				String iorder = configuration.getProperty("inet.client.internet-order");
                                if( iorder != null )
                                    System.getProperties().put( "inet.client.internet-order", iorder );
                        }
			catch(Exception ex){ ex.printStackTrace(); }
			// Reading errors above are only printed, so this validity check is what stops startup,
			// with status -2.
			if( !configuration.isValid() )
				System.exit(-2);

			// Must follow configuration loading, because the handlers take their formats, levels
			// and file names from it.
			ServerApp.initLoggers();

			// Logged at SEVERE, the highest standard level, so the banner passes any handler level
			// except OFF.
			log.severe(	"\nExamplesoft(R) GEO-INFO i.Net Serwer (wersja: "
         +ServerApp.VERSION_APP+")\n"
            	+"Copyright(C) Examplesoft sp. z o.o. 2004,2011\n"
            );
			log.info("Plik konfiguracyjny: '" + configFilename + "'");
                        
                        // Domyślnie będzie pracował z X-serwerem w przypadku java.awt.Graphics2D
                        // co spowoduje błędy jak serwer będzie pracowal jako daemon w systemie UNIX
                        System.setProperty( "java.awt.headless", "true" );
			
                        
                        // checkClassPath only logs; initPaths then creates the working folders
                        // before the ORB is set up.
                        checkClassPath();
                        
			// Ustalanie sciezek dla plikow tymczaowych...
			initPaths();
			
			log.config("Inicializacja ORB'a CORBY");
			// Passing the command-line args lets standard ORB options given there take effect.
			orb = ORB.init(args, null);

			rootpoa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			// The POA manager must be active before the servant registered below can receive
			// requests.
			rootpoa.the_POAManager().activate();

			// Overwrites the field default with inet.rmi.port, read through Toolkit with -1 as the
			// fallback, so an RMI registry is created only for a positive port.
			rmiPort = Toolkit.getIntProperty("inet.rmi.port", -1);
			if(rmiPort>0)
			{
				log.info("Zdefiniowano port RMI: "+rmiPort);
				// A registry failure is logged at CONFIG only and startup continues.
				try { LocateRegistry.createRegistry(rmiPort); }
				catch(Throwable ex1){ log.log(Level.CONFIG, "Błąd podczas rejestracji serwera w interfejsie RMI", ex1); }
			}

			log.config("Tworzenie obiektu fabryki sesji");
			// Returns null when the database version check fails; the server then exits with -3.
			SessionFactoryImpl sessionFactoryImpl = ServerApp.prepareSessionFactoryObject();
			if( sessionFactoryImpl==null ) {
				log.severe("Niezgodność wersji servera i bazy danych");
				System.exit(-3);
			}

			// Binding in a name service is optional and happens only when inet.orb.nameservice is
			// true.
			if( Toolkit.getBoolProperty("inet.orb.nameservice",false) )
				tryInitializeNameService();

			// Failures here are caught inside and reported through the return value, which is not
			// checked, so startup continues without the web files.
			tryInitializeHTTP();

			try {
				// Only BindException (payment HTTP port already in use) is tolerated here; any
				// other exception reaches the outer catch and ends the server with -1.
				createPaymentManager(sessionFactoryImpl.getAdminSession());
			} catch (BindException be)	{
				log.warning("Port do uruchomienia płatności jest już zajęty. Należy sprawdzić czy nie używa go inna instancja serwera iNet");
			}
			new ServiceCheckThread(sessionFactoryImpl.getAdminSession()).start();
			// ServerApp.directory is assigned only by tryInitializeHTTP, so this must come after
			// that call.
			new WebServicesCheckThread(sessionFactoryImpl.getAdminSession(), directory).start();

			log.severe("Serwer jest przygotowany i oczekuje na połączenia...");

			// Blocks while the ORB serves requests; when it returns, the finally block exits with
			// the current exitCode.
			orb.run();  // nieskończenie...
		}
		catch(CommonException ex){
			log.log(Level.CONFIG, "Wystąpił błąd inicjalizacji serwera", ex);
			// CommonException carries its cause separately, so the cause is logged again at FINE
			// with its own stack trace.
			if(ex.getCauser()!=null)
				log.log(Level.FINE, ex.getCauser().getMessage(), ex.getCauser());
			exitCode = -1;
		}
		catch(Exception ex){
			log.log(Level.CONFIG, "Wystąpił błąd inicjalizacji serwera", ex);
			exitCode = -1;
		}
		finally{
			System.exit(exitCode);
		}

	} // main(String[] param)


	/**
	 * Checks the database version first and returns null on a mismatch. Otherwise it wraps the
	 * implementation in a POA tie, which delegates calls to it, and lets the root POA make a
	 * reference from it; under the root POA's implicit activation this also activates the servant.
	 * The narrowed reference is stored in sessionFactory for later publishing, and the
	 * implementation is returned so main can reach its admin session.
	 */
	protected static SessionFactoryImpl prepareSessionFactoryObject() throws Exception
	{
		SessionFactoryImpl sessionFactoryImpl = new SessionFactoryImpl();
		if( !sessionFactoryImpl.isVersionValid() )
			return null;
		// Tworzenie utworzonego obiektu SessionFactory dla uzycia przez ORB
		ISessionFactoryPOATie sessionFactoryPOATie = new ISessionFactoryPOATie(sessionFactoryImpl);

		// rejestracja - zapewnia pozyskanie obslugi wywolan metod zdalnych...
		org.omg.CORBA.Object sessionFactoryRef = rootpoa.servant_to_reference(sessionFactoryPOATie);

		// umieszcza referencje do obiektu w mapie aby dalo sie pobrac stringa z IOR
		ServerApp.sessionFactory = ISessionFactoryHelper.narrow(sessionFactoryRef);
		log.config("Referencja do obiektu zarządzania sesjami: " + sessionFactory.toString());
		
		return sessionFactoryImpl;
	}

	protected static void prepareServerInfoObject(SessionFactoryImpl sessionFactoryImpl) throws Exception
	{
	}

	/**
	 * Scans args in order. -c/--config takes the next argument only if that file exists, otherwise
	 * it prints a warning and keeps the default name; either way scanning stops there. -h prints
	 * help and makes the result false, and -s turns on service mode. Example:
	 * {"-s","-c","x.cfg","-h"} enables service mode and uses x.cfg if it exists, but never sees
	 * -h, so it returns true.
	 */
	protected static boolean recognizeParameters(String[] args)
	{
		boolean result = true;
		boolean found = false;
		for(int i=0;i<args.length;i++)
		{
			if( args[i].equals("-c") || args[i].equals("--config") )
			{
				if(i<args.length-1) {
					String filename = args[i+1];
					File file = new File(filename);
					if( file.exists() ) {
						ServerApp.configFilename = filename;
						found = true;
					}
				}
				if(!found)
					System.err.println(
						"Podano błędny pliku konfiguracyjny. "+
							"System użyje pliku standardowego: '"+
								ServerApp.configFilename+"'"
					);
				// Stops the scan, so any option placed after -c and its file name is ignored.
				break;
			}
			if( args[i].equals("-h") || args[i].equals("--help")) {
				result = false;
				System.out.println("\nExamplesoft(R) i.net.serwer\nCopyright(C) Examplesoft sp. z o.o. 2004,2011\n");
				System.out.println("Dostepne parametry:");
				System.out.println("-c <plik> albo --config <plik>\tUżyj pliku <plik> jak pliku z ustawieniami dla serwera");
				System.out.println("-h albo --help\t\t\tTa pomoc");
			}
			else if(args[i].equals("-s") || args[i].equals("--service")){
				System.out.println("############################ Tryb serwisowy ############################");
				ServerApp.serviceMode = true;
			}

		}
		return result;
	}

	/**
	 * Resolves the ORB's "NameService" initial reference and binds sessionFactory under the name
	 * "SessionFactory". rebind replaces any existing binding under that name. Any exception, such
	 * as an ORB without a configured name service, is logged and yields false.
	 */
	private static boolean tryInitializeNameService()
	{
		boolean result = true;

	    try {
	    	org.omg.CORBA.Object objRef = ServerApp.orb.resolve_initial_references("NameService");
	    	NamingContextExt namingContext = NamingContextExtHelper.narrow(objRef);
	    	log.fine("Referencja obiektu 'NameService': " + namingContext.toString());

			String name = "SessionFactory";
			NameComponent path[] = namingContext.to_name(name);
			namingContext.rebind(path, ServerApp.sessionFactory);
			log.info("Rejstracja obiektu w serwisie nazw powiodła się.");
		}
		catch(Exception ex){
			result = false;
			log.info("Rejstracja obiektu w serwisie nazw nie powiodła się.");
			log.log(Level.FINE, "(zobacz poniżej)", ex);
		}
		return result;
	}

	/**
	 * Publishes what clients need over HTTP. It stores the stringified reference and the codebase
	 * in system properties, copies the bundled web resources into the configured folder, and fills
	 * the JNLP template from those properties. Any exception is logged and yields false. In
	 * service mode it swaps the pages and then ends the process with -1 instead of returning.
	 */
	private static boolean tryInitializeHTTP()
	{
		boolean result = true;

	    try
	    {
			// wystawienie ior w HTTP
			String sessionFactoryIOR = ServerApp.orb.object_to_string(ServerApp.sessionFactory);
			// The property name matches the ${inet.server.SessionFactory.ior} placeholder that
			// rewriteHTTPTemplate substitutes.
			System.getProperties().put("inet.server.SessionFactory.ior",sessionFactoryIOR);
			splitIor(sessionFactoryIOR);

			// pobranie zdefiniowanego Codebase z konfiguracji...
			String codebase = ServerApp.configuration.getProperty("inet.applet.codebase");
			// When the codebase is empty the property stays unset, so its placeholder in the JNLP
			// file is replaced by an empty string.
			if( codebase==null || codebase.equals("") ){
				// Codebase moze byc pusty - wtedy aplet nie bedzie uruchamiany poprzez HTTP,
				// ale nie powinien byc pusty - gdyz to wina zalozenia parametru
				// w pliku konfiguracyjnym
				log.warning("Parametr 'inet.applet.codebase' musi być poprawnie zdefioniowany w pliku konfiguracyjnym");
			}
			else{
				log.config("inet.applet.codebase="+codebase);
				System.getProperties().put("inet.applet.codebase", codebase);
			}

			String dirIndexFilename = ServerApp.configuration.getGeneratedIndex();
			// Starts as "index.html"; Toolkit.getDirectory can replace it with a file name taken
			// from the configured path, and the main page is later written under that name.
			Holder<String> indexFilenameHolder = new Holder<String>("index.html");
			String directory = Toolkit.getDirectory(dirIndexFilename, indexFilenameHolder);
			// This RuntimeException is caught below, so a bad folder only makes the method return
			// false.
			if( directory==null )
				throw new RuntimeException("Błędna ścieżka do lokalizacji pliku albo folder nie istnieje");

			prepareDeployJavaScript(directory);
			
			// Only the main page takes the configured name; the other resources keep fixed names,
			// which gotToServiceMode relies on.
			rewriteFile("res/html/index.html", indexFilenameHolder.value, directory);
			rewriteFile("res/html/index.service.html", "index.service.html", directory);
			rewriteFile("res/html/gi6inet-splash.png", "gi6inet-splash.png", directory);
			rewriteFile("res/html/web.config", "web.config", directory);
			rewriteFile("res/html/kir.payment.html", "kir.payment.html", directory);

			ServerApp.directory = new File(directory);
			indexHtmlFile = new File(directory, indexFilenameHolder.value);
			indexHtmlFileName = indexFilenameHolder.value;
			indexServiceHtmlFile = new File(directory, "index.service.html");

			File jnlpFile = new File(directory, "inet.client.jnlp");
			InputStream htmlTemplateInputStream = ServerApp.class.getResourceAsStream("res/html/inet.client.template.jnlp");
			// Runs after the system properties above are set, because the template placeholders
			// are filled from them.
			rewriteHTTPTemplate(htmlTemplateInputStream, jnlpFile);

			if(ServerApp.serviceMode) {
				gotToServiceMode();
				log.info("Ustawiono tryb serwisowy");
				// In service mode the server does not stay up: it installs the service page and
				// ends the process here with status -1.
				System.exit(-1);
			}
		}
		catch(Exception ex){
			result = false;
			log.info("Udostępnienie obiektu poprzez protokół HTTP/HTTPS nie powiodło się.");
			log.log(Level.FINE, "(zobacz poniżej)", ex);
		}
		
		return result;
	}

	/**
	 * Tries to open the remote deployJava.js; an IOException (including a malformed URL) is logged
	 * and the bundled copy from the classpath is used instead. Whichever stream is obtained is
	 * written as deployJava.js in the target folder.
	 */
	private static void prepareDeployJavaScript(String directory) throws Exception {
		InputStream inputStream = null;
		
		try {
			URL url = new URL("https://www.java.com/js/deployJava.js");
			inputStream = url.openStream();
			log.config("Zostanie użyty skrypt 'https://www.java.com/js/deployJava.js' do uruchomienia apletu");
		} catch (IOException ioe)	{
			log.config("Nie powiodło się użycie skryptu 'https://www.java.com/js/deployJava.js' do uruchomienia apletu");
		}

		if( inputStream==null )
			inputStream = ServerApp.class.getResourceAsStream("res/html/deployJava.js");

		rewriteFile(inputStream, "deployJava.js", directory);
	}

	/**
	 * A relative resource name is resolved against this class's package, so "res/html/..." means
	 * inet/server/res/html/... on the classpath.
	 */
	private static void rewriteFile(String resourceName, String name, String directory) throws Exception {
		InputStream inputStream = ServerApp.class.getResourceAsStream(resourceName);
		rewriteFile(inputStream, name, directory);
	}

	private static void rewriteFile(InputStream inputStream, String name, String directory) throws Exception {
		File outputFile = new File(directory, name);
		Toolkit.rewriteToFile(inputStream, outputFile);
	}

	/**
	 * Reads the template line by line and substitutes the three placeholders in each line,
	 * appending '\n' after every line so the output always ends with a newline. The whole result
	 * is written in one step. Both the reader and the FileWriter use the platform default charset.
	 */
	private static void rewriteHTTPTemplate(InputStream inputStream, File outputFile) throws IOException {
		LineNumberReader reader = new LineNumberReader(new InputStreamReader(inputStream));
		StringBuffer outputFileContents = new StringBuffer();
		String currentTemplateLine = null;
		do {
			currentTemplateLine = reader.readLine();
			if(currentTemplateLine != null) {
				currentTemplateLine = rewriteParameterToClient(currentTemplateLine,"inet.server.SessionFactory.ior");
				currentTemplateLine = rewriteParameterToClient(currentTemplateLine,"inet.applet.codebase");
				currentTemplateLine = rewriteParameterToClient(currentTemplateLine, "inet.client.internet-order");
				outputFileContents.append(currentTemplateLine);
				outputFileContents.append('\n');
			}
		} while(currentTemplateLine != null);
		log.config("Zapisywanie pliku '"+outputFile+"'");
		FileWriter writer = new FileWriter(outputFile);
		writer.write(outputFileContents.toString());
		writer.close();
	}

	/**
	 * The indexOf check skips lines that do not mention the name; only the exact ${name} form is
	 * replaced, and a missing property becomes an empty string. Example:
	 * "x=${inet.applet.codebase}" with the property set to "abc" becomes "x=abc".
	 */
	private static String rewriteParameterToClient(String currentTemplateLine, String parameterName) {
		String result = currentTemplateLine;
		if(currentTemplateLine.indexOf(parameterName)!=-1) {
			String parameterValue = System.getProperty(parameterName);
			if(parameterValue==null) parameterValue="";
			result = currentTemplateLine.replaceAll("\\$\\{"+parameterName+"\\}", parameterValue);
		}
		return result;
	}

	/**
	 * Picks the payment provider from database settings. A non-empty pos-id selects
	 * PayUPaymentManager; otherwise a non-empty client-id selects PayByNetPaymentManager;
	 * otherwise nothing is set up, so pos-id wins when both are set. The HTTP port comes from the
	 * config file first and from the database second. -1 means no port, in which case only a
	 * warning is logged and no manager is created.
	 */
	private static void createPaymentManager(SessionImpl adminSession) throws Exception {
		log.finest("createPaymentManager(adminSession.getId()="+adminSession.getId()+")");

		String posId = adminSession.getProperty("inet.client.iorder.pos-id");
		String clientId = adminSession.getProperty("inet.client.iorder.client-id");
		
		if			( posId!=null && !posId.equals("") ) {
			log.config("Przygotowanie serwera do obsługi płatności internetowych - PayU");

			PayUPayment payment = new PayUPayment("Windows-1250");
			int httpServerPort = -1;
			
			//NOTE: port z konfigu ma priorytet nad portem z bazy.
			httpServerPort = Toolkit.getInt(configuration.getProperty("inet.client.iorder.http-port"), -1);

			// The database value is consulted only when the config file gave no usable port, so
			// the file takes precedence.
			if( httpServerPort == -1 )
				httpServerPort = Toolkit.getInt(adminSession.getProperty("inet.client.iorder.http-port"), -1);

			if( httpServerPort == -1 )
				log.warning("Nie zdefiniowano portu HTTP dla płatności internetowych");
			else{
				String MD5key1 = adminSession.getProperty("inet.client.iorder.key1");
				String MD5key2 = adminSession.getProperty("inet.client.iorder.key2");
				// Both the order-handling objects from the admin session are notified of payments;
				// being a HashSet, equal listeners are kept once.
				Set<PaymentListener> paymentsListenersSet = new HashSet<PaymentListener>();
				paymentsListenersSet.add(adminSession.getIKerg2Impl()); 
				paymentsListenersSet.add(adminSession.getBackorderImpl());
				PayUPaymentManager.getInstance(paymentsListenersSet, payment, httpServerPort, MD5key1, MD5key2);
			}
		}
		else if ( clientId!=null && !clientId.equals("") ){
			log.config("Przygotowanie serwera do obsługi płatności internetowych - PayByNet");

			int httpServerPort = -1;

			httpServerPort = Toolkit.getInt(configuration.getProperty("inet.client.iorder.http-port"), -1);

			if( httpServerPort == -1 )
				httpServerPort = Toolkit.getInt(adminSession.getProperty("inet.client.iorder.http-port"), -1);

			if( httpServerPort == -1 )
				log.warning("Nie zdefiniowano portu HTTP dla płatności internetowych");
			else{
				String password = adminSession.getProperty("inet.client.iorder.password");
				Set<PaymentListener> paymentsListenersSet = new HashSet<PaymentListener>();
				paymentsListenersSet.add(adminSession.getIKerg2Impl());
				paymentsListenersSet.add(adminSession.getBackorderImpl());
				PayByNetPaymentManager.getInstance(paymentsListenersSet, httpServerPort, password);
			}
		}
		else {
			log.config("Płatności internetowe nie zostały skonfigurowane");
		}
		log.finest("createPaymentManager()->void");
	}

	/**
	 * Sets "inet" to Level.ALL, so the handler levels alone decide what is written. It then strips
	 * the root logger's default handlers so records are not printed twice, attaches a rotating
	 * file handler and a console handler to "inet", and gives "query" its own file handler. The
	 * casts require the configuration to store formats and file names as Strings and levels as
	 * Level objects. On any failure the stack trace is printed and the error logged, leaving
	 * logging partly set up.
	 */
	public static void initLoggers()
	{
		try
		{
			Logger workLogger = Logger.getLogger("inet");
			Logger queryLogger = Logger.getLogger("query");
			workLogger.setLevel(Level.ALL);

            // The anonymous logger's parent is the root logger, so this removes the root's default
            // console handler.
            Handler[] defaultHandlers = Logger.getAnonymousLogger().getParent().getHandlers();
            for(int i=0;i<defaultHandlers.length;i++)
            	Logger.getAnonymousLogger().getParent().removeHandler(defaultHandlers[i]);


			// logger do pliku
			Properties fileLoggingProperties = ServerApp.configuration.getFileLogging();
			String baseFormat = (String) fileLoggingProperties.get("baseformat");
			String throwFormat = (String) fileLoggingProperties.get("throwformat");
			ParameterFormatter fileFormat = new ParameterFormatter(baseFormat, throwFormat);
			String fileName = (String) fileLoggingProperties.get("filename");
                        final String patter = modifyPattern(fileName);
			// The final true means append, so logs from earlier runs are kept and rotation
			// continues across restarts.
			ServerApp.fileHandler = new FileHandler(patter, MAX_LOG_FILE_SIZE, MAX_LOG_FILES_COUNT, true);
                        ServerApp.fileHandler.setFormatter(fileFormat);
			fileHandler.setLevel((Level) fileLoggingProperties.get("level"));

			// logger do ekranu
			Properties consoleLoggingProperties = ServerApp.configuration.getConsoleLogging();
			baseFormat = (String) consoleLoggingProperties.get("baseformat");
		        throwFormat = (String) consoleLoggingProperties.get("throwformat");
			ParameterFormatter consoleFormat = new ParameterFormatter(baseFormat, throwFormat);
			ServerApp.consoleHandler = new ConsoleHandler();
			ServerApp.consoleHandler.setFormatter(consoleFormat);
			consoleHandler.setLevel((Level) consoleLoggingProperties.get("level"));
		    String consoleLogEncoding = (String) consoleLoggingProperties.get("encoding");
			// The encoding is set only when configured; otherwise the console handler keeps its
			// default.
			if(consoleLogEncoding!=null)
        			consoleHandler.setEncoding(consoleLogEncoding);

			//logger do zapytan	
			Properties queryLoggingProperties = ServerApp.configuration.getQueryLogging();
		  	baseFormat = (String) queryLoggingProperties.get("baseformat");
		  	throwFormat = (String) queryLoggingProperties.get("throwformat");
			ParameterFormatter queryFormat = new ParameterFormatter(baseFormat, throwFormat);
			Level queryLevel = (Level) queryLoggingProperties.get("level");
			String filename = (String) queryLoggingProperties.get("filename");
			// The single-argument FileHandler has no size limit, one file and no append, so the
			// query log is overwritten on each start.
			ServerApp.queryHandler = new FileHandler(filename);
  			queryHandler.setFormatter(queryFormat);
			queryHandler.setLevel(queryLevel);

			workLogger.addHandler(ServerApp.fileHandler);
			workLogger.addHandler(ServerApp.consoleHandler);

			// "query" is not under "inet" and the root handlers were removed, so query records go
			// only to queryHandler.
			queryLogger.setLevel(queryLevel);
			queryLogger.addHandler(queryHandler);
		}
		catch(Exception ex){
 			ex.printStackTrace();
			log.log(Level.SEVERE,"Wystąpiła nieprzewidywana sytuacja. Problem z konfiguracją dziennika(ów) serwera",ex);
		}
	}

	/**
	 * FileHandler needs "%g" for rotation numbers. For example "server.log" becomes
	 * "server.%g.log", and null becomes "Server.%g.log". A non-null name without "%g" and without
	 * a dot gets ".%g" appended.
	 */
	private static String modifyPattern(String fileName) {
		StringBuilder result = new StringBuilder();
		if(fileName != null) {
			// A name that already holds %g is kept as is. Example for the branch below:
			// "app.server.log" becomes "app.server.%g.log" because only the last dot is used.
			if(fileName.indexOf("%g")!=-1)
				result.append(fileName);
			else {
				int lastDotIndex = fileName.lastIndexOf('.');
				if(lastDotIndex!=-1) {
					result.append(fileName.substring(0, lastDotIndex));
					result.append(".%g");
					result.append(fileName.substring(lastDotIndex));
				}
				else
					result.append(fileName).append(".%g");
			}
		}
		else
			result.append("Server.%g.log");
		return result.toString();
	}

	/**
	 * Resolves the temp folder from the configuration, falling back to java.io.tmpdir, and
	 * recreates the server subfolder there. It does the same for the HTTP reports folder and
	 * builds the matching URL. The results are stored as inet.server.temp.path,
	 * inet.server.httpsvr.path and inet.server.httpsvr.url. Any Throwable is logged at CONFIG and
	 * startup continues, with the properties after the failing step left unset.
	 */
	public static void initPaths()
	{
		try { // Ustalanoe scieżki do folderu tymczasowego	
			
			// Ustalanie ścieżek fizycznych
			String tempPath = ServerApp.configuration.getPath("temp");
			if(tempPath==null) {
				// Jesli scieżka nie jest ustawiona to bedzie tworzony folder w Temp
				tempPath = System.getProperty("java.io.tmpdir");
			}
			// stworzenie podkatalogu dla serwera
			String preparedPath = preparePath(tempPath, SERVER_TEMP_SUBDIR);
			ServerApp.configuration.setLocalProperty("inet.server.temp.path", preparedPath);
			
			// Ustalanie ścieżek do raportów WWW ...
			FileUrl httpSvrPath = ServerApp.configuration.getHTTPRaportsPaths();
			
			// Ścieżka - tworzenie jesli nie istnieja..
			preparedPath = preparePath(httpSvrPath.filename, SERVER_TEMP_SUBDIR);
			configuration.setLocalProperty("inet.server.httpsvr.path",preparedPath);
			// Analogiczne przygotowanie adresu URL dla raportów WWW
			String urlString = Toolkit.makeURL(httpSvrPath.url, SERVER_TEMP_SUBDIR);
			configuration.setLocalProperty("inet.server.httpsvr.url", urlString);
			
			log.config("Zakończono tworzenie folderow i scieżek");
		}
		catch(Throwable ex) {
			log.log(Level.CONFIG, "Błąd przygotowania folderów", ex);
		}
	}

	/**
	 * Falls back to the current folder when the base folder does not exist. An existing server
	 * subfolder from a previous run is deleted through Toolkit.deleteFile before Toolkit.makeDir
	 * creates it again, so it starts empty on every launch. Any exception is wrapped in
	 * ServerException.
	 */
	private static String preparePath(String basePath, String serverSubDir) throws ServerException
	{
			try
			{
				File baseDir = new File(basePath);
				if(!baseDir.exists()){
					log.warning("Podany folder '"+baseDir.getAbsolutePath()
							+"' nie istnieje. Serwer użyje folderu bieżącego (o ile to jest możliwe).");
					baseDir = new File(".");
				}
				File serverDir = new File(baseDir, serverSubDir);
				if(serverDir.exists()) {
					log.info("Usuwanie starego folderu roboczego serwera: '"+serverDir.getAbsolutePath()+"'");
					Toolkit.deleteFile(serverDir);
				}
				String result = Toolkit.makeDir(baseDir.getAbsolutePath(), serverSubDir);
				return result;
			}
			catch(Exception ex){ throw new ServerException(ex, "Błąd tworzenia folderów"); }
	}

        /**
         * Splits the class path on the platform path separator and logs each entry, missing
         * entries at WARNING and existing ones at CONFIG; an unset or empty class path is logged
         * at SEVERE. It never stops startup.
         */
        private static void checkClassPath() {
            log.info("Sprawdzanie bibliotek...");
			String classpath = System.getProperty("java.class.path");
			if(classpath!=null && !classpath.equals("") )
			{
				String separator = System.getProperty("path.separator");
				StringTokenizer tokenizer = new StringTokenizer(classpath, separator, false);
				while(tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					File file = new File(token);
					if(!file.exists())
						log.warning("'" + token + "' - Brak!!!");
					else
						log.config("'"+token+"' - OK");
				}
			}
			else
				log.severe("'classpath' dla procesu serwera nie jest ustawione! będą problemy!");
        }

	/**
	 * Drops the first four characters and walks the rest as hex pairs; an odd trailing digit is
	 * skipped by the i+1 bound. Bytes above 0x20 become characters, 0x01 to 0x20 become %XX, and
	 * 0x00 becomes '_'. Example: "IOR:41000A" gives "A_%0A" and "41 00 0A ". A non-hex pair throws
	 * NumberFormatException, which makes tryInitializeHTTP return false.
	 */
	protected static void splitIor(String ior)
	{
		StringBuffer result = new StringBuffer();
		StringBuffer hexResult = new StringBuffer();

		String sub="";
		ior = ior.substring(4); // pomija prefiks "IOR:"
		for(int i=0; i+1<ior.length(); i=i+2)
		{
			sub = ior.substring(i,i+2);
			hexResult.append(sub);
			hexResult.append(' ');

			// znaki drukowalne bez zmian, pozostale jako %XX, znak \0 jako '_'
			char c = (char)Integer.parseInt(sub, 16);

			if(c>0x20)
				result.append(c);
			else if(c!='\0')
				result.append("%"+sub);
			else
				result.append("_");
		}
	}

	/**
	 * Returns the reference's toString text, the same text logged at startup; sessionFactory must
	 * already be set by prepareSessionFactoryObject.
	 */
	public static String getIOR()
	{
		return ServerApp.sessionFactory.toString();
	}


	/**
	 * Renames the main page to index.org.html and the service page to index.html, so a request for
	 * index.html gets the service page. It needs directory and both page fields set by
	 * tryInitializeHTTP.
	 */
	private static void gotToServiceMode() {
			File newMainFile, newServiceFile;
			newMainFile = new File(directory, "index.org.html");
			indexHtmlFile = Toolkit.renameFile(indexHtmlFile, newMainFile);
			newServiceFile = new File(directory, "index.html");
			indexServiceHtmlFile = Toolkit.renameFile(indexServiceHtmlFile, newServiceFile);
			ServerApp.serviceMode = true;
	}

	/**
	 * Reverses gotToServiceMode, restoring the main page under its configured index file name.
	 */
	private static void gotToNormalMode() {
			// The service page is moved away first so that index.html is free before the main page
			// takes back its configured name, which may be index.html.
			File newServiceFile = new File(directory, "index.service.html");
			indexServiceHtmlFile = Toolkit.renameFile(indexServiceHtmlFile, newServiceFile);
			File newMainFile = new File(directory, indexHtmlFileName);
			indexHtmlFile = Toolkit.renameFile(indexHtmlFile, newMainFile);
			ServerApp.serviceMode = false;
	}

	/**
	 * The condition is an exclusive-or: pages are renamed only when the requested mode differs
	 * from the current one. Example: current false and request true calls gotToServiceMode; a
	 * repeated request only logs at FINEST.
	 */
	private static void setServiceMode(boolean serviceMode) {
		if(!(ServerApp.serviceMode && serviceMode ||
				!ServerApp.serviceMode && !serviceMode)) {
			if(serviceMode) {
					log.config("Przejscie do trybu serwisowego");
					gotToServiceMode();
			} else {
					log.config("Przejscie do trybu normalnego");
					gotToNormalMode();
			}
		}
		else {
			log.finest("Tryb pozostaje bez zmian");
		}
	}
	
	/**
	 * Installed first in main so that every exit, including System.exit during startup, is logged.
	 */
	private static class ExitHookThread extends Thread {
		public ExitHookThread() { ; }
		public void run() { 
			 ServerApp.log.severe("Serwer kończy pracę!");
        }
	}

	/**
	 * Every 60 seconds reads inet.service-mode from the database through the admin session and
	 * applies it with setServiceMode. The first check happens only after the first sleep.
	 */
	private static class ServiceCheckThread extends Thread {
		
		private SessionImpl adminSession;
		
		/**
		 * In seconds; sleep gets 60*1000 = 60000 milliseconds.
		 */
		private final static int CHECK_SERVICE_MODE_PERIOD = 60;
		
		public ServiceCheckThread(SessionImpl adminSession) {
			this.adminSession = adminSession;
		}
		
		public void run() {
			// Kept across iterations, so when the database read fails the previous value is
			// applied again and the mode does not change.
			boolean serviceMode = false;
			while( true) {
				try {
					sleep(CHECK_SERVICE_MODE_PERIOD*1000);
				}
				catch( Exception ex) {
					log.log(Level.CONFIG, "Błąd wątku sprawdzającego tryb serwisowy", ex);
				}
				try {
					serviceMode = Toolkit.getBoolean(
							adminSession.getProperty("inet.service-mode"), false);
				} catch (DBServerException dbse) {
					log.log(Level.CONFIG, "Błąd odczytu parametru 'inet.service-mode'", dbse);
				}
				setServiceMode(serviceMode);
			}
		}
	}

	/**
	 * One <service> entry in ws_status.xml. toElement always writes the name attribute and adds
	 * each child only when its value is non-null. The stack trace goes into a CDATA section, so
	 * its text can contain markup characters.
	 */
	static class WSStatus {

		private String name;
		private String version;
		private String time;
		private Integer errorCode;
		private String errorMessage;
		private String errorDescription;
		private String errorStack;
		private String extData;
		
		public WSStatus(String name, String version, String time,
						Integer errorCode, 
						String errorMessage, String errorDescription, String errorStack, 
						String extData) {
			this.name = name;
			this.version = version;
			this.time = time;
			this.errorCode = errorCode;
			this.errorMessage = errorMessage;
			this.errorDescription = errorDescription;
			this.errorStack = errorStack;
			this.extData = extData;
		}
		
		public Element toElement(Document document) {
			Element element = document.createElement("service");
			element.setAttribute("name", name);
			
			Node version = createElement(document, "version", this.version, false);
			if(version!=null)
				element.appendChild(version);
			
			Node time = createElement(document, "time", this.time, false);
			if(time!=null)
				element.appendChild(time);
			
			Node retCode = createElement(document, "ret-code", errorCode, false);
			if(retCode!=null)
				element.appendChild(retCode);
			
			Node errMessage = createElement(document, "err-message", errorMessage, false);
			if(errMessage!=null)
				element.appendChild(errMessage);
			
			Node errDescription = createElement(document, "err-description", errorDescription, false);
			if(errDescription!=null)
				element.appendChild(errDescription);
			
			Node errStack = createElement(document, "err-stack", errorStack, true);
			if(errStack!=null)
				element.appendChild(errStack);
			
			return element;
		}
		
		/**
		 * Returns null when the document is null, the name is blank or the value is null, which is
		 * why toElement appends only non-null results. Values pass through String.valueOf, so an
		 * errorCode of 0 becomes <ret-code>0</ret-code>.
		 */
		private Node createElement(Document document,String nodeName, Object nodeValue, boolean valueAsCDATA) {
			Node result = null;
			if(document!=null && nodeName!=null && !nodeName.trim().equals("") && nodeValue != null) {
				result = document.createElement(nodeName);
				Node value = null;
				if(valueAsCDATA)
					value = document.createCDATASection(String.valueOf(nodeValue));
				else
					value = document.createTextNode(String.valueOf(nodeValue));
				result.appendChild(value);
			}
			return result;
		}
		
		@Override
		public String toString() {
			return this.getClass().getSimpleName()+
				"[name="+name+", version="+version+", time="+time+", retCode="+errorCode+"]";
		}
		
	}

        /**
         * Writes ws_status.xml into parentDir at once and then once a minute until the thread is
         * interrupted. Each file lists the services reported by the admin session plus an entry
         * for this server.
         */
        private static class WebServicesCheckThread  extends Thread
        {
		private final static long WS_CHECK_PERIOD = 1; // tylko wartość dla wypełnienia atrybutu w pliku
		private SessionImpl adminSession;
		private File parentDir;
                /**
                 * Static, so it is shared by all instances; each constructor call resets it to the
                 * current time.
                 */
                private static long previousTime = 0;

                public WebServicesCheckThread(SessionImpl adminSession, File parentDir)
                {
                    super();
                    this.adminSession = adminSession;
                    this.parentDir = parentDir;
                    // The first reported span is therefore measured from server start.
                    previousTime = Calendar.getInstance().getTimeInMillis(); // pierwsza wartość to inicjalizacja serwera
                }

                @Override
                public void run()
                {
                    try
                    {
                        // tryb bezobsługowy
                        while(true)
                        {
                            updateWSStateFile();
                            // Sleeping after the write makes the first file appear immediately; an
                            // interrupt ends the loop and the thread.
                            Thread.sleep(1000*60); // co minutę...
                        }
                    }
                    catch (InterruptedException ex)
                    {
                        log.log(Level.CONFIG, "Błąd wątku sprawdzania stanu web-service'ow", ex);
                    }
                }

                /**
                 * Measures the time since the previous write, builds a ws-status document with a
                 * "created" timestamp and the constant time-span attribute, appends every WSStatus
                 * from the admin session and then this server's own entry, and writes the file in
                 * ISO8859_2. Any exception is logged, and the next cycle tries again.
                 */
                private void updateWSStateFile() {
                    try
                    {
                        // pobranie czasu
                        Calendar calendar = Calendar.getInstance();
                        Date currentTime = calendar.getTime();
                        // Math.abs keeps the span positive if the clock was set back. Example:
                        // previous 10:00:00.000 and now 10:01:00.250 give 60250 ms.
                        long span = Math.abs( currentTime.getTime() - previousTime);
                        TimeSpan timeSpan = new TimeSpan(span);
                        previousTime = currentTime.getTime();
                        String time = Toolkit.formatDate(currentTime,"yyyy-MM-dd HH.mm");
                        Document document = Toolkit.createEmptyDocument();
                        Element wsstatusElement = document.createElement("ws-status");
			wsstatusElement.setAttribute("created", time);
			wsstatusElement.setAttribute("time-span", String.valueOf(WS_CHECK_PERIOD));
                        document.appendChild(wsstatusElement);

                        List<WSStatus> wsStatus = adminSession.getWSStatus();
                        for(int i=0; i<wsStatus.size(); i++) {
                            WSStatus status = wsStatus.get(i);
                            Element element = status.toElement(document);
                            wsstatusElement.appendChild(element);
                        }

                        // The time field of this entry holds the elapsed span text, not a
                        // timestamp, and its error code is always 0.
                        WSStatus inetStatus = new WSStatus("iNet",VERSION_APP,timeSpan.toString(),0,null,null,null,null);
                        wsstatusElement.appendChild(inetStatus.toElement(document));

                        File file = new File(parentDir, "ws_status.xml");
                        Toolkit.documentToFile(document, file, "ISO8859_2");
                    }
                    catch (Exception ex)
                    {
                        log.log(Level.CONFIG, "Błąd sprawdzania stanu web-service'ow", ex);
                    }
                }
        }
}
