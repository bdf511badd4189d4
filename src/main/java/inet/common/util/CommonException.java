/*
 * Checked exception that carries an explanation text and a numeric code alongside the message and
 * cause. getStack renders its own stack trace as text through Toolkit.
 */
package inet.common.util;

/** Wyjątek bazowy biblioteki: komunikat, wyjaśnienie, kod i stos. */
public class CommonException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Not final, so subclasses can change it after construction.
	 */
	protected int code;
	private final String explanation;

	public CommonException(String message) {
		// The shorter constructors default the explanation to "" and the code to 0.
		this(null, message, null, 0);
	}

	public CommonException(Throwable causer, String message) {
		this(causer, message, null, 0);
	}

	public CommonException(Throwable causer, String message, String explanation, int code) {
		super(message, causer);
		// A null explanation is stored as "", so getExplanation never returns null.
		this.explanation = explanation != null ? explanation : "";
		this.code = code;
	}

	public Throwable getCauser() {
		return getCause();
	}

	public String getExplanation() {
		return explanation;
	}

	public int getCode() {
		return code;
	}

	/** Stos tego wyjątku. */
	public String getStack() {
		return Toolkit.stackToString(this);
	}
}
