/*
 * JAXB wrapper that keeps EdiPoint elements in one list, bound by field and reached only through
 * the getter.
 */
package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiPoint {
	protected List<EdiPoint> ediPoint;

	public List<EdiPoint> getEdiPoint() {
		// A null field becomes an empty list that is stored and returned, so callers add to it
		// directly.
		if (ediPoint == null) {
			ediPoint = new ArrayList<EdiPoint>();
		}
		return ediPoint;
	}
}
