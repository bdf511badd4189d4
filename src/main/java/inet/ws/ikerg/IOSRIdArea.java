/*
 * Pairs a G5 identifier string with an area string; both are null until set, and neither is
 * checked.
 */
package inet.ws.ikerg;

public class IOSRIdArea {
	protected String csG5Identifier;
	protected String csArea;

	public String getCsG5Identifier() { return csG5Identifier; }
	public void setCsG5Identifier(String value) { this.csG5Identifier = value; }
	public String getCsArea() { return csArea; }
	public void setCsArea(String value) { this.csArea = value; }
}
