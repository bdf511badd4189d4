/*
 * Replaces each placeholder in a query template in one left-to-right pass. mapId and userId come
 * from fields set beforehand through putMapId and putUserId, and both are substituted as 0 until
 * set. The code, attr, table and relation kinds are resolved through the MetadataHelper given at
 * construction.
 */
package inet.common.util.queryifce;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Uzupełnia parametry szablonu zapytania: ${mapId}, ${userId}, ${code:KOD},
 * ${attr:GRUPA.ATRYBUT}, ${table:GRUPA.ATRYBUT} (tabela wartości atrybutu) i
 * ${relation:KOD.RELACJA}. Nieznane parametry pozostają bez zmian.
 */
public class ParametersMap {
	/**
	 * Group 1 is the name, group 2 the text after the colon up to the first dot, and group 3
	 * everything after that dot, so ${attr:G.A.B} yields attr, G and A.B.
	 */
	private static final Pattern PARAMETER = Pattern.compile("\\$\\{(\\w+)(?::([^.}]*)(?:\\.([^}]*))?)?\\}");

	private final MetadataHelper helper;
	private int mapId;
	private int userId;

	public ParametersMap(MetadataHelper helper) {
		this.helper = helper;
	}

	public void putMapId(int mapId) {
		this.mapId = mapId;
	}

	public void putUserId(int userId) {
		this.userId = userId;
	}

	public String fillQuery(String query) {
		Matcher m = PARAMETER.matcher(query);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String name = m.group(1), a = m.group(2), b = m.group(3);
			Object value = null;
			if (a == null) {
				if (name.equals("mapId"))
					value = mapId;
				else if (name.equals("userId"))
					value = userId;
			} else if (name.equals("code") && b == null)
				value = helper.getCode(a);
			else if (b != null && name.equals("attr"))
				value = helper.getGroupCodeAttribute(a, b);
			else if (b != null && name.equals("table"))
				value = helper.getTableName(a, b);
			else if (b != null && name.equals("relation"))
				value = helper.getCodeRelation(a, b);
			// quoteReplacement keeps any $ or backslash in a resolved value literal; an unresolved
			// placeholder is written back as its own matched text.
			m.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value.toString() : m.group()));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
