/*
 * Payer record with the executor name, address, NIP, PESEL and email as strings, plus a chosen
 * payment way as an int and the list of IOSRPaymentMethod entries.
 */
package inet.ws.ikerg;

public class IOSRPayer {
	protected String csExecutor;
	protected String csCity;
	protected String csStreet;
	protected String csNumber;
	protected String csPostalCode;
	protected String csPost;
	protected String csNIP;
	protected String csPESEL;
	protected String csEmail;
	/**
	 * Nothing here checks the chosen way against paymentWays. An unset value reads as 0, so a 0
	 * can mean either unset or a real choice.
	 */
	protected int iPaymentWay;
	/**
	 * Held by reference, so edits made through the returned list change this payer.
	 */
	protected ArrayOfIOSRPaymentMethod paymentWays;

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
	public int getIPaymentWay() { return iPaymentWay; }
	public void setIPaymentWay(int value) { this.iPaymentWay = value; }
	public ArrayOfIOSRPaymentMethod getPaymentWays() { return paymentWays; }
	public void setPaymentWays(ArrayOfIOSRPaymentMethod value) { this.paymentWays = value; }
}
