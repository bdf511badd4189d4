/*
 * Service factory for the GeoInfoVMapa endpoint; each getGeoInfoVMapaSoap call asks the JAX-WS
 * runtime for a proxy to the GeoInfoVMapaSoap port.
 */
package inet.ws.givmap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

public class GeoInfoVMapa extends Service {

	public GeoInfoVMapa(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public GeoInfoVMapaSoap getGeoInfoVMapaSoap() {
		return getPort(new QName("GeoInfoVMapa", "GeoInfoVMapaSoap"), GeoInfoVMapaSoap.class);
	}
}
