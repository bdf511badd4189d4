/*
 * Wraps a list of IOSRIdArea; the getter creates it lazily and returns the live list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRIdArea {
	protected List<IOSRIdArea> iOSRIdArea;

	public List<IOSRIdArea> getIOSRIdArea() {
		if (iOSRIdArea == null) {
			iOSRIdArea = new ArrayList<IOSRIdArea>();
		}
		return iOSRIdArea;
	}
}
