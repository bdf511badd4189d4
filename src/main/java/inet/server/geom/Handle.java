package inet.server.geom;

import inet.server.gigraphics.GIMapConfig;

/**
 * klasa opisująca uchwyt subprocesu z Geoinfem
 * 
 */
public class Handle {
	/**
	 * subproces
	 */
	private Process process;
	/**
	 * zdalny obiekt komunikujący się z Geoinfem
	 */
	private IRemoteObject remoteObject;
	/**
	 * obciążenie przypisane danemu handlowi
	 */
	private int utilization = 0;
	
	/**
	 * Used by the facade to pick handles by map configuration through equals.
	 */
	private GIMapConfig mapConfig;
	

	public Handle(GIMapConfig mapConfig)
	{
		this.mapConfig = mapConfig;
	}
	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	/**
	 * ile odwołań jest w toku do tej instancji GeoInfo, i jak bardzo jest zbusy
	 * @return
	 */
	public int getUtilization() {
		return utilization;
	}

	/**
	 * wartość ustawiona jest przez GiMapServersFacade
	 * @param utilization
	 */
	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}

	public IRemoteObject getRemoteObject() {
		return remoteObject;
	}

	public void setRemoteObject(IRemoteObject remoteObject) {
		this.remoteObject = remoteObject;
	}
	public GIMapConfig getMapConfig() {
		return mapConfig;
	}
	
}
