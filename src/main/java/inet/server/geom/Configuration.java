/*
 * Bundles one request for the GiMap facade: the map configuration, the code names to fetch, the
 * boundaries to search and a type number, which GIMapGeometrySource sets to an EdiType constant.
 * GIMapGeometrySource builds one per boundary group and hands it to GiMapServersFacade.getData.
 * The getters return the stored arrays themselves.
 */
package inet.server.geom;

import inet.idl.TFlaggedBoundary;
import inet.server.gigraphics.GIMapConfig;

import java.io.Serializable;

public class Configuration implements Serializable {

    private static final long serialVersionUID = -4094424649926616737L;

    private GIMapConfig mapConfig;

    private String[] codes;

    private TFlaggedBoundary[] boundaries;

    private int type;


    public Configuration(GIMapConfig mapConfig, String[] codes, TFlaggedBoundary[] boundaries, int type) {
            this.mapConfig = mapConfig;
            this.codes = codes;
            this.boundaries = boundaries;
            this.type = type;
    }

    public GIMapConfig getMapConfig() {
            return mapConfig;
    }

    public String[] getCodes() {
            return codes;
    }

    public TFlaggedBoundary[] getBoundaries() {
            return boundaries;
    }

    public int getType() {
            return type;
    }

}
