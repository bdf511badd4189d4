/*
 * Wraps a list of IOSRInvoicePosition; the getter creates the list on first access and never
 * returns null afterwards.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRInvoicePosition {
	protected List<IOSRInvoicePosition> iOSRInvoicePosition;

	public List<IOSRInvoicePosition> getIOSRInvoicePosition() {
		if (iOSRInvoicePosition == null) {
			iOSRInvoicePosition = new ArrayList<IOSRInvoicePosition>();
		}
		return iOSRInvoicePosition;
	}
}
