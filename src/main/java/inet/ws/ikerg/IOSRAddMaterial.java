/*
 * Plain mutable holder for a code, a description and two int fields, Obligatory and Scale. Each
 * getter returns its field and each setter overwrites it, with no checks.
 */
package inet.ws.ikerg;

public class IOSRAddMaterial {
	protected int iCode;
	protected String csDescription;
	protected int iObligatory;
	protected int iScale;

	public int getICode() { return iCode; }
	public void setICode(int value) { this.iCode = value; }
	public String getCsDescription() { return csDescription; }
	public void setCsDescription(String value) { this.csDescription = value; }
	public int getIObligatory() { return iObligatory; }
	public void setIObligatory(int value) { this.iObligatory = value; }
	public int getIScale() { return iScale; }
	public void setIScale(int value) { this.iScale = value; }
}
