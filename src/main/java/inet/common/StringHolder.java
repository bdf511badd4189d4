package inet.common;

/** Parametr wyjściowy typu String. */
public class StringHolder {
	/**
	 * Stays null until the callee fills it; read it only after the call.
	 */
	public String value;

	public StringHolder() {
	}
}
