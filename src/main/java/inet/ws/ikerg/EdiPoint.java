/*
 * A point with X, Y and H doubles plus identifier and status strings; lists of these describe the
 * areas passed to the iKERG area lookup, search and reservation calls.
 */
package inet.ws.ikerg;

public class EdiPoint {
	protected double dfX;
	protected double dfY;
	protected double dfH;
	protected String csIdentifier;
	protected String csStatus;

	public double getDfX() { return dfX; }
	public void setDfX(double value) { this.dfX = value; }
	public double getDfY() { return dfY; }
	public void setDfY(double value) { this.dfY = value; }
	public double getDfH() { return dfH; }
	public void setDfH(double value) { this.dfH = value; }
	public String getCsIdentifier() { return csIdentifier; }
	public void setCsIdentifier(String value) { this.csIdentifier = value; }
	public String getCsStatus() { return csStatus; }
	public void setCsStatus(String value) { this.csStatus = value; }
}
