/*
 * Wraps a list of IOSRFileInMaterial; the getter builds an empty list on first access and returns
 * the same live list afterwards.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRFileInMaterial {
	protected List<IOSRFileInMaterial> iOSRFileInMaterial;

	public List<IOSRFileInMaterial> getIOSRFileInMaterial() {
		if (iOSRFileInMaterial == null) {
			iOSRFileInMaterial = new ArrayList<IOSRFileInMaterial>();
		}
		return iOSRFileInMaterial;
	}
}
