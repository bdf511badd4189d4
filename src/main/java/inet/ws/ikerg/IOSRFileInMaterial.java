/*
 * Mutable record of one file inside a material: kind, name, path, a preview indicator, size and
 * date text, each stored and returned as given.
 */
package inet.ws.ikerg;

public class IOSRFileInMaterial {
	protected String csFileKind;
	protected String csFileName;
	protected String csPathName;
	/**
	 * Kept as an int rather than a boolean, and no accessor limits it to particular values.
	 */
	protected int iHasPreview;
	/**
	 * A long, so sizes beyond the int range used by IOSRFile fit here.
	 */
	protected long iFileSize;
	protected String csDate;

	public String getCsFileKind() { return csFileKind; }
	public void setCsFileKind(String value) { this.csFileKind = value; }
	public String getCsFileName() { return csFileName; }
	public void setCsFileName(String value) { this.csFileName = value; }
	public String getCsPathName() { return csPathName; }
	public void setCsPathName(String value) { this.csPathName = value; }
	public int getIHasPreview() { return iHasPreview; }
	public void setIHasPreview(int value) { this.iHasPreview = value; }
	public long getIFileSize() { return iFileSize; }
	public void setIFileSize(long value) { this.iFileSize = value; }
	public String getCsDate() { return csDate; }
	public void setCsDate(String value) { this.csDate = value; }
}
