/*
 * Loads a native module once for the process and keeps a shared list of native connections,
 * handing them out per map config. getInstance loads the module; on a load failure it keeps no
 * instance, so a later call tries the load again. acquire marks a connection used, and release
 * clears that flag and wakes waiters, so each acquire needs a matching release. killInstance
 * disconnects every pooled connection and then unloads the module.
 */
package inet.server.gigraphics;

import inet.eservice.extimp.NativeException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GIPool {

	private static final Logger log = Logger.getLogger(GIPool.class.getPackage().getName());

	/**
	 * Shared instance; it is null until a module load succeeds.
	 */
	private static GIPool gIPool = null;	
	/**
	 * Cap on open connections. Example: with the cap at 1 and idle connection A open, a request
	 * for config B finds no match, closes A and connects anew for B.
	 */
	private int poolSize = 1;
	private List<GIConnection> pool;	
	private long dllHandle;
	private GISettings settings;
	
	private GIPool() {		
	}
	
	public static GIPool getInstance(GISettings settings){
		
		if(gIPool == null){
			
			gIPool = new GIPool();
			gIPool.pool = new ArrayList<GIConnection>();
			gIPool.settings = settings;
						
			try {
				// A load failure is logged and no pool is returned, so a later call loads again.
				gIPool.dllHandle = loadModule(gIPool.settings.getPath(), gIPool.settings.getModule());
			} catch (NativeException e) {
				log.log(Level.WARNING, "Błąd ładowania DLL: " + settings.getPath() + settings.getModule(), e);
				gIPool = null;
			}
		}
		
		return gIPool;
	}
	
	/**
	 * Order of preference: an idle connection with the same map config, then a new connection
	 * while under poolSize; a full pool closes an idle connection of another config and tries
	 * again, or waits for a release while every connection is busy.
	 */
	public synchronized GIConnection acquire(GIMapConfig mapConfig){
	
		GIConnection connection = getFreeConnection(mapConfig);
		
		if( connection == null ){
			
			if( pool.size() < poolSize){
				
				// On connect failure no connection is returned.
				connection = new GIConnection(mapConfig);			
				
				long pointer;
				
				try {
					pointer = connection.connect(mapConfig.getLink());
					
					connection.setPointerToEdiConnect(pointer);
					// A new connection is handed out already marked used.
					connection.setCurrentlyUsed(true);
					
					pool.add(connection);
				} catch (NativeException e) {				
					
					log.log(Level.WARNING, "Błąd łączenia z bazą danych!", e);
					connection = null;
				}
				
			}else{

				for (GIConnection pooled : pool) {
					if (!pooled.isCurrentlyUsed()) {
						// The return straight after the removal means iteration never continues
						// over the changed list.
						pool.remove(pooled);
						try {
							pooled.disconnect(pooled.getPointerToEdiConnect());
						} catch (NativeException e) {
							log.log(Level.WARNING, "Błąd rozłączenia z bazą danych!", e);
						}
						return acquire(mapConfig);
					}
				}
				try {
					// Gives up the monitor until release calls notifyAll; the retry then repeats
					// the whole search.
					wait();
				} catch (InterruptedException e) {
					// Restores the interrupt status and hands back no connection.
					Thread.currentThread().interrupt();
					return null;
				}
				return acquire(mapConfig);
			}
		}
		
		return connection;
	}
	
	public synchronized void release(GIConnection resource){
		
		resource.setCurrentlyUsed(false);
		// Wakes every waiter in acquire, and each one rechecks the pool from the start.
		notifyAll();
	}
	
	private GIConnection getFreeConnection(GIMapConfig mapConfig) {
		
		GIConnection result = null;
		
		for (GIConnection connection : pool) {
		
			// A connection qualifies only if its map config is equal and it is idle; it is marked
			// used here, while acquire holds the lock.
			if(connection.getMapConfig().equals(mapConfig) 
					&& !connection.isCurrentlyUsed()){
				
				connection.setCurrentlyUsed(true);
				result = connection;
				break;
			}
		}
		
		return result;
	}
	
	public void killInstance(){
		
		for (GIConnection connection : pool) {			
			
			try {
				connection.disconnect(connection.getPointerToEdiConnect());
			} catch (NativeException e) {
				log.log(Level.WARNING, "Błąd rozłączenia z bazą danych!", e);
			}
		}
		
		try {
			unloadModule(dllHandle);
		} catch (NativeException e) {
			log.log(Level.WARNING, "Błąd wyładowania DLL: " + settings.getPath() + settings.getModule(), e);
		}
	}
	
	/**
	 * Counts the connections that are open, not the poolSize cap.
	 */
	public int getPoolSize(){
		
		return pool.size();
	}
	
	public String getPoolStatus(){
		
		StringBuffer result = new StringBuffer();
		
		for (int i = 0; i < pool.size(); i++) {
			
			// One line per connection: its index and whether it is in use.
			result.append("Połącznie nr: " + i + ". " + pool.get(i).isCurrentlyUsed()+ System.getProperty("line.separator"));
		}
		
		return result.toString();
	}
	
	private static native long loadModule(String path, String module) throws NativeException;
	private static native void unloadModule(long handle) throws NativeException;
    
}
