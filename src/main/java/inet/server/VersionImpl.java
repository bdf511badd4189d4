/*
 * Decides whether the database version, and optionally a client version, work with this server
 * build. The constructor reads version elements from a classpath XML resource and keeps those with
 * a nonzero id whose server attribute equals the build's version string. checkValidity reads the
 * database version through the factory's getProperty, looks for a matching entry and stores the
 * outcome in a flag that isValid returns; the flag stays false until the first check.
 */
package inet.server;

import inet.common.util.IdentifiableItem;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;
import inet.idl.VersionOperations;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VersionImpl implements VersionOperations {
	private static final Logger		log	= Logger.getLogger(VersionImpl.class.getPackage().getName());

	/**
	 * Entries are kept only when their server attribute equals this string, and getServerVersion
	 * returns it.
	 */
	private static final String		CURRENT_SERVER_VERSION	= "14.4.0.0";

	private List<Version>			versions;
	private SessionFactoryImpl		sessionFactoryImpl;

	private boolean                 valid = false;

	//======================================================= VersionImpl.constructor
	public VersionImpl(SessionFactoryImpl sessionFactoryImpl) {
		this.sessionFactoryImpl	= sessionFactoryImpl;
		versions				= new ArrayList<Version>();

		initializeVersions();
	}//--------------------------------------------------- VersionImpl.constructor

	//===================================================== VersionImpl.initializeVersions
	private void initializeVersions() {
		InputStream versionsResource	= null;
		Document versionsDoc= null;
		try {
			// The path is resolved relative to this class's package; if loading or parsing fails
			// the list stays empty and every later check reports invalid.
			versionsResource = VersionImpl.class.getResourceAsStream("res/xml/version.xml");
			versionsDoc = Toolkit.streamToDocument(versionsResource);
		} catch(Exception e) {
			log.config("Błąd wczytwywania informacji o wersji. Brakuje pliku zasobów '" +
						VersionImpl.class.getName() + "/res/xml/versions.xml', albo plik jest nieprawidłowy");
			versionsDoc = null;
		}
    	if (versionsDoc!=null) {
	    	readCompatibleVersions(versionsDoc);
    	}
	}//----------------------------------------------- VersionImpl.initializeVersions

	//==================================================== VersionImpl.readCompatibleVersions
    private void readCompatibleVersions(Document versionsDoc) {
    	NodeList nodes = versionsDoc.getElementsByTagName("version");
		for(int i=0; i<nodes.getLength(); i++) {
    		Version version = new Version((Element)nodes.item(i));
    		// Entries whose id reads as 0 are skipped, as are those for any other server version.
    		if (version.getId()!=0 && version.getServer().equals(CURRENT_SERVER_VERSION)) versions.add(version);
    	}
	}//--------------------------------------- VersionImpl.readCompatibleVersions



	/**
	 * Returns the first match in document order, treats a null client as matching any client, and
	 * gives null when nothing matches.
	 */
	private Version getVersion(String db, String client) {
		Version result = null;
		for (Version version : versions) {
			if (version.getDB().equals(db) &&
				(client == null || version.getClient().equals(client))) {
				result = version;
				break;
			}
		}
		return result;
	}


	//======================================================== VersionImpl.getDatabaseVersion
	@Override
	public String getDatabaseVersion() throws DBServerException {
		String result = sessionFactoryImpl.getProperty("inet.version.db");
		return result;
	}// -- getDatabaseVersion --

	//====================================================== VersionImpl.getServerVersion
	@Override
	public String getServerVersion() throws DBServerException {
	   String result = CURRENT_SERVER_VERSION;
	   return result;
	}// -- getServerVersion --

	@Override
	public boolean isValid() {
		return valid;
	}

	//============================================================= checkValidity
	public void checkValidity(String version) throws DBServerException {
		String db = getDatabaseVersion();
		Version v = getVersion(db, version);

		// Each call overwrites the flag, so the latest check decides what isValid reports; the
		// versions are logged at warning level on every call.
		valid = (v!=null);
		log.warning(new StringBuilder().append("Wersja bazy danych: ").append(db).append("; wersja serwera: ").append(CURRENT_SERVER_VERSION).append((version!=null) ? "; wersja klienta: "+version : "").toString());
	}


	// ============================================================ private class Version
	private static class Version implements IdentifiableItem {
	    private int				id;
		private String			db;
		private String			server;
	   	private String			client;


		public Version(Element element) {
			// The id falls back to 0 when the attribute cannot be read as an int; DOM getAttribute
			// gives an empty string for a missing attribute.
			id		= Toolkit.getInt(element.getAttribute("id"), 0);
			db		= element.getAttribute("db");
			server  = element.getAttribute("server");
			client  = element.getAttribute("client");
	    }


	    @Override
	    public int getId() {
			return id;
		}

	   	public String getDB() {
			return db;
		}

		public String getServer() {
		    return server;
		}

		public String getClient() {
		    return client;
		}
	}// class Version
	//================================================= Version[END]
}
