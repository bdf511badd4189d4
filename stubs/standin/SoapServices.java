// Stands in for the maker's three SOAP services (IKERGNet, GeoInfoVMapa, IZam): publishes their stand-ins on 127.0.0.1.
package standin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Endpoint;

/**
 * Usage: SoapServices [kergPort mapPort zamPort], or -Dstandin.soap.ports=8301,8302,8303. Prints the
 * system properties that point the server at the published services and keeps running.
 */
public class SoapServices {

	private static final String[] NAMES = {"IKERGNet", "GeoInfoVMapa", "IZam"};
	private static final String[] PROPERTIES = {"inet.ws.kerg.wsdl", "inet.ws.givmap.wsdl", "inet.ws.iorder.wsdl"};

	public static List<Endpoint> start(int kergPort, int mapPort, int zamPort) {
		Object[] services = {new IKERGNetStandIn(), new GeoInfoVMapaStandIn(), new IZamStandIn()};
		int[] ports = {kergPort, mapPort, zamPort};
		List<Endpoint> result = new ArrayList<Endpoint>();
		for (int i = 0; i < services.length; i++) {
			result.add(Endpoint.publish("http://127.0.0.1:" + ports[i] + "/" + NAMES[i], services[i]));
		}
		return result;
	}

	public static void main(String[] args) {
		String[] ports = args.length == 3 ? args : System.getProperty("standin.soap.ports", "8301,8302,8303").split(",");
		start(Integer.parseInt(ports[0].trim()), Integer.parseInt(ports[1].trim()), Integer.parseInt(ports[2].trim()));
		for (int i = 0; i < NAMES.length; i++) {
			System.out.println("-D" + PROPERTIES[i] + "=http://127.0.0.1:" + ports[i].trim() + "/" + NAMES[i] + "?wsdl");
		}
	}
}
