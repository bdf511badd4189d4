/*
 * Pairs a unit string with a double amount; a primitive amount that was never set still marshals,
 * as 0.0, instead of being left out.
 */
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class IZAMUnit {
	protected String mCsUnit;
	protected double mDfAmount;

	public String getMCsUnit() { return mCsUnit; }
	public void setMCsUnit(String value) { this.mCsUnit = value; }
	public double getMDfAmount() { return mDfAmount; }
	public void setMDfAmount(double value) { this.mDfAmount = value; }
}
