/*
 * One vertex with X, Y and H doubles and an int status. It is used as a single point argument and,
 * inside ArrayOfEdiINetVertex, for query areas and returned sheet geometry.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiINetVertex {
	protected double dfX;
	protected double dfY;
	protected double dfH;
	protected int iStatus;

	public double getDfX() { return dfX; }
	public void setDfX(double value) { this.dfX = value; }
	public double getDfY() { return dfY; }
	public void setDfY(double value) { this.dfY = value; }
	public double getDfH() { return dfH; }
	public void setDfH(double value) { this.dfH = value; }
	public int getIStatus() { return iStatus; }
	public void setIStatus(int value) { this.iStatus = value; }
}
