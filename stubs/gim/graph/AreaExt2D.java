// Stand-in for the maker's gim.graph library (not available): polygon geometry encoder.
package gim.graph;

import gim.stream.BaseOutputStream;

import java.awt.geom.Point2D;

/**
 * Encodes a polygon ring in the CurveExt2D format; the ring is always written closed.
 */
public class AreaExt2D extends CurveExt2D {

	@Override
	public BaseOutputStream pointsToStream(Point2D[] points, boolean closed) {
		return super.pointsToStream(points, true);
	}
}
