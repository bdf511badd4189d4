/*
 * Carries a point array, a code, a float coverage and an int scale;
 * izamCheckMapRange4AreaAndAssortment takes it in a Holder, so the reply can replace the object
 * the caller sent.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMCheckMapRange {
	protected ArrayOfEdiPoint pointArr;
	protected String csCode;
	/**
	 * Both numbers are primitives, so when the element is absent an unset coverage or scale reads
	 * as zero rather than null.
	 */
	protected float fCoverage;
	protected int iScale;

	public ArrayOfEdiPoint getPointArr() { return pointArr; }
	public void setPointArr(ArrayOfEdiPoint value) { this.pointArr = value; }
	public String getCsCode() { return csCode; }
	public void setCsCode(String value) { this.csCode = value; }
	public float getFCoverage() { return fCoverage; }
	public void setFCoverage(float value) { this.fCoverage = value; }
	public int getIScale() { return iScale; }
	public void setIScale(int value) { this.iScale = value; }
}
