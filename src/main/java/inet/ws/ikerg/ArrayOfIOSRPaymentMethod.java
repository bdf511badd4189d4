/*
 * Wraps a list of IOSRPaymentMethod; the getter creates it on first call and returns the same live
 * list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRPaymentMethod {
	protected List<IOSRPaymentMethod> iOSRPaymentMethod;

	public List<IOSRPaymentMethod> getIOSRPaymentMethod() {
		if (iOSRPaymentMethod == null) {
			iOSRPaymentMethod = new ArrayList<IOSRPaymentMethod>();
		}
		return iOSRPaymentMethod;
	}
}
