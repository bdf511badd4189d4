/*
 * Wraps Integer values; the field needs its underscore because int is a Java keyword.
 */
package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfInt {
	protected List<Integer> _int;

	public List<Integer> getInt() {
		if (_int == null) {
			_int = new ArrayList<Integer>();
		}
		return _int;
	}
}
