/*
 * Answers alive with the static GiMapServersFacade.ior value, so a successful remote call returns
 * that value unchanged.
 */
package inet.server.geom;

import java.io.Serializable;
import java.rmi.RemoteException;

public class AliveIndicatorImpl implements AliveIndicator, Serializable {

    private static final long serialVersionUID = -1564409534710124690L;

    @Override
    public String alive() throws RemoteException {
        return GiMapServersFacade.ior;
    }

}
