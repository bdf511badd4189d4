/*
 * Holds one assortment definition for the iZam service: a name, a description and a wrapped list
 * of unit names, all bound to XML through the fields themselves.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so the getters and setters
 * play no part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMAssortmentDefs {
	protected String mCsName;
	protected String mCsDescription;
	protected ArrayOfIZAMUnitName mUnitsArr;

	public String getMCsName() { return mCsName; }
	public void setMCsName(String value) { this.mCsName = value; }
	public String getMCsDescription() { return mCsDescription; }
	public void setMCsDescription(String value) { this.mCsDescription = value; }
	public ArrayOfIZAMUnitName getMUnitsArr() { return mUnitsArr; }
	public void setMUnitsArr(ArrayOfIZAMUnitName value) { this.mUnitsArr = value; }
}
