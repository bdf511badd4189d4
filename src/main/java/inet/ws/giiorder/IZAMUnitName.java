/*
 * Wraps a single unit name string so it can appear as its own XML element under field binding.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMUnitName {
	protected String mCsName;

	public String getMCsName() { return mCsName; }
	public void setMCsName(String value) { this.mCsName = value; }
}
