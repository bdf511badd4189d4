// Stand-in for the maker's inet.eservice library (not available): error raised by the native map engine.
package inet.eservice.extimp;

/**
 * Thrown by the native methods of inet.server.gigraphics (JNI ThrowNew with a message).
 */
public class NativeException extends Exception {

	private static final long serialVersionUID = 1L;

	public NativeException(String message) {
		super(message);
	}
}
