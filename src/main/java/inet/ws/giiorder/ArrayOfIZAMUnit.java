/*
 * JAXB wrapper keeping IZAMUnit elements in one field-bound list, reached only through its getter.
 */
package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfIZAMUnit {
	protected List<IZAMUnit> iZAMUnit;

	public List<IZAMUnit> getIZAMUnit() {
		// Created on first call and kept, so added units stay in the field.
		if (iZAMUnit == null) {
			iZAMUnit = new ArrayList<IZAMUnit>();
		}
		return iZAMUnit;
	}
}
