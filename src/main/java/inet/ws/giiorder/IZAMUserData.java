/*
 * Carries a user's identity, contact and address details for the iZam user and order calls. It
 * goes out as a plain argument to izamCheckUserData, izamCreateUpdateUser and izamCompleteOrder,
 * and comes back through a Holder from izamCheckLogin. All fields are bound to XML directly, so
 * the accessors only serve Java callers.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMUserData {
	/**
	 * Primitive, so it is always marshalled; a kind that was never set goes out as 0.
	 */
	protected int mIPersonKind;
	/**
	 * Every String field stays null until set, and under field binding a null String is left out
	 * of the XML rather than sent empty.
	 */
	protected String mCsName;
	protected String mCsFirstName;
	protected String mCsNIP;
	protected String mCsEMail;
	protected String mCsPhone;
	protected String mCsPostalCode;
	protected String mCsPostOffice;
	protected String mCsCity;
	protected String mCsStreet;
	protected String mCsNumber;
	/**
	 * The password has a setter but no getter, so Java code outside the package can fill it for
	 * sending but cannot read it back; field binding still marshals it.
	 */
	protected String mCsPassword;

	public int getMIPersonKind() { return mIPersonKind; }
	public void setMIPersonKind(int value) { this.mIPersonKind = value; }
	public String getMCsName() { return mCsName; }
	public void setMCsName(String value) { this.mCsName = value; }
	public String getMCsFirstName() { return mCsFirstName; }
	public void setMCsFirstName(String value) { this.mCsFirstName = value; }
	public String getMCsNIP() { return mCsNIP; }
	public void setMCsNIP(String value) { this.mCsNIP = value; }
	public String getMCsEMail() { return mCsEMail; }
	public void setMCsEMail(String value) { this.mCsEMail = value; }
	public String getMCsPhone() { return mCsPhone; }
	public void setMCsPhone(String value) { this.mCsPhone = value; }
	public String getMCsPostalCode() { return mCsPostalCode; }
	public void setMCsPostalCode(String value) { this.mCsPostalCode = value; }
	public String getMCsPostOffice() { return mCsPostOffice; }
	public void setMCsPostOffice(String value) { this.mCsPostOffice = value; }
	public String getMCsCity() { return mCsCity; }
	public void setMCsCity(String value) { this.mCsCity = value; }
	public String getMCsStreet() { return mCsStreet; }
	public void setMCsStreet(String value) { this.mCsStreet = value; }
	public String getMCsNumber() { return mCsNumber; }
	public void setMCsNumber(String value) { this.mCsNumber = value; }
	public void setMCsPassword(String value) { this.mCsPassword = value; }
}
