/*
 * Wraps a list of IOSRMaterialGenerated; the getter creates it on first access, so the INOUT
 * material holders can be filled in place.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRMaterialGenerated {
	protected List<IOSRMaterialGenerated> iOSRMaterialGenerated;

	public List<IOSRMaterialGenerated> getIOSRMaterialGenerated() {
		if (iOSRMaterialGenerated == null) {
			iOSRMaterialGenerated = new ArrayList<IOSRMaterialGenerated>();
		}
		return iOSRMaterialGenerated;
	}
}
