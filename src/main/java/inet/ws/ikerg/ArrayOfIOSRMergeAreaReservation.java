/*
 * Wraps a list of IOSRMergeAreaReservation; the getter creates the list lazily and returns the
 * live list for callers to fill before sending.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRMergeAreaReservation {
	protected List<IOSRMergeAreaReservation> iOSRMergeAreaReservation;

	public List<IOSRMergeAreaReservation> getIOSRMergeAreaReservation() {
		if (iOSRMergeAreaReservation == null) {
			iOSRMergeAreaReservation = new ArrayList<IOSRMergeAreaReservation>();
		}
		return iOSRMergeAreaReservation;
	}
}
