package inet.common.db;

import inet.common.util.Toolkit;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Wynik zapytania pobrany do pamięci: wiersze, każdy jako lista wartości kolumn (indeksy od 0).
 * Gettery bez wartości domyślnej czytają NULL jako 0/false/null, gettery z wartością domyślną
 * zwracają ją dla NULL oraz dla brakującego wiersza lub kolumny; formy bezargumentowe czytają
 * pierwszą kolumnę pierwszego wiersza.
 */
public class DatabaseArrayList extends ArrayList<List<Object>> {
	private static final long serialVersionUID = 1L;

	public Object getObject(int row, int col) {
		// A missing row or column throws IndexOutOfBoundsException; the default-value getters
		// avoid that.
		return get(row).get(col);
	}

	public boolean isNull(int row, int col) {
		return getObject(row, col) == null;
	}

	public boolean isNull() {
		return isNull(0, 0);
	}

	private boolean has(int row, int col) {
		// False for out-of-range indices and for NULL, the cases where defaults apply.
		return row >= 0 && row < size() && col >= 0 && col < get(row).size() && get(row).get(col) != null;
	}

	private Number number(int row, int col) {
		Object value = getObject(row, col);
		if (value instanceof Number)
			return (Number) value;
		if (value instanceof Boolean)
			return ((Boolean) value) ? 1 : 0;
		// Booleans count as 1 or 0; other values are parsed from their text (byte[] as UTF-8), so
		// non-numeric text throws NumberFormatException even in the default-value getters.
		return value == null ? 0 : new BigDecimal(getString(row, col).trim());
	}

	public int getInt(int row, int col) {
		// Truncates toward zero: 2.9 gives 2.
		return number(row, col).intValue();
	}

	public Integer getInt(int row, int col, Integer defaultValue) {
		return has(row, col) ? getInt(row, col) : defaultValue;
	}

	public int getInt() {
		return getInt(0, 0);
	}

	public byte getByte(int row, int col) {
		// Narrows without a range check: 300 gives 44.
		return number(row, col).byteValue();
	}

	public double getDouble(int row, int col) {
		return number(row, col).doubleValue();
	}

	public Double getDouble(int row, int col, Double defaultValue) {
		return has(row, col) ? getDouble(row, col) : defaultValue;
	}

	public boolean getBoolean(int row, int col) {
		Object value = getObject(row, col);
		if (value instanceof Boolean)
			return (Boolean) value;
		if (value instanceof Number)
			return ((Number) value).doubleValue() != 0;
		// Text is read with Toolkit.getBoolean; unrecognised text gives false.
		return value != null && Toolkit.getBoolean(value.toString(), false);
	}

	public String getString(int row, int col) {
		Object value = getObject(row, col);
		if (value instanceof byte[])
			return new String((byte[]) value, StandardCharsets.UTF_8);
		return value == null ? null : value.toString();
	}

	public String getString(int row, int col, String defaultValue) {
		return has(row, col) ? getString(row, col) : defaultValue;
	}

	public String getString() {
		return getString(0, 0);
	}

	/** Pierwsza kolumna pierwszego wiersza jako bajty (tekst w UTF-8), NULL daje null. */
	public byte[] getBytes() {
		Object value = getObject(0, 0);
		if (value instanceof byte[] || value == null)
			return (byte[]) value;
		return value.toString().getBytes(StandardCharsets.UTF_8);
	}
}
