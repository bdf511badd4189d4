// Stand-in for the maker's gim.graph library (not available): polyline geometry encoder.
package gim.graph;

import gim.stream.BaseOutputStream;

import java.awt.geom.Point2D;

/**
 * Encodes a polyline as geometry bytes: the vertex count (int), then x and y (double) of each
 * vertex.
 */
public class CurveExt2D {

	/**
	 * With closed set, the first vertex is repeated at the end unless the last vertex already
	 * equals it.
	 */
	public BaseOutputStream pointsToStream(Point2D[] points, boolean closed) {
		BaseOutputStream out = new BaseOutputStream();
		boolean close = closed && points.length > 1 && !points[0].equals(points[points.length - 1]);
		out.writeInt(points.length + (close ? 1 : 0));
		for (Point2D point : points)
			out.writePoint(point.getX(), point.getY());
		if (close)
			out.writePoint(points[0].getX(), points[0].getY());
		return out;
	}
}
