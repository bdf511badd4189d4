/*
 * Wraps a list of IOSRSelWorkKind; the getter creates it lazily and returns the live list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRSelWorkKind {
	protected List<IOSRSelWorkKind> iOSRSelWorkKind;

	public List<IOSRSelWorkKind> getIOSRSelWorkKind() {
		if (iOSRSelWorkKind == null) {
			iOSRSelWorkKind = new ArrayList<IOSRSelWorkKind>();
		}
		return iOSRSelWorkKind;
	}
}
