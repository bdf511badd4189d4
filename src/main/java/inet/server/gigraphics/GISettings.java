package inet.server.gigraphics;

/**
 * Directory and file name of the map engine module loaded by GIPool.
 */
public class GISettings {

	private final String path;
	private final String module;

	/**
	 * Both values are stored as given; neither is checked for null here.
	 */
	public GISettings(String path, String module) {
		this.path = path;
		this.module = module;
	}

	public String getPath() {
		return path;
	}

	public String getModule() {
		return module;
	}
}
