/*
 * Wraps a list of EdiINetDoc; the getter lazily creates the list, so it never returns null, and it
 * hands back the live list.
 */
package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiINetDoc {
	protected List<EdiINetDoc> ediINetDoc;

	public List<EdiINetDoc> getEdiINetDoc() {
		if (ediINetDoc == null) {
			ediINetDoc = new ArrayList<EdiINetDoc>();
		}
		return ediINetDoc;
	}
}
