package inet.server.geom;

import inet.eservice.impexp.GeoInfoObject;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface IRemoteObject extends Remote {
	
	/**
	 * @param config konfiguracja mapy, n cedów, atrybuty będące w wynikowym zbiorze i boundaries
	 * @return zwraca listę obiektów
	 * @throws RemoteException
	 */
	public List<GeoInfoObject> getData(Configuration config) throws RemoteException; 


}
