package inet.common.impexp.giv;

import gim.stream.BaseOutputStream;

import java.io.Serializable;

/** Wypełnienie (szrafura) obiektu powierzchniowego. */
public class Hatch implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public int color;

	/**
	 * Zapis: liczba wypełnień (int), dla każdego id wypełnienia (int) i kolor (int).
	 * Argument flag nie jest używany.
	 */
	public static BaseOutputStream createStream(Hatch[] hatches, ViewDefinitions definitions, boolean flag) {
		BaseOutputStream out = new BaseOutputStream();
		// Count first, then id and color for each hatch; readers must use the same order.
		out.writeInt(hatches.length);
		for (Hatch hatch : hatches) {
			// The hatch name is resolved through definitions for each item.
			out.writeInt(definitions.getHatchIdByName(hatch.name));
			out.writeInt(hatch.color);
		}
		return out;
	}
}
