package inet.common.struct;

/** Grupa kodów obiektów. */
public interface Group {
	/**
	 * Read-only view: the numeric id and name of a group.
	 */
	int getId();

	String getName();
}
