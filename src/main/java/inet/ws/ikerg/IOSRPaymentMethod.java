/*
 * Plain data holder pairing an integer code with a payment-way description. JAXB reads and writes
 * both fields directly, not through the accessors.
 */
package inet.ws.ikerg;

public class IOSRPaymentMethod {
	protected int iCode;
	protected String csPaymentWayDesc;

	public int getICode() { return iCode; }
	public void setICode(int value) { this.iCode = value; }
	public String getCsPaymentWayDesc() { return csPaymentWayDesc; }
	public void setCsPaymentWayDesc(String value) { this.csPaymentWayDesc = value; }
}
