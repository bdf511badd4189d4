/*
 * Mutable bean for one attribute definition. Every field has a getter, but only id, attrId,
 * dictionaryDefId, name and type have setters. Filled through these setters, the remaining fields
 * read as 0 or null.
 */
package inet.common.struct;

/** Definicja atrybutu z AttributeTbl; typ: 0 tekst, 1 liczba, 2 data, 3 udział, 4 słownik. */
public class Attribute {
	private int id;
	private int attrId;
	private int groupId;
	private int codeId;
	private int dictionaryDefId;
	private String name;
	private String description;
	private String memo;
	/**
	 * Stored as a byte; the type codes 0–4 from the class comment fit easily.
	 */
	private byte type;
	private int unitId;
	private int flags;
	private int formatId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAttrId() {
		return attrId;
	}

	public void setAttrId(int attrId) {
		this.attrId = attrId;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getCodeId() {
		return codeId;
	}

	public int getDictionaryDefId() {
		return dictionaryDefId;
	}

	public void setDictionaryDefId(int dictionaryDefId) {
		this.dictionaryDefId = dictionaryDefId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public String getMemo() {
		return memo;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getUnitId() {
		return unitId;
	}

	public int getFlags() {
		return flags;
	}

	public int getFormatId() {
		return formatId;
	}

	@Override
	public String toString() {
		// Includes only the identifying fields and the type, which keeps log lines short.
		return "Attribute[id=" + id + ", attrId=" + attrId + ", name=" + name + ", type=" + type
				+ ", dictionaryDefId=" + dictionaryDefId + "]";
	}
}
