package inet.server.geom;

import inet.eservice.impexp.GeoInfoObject;
import inet.server.ServerApp;
import inet.server.gigraphics.GIMapConfig;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

public class GiMapServersFacade {
	private static final Logger log = Logger.getLogger(GiMapServersFacade.class.getPackage().getName());
	public final static int portRMI = 8600;
	/**
	 * ile jest uruchamianych subserwerów dla każdej konfiguracji mapy
	 */
	private final static int subServersPerMapConfig = 4;
	/**
	 * ilość subserwerów
	 */
	private static int subServersCount = 0;
	/**
	 * port od którego zaczynają się wolne porty
	 */
	public final static int startingPort = 8700;
	/**
	 * nazwa połączenia GeoInfo
	 */
	public static final String ior = ServerApp.getIOR();

	
	/**
	 * komenda uruchamiająca 
	 */
	private static final String[] command = {"java",
					"-Dinet.import.pathToDLL=" + System.getProperty("inet.import.pathToDLL"),
					"-D" + "inet.geo-info.path" +"=" + System.getProperty("inet.geo-info.path"),
					"-D" + "inet.geo-info.module" +"=" + System.getProperty("inet.geo-info.module"),
				    "-classpath", System.getProperty("java.class.path"),
				    GiMapServer.class.getName()};

	/**
	 * lista uruchomionych subprocesów
	 */
	Handle[] handles = null;

	public GiMapServersFacade(Map<Integer, GIMapConfig> links) {
		// Deklaracja interfejsu służącego do poszukiwania zdalnego interfejsu
		try {
			// Creates the registry inside this process; it must exist before subservers start,
			// because they bind into it and watch it.
			LocateRegistry.createRegistry(portRMI);
		} catch (RemoteException e) {
			log.log(Level.SEVERE,"Błąd podczas rejestracji serwera w interfejsie RMI",e);
		}

		//wątek który informuje subserwery że serwer jest uruchomiony
		new AliveIndicatorThread().start();

		//uruchamianie subserwerów	
		subServersCount=subServersPerMapConfig*links.size();
		if(handles==null)
		{
			handles = new Handle[subServersCount];
			int offset=0;
			List<GIMapConfig> linksValues = new ArrayList<GIMapConfig>(links.values());
			for(int i = 0; i<links.size(); i++)
			{
				try {
					for(int j=0; j<subServersPerMapConfig; j++)
					{
						//uruchamia process z subserwerem
						int port = startingPort+offset;
						GIMapConfig mapConfig = linksValues.get(i);
						handles[offset]=new Handle(mapConfig);
						log.log(Level.FINE, String.join(" ", command)+" "+port+" "+mapConfig.getConfig()+" "+mapConfig.getLink());
						Process p=new ProcessBuilder(Stream.concat(Arrays.stream(command), Stream.of(""+port, mapConfig.getConfig(), mapConfig.getLink())).toArray(String[]::new)).inheritIO().start();
						handles[offset].setProcess(p);

						//czekanie aż subserver uruchomi się na tyle żeby można było go wywołać 
						Thread.sleep(5000);
						Object object = Naming.lookup("rmi://127.0.0.1:"+portRMI+"/"+port); 
						handles[offset].setRemoteObject((IRemoteObject)object);
						// The offset only advances on success, so after a failure the next
						// configuration reuses that slot and trailing handles stay null.
						offset++;
					}
				} catch (InterruptedException e) {
					log.log(Level.CONFIG, "Problem z przechodzeniem w stan uśpienia",e);
				} catch (IOException e) {
					log.log(Level.CONFIG, "Błąd IOException w serwerze do komnunikacji z Geo-Info",e);
				} catch (NotBoundException e) {
					log.log(Level.CONFIG, "Błąd RMI nazwa nie jest zarejestrowana",e);
				}
			}//end for mapConfigs
		}//end if handles
	}


	/**
	 * pobiera dane geometryczne i atrybutowe obiektów z Geo-Info
	 * 
	 * @param conf konfiguracja mapy, n cedów, atrybuty będące w wynikowym zbiorze i boundaries
	 * @return
	 */
	public List<GeoInfoObject> getData(Configuration conf)
	{
		List<GeoInfoObject> result = null;
		try {
			// Utilization is raised in getFreeObject and lowered only after a successful call; a
			// RemoteException leaves the count raised and returns null.
			Handle handle = getFreeObject(conf);
			result = handle.getRemoteObject().getData(conf);
			releaseHandle(handle);
		} catch (RemoteException e1) {
			log.log(Level.SEVERE, "Błąd RMI podczas czytania danych z Geo-Info przez subserwer",e1);
			e1.printStackTrace();
		}
		return result;
	}

	/**
	 * Picks the least-used handle for the requested map configuration; the first pass only seeds
	 * the starting candidate.
	 */
	private Handle getFreeObject(Configuration conf)
	{
		Handle handle = null;
		for(int i=0; i<subServersCount; i++)
		{
			if(handles[i]!=null && handles[i].getMapConfig().equals(conf.getMapConfig()))
			{
				handle = handles[i];
				break;
			}
		}
		for(int i=0; i<subServersCount; i++)
		{
			if(handles[i]!=null && handles[i].getMapConfig().equals(conf.getMapConfig()))
			{
				// If no handle matches the configuration, handle is still null here and this
				// comparison throws NullPointerException.
				if (handles[i].getUtilization()<handle.getUtilization())
					handle = handles[i];
			}
		}
		// The counter is changed without synchronization, so concurrent callers can both choose
		// the same handle.
		handle.setUtilization(handle.getUtilization()+1);
		return handle;
	}
	private void releaseHandle(Handle handle)
	{
		handle.setUtilization(handle.getUtilization()-1);
	}

	/**
	 * niszczy uruchomione subprocesy
	 */
	public void killServers()
	{
		for (int i=0; i<subServersCount; i++)
		{
			// Expects every slot to hold a process; a slot left null by a failed start throws
			// NullPointerException.
			handles[i].getProcess().destroy();
		}
	}


	/**
	 * wątek informuje serwery że jest on żywy w ten sposób czekają wszystkie serwery przed uruchomieniem Geo-Infa
	 * 
	 */
	class AliveIndicatorThread extends Thread
	{
		public void run() {
			//detekcja żywotności subserwera
			AliveIndicator object = new AliveIndicatorImpl();
			try {
				// Name 8699 lies just below the subserver port range and is the name each
				// subserver polls to detect that the main server is alive.
				Naming.rebind("rmi://127.0.0.1:8600/8699", object);
			} catch (RemoteException e) {
				log.log(Level.SEVERE, "Błąd RMI podczas rejestracji obiektu",e);
			} catch (MalformedURLException e) {
				log.log(Level.SEVERE, "Źle sformułowana nazwa obiektu RMI",e);
			}
		}
	}//end AliveIndicatorThread
}
