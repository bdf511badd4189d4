/*
 * A name and value string pair, returned in lists by getSystematicsLevel; both stay null until set
 * or unmarshalled.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiNetAttribute {
	protected String csName;
	protected String csValue;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsValue() { return csValue; }
	public void setCsValue(String value) { this.csValue = value; }
}
