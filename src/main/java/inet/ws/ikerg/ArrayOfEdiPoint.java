/*
 * Holds EdiPoint values that form areas; the getter lazily creates and returns the live list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfEdiPoint {
	protected List<EdiPoint> ediPoint;

	public List<EdiPoint> getEdiPoint() {
		if (ediPoint == null) {
			ediPoint = new ArrayList<EdiPoint>();
		}
		return ediPoint;
	}
}
