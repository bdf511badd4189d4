package inet.server.gigraphics;

import java.io.Serializable;
import java.util.Objects;

/**
 * Map engine configuration: the configuration name and the connect string of its map data. Sent
 * over RMI and compared by value, so the child process matches pooled connections to requests.
 */
public class GIMapConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String config;
	private final String link;

	public GIMapConfig(String config, String link) {
		this.config = config;
		this.link = link;
	}

	public String getConfig() {
		return config;
	}

	public String getLink() {
		return link;
	}

	@Override
	public boolean equals(Object o) {
		// Null-tolerant: two configs with the same name and both links null are equal.
		return o instanceof GIMapConfig && Objects.equals(config, ((GIMapConfig) o).config)
				&& Objects.equals(link, ((GIMapConfig) o).link);
	}

	@Override
	public int hashCode() {
		// Uses exactly the fields equals compares; keep both in step when adding one.
		return Objects.hash(config, link);
	}
}
