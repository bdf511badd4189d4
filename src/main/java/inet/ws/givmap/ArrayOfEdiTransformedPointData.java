/*
 * Wraps a list of EdiTransformedPointData; the getter creates an empty list on first access and
 * returns the live list, so additions go straight into it.
 */
package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiTransformedPointData {
	protected List<EdiTransformedPointData> ediTransformedPointData;

	public List<EdiTransformedPointData> getEdiTransformedPointData() {
		if (ediTransformedPointData == null) {
			ediTransformedPointData = new ArrayList<EdiTransformedPointData>();
		}
		return ediTransformedPointData;
	}
}
