/*
 * Loads the server's XML configuration from a file, or creates that file through a console
 * dialogue when it is missing, and then answers typed lookups against it. The constructor either
 * parses the existing file and keeps the first <server> element as localRoot, or runs
 * askIOQuestion prompts, builds an <i-net><server> tree holding connections, paths, logging and
 * properties, and writes it back to the same file. Every getter walks localRoot with
 * getElementsByTagName and turns any exception into a DBServerException. localProperties is a
 * separate in-memory Properties store that is neither read from nor written to the file.
 */
package inet.server;

import inet.common.FileUrl;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;

import java.io.File;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Klasa przechowuje konfigurację serwera biąg plik XML'owy.
 * 
 */
public class Configuration {
	public static final String KEY_HTTP_PATH_LOCAL = "local";
	public static final String KEY_HTTP_PATH_GLOBAL = "global";

	/**
	 * Keys of the Properties objects built by getConnections; url, password, name and schema are
	 * also the XML attribute names, but the user name is read from the attribute "username" and
	 * stored under "user".
	 */
	public static final String KEY_CON_URL = "url";
	public static final String KEY_CON_USER = "user";
	public static final String KEY_CON_PASSWORD = "password";
	public static final String KEY_CON_NAME = "name";
	public static final String KEY_CON_SCHEMA = "schema";

	/**
	 * Keys of the Properties returned by the logging getters; level, filename and encoding match
	 * the XML attributes, while the format values come from the attributes "base-format" and
	 * "throw-format".
	 */
	public static final String KEY_LOG_LEVEL = "level";
	public static final String KEY_LOG_FILENAME = "filename";
	public static final String KEY_LOG_BASEFORMAT = "baseformat";
	public static final String KEY_LOG_THROWFORMAT = "throwformat";
	public static final String KEY_LOG_ENCODING = "encoding";

	public static final String LOCAL_KEY_SERVER_HTTPSVR_PATH = "inet.server.httpsvr.path";
	public static final String LOCAL_KEY_SERVER_HTTPSVR_URL = "inet.server.httpsvr.url";  
	public static final String LOCAL_KEY_SERVER_TEMP_PATH = "inet.server.temp.path";

	public static final String ELEMENT_INET = "i-net";
	public static final String ELEMENT_SERVER = "server";
	public static final String ELEMENT_CONNECTIONS = "connections";
	public static final String ELEMENT_CONNECTION = "connection";
	public static final String ELEMENT_PATHS = "paths";
	public static final String ELEMENT_PATH = "path";
	public static final String ELEMENT_LOGGING = "logging";
	public static final String ELEMENT_CONSOLE = "console";
	public static final String ELEMENT_FILE = "file";
	public static final String ELEMENT_QUERY = "query";
	public static final String ELEMENT_PROPERTIES = "properties";
	public static final String ELEMENT_PROPERTY = "property";
	
	
	/**
	 * The logger is named after the package, so it shares handlers and level with any other logger
	 * of that name.
	 */
	private static final Logger log = Logger.getLogger(Configuration.class.getPackage().getName());
	
	protected File configFile = null;
	protected Document document = null;
	/**
	 * First element named localRootName anywhere in the document; it stays null if there is none,
	 * or if the user declines to create a configuration.
	 */
	private Element localRoot = null;
	/**
	 * Never reassigned in the code shown, so the local root is always looked up by the tag
	 * "server".
	 */
	private String localRootName = ELEMENT_SERVER;
	/**
	 * Runtime-only key/value store filled by setLocalProperty; its contents are lost when the
	 * object is discarded and never reach the configuration file.
	 */
	private Properties localProperties = new Properties();
	/**
	 * Becomes true only after the file has been parsed or a new one has been written; when the
	 * user answers "n" it stays false and document is null.
	 */
	protected boolean valid = false;
	
	@SuppressWarnings("unused")
	private Configuration() {
	}

	public Configuration(String configFile) throws DBServerException {
		this(new File(configFile));
	}
	
	/**
	 * Chooses between parsing an existing file and the interactive creation path, based on whether
	 * the file exists at construction time.
	 */
	public Configuration(File configFile) throws DBServerException {
		this.configFile = configFile;
		if (this.configFile.exists()) {
			readConfiguration();
			valid = true;
		}
		else
			prepareNewConfiguration();
	}
	
	public boolean isValid() {
		return valid;
	}
	
