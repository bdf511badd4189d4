/*
 * Wraps a list of EdiFreeReportAttr; the getter creates an empty list on first use, so callers add
 * to the returned live list and never set one.
 */
package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiFreeReportAttr {
	protected List<EdiFreeReportAttr> ediFreeReportAttr;

	public List<EdiFreeReportAttr> getEdiFreeReportAttr() {
		if (ediFreeReportAttr == null) {
			ediFreeReportAttr = new ArrayList<EdiFreeReportAttr>();
		}
		return ediFreeReportAttr;
	}
}
