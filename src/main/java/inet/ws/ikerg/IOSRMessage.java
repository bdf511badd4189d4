/*
 * Wraps one message string, null until set, with a getter and a setter.
 */
package inet.ws.ikerg;

public class IOSRMessage {
	protected String csMessage;

	public String getCsMessage() { return csMessage; }
	public void setCsMessage(String value) { this.csMessage = value; }
}
