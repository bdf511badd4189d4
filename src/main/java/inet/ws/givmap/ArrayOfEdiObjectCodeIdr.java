/*
 * Wraps a list of EdiObjectCodeIdr; the getter lazily creates the list, and callers fill it in
 * place because there is no setter.
 */
package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfEdiObjectCodeIdr {
	protected List<EdiObjectCodeIdr> ediObjectCodeIdr;

	public List<EdiObjectCodeIdr> getEdiObjectCodeIdr() {
		if (ediObjectCodeIdr == null) {
			ediObjectCodeIdr = new ArrayList<EdiObjectCodeIdr>();
		}
		return ediObjectCodeIdr;
	}
}
