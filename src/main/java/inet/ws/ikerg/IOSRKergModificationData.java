/*
 * Carries a change to one Kerg: the Kerg string plus ext-material ints and POP and POW identifier
 * lists. These are the same collection types that IOSRKerg2Data holds, and nothing links the two
 * classes.
 */
package inet.ws.ikerg;

public class IOSRKergModificationData {
	protected String csKERG;
	protected ArrayOfInt extMaterialArr;
	protected ArrayOfIOSRIdentifier pOPArr;
	protected ArrayOfIOSRIdentifier pOWArr;

	public String getCsKERG() { return csKERG; }
	public void setCsKERG(String value) { this.csKERG = value; }
	public ArrayOfInt getExtMaterialArr() { return extMaterialArr; }
	public void setExtMaterialArr(ArrayOfInt value) { this.extMaterialArr = value; }
	public ArrayOfIOSRIdentifier getPOPArr() { return pOPArr; }
	public void setPOPArr(ArrayOfIOSRIdentifier value) { this.pOPArr = value; }
	public ArrayOfIOSRIdentifier getPOWArr() { return pOWArr; }
	public void setPOWArr(ArrayOfIOSRIdentifier value) { this.pOWArr = value; }
}
