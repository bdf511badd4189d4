/*
 * Wraps a list of IOSRKergRangeData; the getter creates an empty list when first called and
 * returns it live.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRKergRangeData {
	protected List<IOSRKergRangeData> iOSRKergRangeData;

	public List<IOSRKergRangeData> getIOSRKergRangeData() {
		if (iOSRKergRangeData == null) {
			iOSRKergRangeData = new ArrayList<IOSRKergRangeData>();
		}
		return iOSRKergRangeData;
	}
}
