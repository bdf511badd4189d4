/*
 * Wraps a list of EdiNetAttribute; the getter never returns null because it creates an empty list
 * the first time it is called.
 */
package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiNetAttribute {
	protected List<EdiNetAttribute> ediNetAttribute;

	public List<EdiNetAttribute> getEdiNetAttribute() {
		if (ediNetAttribute == null) {
			ediNetAttribute = new ArrayList<EdiNetAttribute>();
		}
		return ediNetAttribute;
	}
}
