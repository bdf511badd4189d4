/*
 * Wraps a list of IOSRPointReservation; the getter lazily creates the list, so it never returns
 * null.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRPointReservation {
	protected List<IOSRPointReservation> iOSRPointReservation;

	public List<IOSRPointReservation> getIOSRPointReservation() {
		if (iOSRPointReservation == null) {
			iOSRPointReservation = new ArrayList<IOSRPointReservation>();
		}
		return iOSRPointReservation;
	}
}
