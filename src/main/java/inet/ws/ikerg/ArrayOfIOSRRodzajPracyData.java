/*
 * Wraps a list of IOSRRodzajPracyData; the getter creates an empty list on first use and returns
 * it live.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRRodzajPracyData {
	protected List<IOSRRodzajPracyData> iOSRRodzajPracyData;

	public List<IOSRRodzajPracyData> getIOSRRodzajPracyData() {
		if (iOSRRodzajPracyData == null) {
			iOSRRodzajPracyData = new ArrayList<IOSRRodzajPracyData>();
		}
		return iOSRRodzajPracyData;
	}
}
