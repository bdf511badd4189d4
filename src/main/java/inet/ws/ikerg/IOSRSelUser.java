/*
 * Wraps a single name string, bound by JAXB through its field.
 */
package inet.ws.ikerg;

public class IOSRSelUser {
	protected String csName;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
}
