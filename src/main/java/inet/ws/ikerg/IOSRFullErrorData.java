/*
 * Carries an error report as a return code plus message, explanation and stack text. All four are
 * plain settable fields, and the code reads 0 until it is set.
 */
package inet.ws.ikerg;

public class IOSRFullErrorData {
	protected int iRetCode;
	protected String csMessage;
	protected String csExplanation;
	protected String csStack;

	public int getIRetCode() { return iRetCode; }
	public void setIRetCode(int value) { this.iRetCode = value; }
	public String getCsMessage() { return csMessage; }
	public void setCsMessage(String value) { this.csMessage = value; }
	public String getCsExplanation() { return csExplanation; }
	public void setCsExplanation(String value) { this.csExplanation = value; }
	public String getCsStack() { return csStack; }
	public void setCsStack(String value) { this.csStack = value; }
}
