/*
 * Holds a single code-name string, null until set.
 */
package inet.ws.ikerg;

public class EdiCodeName {
	protected String csCodeName;

	public String getCsCodeName() { return csCodeName; }
	public void setCsCodeName(String value) { this.csCodeName = value; }
}
