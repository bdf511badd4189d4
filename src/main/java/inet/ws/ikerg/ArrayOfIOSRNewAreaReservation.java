/*
 * Wraps a list of IOSRNewAreaReservation; the getter creates the list on first access and returns
 * it live, with no setter to replace it.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRNewAreaReservation {
	protected List<IOSRNewAreaReservation> iOSRNewAreaReservation;

	public List<IOSRNewAreaReservation> getIOSRNewAreaReservation() {
		if (iOSRNewAreaReservation == null) {
			iOSRNewAreaReservation = new ArrayList<IOSRNewAreaReservation>();
		}
		return iOSRNewAreaReservation;
	}
}
