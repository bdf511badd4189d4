/*
 * Describes one attribute available to a free report: a name and a label, flags for dictionary,
 * float, multi-value, dictionary legend and sum handling, plus a unit, a unit type, a decimal
 * count and a type code. describeFreeReportAttrs returns lists of these, and freeReport takes such
 * a list back as input alongside the object codes.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class EdiFreeReportAttr {
	protected String csName;
	/**
	 * The boolean flags are primitives, so a flag missing from a response reads as false.
	 */
	protected boolean bIsDictionary;
	protected boolean bIsFloat;
	protected boolean bIsMultiValue;
	/**
	 * iUnitType, iDecimals and iType are plain ints; when unset they marshal as 0, which a reader
	 * cannot tell apart from an explicit 0.
	 */
	protected int iUnitType;
	protected String csLabel;
	protected boolean bIsDictionaryLegend;
	protected boolean bIsSum;
	protected String csUnit;
	protected int iDecimals;
	protected int iType;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public boolean isBIsDictionary() { return bIsDictionary; }
	public void setBIsDictionary(boolean value) { this.bIsDictionary = value; }
	public boolean isBIsFloat() { return bIsFloat; }
	public void setBIsFloat(boolean value) { this.bIsFloat = value; }
	public boolean isBIsMultiValue() { return bIsMultiValue; }
	public void setBIsMultiValue(boolean value) { this.bIsMultiValue = value; }
	public int getIUnitType() { return iUnitType; }
	public void setIUnitType(int value) { this.iUnitType = value; }
	public String getCsLabel() { return csLabel; }
	public void setCsLabel(String value) { this.csLabel = value; }
	public boolean isBIsDictionaryLegend() { return bIsDictionaryLegend; }
	public void setBIsDictionaryLegend(boolean value) { this.bIsDictionaryLegend = value; }
	public boolean isBIsSum() { return bIsSum; }
	public void setBIsSum(boolean value) { this.bIsSum = value; }
	public String getCsUnit() { return csUnit; }
	public void setCsUnit(String value) { this.csUnit = value; }
	public int getIDecimals() { return iDecimals; }
	public void setIDecimals(int value) { this.iDecimals = value; }
	public int getIType() { return iType; }
	public void setIType(int value) { this.iType = value; }
}
