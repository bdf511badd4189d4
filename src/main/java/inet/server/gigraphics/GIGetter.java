package inet.server.gigraphics;

import inet.eservice.extimp.NativeException;
import inet.eservice.impexp.GeoInfoObject;
import inet.server.geom.Configuration;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GIGetter {

	/**
	 * Log messages are written in Polish.
	 */
	private static final Logger log = Logger.getLogger(GIGetter.class.getPackage().getName());

	/**
	 * Static, yet assigned in the constructor (and in getObjects after a failed load), so every
	 * GIGetter shares the pool created by the first settings passed.
	 */
	private static GIPool giPool;
	private static GIFunctions giFunctions;	
	private GISettings settings;
		
	static {
		giFunctions = GIFunctions.getInstance();
	}
	
	public GIGetter(GISettings settings, GIMapConfig mapConfig) {
	
		this.settings = settings;
		giPool = GIPool.getInstance(settings);
	}

	/**
	 * Returns null when no connection is available or the native call fails or yields nothing,
	 * otherwise a fixed-size list backed by the native array.
	 */
	public List<GeoInfoObject> getObjects(Configuration configuration) {
				
		List<GeoInfoObject> objects = null;
		// A module that failed to load is loaded again; until it loads there are no objects.
		if (giPool == null)
			giPool = GIPool.getInstance(settings);
		if (giPool == null)
			return null;
		// Waits while the pool's connections are all in use.
		GIConnection connection = giPool.acquire(configuration.getMapConfig());
		GeoInfoObject[] ediObjects = null;
		
		if(connection != null){
		
			try {
				ediObjects = giFunctions.getObjects(configuration.getMapConfig().getConfig(),
	                    configuration.getType(),
	                    configuration.getCodes(),
	                    configuration.getBoundaries(),
	                    connection.getPointerToEdiConnect());

			} catch (NativeException e) {
				
				e.printStackTrace();
				log.log(Level.SEVERE, "Błąd pobierania obiektów!");
				
			} finally {
				
				// Released in finally so a native failure does not leave the connection marked
				// busy.
				giPool.release(connection);
			}
			
			if(ediObjects != null)
				objects = Arrays.asList(ediObjects);
			
		}else{			
			
			log.log(Level.SEVERE, "Brak połączeń do bazy danych!");
		}

		// Pool size and per-connection busy flags are only logged at FINEST.
		log.log(Level.FINEST, "Ilość połączeń: " + giPool.getPoolSize());
		log.log(Level.FINEST, "Stan połączeń: " + System.getProperty("line.separator") + giPool.getPoolStatus());
		
		return objects;
	}

	public static void main(String[] args){
		
    }
}
