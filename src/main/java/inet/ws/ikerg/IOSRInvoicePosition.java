/*
 * One invoice line: description, quantity, unit name, factor, Netto and Brutto amounts, and VAT
 * text. No method derives Brutto from Netto, quantity or VAT, so the caller supplies every value
 * and each stays as set.
 */
package inet.ws.ikerg;

public class IOSRInvoicePosition {
	protected String csDescription;
	/**
	 * Quantity is a double, unlike the split int amounts, so fractional quantities are stored
	 * directly.
	 */
	protected double dfQuantity;
	protected String csUnitName;
	/**
	 * Factor and VAT are strings, so they cannot be used in arithmetic without parsing first.
	 */
	protected String csFactor;
	protected int iAmountNettoInt;
	protected int iAmountNettoPart;
	protected String csVat;
	protected int iAmountBruttoInt;
	protected int iAmountBruttoPart;

	public String getCsDescription() { return csDescription; }
	public void setCsDescription(String value) { this.csDescription = value; }
	public double getDfQuantity() { return dfQuantity; }
	public void setDfQuantity(double value) { this.dfQuantity = value; }
	public String getCsUnitName() { return csUnitName; }
	public void setCsUnitName(String value) { this.csUnitName = value; }
	public String getCsFactor() { return csFactor; }
	public void setCsFactor(String value) { this.csFactor = value; }
	public int getIAmountNettoInt() { return iAmountNettoInt; }
	public void setIAmountNettoInt(int value) { this.iAmountNettoInt = value; }
	public int getIAmountNettoPart() { return iAmountNettoPart; }
	public void setIAmountNettoPart(int value) { this.iAmountNettoPart = value; }
	public String getCsVat() { return csVat; }
	public void setCsVat(String value) { this.csVat = value; }
	public int getIAmountBruttoInt() { return iAmountBruttoInt; }
	public void setIAmountBruttoInt(int value) { this.iAmountBruttoInt = value; }
	public int getIAmountBruttoPart() { return iAmountBruttoPart; }
	public void setIAmountBruttoPart(int value) { this.iAmountBruttoPart = value; }
}
