/*
 * Gathers the data for starting a new Kerg: executor contact fields, then lists of users, work
 * kinds, payment methods and RodzajPracy entries. The contact fields repeat those of IOSRPayer but
 * lack its chosen payment way, and nothing copies between the two classes.
 */
package inet.ws.ikerg;

public class IOSRNewKerg2Data {
	protected String csExecutor;
	protected String csCity;
	protected String csStreet;
	protected String csNumber;
	protected String csPostalCode;
	protected String csPost;
	/**
	 * NIP and PESEL are free strings, and no format or checksum check is made here.
	 */
	protected String csNIP;
	protected String csPESEL;
	protected String csEmail;
	/**
	 * These lists use the plain IOSRUser and IOSRWorkKind types, while IOSRKerg2Data holds
	 * ArrayOfIOSRSelUser and ArrayOfIOSRSelWorkKind. The types differ, so entries cannot be
	 * assigned directly between the two classes.
	 */
	protected ArrayOfIOSRUser userArr;
	protected ArrayOfIOSRWorkKind workArr;
	/**
	 * Null until set, like the other lists, so callers need a check before iterating.
	 */
	protected ArrayOfIOSRPaymentMethod paymentWayArr;
	protected ArrayOfIOSRRodzajPracyData rodzajPracyDataArr;

	public String getCsExecutor() { return csExecutor; }
	public void setCsExecutor(String value) { this.csExecutor = value; }
	public String getCsCity() { return csCity; }
	public void setCsCity(String value) { this.csCity = value; }
	public String getCsStreet() { return csStreet; }
	public void setCsStreet(String value) { this.csStreet = value; }
	public String getCsNumber() { return csNumber; }
	public void setCsNumber(String value) { this.csNumber = value; }
	public String getCsPostalCode() { return csPostalCode; }
	public void setCsPostalCode(String value) { this.csPostalCode = value; }
	public String getCsPost() { return csPost; }
	public void setCsPost(String value) { this.csPost = value; }
	public String getCsNIP() { return csNIP; }
	public void setCsNIP(String value) { this.csNIP = value; }
	public String getCsPESEL() { return csPESEL; }
	public void setCsPESEL(String value) { this.csPESEL = value; }
	public String getCsEmail() { return csEmail; }
	public void setCsEmail(String value) { this.csEmail = value; }
	public ArrayOfIOSRUser getUserArr() { return userArr; }
	public void setUserArr(ArrayOfIOSRUser value) { this.userArr = value; }
	public ArrayOfIOSRWorkKind getWorkArr() { return workArr; }
	public void setWorkArr(ArrayOfIOSRWorkKind value) { this.workArr = value; }
	public ArrayOfIOSRPaymentMethod getPaymentWayArr() { return paymentWayArr; }
	public void setPaymentWayArr(ArrayOfIOSRPaymentMethod value) { this.paymentWayArr = value; }
	public ArrayOfIOSRRodzajPracyData getRodzajPracyDataArr() { return rodzajPracyDataArr; }
	public void setRodzajPracyDataArr(ArrayOfIOSRRodzajPracyData value) { this.rodzajPracyDataArr = value; }
}
