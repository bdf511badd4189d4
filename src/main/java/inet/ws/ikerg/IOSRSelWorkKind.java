/*
 * Pairs a kind string with a double amount; JAXB binds both fields directly.
 */
package inet.ws.ikerg;

public class IOSRSelWorkKind {
	protected String csKind;
	protected double dfAmount;

	public String getCsKind() { return csKind; }
	public void setCsKind(String value) { this.csKind = value; }
	public double getDfAmount() { return dfAmount; }
	public void setDfAmount(double value) { this.dfAmount = value; }
}
