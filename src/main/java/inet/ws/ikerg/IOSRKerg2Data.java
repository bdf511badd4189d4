/*
 * Aggregates the full data of one Kerg. It holds five person lists, free-text fields such as
 * refers, condition, order number, acceptor and remark, and collections of points, areas, work
 * kinds, files, generated materials, remarks, Bud texts, ext-material ints, and POP, POW and
 * reservation identifiers. The class only stores references; it neither validates nor relates the
 * collections, so nothing checks pointArr against reservationArr. Unset collections read as null
 * rather than empty, so callers must null-check before iterating.
 */
package inet.ws.ikerg;

public class IOSRKerg2Data {
	/**
	 * All five person lists share the type ArrayOfIOSRSelUser, so only the field chosen tells them
	 * apart; passing a list to the wrong setter compiles without error.
	 */
	protected ArrayOfIOSRSelUser supervisorNameArr;
	protected ArrayOfIOSRSelUser contactNameArr;
	protected ArrayOfIOSRSelUser pers4InvoiceNameArr;
	protected ArrayOfIOSRSelUser pers4MapNameArr;
	protected ArrayOfIOSRSelUser pers4MaterialNameArr;
	protected String csRefers;
	protected String csCondition;
	protected String csOrderNumber;
	protected String csAcceptorName;
	protected String csFinishDate;
	/**
	 * An int rather than a boolean; any value, including 0 when unset, is stored unchanged.
	 */
	protected int iSendElectronic;
	protected String csRemark;
	/**
	 * These collections are held by reference, so edits made through a returned array change this
	 * object.
	 */
	protected ArrayOfEdiPoint pointArr;
	protected ArrayOfIOSRIdArea areaArr;
	protected ArrayOfIOSRSelWorkKind workArr;
	protected ArrayOfIOSRFile fileArr;
	/**
	 * Despite the singular name, this holds an ArrayOfIOSRMaterialGenerated, and each entry
	 * carries its own list of files.
	 */
	protected ArrayOfIOSRMaterialGenerated materialFile;
	protected ArrayOfIOSRRemark remarkArr;
	protected int iPaymentForm;
	protected String csKergName;
	/**
	 * Bud entries here are IOSRIdText pairs, while reservBudArr holds bare IOSRIdentifier values.
	 */
	protected ArrayOfIOSRIdText budArr;
	/**
	 * Plain ints with no text, the same type as the ext-material list in IOSRKergModificationData.
	 */
	protected ArrayOfInt extMaterialArr;
	/**
	 * The POP and POW lists have the same type as those in IOSRKergModificationData, and nothing
	 * here copies between the two classes.
	 */
	protected ArrayOfIOSRIdentifier pOPArr;
	protected ArrayOfIOSRIdentifier pOWArr;
	/**
	 * Reserved areas and Bud entries are kept as identifiers only, apart from the point
	 * reservations in reservationArr.
	 */
	protected ArrayOfIOSRIdentifier reservAreaArr;
	protected ArrayOfIOSRIdentifier reservBudArr;
	protected ArrayOfIOSRPointReservation reservationArr;
	/**
	 * The only floating value in the class; no unit or range is enforced.
	 */
	protected double dfWorkArea;
	/**
	 * A single int, and this class defines no named bits for it.
	 */
	protected int iFlags;
	protected String csStage;
	protected IOSRMessage message;
	protected String csContractorBookNo;
	/**
	 * Stored as one int here, while IOSRNewKerg2Data offers a list of IOSRRodzajPracyData entries.
	 */
	protected int iRodzajPracy;

