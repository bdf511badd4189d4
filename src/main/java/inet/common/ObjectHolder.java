package inet.common;

/** Parametr wyjściowy przechowujący dowolną wartość. */
public class ObjectHolder {
	private Object value;

	public ObjectHolder() {
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/** Wartość jako liczba; null daje 0, tekst jest parsowany. */
	public double doubleValue() {
		// Text is trimmed first, so " 2.5 " gives 2.5; non-numeric text throws
		// NumberFormatException.
		if (value instanceof Number)
			return ((Number) value).doubleValue();
		return value == null ? 0.0 : Double.parseDouble(value.toString().trim());
	}
}
