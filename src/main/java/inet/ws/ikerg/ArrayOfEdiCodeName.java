/*
 * Wraps a list of EdiCodeName; the getter creates it on first call, so it never returns null.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfEdiCodeName {
	protected List<EdiCodeName> ediCodeName;

	public List<EdiCodeName> getEdiCodeName() {
		if (ediCodeName == null) {
			ediCodeName = new ArrayList<EdiCodeName>();
		}
		return ediCodeName;
	}
}
