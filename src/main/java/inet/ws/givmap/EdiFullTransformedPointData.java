/*
 * Result of getXYTransformedToAllCoordSystems: the dfB and dfL doubles with a spheroid name, plus
 * the list of the same point given in other coordinate systems.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiFullTransformedPointData {
	protected double dfB;
	protected double dfL;
	protected String csSpheroidName;
	/**
	 * Unlike the list inside it, this wrapper field has no lazy creation, so it is null until it
	 * is set or unmarshalled.
	 */
	protected ArrayOfEdiTransformedPointData transformedArr;

	public double getDfB() { return dfB; }
	public void setDfB(double value) { this.dfB = value; }
	public double getDfL() { return dfL; }
	public void setDfL(double value) { this.dfL = value; }
	public String getCsSpheroidName() { return csSpheroidName; }
	public void setCsSpheroidName(String value) { this.csSpheroidName = value; }
	public ArrayOfEdiTransformedPointData getTransformedArr() { return transformedArr; }
	public void setTransformedArr(ArrayOfEdiTransformedPointData value) { this.transformedArr = value; }
}
