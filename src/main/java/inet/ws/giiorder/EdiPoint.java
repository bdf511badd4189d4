/*
 * JAXB-bound point record holding an identifier, a status and three double coordinates, all mapped
 * by field.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiPoint {
	protected String csIdentifier;
	protected String csStatus;
	/**
	 * The doubles read 0.0 until set; only X and Y have getters, while identifier, status and H
	 * have setters only.
	 */
	protected double dfX;
	protected double dfY;
	protected double dfH;

	public void setCsIdentifier(String value) { this.csIdentifier = value; }
	public void setCsStatus(String value) { this.csStatus = value; }
	public double getDfX() { return dfX; }
	public void setDfX(double value) { this.dfX = value; }
	public double getDfY() { return dfY; }
	public void setDfY(double value) { this.dfY = value; }
	public void setDfH(double value) { this.dfH = value; }
}
