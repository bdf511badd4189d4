/*
 * Lazily creates one shared instance that exposes a single native object query. Because getObjects
 * is synchronized, only one query runs at a time through this instance, whatever connection handle
 * is passed.
 */
package inet.server.gigraphics;

import inet.eservice.extimp.NativeException;
import inet.eservice.impexp.GeoInfoObject;
import inet.idl.TFlaggedBoundary;

public class GIFunctions {

	private static GIFunctions instance = null;

	private GIFunctions() {
		
	}

	public static synchronized GIFunctions getInstance() {

		if (instance == null) {
			
			instance = new GIFunctions();
		}
		
		return instance;
	}

	public synchronized native GeoInfoObject[] getObjects(String configName, int type, String[] codes,
			TFlaggedBoundary[] boundaries, long pointer) throws NativeException;
}
