/*
 * RMI remote interface whose one method, alive, returns a string to remote callers.
 */
package inet.server.geom;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AliveIndicator extends Remote {
    String alive() throws RemoteException;
}
