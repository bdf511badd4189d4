/*
 * Wraps a list of IOSRUser; the getter creates it lazily, never returning null.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRUser {
	protected List<IOSRUser> iOSRUser;

	public List<IOSRUser> getIOSRUser() {
		if (iOSRUser == null) {
			iOSRUser = new ArrayList<IOSRUser>();
		}
		return iOSRUser;
	}
}
