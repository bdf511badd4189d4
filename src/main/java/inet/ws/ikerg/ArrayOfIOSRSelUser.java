/*
 * Wraps a list of IOSRSelUser; the getter creates it on first call, never returning null.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRSelUser {
	protected List<IOSRSelUser> iOSRSelUser;

	public List<IOSRSelUser> getIOSRSelUser() {
		if (iOSRSelUser == null) {
			iOSRSelUser = new ArrayList<IOSRSelUser>();
		}
		return iOSRSelUser;
	}
}
