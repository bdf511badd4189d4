/*
 * Wraps a list of IOSRNewPointReservation; the getter creates the list lazily and returns the live
 * list for callers to fill before sending.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRNewPointReservation {
	protected List<IOSRNewPointReservation> iOSRNewPointReservation;

	public List<IOSRNewPointReservation> getIOSRNewPointReservation() {
		if (iOSRNewPointReservation == null) {
			iOSRNewPointReservation = new ArrayList<IOSRNewPointReservation>();
		}
		return iOSRNewPointReservation;
	}
}
