/*
 * Mutable invoice record that combines scalar header fields with three nested objects: an
 * IOSRPayer, an IOSROrder and an ArrayOfIOSRInvoicePosition of line items. Nothing here computes
 * the amount from the positions or links them to the amount fields, so callers must keep them
 * consistent. Nested objects are held by reference, so changes made through a returned payer,
 * order or position list show up in this invoice.
 */
package inet.ws.ikerg;

public class IOSRInvoice {
	protected String csNumberID;
	protected String csNumer;
	protected String csType;
	/**
	 * Each amount is kept as two separate ints, Int and Part. Neither setter carries or
	 * range-checks between them, and both default to 0.
	 */
	protected int iAmountInt;
	protected int iAmountPart;
	protected int iInterestInt;
	protected int iInterestPart;
	/**
	 * Dates are plain strings, with no parsing or format check.
	 */
	protected String csIssueDate;
	protected String csIssuingPerson;
	protected String csReceiveDate;
	protected String csPaymentDate;
	protected IOSRPayer payer;
	protected IOSROrder order;
	protected ArrayOfIOSRInvoicePosition invoicePositions;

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
	public int getIInterestInt() { return iInterestInt; }
	public void setIInterestInt(int value) { this.iInterestInt = value; }
	public int getIInterestPart() { return iInterestPart; }
	public void setIInterestPart(int value) { this.iInterestPart = value; }
	public String getCsIssueDate() { return csIssueDate; }
	public void setCsIssueDate(String value) { this.csIssueDate = value; }
	public String getCsIssuingPerson() { return csIssuingPerson; }
	public void setCsIssuingPerson(String value) { this.csIssuingPerson = value; }
	public String getCsReceiveDate() { return csReceiveDate; }
	public void setCsReceiveDate(String value) { this.csReceiveDate = value; }
	public String getCsPaymentDate() { return csPaymentDate; }
	public void setCsPaymentDate(String value) { this.csPaymentDate = value; }
	public IOSRPayer getPayer() { return payer; }
	public void setPayer(IOSRPayer value) { this.payer = value; }
	public IOSROrder getOrder() { return order; }
	public void setOrder(IOSROrder value) { this.order = value; }
	public ArrayOfIOSRInvoicePosition getInvoicePositions() { return invoicePositions; }
	public void setInvoicePositions(ArrayOfIOSRInvoicePosition value) { this.invoicePositions = value; }
}
