/*
 * Identifies one document by name, description, type, file and alias. getFileList4Object returns
 * lists of these, and getFile takes one back and returns that document's bytes.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiINetDoc {
	protected String csName;
	protected String csDesc;
	protected String csType;
	/**
	 * All five fields are Strings left null until set, and under field binding a null one is
	 * omitted from the XML sent to getFile.
	 */
	protected String csFile;
	protected String csAlias;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsDesc() { return csDesc; }
	public void setCsDesc(String value) { this.csDesc = value; }
	public String getCsType() { return csType; }
	public void setCsType(String value) { this.csType = value; }
	public String getCsFile() { return csFile; }
	public void setCsFile(String value) { this.csFile = value; }
	public String getCsAlias() { return csAlias; }
	public void setCsAlias(String value) { this.csAlias = value; }
}
