/*
 * Pairs an identifier string with an extended text string, each read and replaced on its own
 * through its accessor pair.
 */
package inet.ws.ikerg;

public class IOSRIdText {
	protected String csIdentifier;
	protected String csExtendText;

	public String getCsIdentifier() { return csIdentifier; }
	public void setCsIdentifier(String value) { this.csIdentifier = value; }
	public String getCsExtendText() { return csExtendText; }
	public void setCsExtendText(String value) { this.csExtendText = value; }
}
