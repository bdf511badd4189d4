/*
 * Links an identifier string to a new area number and a new Bud number. Both ints default to 0,
 * which cannot be told apart from an explicit 0.
 */
package inet.ws.ikerg;

public class IOSRNewAreaReservation {
	protected String csIdentifier;
	protected int iNewAreaNo;
	protected int iNewBudNo;

	public String getCsIdentifier() { return csIdentifier; }
	public void setCsIdentifier(String value) { this.csIdentifier = value; }
	public int getINewAreaNo() { return iNewAreaNo; }
	public void setINewAreaNo(int value) { this.iNewAreaNo = value; }
	public int getINewBudNo() { return iNewBudNo; }
	public void setINewBudNo(int value) { this.iNewBudNo = value; }
}
