package inet.common.impexp.giv;

import gim.stream.BaseOutputStream;

import java.io.Serializable;

/** Opis (tekst) obiektu. */
public class Text implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	public double x;
	public double y;
	public double angle;
	public double height;
	public int justification;

	/**
	 * Zapis: liczba opisów (int), dla każdego tekst (UTF), x, y, kąt, wysokość (double) i
	 * wyrównanie (int). Argument flag nie jest używany.
	 */
	public static BaseOutputStream createStream(Text[] texts, boolean flag) {
		BaseOutputStream out = new BaseOutputStream();
		// Count first, then for each text: string, point, angle, height, justification.
		out.writeInt(texts.length);
		for (Text text : texts) {
			// Null text is written as empty, so a reader cannot tell the two apart.
			out.writeUTF(text.text != null ? text.text : "");
			out.writePoint(text.x, text.y);
			out.writeDouble(text.angle);
			out.writeDouble(text.height);
			out.writeInt(text.justification);
		}
		return out;
	}
}
