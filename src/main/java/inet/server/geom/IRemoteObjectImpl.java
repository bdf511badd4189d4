package inet.server.geom;

import inet.eservice.impexp.GeoInfoObject;
import inet.server.gigraphics.GIGetter;
import inet.server.gigraphics.GIMapConfig;
import inet.server.gigraphics.GISettings;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Klasa implementuje zdalny obiekt umożliwiający komunikację z GeoInfem,
 * zdalny obiekt implementuje wszystkie metody z interfejsu IRemoteObject.
 * dzięki temu można wywołać metody GIGettera.
 * 
 *
 */
public class IRemoteObjectImpl extends UnicastRemoteObject implements IRemoteObject {
	private static final long serialVersionUID = -7585500185587711774L;

	private static Logger log = Logger.getLogger(IRemoteObjectImpl.class.getPackage().getName());

	/**
	 * czyta geometrię i atrybuty obiektów z Geoinfa 
	 */
	private GIGetter giGetter;

	/**
	 * tworzy interfejs zdalnego obiektu i uruchamia wewnętrzny wątek, który testuje czy interfejs jeszcze
	 * istnieje, jeśli nie kończy pracę.
	 * 
	 * @param mapConfig konfiguracja GeoInfa
	 * @param port port wystawienia serwera
	 * @throws RemoteException
	 */
	public IRemoteObjectImpl(GISettings settings, GIMapConfig mapConfig, int port) throws RemoteException {
		// The object is exported on the given port here, once; GiMapServer binds it after the getter exists.
		super(port); 
		// The watchdog starts before the GIGetter is built, so a missing registry ends the process
		// even while setup is still running.
		new RegistryActiveThread(this).start();
		giGetter = new GIGetter(settings, mapConfig);
	}

	/**
	 * Pobiera dane geometryczne na podstawie konfiguracji mapy bounderies oraz n cedów, dane atrybutowe i aktualny stan bazy danych  
	 */
	public List<GeoInfoObject> getData(Configuration config)
			throws RemoteException {
		return giGetter.getObjects(config);
	}

	/**
	 * wątek sprawdza co 3 sekundy czy serwer jest nadal dostępny
	 * występuje w obiekcie zdalnym, żeby czytał z zewnątrz czy istnieje serwer.
	 * 
	 */
	class RegistryActiveThread extends Thread
	{
		IRemoteObject object;
		public RegistryActiveThread(IRemoteObject object)
		{
			this.object = object;
		}
		public void run()
		{
			// Polls every three seconds; any failure, including an interruption, ends the whole
			// process with exit code 0.
			while(true) try{
				Thread.sleep(3000);
				Naming.lookup("rmi://127.0.0.1:8600/8699");
			} catch (Exception e) {
				log.log(Level.FINEST, "Błąd podczas szukania zdalnego obiektu",e);
				System.exit(0);
			}
		}
	}
}
