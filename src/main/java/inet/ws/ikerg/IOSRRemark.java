/*
 * Mutable bean for one remark: owner, a date carried as an unparsed string, the remark text and a
 * nested IOSRFile. JAXB binds all four fields directly, and the accessors add no checks.
 */
package inet.ws.ikerg;

public class IOSRRemark {
	protected String csOwner;
	protected String csDate;
	protected String csRemark;
	protected IOSRFile file;

	public String getCsOwner() { return csOwner; }
	public void setCsOwner(String value) { this.csOwner = value; }
	public String getCsDate() { return csDate; }
	public void setCsDate(String value) { this.csDate = value; }
	public String getCsRemark() { return csRemark; }
	public void setCsRemark(String value) { this.csRemark = value; }
	public IOSRFile getFile() { return file; }
	public void setFile(IOSRFile value) { this.file = value; }
}
