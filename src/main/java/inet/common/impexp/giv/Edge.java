package inet.common.impexp.giv;

import gim.stream.BaseOutputStream;

import java.io.Serializable;

/** Styl krawędzi (linii obrysu) obiektu. */
public class Edge implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public int color;
	public double width;

	/**
	 * Zapis: liczba krawędzi (int), dla każdej id linii (int), kolor (int), grubość (double).
	 * Argument flag nie jest używany.
	 */
	public static BaseOutputStream createStream(Edge[] edges, ViewDefinitions definitions, boolean flag) {
		BaseOutputStream out = new BaseOutputStream();
		// Count first, then the fields of each edge in this order; readers depend on the exact
		// order.
		out.writeInt(edges.length);
		for (Edge edge : edges) {
			// The line style name is written as its definition id, not as text.
			out.writeInt(definitions.getLineIdByName(edge.name));
			out.writeInt(edge.color);
			out.writeDouble(edge.width);
		}
		return out;
	}
}
