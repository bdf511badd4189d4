/*
 * Wraps a list of IOSRWorkKind; the getter creates it on first access, returned live.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRWorkKind {
	protected List<IOSRWorkKind> iOSRWorkKind;

	public List<IOSRWorkKind> getIOSRWorkKind() {
		if (iOSRWorkKind == null) {
			iOSRWorkKind = new ArrayList<IOSRWorkKind>();
		}
		return iOSRWorkKind;
	}
}
