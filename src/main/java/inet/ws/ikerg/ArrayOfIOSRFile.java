/*
 * Wraps a list of IOSRFile; the getter creates it lazily and never returns null.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfIOSRFile {
	protected List<IOSRFile> iOSRFile;

	public List<IOSRFile> getIOSRFile() {
		if (iOSRFile == null) {
			iOSRFile = new ArrayList<IOSRFile>();
		}
		return iOSRFile;
	}
}
