/*
 * Bean for a user's name, e-mail and integer rights value. Nothing here interprets the rights, and
 * JAXB binds all three fields directly.
 */
package inet.ws.ikerg;

public class IOSRUser {
	protected String csName;
	protected String csEmail;
	protected int iRights;

	public String getCsName() { return csName; }
	public void setCsName(String value) { this.csName = value; }
	public String getCsEmail() { return csEmail; }
	public void setCsEmail(String value) { this.csEmail = value; }
	public int getIRights() { return iRights; }
	public void setIRights(int value) { this.iRights = value; }
}
