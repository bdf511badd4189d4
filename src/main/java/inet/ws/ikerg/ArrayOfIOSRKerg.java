/*
 * Wraps a list of IOSRKerg; the getter creates it lazily and returns the live list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRKerg {
	protected List<IOSRKerg> iOSRKerg;

	public List<IOSRKerg> getIOSRKerg() {
		if (iOSRKerg == null) {
			iOSRKerg = new ArrayList<IOSRKerg>();
		}
		return iOSRKerg;
	}
}
