/*
 * JAXB wrapper keeping IZAMOrder elements in one field-bound list, reached only through its
 * getter.
 */
package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfIZAMOrder {
	protected List<IZAMOrder> iZAMOrder;

	public List<IZAMOrder> getIZAMOrder() {
		// Created on first call and kept, so added orders stay in the field.
		if (iZAMOrder == null) {
			iZAMOrder = new ArrayList<IZAMOrder>();
		}
		return iZAMOrder;
	}
}
