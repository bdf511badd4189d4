/*
 * Wraps a list of IOSRIdentifier; the getter creates an empty list on first use and returns it
 * live.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRIdentifier {
	protected List<IOSRIdentifier> iOSRIdentifier;

	public List<IOSRIdentifier> getIOSRIdentifier() {
		if (iOSRIdentifier == null) {
			iOSRIdentifier = new ArrayList<IOSRIdentifier>();
		}
		return iOSRIdentifier;
	}
}
