/*
 * Pairs a Systematyka string with an int area number; the number reads as 0 until set.
 */
package inet.ws.ikerg;

public class IOSRMergeAreaReservation {
	protected String csSystematyka;
	protected int iAreaNo;

	public String getCsSystematyka() { return csSystematyka; }
	public void setCsSystematyka(String value) { this.csSystematyka = value; }
	public int getIAreaNo() { return iAreaNo; }
	public void setIAreaNo(int value) { this.iAreaNo = value; }
}
