/*
 * Flattened invoice summary for listing. It repeats the number, type, amount, interest, issue and
 * payment dates of IOSRInvoice. In place of the nested order and payer, it holds the order number,
 * the order type and the payer name as strings, and it carries no positions. Nothing here keeps
 * these copies in step with the IOSRInvoice or IOSROrder they describe.
 */
package inet.ws.ikerg;

public class IOSRInvoice4List {
	protected String csNumberID;
	protected String csNumer;
	protected String csType;
	/**
	 * Amount and interest are each split into an Int and a Part field, set and read separately; an
	 * unset pair reads as 0 and 0.
	 */
	protected int iAmountInt;
	protected int iAmountPart;
	protected String csIssueDate;
	/**
	 * Plain copies of the order's number and type, not a reference to an IOSROrder.
	 */
	protected String csOrderNumber;
	protected String csOrderType;
	protected String csPayerName;
	protected int iInterestInt;
	protected int iInterestPart;
	protected String csPaymentDate;

	public String getCsNumberID() { return csNumberID; }
	public void setCsNumberID(String value) { this.csNumberID = value; }
	public String getCsNumer() { return csNumer; }
	public void setCsNumer(String value) { this.csNumer = value; }
	public String getCsType() { return csType; }
	public void setCsType(String value) { this.csType = value; }
	public int getIAmountInt() { return iAmountInt; }
	public void setIAmountInt(int value) { this.iAmountInt = value; }
	public int getIAmountPart() { return iAmountPart; }
	public void setIAmountPart(int value) { this.iAmountPart = value; }
	public String getCsIssueDate() { return csIssueDate; }
	public void setCsIssueDate(String value) { this.csIssueDate = value; }
	public String getCsOrderNumber() { return csOrderNumber; }
	public void setCsOrderNumber(String value) { this.csOrderNumber = value; }
	public String getCsOrderType() { return csOrderType; }
	public void setCsOrderType(String value) { this.csOrderType = value; }
	public String getCsPayerName() { return csPayerName; }
	public void setCsPayerName(String value) { this.csPayerName = value; }
	public int getIInterestInt() { return iInterestInt; }
	public void setIInterestInt(int value) { this.iInterestInt = value; }
	public int getIInterestPart() { return iInterestPart; }
	public void setIInterestPart(int value) { this.iInterestPart = value; }
	public String getCsPaymentDate() { return csPaymentDate; }
	public void setCsPaymentDate(String value) { this.csPaymentDate = value; }
}
