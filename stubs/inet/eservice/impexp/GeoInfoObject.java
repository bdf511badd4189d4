// Stand-in for the maker's inet.eservice library (not available): one map object returned by the map engine.
package inet.eservice.impexp;

import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.util.CommonException;

import java.awt.geom.Point2D;
import java.io.Serializable;

/**
 * Filled by the native GIFunctions.getObjects and sent back over RMI. Attributes are held as
 * parallel name and value arrays.
 */
public class GeoInfoObject implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public String codeName;
	public Point2D.Double[] vertices;
	public Edge[] edges;
	public Hatch[] hatches;
	public Symbol[] symbols;
	public Text[] textes;

	private String externalId;
	private String[] attrNames;
	private String[] attrValues;

	public String getExternalId() {
		return externalId;
	}

	public String getAttrData(String attrName) throws CommonException {
		for (int i = 0; attrNames != null && i < attrNames.length; i++)
			if (attrNames[i].equals(attrName))
				return attrValues[i];
		throw new CommonException("Brak atrybutu '" + attrName + "' obiektu " + externalId);
	}
}
