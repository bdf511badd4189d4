package inet.common.util;

/** Wyjątek bazowy biblioteki: komunikat, wyjaśnienie, kod i opcjonalny stos (np. z web-service'u). */
public class CommonException extends Exception {
	private static final long serialVersionUID = 1L;

	protected int code;
	private final String explanation;
	private final String stack;

	public CommonException(String message) {
		this(null, message, null, 0);
	}

	public CommonException(Throwable causer, String message) {
		this(causer, message, null, 0);
	}

	public CommonException(Throwable causer, String message, String explanation, int code) {
		this(causer, message, explanation, null, code);
	}

	public CommonException(Throwable causer, String message, String explanation, String stack, int code) {
		super(message, causer);
		this.explanation = explanation;
		this.stack = stack;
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

	/** Stos podany jawnie albo stos tego wyjątku. */
	public String getStack() {
		return stack != null ? stack : Toolkit.stackToString(this);
	}
}
