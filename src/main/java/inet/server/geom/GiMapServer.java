package inet.server.geom;

import inet.common.util.Toolkit;
import inet.server.gigraphics.GIMapConfig;
import inet.server.gigraphics.GISettings;

import java.io.File;
import java.rmi.Naming;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * klasa obsługuje odwołania zdalne do metod połączenia Inet z Geoinfo
 * 
 */
public class GiMapServer {
	private static Logger log = Logger.getLogger(GiMapServer.class.getPackage().getName());

	public static void main(String[] args) {
		// The native library is loaded before anything else so the GeoInfo access created below
		// can use it.
		System.load(System.getProperty("inet.import.pathToDLL") + File.separator + System.mapLibraryName("inetimp"));

		// Do jakiego portu zostanie przypisany
		String port = args[0];
		// ścieżka pliku konfiguracyjnego
		String config = args[1];
		// ścieżka pliku ze składkami
		String link = args[2];
		// Each subserver writes its own log file named after its port, so several processes can
		// run side by side without sharing one file.
		Toolkit.configureLoggerAsFileOutput(Level.FINEST, "subserver_"+port+".log");
		
		log.log(Level.FINE, "Start subservera "+port);

		// Informacje do GIAcces ponieważ w zdalnie uruchamianym procesie nie są
		// zdefiniowane variable
		String path = System.getProperty("inet.geo-info.path");
		String module = System.getProperty("inet.geo-info.module");

		GISettings settings = new GISettings(path, module);
		GIMapConfig mapConfig = new GIMapConfig(config, link);
		try {
			IRemoteObject object = new IRemoteObjectImpl(settings, mapConfig, new Integer(port));
			
			// Binds under the port number as the name in the registry on port 8600, which is the
			// same name the facade looks up after starting this process.
			Naming.rebind("rmi://127.0.0.1:8600/"+port, object);
		} catch (Exception e) {
			// A failed bind is only logged; the process then has no bound object, and the facade's
			// lookup for this port fails with NotBoundException.
			log.log(Level.CONFIG, "Błąd podczas przypisywania zdalnego obiektu",e);
		}
	}
}
