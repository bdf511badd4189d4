/*
 * Wraps a list of IOSRIdText; the getter creates it on first call, never returning null.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRIdText {
	protected List<IOSRIdText> iOSRIdText;

	public List<IOSRIdText> getIOSRIdText() {
		if (iOSRIdText == null) {
			iOSRIdText = new ArrayList<IOSRIdText>();
		}
		return iOSRIdText;
	}
}
