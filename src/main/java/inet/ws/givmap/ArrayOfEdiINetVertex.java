/*
 * Wraps a list of EdiINetVertex; the getter creates the list on first call and returns the same
 * live list on later calls.
 */
package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiINetVertex {
	protected List<EdiINetVertex> ediINetVertex;

	public List<EdiINetVertex> getEdiINetVertex() {
		if (ediINetVertex == null) {
			ediINetVertex = new ArrayList<EdiINetVertex>();
		}
		return ediINetVertex;
	}
}
