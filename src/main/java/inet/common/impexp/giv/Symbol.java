package inet.common.impexp.giv;

import gim.stream.BaseOutputStream;

import java.io.Serializable;

/** Symbol umieszczony w punkcie obiektu. */
public class Symbol implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public double x;
	public double y;
	public double angle;
	public double scale;

	/**
	 * Zapis: liczba symboli (int), dla każdego id symbolu (int), x, y, kąt, skala (double).
	 * Argument flag nie jest używany.
	 */
	public static BaseOutputStream createStream(Symbol[] symbols, ViewDefinitions definitions, boolean flag) {
		BaseOutputStream out = new BaseOutputStream();
		// Count first, then for each symbol: id, point, angle, scale; readers rely on this order.
		out.writeInt(symbols.length);
		for (Symbol symbol : symbols) {
			// Symbol names are stored as definition ids, not text.
			out.writeInt(definitions.getSymbolIdByName(symbol.name));
			out.writePoint(symbol.x, symbol.y);
			out.writeDouble(symbol.angle);
			out.writeDouble(symbol.scale);
		}
		return out;
	}
}
