/*
 * JAXB wrapper holding IZAMAssortmentDefs elements in one field-bound list, reached only through
 * its getter.
 */
package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfIZAMAssortmentDefs {
	protected List<IZAMAssortmentDefs> iZAMAssortmentDefs;

	public List<IZAMAssortmentDefs> getIZAMAssortmentDefs() {
		// A null field becomes a stored empty list, so this never returns null and later calls
		// return the same instance.
		if (iZAMAssortmentDefs == null) {
			iZAMAssortmentDefs = new ArrayList<IZAMAssortmentDefs>();
		}
		return iZAMAssortmentDefs;
	}
}