	/**
	 * Podstawowa funkcja  ładująca plik XML konfiguracji do pamięci. 
	 * 
	 * @throws DBServerException
	 */
	protected void readConfiguration() throws DBServerException {
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// Wyłączenie zewnętrznych encji i DTD
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

			document = documentBuilder.parse(configFile);
			// Must run after parse, because getLocalRoot searches the freshly assigned document.
			localRoot = getLocalRoot();
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania konfiguracji serwera",true);
		}
	}
	
	/**
	 * Tworzy nowy plik konfiguracji na podstawie odpowiedzi udzielonych na konsoli. 
	 * 
	 * @throws DBServerException
	 */
	protected void prepareNewConfiguration() throws DBServerException {
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			
			System.out.println("Brak pliku konfiguracyjnego. Serwer może go utworzyć automatycznie.");
			// Only "t" (any case) builds a configuration; askIOQuestion re-asks until the answer
			// is "t" or "n", and an empty reply picks the default "t" at index 0.
			String answer = askIOQuestion("Czy utworzyć plik konfiguracyjny automatycznie?", 0, new String[] { "t","n" },true);
			if(answer.equalsIgnoreCase("t")) {
				// Default port and user for each database type offered below; the lookups by
				// database always hit because the type answer is checked against the same three
				// names and lower-cased.
				Map<String,String> portMap = new HashMap<String,String>(); 
				portMap.put("mysql","3306");
				portMap.put("mssql","1433");
				portMap.put("oracle","1024");
				Map<String,String> userMap = new HashMap<String,String>(); 
				userMap.put("mysql","inet");
				userMap.put("mssql","sa");
				userMap.put("oracle","admin");
				
				String tempDir = System.getProperty("java.io.tmpdir");
				// The default index -1 means an empty reply is not accepted, so the user must type
				// one of the three types; toLowerCase turns e.g. "MySQL" into the map and URL key
				// "mysql".
				String database = askIOQuestion("Typ serwera bazy danych",-1,new String[] { "mysql","mssql","oracle" },true).toLowerCase(Locale.ROOT);
				String address = askIOQuestion("Adres serwera bazy danych",-1,null,false);
				// The port suggested as default comes from portMap, e.g. "3306" for mysql, and is
				// used when the user just presses Enter.
				String port    = askIOQuestion("Numer portu",0,new String[] { portMap.get(database) },false);
				String schema  = askIOQuestion("Nazwa schematu bazy danych",-1,null,false);
				String username= askIOQuestion("Nazwa użytkownika bazy danych",0, new String[] { userMap.get(database) },false);
				String password= askIOQuestion("Hasło użytkownika bazy danych (UWAGA! Hasło będzie wyświetlone otwartym tekstem)",0,new String[] { userMap.get(database) },false);
				String localPath = askIOQuestion("Ścieżka folderu lokalnego gdzie maja być generowane dokumenty",0, new String[] { tempDir },false);
				String globalPath = askIOQuestion("Ścieżka folderu globalnego gdzie maja być generowane dokumenty",0, new String[] { "file://" + tempDir },false);
				String indexPath = askIOQuestion("Ścieżka (lokalna) do pliku 'index.html' który będzie służył do startu appletu",0, new String[] { "./index.html" },false);
				String jnlpPath = askIOQuestion("Ścieżka (lokalna) do pliku 'inet.jnlp' który będzie służył do startu aplikacji",0, new String[] { "./inet.jnlp" },false);
				String sourcePath = askIOQuestion("Ścieżka folderu ze źródłami dokumentów/rastrów",0, new String[] { "." },false);
				String tempPath = askIOQuestion("Ścieżka folderu z plikami tymczasowymi",0,new String[] { tempDir },false);
				String codeBase = askIOQuestion("URL Serwera gdzie będzie kod aplikacji",0,new String[] { "http://localhost/" },false);
				String consoleLogLevel = askIOQuestion("Poziom logowania na konsoli. Wyższy numer oznacza więcej komunikatów",2,new String[] { "0","1","2","3","4" },true);
				String consoleLogFormat= askIOQuestion("Formatowanie komunikatów na konsoli",0,new String[] { "%M\\n" },false);
				String fileLogLevel = askIOQuestion("Poziom logowania do pliku. Wyższy numer oznacza więcej komunikatów",4,new String[] { "0","1","2","3","4" },true);
				String fileLogFilename = askIOQuestion("Nazwa pliku do zapisywania komunikatów",0,new String[] { "server.log" },false);
				String fileLogFormat= askIOQuestion("Formatowanie komunikatów zapisywanych do pliku",0,new String[] { "%M\\n" },false);
				String fileLogErrFormat = askIOQuestion("Formatowanie komunikatów zapisywanych do pliku",0,new String[] { "%M\\n%T\\n" },false);
				
				// Assembled before the tree is built because it is written both into the
				// connection's name and its url attribute.
				String url = prepareURLString(database, address, port, schema);
				
				// The new tree mirrors what readConfiguration would load: <i-net> as document
				// element with a single <server> child that becomes localRoot.
				document = documentBuilder.newDocument();
				Element inetElement = document.createElement(ELEMENT_INET);
				document.appendChild(inetElement);
				
				//
				// Server properties
				//
				localRoot = document.createElement(ELEMENT_SERVER);
				inetElement.appendChild(localRoot);

				// Connection
				Element connectionsElement = document.createElement(ELEMENT_CONNECTIONS);
				localRoot.appendChild(connectionsElement);
				// Index 0 marks the only connection written here as active, so getConnections puts
				// it first.
				connectionsElement.setAttribute("active-index", "0");
				
				Element connectionElement = document.createElement(ELEMENT_CONNECTION);
				connectionsElement.appendChild(connectionElement);
				connectionElement.setAttribute(Configuration.KEY_CON_NAME, "Połączenie z '" + url + "'");
				connectionElement.setAttribute(Configuration.KEY_CON_URL, url);
				// Written under "username", the attribute getConnections reads, rather than under
				// KEY_CON_USER.
				connectionElement.setAttribute("username", username);
				connectionElement.setAttribute(Configuration.KEY_CON_PASSWORD, password);
				
				// Paths
				Element pathsElement = document.createElement(ELEMENT_PATHS);
				localRoot.appendChild(pathsElement);

				Element pathHttpSvrElement = document.createElement(ELEMENT_PATH);
				pathsElement.appendChild(pathHttpSvrElement);
				// This name is what getHTTPRaportsPaths looks up; its url attribute becomes the
				// externally visible address of the local folder.
				pathHttpSvrElement.setAttribute("name", "http-server-raports");
				pathHttpSvrElement.setAttribute("value", localPath);
				pathHttpSvrElement.setAttribute("url", globalPath);
				
				Element pathIndexFileElement = document.createElement(ELEMENT_PATH);
				pathsElement.appendChild(pathIndexFileElement);
				pathIndexFileElement.setAttribute("name", "index-file");
				pathIndexFileElement.setAttribute("value", indexPath);

				Element pathJNLPFileElement = document.createElement(ELEMENT_PATH);
				pathsElement.appendChild(pathJNLPFileElement);
				pathJNLPFileElement.setAttribute("name", "jnlp-file");
				pathJNLPFileElement.setAttribute("value", jnlpPath);
				
				Element pathSourceElement = document.createElement(ELEMENT_PATH);
				pathsElement.appendChild(pathSourceElement);
				pathSourceElement.setAttribute("name", "source-path");
				pathSourceElement.setAttribute("value", sourcePath);

				Element pathTempElement = document.createElement(ELEMENT_PATH);
				pathsElement.appendChild(pathTempElement);
				pathTempElement.setAttribute("name", "temp");
				pathTempElement.setAttribute("value", tempPath);

				// Logging
				Element loggingElement = document.createElement(ELEMENT_LOGGING);
				localRoot.appendChild(loggingElement);
				
				Element consoleLogElement = document.createElement(ELEMENT_CONSOLE);
				loggingElement.appendChild(consoleLogElement);
				// getLogLevel turns the 0–4 answer into a level name such as "WARNING", which
				// recognizeLevel later reads back through Level.parse.
				consoleLogElement.setAttribute("level", getLogLevel(consoleLogLevel));
				consoleLogElement.setAttribute("base-format", consoleLogFormat);
				consoleLogElement.setAttribute("throw-format", fileLogErrFormat);
				consoleLogElement.setAttribute("encoding", System.getProperty("file.encoding"));

				Element fileLogElement = document.createElement(ELEMENT_FILE);
				loggingElement.appendChild(fileLogElement);
				fileLogElement.setAttribute("level", getLogLevel(fileLogLevel));
				fileLogElement.setAttribute("filename", fileLogFilename);
				fileLogElement.setAttribute("base-format", fileLogFormat);
				fileLogElement.setAttribute("throw-format", fileLogErrFormat);
				
				Element queryLogElement = document.createElement("query");
				loggingElement.appendChild(queryLogElement);
				// Query logging starts disabled; Level.OFF.toString() yields "OFF", which
				// recognizeLevel parses back to Level.OFF.
				queryLogElement.setAttribute("level", Level.OFF.toString());
				queryLogElement.setAttribute("filename", "query.log");
				queryLogElement.setAttribute("base-format", "%M\\n");
				
				// Properties
				Element propertiesElement = document.createElement(ELEMENT_PROPERTIES);
				localRoot.appendChild(propertiesElement);
				
				// getMaxCount reads this value back, so a generated configuration starts with
				// max-count 100.
				Element propertyMaxCount = createPropertyElement(document, "max-count","100");
				propertiesElement.appendChild(propertyMaxCount);
			
				Element propertyCodeBase = createPropertyElement(document,"inet.applet.codebase", codeBase);
				propertiesElement.appendChild(propertyCodeBase);
				
				// valid is set only after the file has been written, so a failed write leaves the
				// object invalid and surfaces as an exception.
				Toolkit.documentToFile(document, configFile, System.getProperty("file.encoding"));
				valid = true;
			}
		}
		catch(DBServerException dbse) {
			// Rethrown unchanged so the generic handler below does not wrap an already converted
			// exception a second time.
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd tworzenia konfiguracji serwera",true);
		}
	}
	
	/**
	 * Returns a detached <property name=… value=…> element; the caller must append it under
	 * <properties> for getProperty to find it.
	 */
	protected Element createPropertyElement(Document document,String name,String value) throws DBServerException {
		try {
			Element result = document.createElement(ELEMENT_PROPERTY);
			result.setAttribute("name", name);
			result.setAttribute("value", value);
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd tworzenia konfiguracji serwera",true);
		}
	}
	
	/**
	 * Zadaje pytanie na konsoli i czyta odpowiedź; pusta odpowiedź oznacza odpowiedź domyślną.
	 * Przy checkAnswer pytanie jest powtarzane, dopóki odpowiedź nie należy do availableAnswers.
	 */
	public static String askIOQuestion(String question,int defaultAnswerIndex,String [] availableAnswers,boolean checkAnswer) {
		try {
			String result = null;
			
			boolean validAnswer;
			do {
				validAnswer = true;
				// The prompt lists the choices in parentheses and brackets the default, e.g.
				// question "Q", default 0 and answers {"t","n"} print "Q([t]|n): ".
				System.out.print(question);
				if(availableAnswers != null && availableAnswers.length > 0) {
					System.out.print("(");
					for(int index = 0; index < availableAnswers.length; index++) {
						if(index > 0) System.out.print("|");
						if(defaultAnswerIndex == index) System.out.print("[");
						System.out.print(availableAnswers[index]);
						if(defaultAnswerIndex == index) System.out.print("]");
					}
					System.out.print(")");
				}
				System.out.print(": ");
				// A new reader over System.in is created on each pass of the loop.
				LineNumberReader reader = new LineNumberReader(new InputStreamReader(System.in));
				String answer = reader.readLine();
				// An empty reply takes availableAnswers[defaultAnswerIndex] when that index is in
				// range; with index -1 an empty reply is kept as "" and, when checked, is rejected
				// and asked again.
				if(answer.equals("") && defaultAnswerIndex != -1) {
					if(defaultAnswerIndex != -1 && availableAnswers != null && defaultAnswerIndex < availableAnswers.length)
						result = availableAnswers[defaultAnswerIndex];
				}
				else
					result = answer;
				
				// The check ignores case but the returned text keeps the user's case, which is why
				// callers compare with equalsIgnoreCase or lower-case the result.
				if(checkAnswer && availableAnswers != null) {
					validAnswer = false;
					for(int index = 0; index < availableAnswers.length; index++) {
						if(result.equalsIgnoreCase(availableAnswers[index])) {
							validAnswer = true;
							break;			
						}
					}
				}
			} while(!validAnswer);
			
			return result;
		}
		catch(Exception e) {
			// At end of input readLine returns null, the equals call fails, and the question
			// returns null after printing the exception to standard error.
			System.err.println(e.toString());
		}
		return null;
	}
	
	
	/**
	 * Builds a JDBC URL from the four answers; the type comparison is case sensitive, so callers
	 * pass a lower-cased type.
	 */
	public static String prepareURLString(String database,String address,String port,String schema) {
		StringBuffer result = new StringBuffer();
		
		if(database.equals("mysql")) {
			result.append("jdbc:mysql://");
			result.append(address);
			result.append(':');
			result.append(port);
			result.append('/');
			result.append(schema);
			result.append("?characterEncoding=utf8");
		} else if(database.equals("mssql")) {
			result.append("jdbc:microsoft:sqlserver://");
			result.append(address);
			result.append(':');
			result.append(port);
			result.append(";DatabaseName=");
			result.append(schema);
			result.append(";SelectMethod=cursor");
		} else if(database.equals("oracle")) {
			// E.g. ("oracle", "host", "1024", "orcl") gives "jdbc:oracle:thin:@host:1024:orcl",
			// with the schema used as the name after the second colon.
			result.append("jdbc:oracle:thin:@");
			result.append(address);
			result.append(':');
			result.append(port);
			result.append(':');
			result.append(schema);
		} else {
			result.append("jdbc:");
			result.append(database);
			result.append("://");
			result.append(address);
			result.append(':');
			result.append(port);
			result.append('/');
			result.append(schema);
		}
		
		return result.toString();
	}
	
	/**
	 * Maps the console's 0–4 scale onto level names: "1" SEVERE, "2" WARNING, "3" INFO, "4"
	 * CONFIG, and "0" or anything else OFF; the same numbers mean the same levels in
	 * recognizeLevel.
	 */
	public static String getLogLevel(String level) {
		String result = Level.OFF.toString();
		if(level.equals("1"))
			result = Level.SEVERE.toString();
		else if(level.equals("2"))
			result = Level.WARNING.toString();
		else if(level.equals("3"))
			result = Level.INFO.toString();
		else if(level.equals("4"))
			result = Level.CONFIG.toString();
		else
			result = Level.OFF.toString();
		return result;
	}
	
	/**
	 * Funkcja pobiera glówny/lokalny element konfigurujący część serwerową.
	 * 
	 * @return Obiekt Element będący głównym korzeniem lokalnych zmiennych konfiguracyjnych.
	 * @throws DBServerException
	 */
	protected Element getLocalRoot() throws DBServerException {
		try {
			Element result = null;
			
			// getElementsByTagName searches the whole document in document order, so the first
			// <server> is used even if several exist or it is nested deeper.
			NodeList nodeList = document.getElementsByTagName(localRootName);
			if(nodeList != null && nodeList.getLength() > 0)
				result = (Element)nodeList.item(0);
			
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania konfiguracji serwera",true);
		}
	}

	protected String getProperty(String propertyName) throws DBServerException {
		try {
			String result = null;
			// Uses the first <properties> under localRoot and returns the value of the first
			// <property> whose name matches exactly, or null when none matches; a missing
			// <properties> element ends in the catch block.
			Element propertiesElement = (Element)localRoot.getElementsByTagName(ELEMENT_PROPERTIES).item(0);
			NodeList nodeList = propertiesElement.getElementsByTagName(ELEMENT_PROPERTY);
			
			for(int index = 0; index < nodeList.getLength(); index++) {
				Element element = (Element)nodeList.item(index);
				String name = element.getAttribute("name");
				if(name.equals(propertyName)) {
					result = element.getAttribute("value");
					break;
				}
			}
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd pobierania własności z konfiguracji serwera",true);
		}
	}
	
	
	public String getLocalProperty(String key) throws DBServerException {
		try {
			// Returns null for a key that was never set; only setLocalProperty fills this store.
			String result = localProperties.getProperty(key);
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd pobierania własności lokalnych z konfiguracji serwera",true);
		}
	}
	
	
	public void setLocalProperty(String key,String value) throws DBServerException {
		try {
			// Properties rejects null keys or values; any such failure is only printed here and
			// not passed to the caller, so the value is simply not stored.
			localProperties.setProperty(key,value);
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}

	protected String getPath(String pathName) throws DBServerException {
		// Convenience form for paths whose url attribute is not needed.
		return getPath(pathName, null);
	}
	
	protected String getPath(String pathName,StringBuffer urlView) throws DBServerException {
		try {
			String result = null;
			// Reads the first <paths> under localRoot; the first <path> with a matching name wins
			// and its value attribute is returned, or null when no name matches.
			Element propertiesElement = (Element)localRoot.getElementsByTagName(ELEMENT_PATHS).item(0);
			NodeList nodeList = propertiesElement.getElementsByTagName(ELEMENT_PATH);
			
			for(int index = 0; index < nodeList.getLength(); index++) {
				Element element = (Element)nodeList.item(index);
				String name = element.getAttribute("name");
				if(name.equals(pathName)) {
					result = element.getAttribute("value");
					String url = element.getAttribute("url");
					// urlView is replaced only when a matching path has a non-empty url; otherwise
					// the caller's buffer keeps its previous content.
					if(url != null && !url.equals("") && urlView != null) {
						urlView.delete(0,urlView.length());
						urlView.append(url);
					}
					break;
				}
			}
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ścieżki '" + pathName + "' z konfiguracji",true);
		}
	}
	
	/**
	 * Funkcja pobiera listę dostępnych połączeń oraz aktywnego połączenia.
	 * 
	 * @return
	 * @throws DBServerException
	 */
	public List<Properties> getConnections() throws DBServerException {
		try {
			List<Properties> result = new ArrayList<Properties>();
			
			Element connections = (Element)localRoot.getElementsByTagName(ELEMENT_CONNECTIONS).item(0);
			// active-index counts all <connection> elements, including ones skipped below as
			// incomplete.
			int activeConnectionIndex = Toolkit.getInt(connections.getAttribute("active-index"));
			// Wyciągnięcie informacji o połączeniach
			NodeList connectionsList = connections.getElementsByTagName(ELEMENT_CONNECTION);
			// Wybranie połączeń wraz z zapamiętanymi informacjami o tym które jest aktywne
			for(int index = 0; index < connectionsList.getLength(); index++) {
				Element connection = (Element)connectionsList.item(index);
				
				String name = connection.getAttribute(KEY_CON_NAME);
				String url = connection.getAttribute(KEY_CON_URL);
				String username = connection.getAttribute("username");
				String password = connection.getAttribute(KEY_CON_PASSWORD);
				String schema = connection.getAttribute(KEY_CON_SCHEMA);
				// A connection needs a non-empty name, url and username; the password may be
				// empty. The active one is inserted at position 0 and the rest keep file order,
				// e.g. three valid connections with active-index 2 come back as [2, 0, 1]; if the
				// active one is incomplete, no entry is moved to the front.
				if(name != null && !name.equals("") && url != null && !url.equals("") && username != null && !username.equals("") && password != null) {
					Properties connectionProperties = new Properties();
					connectionProperties.put(KEY_CON_NAME, name);
					connectionProperties.put(KEY_CON_URL, url);
					connectionProperties.put(KEY_CON_USER, username);
					connectionProperties.put(KEY_CON_PASSWORD, password);
					connectionProperties.put(KEY_CON_SCHEMA, schema);
					// Dodaną połączenie sprawdzamy i jeśli to co miało być aktywne na liście
					// dodajemy jako pierwszy jeśli nie na koniec
					if(index == activeConnectionIndex)
						result.add(0,connectionProperties);
					else
						result.add(connectionProperties);
				} else {
					// Incomplete entries are left out of the list instead of failing the whole
					// read.
					log.log(Level.INFO, "Niepoprawne/niepełne dane w pliku konfiguracyjnym.");
				}
			}
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania listy połączeń z konfiguracji",true);
		}
	}
	
	
	/**
	 * Funkcja czytająca <path ... url="http://...">...</path>
	 * @return ścieżka lokalna wraz z jej widokiem z zewnątrz (url)
	 * @throws DBServerException
	 */
	public FileUrl getHTTPRaportsPaths() throws DBServerException {
		try {
			StringBuffer gloablURL = new StringBuffer();
			// A fresh buffer is passed, so the global URL in the result is "" when the path has no
			// url attribute.
			String localPath = getPath("http-server-raports",gloablURL);
			FileUrl result = new FileUrl(localPath,gloablURL.toString());
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ściezki 'HTTPRaports' z konfiguracji",true);
		}
	}
	
	/**
	 * Funkcja czytająca <path ... url="http://...">...</path>
	 * @return ścieżka lokalna wraz z jej widokiem z zewnątrz (url)
	 * @throws DBServerException
	 */
	public FileUrl getHTTPDocsPaths() throws DBServerException {
		try {
			StringBuffer gloablURL = new StringBuffer();
			// The generated configuration writes no "http-server-docs" path, so the local part is
			// null unless the entry was added to the file by hand.
			String localPath = getPath("http-server-docs",gloablURL);
			FileUrl result = new FileUrl(localPath,gloablURL.toString());
			
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ściezki 'HTTPDocs' z konfiguracji",true);
		}
	}
	
	
	/**
	 * Funkcja pobiera ścieżkę do wygenerowanego pliku indeksu (index.html).
	 * 
	 * @return Null jeżeli nie znaleziono wpisu w konfiguracji.
	 * @throws DBServerException
	 */
	public String getGeneratedIndex() throws DBServerException {
		try {
			String result = null;
			result = getPath("index-file");
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ścieżki pliku indeksu z konfiguracji",true);
		}
	}
	
	/**
	 * Funkcja pobiera ścieżkę do wygenerowanego pliku aplikacji (jnlp-file).
	 * 
	 * @return Null jeżeli nie znaleziono wpisu w konfiguracji.
	 * @throws DBServerException
	 */
	public String getGeneratedJNLP() throws DBServerException {
		try {
			String result = null;
			result = getPath("jnlp-file");
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ścieżki pliku aplikacji ('jnlp-file') z konfiguracji",true);
		}
	}
	
	/**
	 * Funkcja pobiera ścieżkę do ktalogu ze źródłami raportów.
	 * 
	 * @return bazowa ścieżka do źródeł lub null jeżeli nie znaleziono wpisu
	 * @throws DBServerException
	 */
	public String getSourcePath() throws DBServerException {
		try {
			String result = null;
			result = getPath("source-path");
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ścieżki źródłowej z konfiguracji",true);
		}
	}
	
	public String getDocumentsAliases() throws DBServerException {
		try {
			String result = null;
			// Also not part of the generated configuration; null is returned until a
			// "documents-aliases-path" entry exists.
			result = getPath("documents-aliases-path");
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania ściezki do pliku z aliasami dokumentów z pliku konfiguracyjnego",true);
		}
	}
	
	/**
	 * Pobiera wartość własności 'max-count' (domyślnie 1). 
	 * @return
	 * @throws DBServerException
	 */
	public int getMaxCount() throws DBServerException {
		try {
			int result = 1;
			// The generated file stores "100" here; the parsed number replaces the initial 1.
			String maxCountStr = getProperty("max-count");
			result = Toolkit.getInt(maxCountStr,1);
			
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd czytania zmiennej 'max-count' z pliku konfiguracyjnego",true);
		}
	}

	public Properties getFileLogging() throws DBServerException {
		try {
			Properties result = new Properties();
			
			Element fileLogging = (Element)localRoot.getElementsByTagName(ELEMENT_FILE).item(0);
			
			Level level = recognizeLevel(fileLogging.getAttribute(KEY_LOG_LEVEL));
			String filename = fileLogging.getAttribute(KEY_LOG_FILENAME);
			String baseFormat = resolveSpecialChars(fileLogging.getAttribute("base-format"));
			String throwFormat = resolveSpecialChars(fileLogging.getAttribute("throw-format"));
			
			// The level is stored as a Level object, not a string, so callers must read it with
			// get; Properties.getProperty returns null for non-string values.
			result.put(KEY_LOG_LEVEL, level);
			result.put(KEY_LOG_FILENAME, filename);
			
			// When the attribute is missing or empty a built-in format is used, so the returned
			// Properties always holds both formats.
			if(baseFormat != null && !baseFormat.equals(""))
				result.put(KEY_LOG_BASEFORMAT,baseFormat);
			else
				result.put(KEY_LOG_BASEFORMAT,"[%d][tid=%i][%l]%M\n");
			if(throwFormat != null && !throwFormat.equals(""))
				result.put(KEY_LOG_THROWFORMAT,throwFormat);
			else
				result.put(KEY_LOG_THROWFORMAT,"[%d][tid=%i][%l](patrz poniżej)\n******************************** STOS WYWOŁAŃ ********************************\n%T\n***********************************************************************\n");
				
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd przygotowania konfiguracji logera plikowego",true);
		}
	}
	
	public Properties getConsoleLogging() throws DBServerException {
		try {
			Properties result = new Properties();
			
			Element consoleLogging = (Element)localRoot.getElementsByTagName(ELEMENT_CONSOLE).item(0);
			
			Level level = recognizeLevel(consoleLogging.getAttribute(KEY_LOG_LEVEL));
			String baseFormat = resolveSpecialChars(consoleLogging.getAttribute("base-format"));
			String throwFormat = resolveSpecialChars(consoleLogging.getAttribute("throw-format"));
			String encoding = consoleLogging.getAttribute(KEY_LOG_ENCODING);
			
			result.put(KEY_LOG_LEVEL, level);
			if(baseFormat != null && !baseFormat.equals(""))
				result.put(KEY_LOG_BASEFORMAT,baseFormat);
			else
				result.put(KEY_LOG_BASEFORMAT,"[%i][%0] %M\n");
			if(throwFormat != null && !throwFormat.equals(""))
				result.put(KEY_LOG_THROWFORMAT,throwFormat);
			else
				result.put(KEY_LOG_THROWFORMAT,"[%i][%0] %M\n%t\n");
			// Unlike the formats, encoding gets no default and is left out of the result when the
			// attribute is empty.
			if(encoding != null && !encoding.equals(""))
				result.put(KEY_LOG_ENCODING, encoding);
			
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd przygotowania konfiguracji logera konsolowego",true);
		}
	}

	public Properties getQueryLogging() throws DBServerException {
		try {
			Properties result = new Properties();
			
			// The first <query> below localRoot; the generated configuration writes it with level
			// OFF and no throw-format, so the default throw format below applies.
			Element fileLogging = (Element)localRoot.getElementsByTagName(ELEMENT_QUERY).item(0);
			
			Level level = recognizeLevel(fileLogging.getAttribute(KEY_LOG_LEVEL));
			String baseFormat = resolveSpecialChars(fileLogging.getAttribute("base-format"));
			String throwFormat = resolveSpecialChars(fileLogging.getAttribute("throw-format"));
			String filename = fileLogging.getAttribute(KEY_LOG_FILENAME);
			
			result.put(KEY_LOG_LEVEL, level);
			result.put(KEY_LOG_FILENAME, filename);
			
			if(baseFormat != null && !baseFormat.equals(""))
				result.put(KEY_LOG_BASEFORMAT,baseFormat);
			else
				result.put(KEY_LOG_BASEFORMAT,"%M\n");
			if(throwFormat != null && !throwFormat.equals(""))
				result.put(KEY_LOG_THROWFORMAT,throwFormat);
			else
				result.put(KEY_LOG_THROWFORMAT,"[%i][%0] %M\n%t\n");
				
			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e,"Błąd przygotowania konfiguracji logera zapytań",true);
		}
	}

	/**
	 * Accepts either a number from 0 to 7, mapped from OFF through FINEST, or any text Level.parse
	 * understands, such as "WARNING"; text Level.parse rejects leaves the default CONFIG.
	 */
	private Level recognizeLevel(String levelString) throws DBServerException {
		Level result = Level.CONFIG;
		
		// Rozpoznawanie levela jako int i przypożądkowanie do Level 
		int levelNumber = Toolkit.getInt(levelString, -1);
		if(0 <= levelNumber && levelNumber <= 7) {
			switch (levelNumber) {
				case 0: result = Level.OFF; break;
				case 1: result = Level.SEVERE; break;
				case 2: result = Level.WARNING; break;
				case 3: result = Level.INFO; break;
				case 4: result = Level.CONFIG; break;
				case 5: result = Level.FINE; break;
				case 6: result = Level.FINER; break;
				case 7: result = Level.FINEST; break;
			}
		}
		// Rozpoznawanie levela jako String
		else
		try {
			// Level.parse throws IllegalArgumentException for unknown names, which is swallowed so
			// the level falls back to CONFIG.
			result = Level.parse(levelString);
		}
		catch (IllegalArgumentException iae) {
		}
		
		return result;
	}
	
	/**
	 * Zamienia sekwencje \\, \n i \t na odpowiadające im znaki.
	 */
	protected String resolveSpecialChars(String in) {
		// Needed because formats are stored as text with a backslash and a letter, e.g. the
		// generated "%M\n" in the file becomes "%M" followed by a real newline.
		if(in == null) return null;
		
		StringBuffer result = new StringBuffer();
		for(int index = 0; index < in.length(); index++) {
			char c = in.charAt(index);
			// A backslash that is the last character has no partner and is copied as is.
			if(c == '\\' && index < (in.length()-1)) {
				char nextC = in.charAt(index+1);
				switch (nextC) {
					case '\\': result.append('\\'); break;
					case 'n': result.append('\n'); break;
					case 't': result.append('\t'); break;
					// An unknown pair such as backslash-x is dropped entirely from the result and
					// only logged at CONFIG level.
					default: log.config("Nieznana sekwencja specjalna '\\" + nextC + "'");
				}
				// Skips the character after the backslash, since it has already been consumed as
				// part of the pair.
				index++;
			}
			else
				result.append(c);
		}
		
		return result.toString();
	}
}
