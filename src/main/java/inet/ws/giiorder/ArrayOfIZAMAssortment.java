/*
 * JAXB wrapper holding IZAMAssortment elements in one field-bound list; with no setter, callers
 * fill the list the getter returns.
 */
package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfIZAMAssortment {
	protected List<IZAMAssortment> iZAMAssortment;

	public List<IZAMAssortment> getIZAMAssortment() {
		if (iZAMAssortment == null) {
			iZAMAssortment = new ArrayList<IZAMAssortment>();
		}
		return iZAMAssortment;
	}
}
