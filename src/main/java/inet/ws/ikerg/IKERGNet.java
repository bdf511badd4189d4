/*
 * Service factory for the iKERG endpoint; getIKERGNetSoap asks the JAX-WS runtime for a proxy
 * bound to the iKERGNetSoap port in the ikerg namespace, the same port its @WebEndpoint names.
 */
package inet.ws.ikerg;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "iKERGNet", targetNamespace = "ikerg")
public class IKERGNet extends Service {

	public IKERGNet(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	@WebEndpoint(name = "iKERGNetSoap")
	public IKERGNetSoap getIKERGNetSoap() {
		return getPort(new QName("ikerg", "iKERGNetSoap"), IKERGNetSoap.class);
	}
}