	public ArrayOfIOSRSelUser getSupervisorNameArr() { return supervisorNameArr; }
	public void setSupervisorNameArr(ArrayOfIOSRSelUser value) { this.supervisorNameArr = value; }
	public ArrayOfIOSRSelUser getContactNameArr() { return contactNameArr; }
	public void setContactNameArr(ArrayOfIOSRSelUser value) { this.contactNameArr = value; }
	public ArrayOfIOSRSelUser getPers4InvoiceNameArr() { return pers4InvoiceNameArr; }
	public void setPers4InvoiceNameArr(ArrayOfIOSRSelUser value) { this.pers4InvoiceNameArr = value; }
	public ArrayOfIOSRSelUser getPers4MapNameArr() { return pers4MapNameArr; }
	public void setPers4MapNameArr(ArrayOfIOSRSelUser value) { this.pers4MapNameArr = value; }
	public ArrayOfIOSRSelUser getPers4MaterialNameArr() { return pers4MaterialNameArr; }
	public void setPers4MaterialNameArr(ArrayOfIOSRSelUser value) { this.pers4MaterialNameArr = value; }
	public String getCsRefers() { return csRefers; }
	public void setCsRefers(String value) { this.csRefers = value; }
	public String getCsCondition() { return csCondition; }
	public void setCsCondition(String value) { this.csCondition = value; }
	public String getCsOrderNumber() { return csOrderNumber; }
	public void setCsOrderNumber(String value) { this.csOrderNumber = value; }
	public String getCsAcceptorName() { return csAcceptorName; }
	public void setCsAcceptorName(String value) { this.csAcceptorName = value; }
	public String getCsFinishDate() { return csFinishDate; }
	public void setCsFinishDate(String value) { this.csFinishDate = value; }
	public int getISendElectronic() { return iSendElectronic; }
	public void setISendElectronic(int value) { this.iSendElectronic = value; }
	public String getCsRemark() { return csRemark; }
	public void setCsRemark(String value) { this.csRemark = value; }
	public ArrayOfEdiPoint getPointArr() { return pointArr; }
	public void setPointArr(ArrayOfEdiPoint value) { this.pointArr = value; }
	public ArrayOfIOSRIdArea getAreaArr() { return areaArr; }
	public void setAreaArr(ArrayOfIOSRIdArea value) { this.areaArr = value; }
	public ArrayOfIOSRSelWorkKind getWorkArr() { return workArr; }
	public void setWorkArr(ArrayOfIOSRSelWorkKind value) { this.workArr = value; }
	public ArrayOfIOSRFile getFileArr() { return fileArr; }
	public void setFileArr(ArrayOfIOSRFile value) { this.fileArr = value; }
	public ArrayOfIOSRMaterialGenerated getMaterialFile() { return materialFile; }
	public void setMaterialFile(ArrayOfIOSRMaterialGenerated value) { this.materialFile = value; }
	public ArrayOfIOSRRemark getRemarkArr() { return remarkArr; }
	public void setRemarkArr(ArrayOfIOSRRemark value) { this.remarkArr = value; }
	public int getIPaymentForm() { return iPaymentForm; }
	public void setIPaymentForm(int value) { this.iPaymentForm = value; }
	public String getCsKergName() { return csKergName; }
	public void setCsKergName(String value) { this.csKergName = value; }
	public ArrayOfIOSRIdText getBudArr() { return budArr; }
	public void setBudArr(ArrayOfIOSRIdText value) { this.budArr = value; }
	public ArrayOfInt getExtMaterialArr() { return extMaterialArr; }
	public void setExtMaterialArr(ArrayOfInt value) { this.extMaterialArr = value; }
	public ArrayOfIOSRIdentifier getPOPArr() { return pOPArr; }
	public void setPOPArr(ArrayOfIOSRIdentifier value) { this.pOPArr = value; }
	public ArrayOfIOSRIdentifier getPOWArr() { return pOWArr; }
	public void setPOWArr(ArrayOfIOSRIdentifier value) { this.pOWArr = value; }
	public ArrayOfIOSRIdentifier getReservAreaArr() { return reservAreaArr; }
	public void setReservAreaArr(ArrayOfIOSRIdentifier value) { this.reservAreaArr = value; }
	public ArrayOfIOSRIdentifier getReservBudArr() { return reservBudArr; }
	public void setReservBudArr(ArrayOfIOSRIdentifier value) { this.reservBudArr = value; }
	public ArrayOfIOSRPointReservation getReservationArr() { return reservationArr; }
	public void setReservationArr(ArrayOfIOSRPointReservation value) { this.reservationArr = value; }
	public double getDfWorkArea() { return dfWorkArea; }
	public void setDfWorkArea(double value) { this.dfWorkArea = value; }
	public int getIFlags() { return iFlags; }
	public void setIFlags(int value) { this.iFlags = value; }
	public String getCsStage() { return csStage; }
	public void setCsStage(String value) { this.csStage = value; }
	public IOSRMessage getMessage() { return message; }
	public void setMessage(IOSRMessage value) { this.message = value; }
	public String getCsContractorBookNo() { return csContractorBookNo; }
	public void setCsContractorBookNo(String value) { this.csContractorBookNo = value; }
	public int getIRodzajPracy() { return iRodzajPracy; }
	public void setIRodzajPracy(int value) { this.iRodzajPracy = value; }
}
