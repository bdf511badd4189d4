/*
 * One point in a named coordinate system: X and Y doubles with the system's name and description,
 * listed inside EdiFullTransformedPointData.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiTransformedPointData {
	/**
	 * The coordinates are primitives, so a missing element reads as 0.0.
	 */
	protected double dfX;
	protected double dfY;
	protected String csName;
	protected String csDescription;

	public double getDfX() { return dfX; }
	public void setDfX(double value) { this.dfX = value; }
	public double getDfY() { return dfY; }
	public void setDfY(double value) { this.dfY = value; }
	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsDescription() { return csDescription; }
	public void setCsDescription(String value) { this.csDescription = value; }
}
