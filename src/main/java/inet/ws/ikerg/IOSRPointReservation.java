/*
 * Mutable bean for a reserved range of point numbers: the first and last numbers as strings, an
 * integer kind and a systematic string. With field-level JAXB access, renaming a field changes its
 * XML name.
 */
package inet.ws.ikerg;

public class IOSRPointReservation {
	protected String csFirstReservedNumber;
	protected String csLastReservedNumbe;
	protected int iPntKind;
	protected String csSystematic;

	public String getCsFirstReservedNumber() { return csFirstReservedNumber; }
	public void setCsFirstReservedNumber(String value) { this.csFirstReservedNumber = value; }
	public String getCsLastReservedNumbe() { return csLastReservedNumbe; }
	public void setCsLastReservedNumbe(String value) { this.csLastReservedNumbe = value; }
	public int getIPntKind() { return iPntKind; }
	public void setIPntKind(int value) { this.iPntKind = value; }
	public String getCsSystematic() { return csSystematic; }
	public void setCsSystematic(String value) { this.csSystematic = value; }
}
