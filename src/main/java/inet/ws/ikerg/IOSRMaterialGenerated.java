/*
 * Describes one generated material: name, description, status, size, date, a calculation value
 * split into Int and Part ints, and an ArrayOfIOSRFileInMaterial listing the files it contains.
 */
package inet.ws.ikerg;

public class IOSRMaterialGenerated {
	protected String csName;
	protected String csDescription;
	protected int iStatus;
	/**
	 * A long that is not summed from aFileInMat; the total and the per-file sizes are set
	 * independently.
	 */
	protected long iFileSize;
	protected String csDate;
	/**
	 * The two calculation halves have separate setters, with no carry between them.
	 */
	protected int iCalculationInt;
	protected int iCalculationPart;
	protected ArrayOfIOSRFileInMaterial aFileInMat;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsDescription() { return csDescription; }
	public void setCsDescription(String value) { this.csDescription = value; }
	public int getIStatus() { return iStatus; }
	public void setIStatus(int value) { this.iStatus = value; }
	public long getIFileSize() { return iFileSize; }
	public void setIFileSize(long value) { this.iFileSize = value; }
	public String getCsDate() { return csDate; }
	public void setCsDate(String value) { this.csDate = value; }
	public int getICalculationInt() { return iCalculationInt; }
	public void setICalculationInt(int value) { this.iCalculationInt = value; }
	public int getICalculationPart() { return iCalculationPart; }
	public void setICalculationPart(int value) { this.iCalculationPart = value; }
	public ArrayOfIOSRFileInMaterial getAFileInMat() { return aFileInMat; }
	public void setAFileInMat(ArrayOfIOSRFileInMaterial value) { this.aFileInMat = value; }
}
