/*
 * Service factory for the iZam SOAP endpoint: built from a WSDL location and a service name, it
 * hands out typed IZamSoap proxies.
 */
package inet.ws.giiorder;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

public class IZam extends Service {

	public IZam(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public IZamSoap getIZamSoap() {
		// Each call asks the JAX-WS runtime for a new proxy bound to the iZamSoap port.
		return getPort(new QName("iZam", "iZamSoap"), IZamSoap.class);
	}
}
