package inet.common.util;

/** Element posiadający identyfikator liczbowy. */
public interface IdentifiableItem {
	/**
	 * Toolkit.toIntegerList maps such items to this id.
	 */
	int getId();
}
