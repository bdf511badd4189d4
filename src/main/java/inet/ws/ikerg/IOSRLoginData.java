/*
 * Holds a login and a password as plain strings, stored and returned unchanged by the accessors.
 */
package inet.ws.ikerg;

public class IOSRLoginData {
	protected String csLogin;
	protected String csPassword;

	public String getCsLogin() { return csLogin; }
	public void setCsLogin(String value) { this.csLogin = value; }
	public String getCsPassword() { return csPassword; }
	public void setCsPassword(String value) { this.csPassword = value; }
}
