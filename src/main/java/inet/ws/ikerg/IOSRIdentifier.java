/*
 * Wraps a single identifier string behind one getter and setter.
 */
package inet.ws.ikerg;

public class IOSRIdentifier {
	protected String csIdentifier;

	public String getCsIdentifier() { return csIdentifier; }
	public void setCsIdentifier(String value) { this.csIdentifier = value; }
}
