/*
 * Pairs an object code with an identifier string; freeReport receives a list of these as its
 * objects argument.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiObjectCodeIdr {
	protected String csCode;
	protected String csIdentifier;

	public String getCsCode() { return csCode; }
	public void setCsCode(String value) { this.csCode = value; }
	public String getCsIdentifier() { return csIdentifier; }
	public void setCsIdentifier(String value) { this.csIdentifier = value; }
}
