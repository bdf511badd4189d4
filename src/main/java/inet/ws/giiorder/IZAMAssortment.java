/*
 * JAXB-bound assortment holding a name and its units, both mapped by field.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMAssortment {
	protected String mCsName;
	/**
	 * Unlike the ArrayOf getters, this one returns null until a wrapper is set and does not create
	 * an empty one.
	 */
	protected ArrayOfIZAMUnit mUnitsArr;

	public String getMCsName() { return mCsName; }
	public void setMCsName(String value) { this.mCsName = value; }
	public ArrayOfIZAMUnit getMUnitsArr() { return mUnitsArr; }
	public void setMUnitsArr(ArrayOfIZAMUnit value) { this.mUnitsArr = value; }
}
