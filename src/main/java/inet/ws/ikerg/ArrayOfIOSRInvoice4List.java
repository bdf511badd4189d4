/*
 * Wraps a list of IOSRInvoice4List; the getter lazily creates the list, so callers add to it in
 * place.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRInvoice4List {
	protected List<IOSRInvoice4List> iOSRInvoice4List;

	public List<IOSRInvoice4List> getIOSRInvoice4List() {
		if (iOSRInvoice4List == null) {
			iOSRInvoice4List = new ArrayList<IOSRInvoice4List>();
		}
		return iOSRInvoice4List;
	}
}
