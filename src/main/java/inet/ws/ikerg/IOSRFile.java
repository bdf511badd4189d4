/*
 * Mutable record of one file entry: name, description, status, size, date text, flags and count.
 * Each value is read and written through its own accessor pair, with no validation and no derived
 * values.
 */
package inet.ws.ikerg;

public class IOSRFile {
	protected String csName;
	protected String csDescription;
	protected int iStatus;
	/**
	 * Size is an int here, while IOSRFileInMaterial and IOSRMaterialGenerated hold it as a long.
	 * Moving a size from those classes into this field therefore needs a narrowing cast.
	 */
	protected int iFileSize;
	protected String csDate;
	protected int iFlags;
	protected int iCount;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsDescription() { return csDescription; }
	public void setCsDescription(String value) { this.csDescription = value; }
	public int getIStatus() { return iStatus; }
	public void setIStatus(int value) { this.iStatus = value; }
	public int getIFileSize() { return iFileSize; }
	public void setIFileSize(int value) { this.iFileSize = value; }
	public String getCsDate() { return csDate; }
	public void setCsDate(String value) { this.csDate = value; }
	public int getIFlags() { return iFlags; }
	public void setIFlags(int value) { this.iFlags = value; }
	public int getICount() { return iCount; }
	public void setICount(int value) { this.iCount = value; }
}
