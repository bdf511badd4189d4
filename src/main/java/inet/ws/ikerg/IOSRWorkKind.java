/*
 * Describes one kind of work for JAXB exchange: kind code, description, unit, a wrapper of
 * additional materials and four int settings: iRights, iMinIlosc, iReservFlags and iIsActive. The
 * accessors only store and return values, so the meaning and range of each int rest with whoever
 * fills them in.
 */
package inet.ws.ikerg;

public class IOSRWorkKind {
	protected String csKind;
	protected String csDescription;
	protected String csUnit;
	/**
	 * Holds the wrapper object itself. It is null until set, so readers must check it before
	 * reaching its elements.
	 */
	protected ArrayOfIOSRAddMaterial materialArr;
	protected int iRights;
	protected int iMinIlosc;
	protected int iReservFlags;
	protected int iIsActive;

	public String getCsKind() { return csKind; }
	public void setCsKind(String value) { this.csKind = value; }
	public String getCsDescription() { return csDescription; }
	public void setCsDescription(String value) { this.csDescription = value; }
	public String getCsUnit() { return csUnit; }
	public void setCsUnit(String value) { this.csUnit = value; }
	public ArrayOfIOSRAddMaterial getMaterialArr() { return materialArr; }
	public void setMaterialArr(ArrayOfIOSRAddMaterial value) { this.materialArr = value; }
	public int getIRights() { return iRights; }
	public void setIRights(int value) { this.iRights = value; }
	public int getIMinIlosc() { return iMinIlosc; }
	public void setIMinIlosc(int value) { this.iMinIlosc = value; }
	public int getIReservFlags() { return iReservFlags; }
	public void setIReservFlags(int value) { this.iReservFlags = value; }
	public int getIIsActive() { return iIsActive; }
	public void setIIsActive(int value) { this.iIsActive = value; }
}
