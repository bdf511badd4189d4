/*
 * Wraps a list of IOSRRemark; the getter creates it lazily and returns the live list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRRemark {
	protected List<IOSRRemark> iOSRRemark;

	public List<IOSRRemark> getIOSRRemark() {
		if (iOSRRemark == null) {
			iOSRRemark = new ArrayList<IOSRRemark>();
		}
		return iOSRRemark;
	}
}
