package inet.common.impexp.giv;

/** Zamiana nazw stylów prezentacji na identyfikatory definicji (tblSymbolDef, tblLineDef, tblHatchDef). */
public interface ViewDefinitions {
	/**
	 * Maps a style name to the id written by createStream in Edge, Hatch and Symbol.
	 */
	int getSymbolIdByName(String symbolName);

	int getLineIdByName(String lineName);

	int getHatchIdByName(String hatchName);
}
