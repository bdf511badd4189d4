/*
 * JAXB wrapper keeping IZAMUnitName elements in one field-bound list, reached only through its
 * getter.
 */
package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfIZAMUnitName {
	protected List<IZAMUnitName> iZAMUnitName;

	public List<IZAMUnitName> getIZAMUnitName() {
		// Created on first call and kept, so additions land in the field itself.
		if (iZAMUnitName == null) {
			iZAMUnitName = new ArrayList<IZAMUnitName>();
		}
		return iZAMUnitName;
	}
}
