package inet.common.util.queryifce;

/** Dostęp do metadanych (kody, atrybuty, relacje) przy uzupełnianiu zapytań użytkownika. */
public interface MetadataHelper {
	int getCodeRelation(String codeName, String relationName);

	int getGroupCodeAttribute(String groupCodeName, String attributeName);

	/**
	 * Unlike the other lookups this returns text, which fillQuery inserts unquoted.
	 */
	String getTableName(String groupCodeName, String attributeName);

	int getCode(String codeName);
}
