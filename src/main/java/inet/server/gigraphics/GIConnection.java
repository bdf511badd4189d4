/*
 * Wraps a native connection handle together with the map config it was opened for and an in-use
 * flag that a pool reads and sets. connect takes a link and returns the handle, which the caller
 * stores with setPointerToEdiConnect. disconnect takes that same handle back.
 */
package inet.server.gigraphics;

import inet.eservice.extimp.NativeException;

public class GIConnection {

	/**
	 * Zero until setPointerToEdiConnect stores the value returned by connect.
	 */
	private long pointerToEdiConnect;
	private boolean currentlyUsed;
	private GIMapConfig mapConfig;

	public GIConnection(GIMapConfig mapConfig) {
		
		this.mapConfig = mapConfig;
	}

	public boolean isCurrentlyUsed() {

		return currentlyUsed;
	}

	public void setCurrentlyUsed(boolean currentlyUsed) {

		this.currentlyUsed = currentlyUsed;
	}

	public long getPointerToEdiConnect() {

		return pointerToEdiConnect;
	}

	public void setPointerToEdiConnect(long pointerToEdiConnect) {

		this.pointerToEdiConnect = pointerToEdiConnect;
	}

	public GIMapConfig getMapConfig() {

		return mapConfig;
	}
	
	public native long connect(String link) throws NativeException;
	
	public native void disconnect(long pointer) throws NativeException;
		
}
