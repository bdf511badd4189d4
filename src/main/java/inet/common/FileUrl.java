package inet.common;

/** Ścieżka lokalna wraz z jej adresem URL widocznym z zewnątrz. */
public class FileUrl {
	/**
	 * Public mutable fields set by the constructor; neither is checked for null.
	 */
	public String filename;
	public String url;

	public FileUrl(String filename, String url) {
		this.filename = filename;
		this.url = url;
	}
}
