/*
 * Carries one record: an integer index, a short and a full name, and an active marker typed as int
 * rather than boolean. JAXB binds the four fields directly under the package's field access.
 */
package inet.ws.ikerg;

public class IOSRRodzajPracyData {
	protected int iIdx;
	protected String csName;
	protected String csFullName;
	protected int iIsActive;

	public int getIIdx() { return iIdx; }
	public void setIIdx(int value) { this.iIdx = value; }
	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsFullName() { return csFullName; }
	public void setCsFullName(String value) { this.csFullName = value; }
	public int getIIsActive() { return iIsActive; }
	public void setIIsActive(int value) { this.iIsActive = value; }
}
