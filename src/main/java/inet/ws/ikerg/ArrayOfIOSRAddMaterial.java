/*
 * Wraps a list of IOSRAddMaterial; the getter creates it when first asked and returns the live
 * list.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRAddMaterial {
	protected List<IOSRAddMaterial> iOSRAddMaterial;

	public List<IOSRAddMaterial> getIOSRAddMaterial() {
		if (iOSRAddMaterial == null) {
			iOSRAddMaterial = new ArrayList<IOSRAddMaterial>();
		}
		return iOSRAddMaterial;
	}
}
