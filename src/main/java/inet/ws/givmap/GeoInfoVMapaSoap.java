/*
 * Declares the map service's JAX-WS operations: sheet emblems and names by area or point, sheet
 * neighbours and sheet size, systematics levels, sheet vertices, object documents and their files,
 * free and predefined reports, coordinate system transforms, and a heartbeat. Every operation
 * returns void and delivers all of its outputs, an IOSRFullErrorData among them, through Holder
 * arguments.
 */
package inet.ws.givmap;

import javax.jws.WebService;
import javax.xml.ws.Holder;

@WebService(name = "GeoInfoVMapaSoap", targetNamespace = "GeoInfoVMapa")
public interface GeoInfoVMapaSoap {

	void getMapEmblemArrFromArea(ArrayOfEdiINetVertex area, int scale, Holder<IOSRFullErrorData> result, Holder<ArrayOfString> emblems);

	void getMapName(EdiINetVertex point, int scale, Holder<IOSRFullErrorData> result, Holder<String> mapName);

	/**
	 * The neighbour is chosen by the int dir, and the answer comes back as a map name string.
	 */
	void getSectionNeighbour(ArrayOfEdiINetVertex area, int scale, int dir, Holder<IOSRFullErrorData> result, Holder<String> mapName);

	/**
	 * Takes no input: both sizes and the result come back through holders.
	 */
	void getSectionSize(Holder<Double> xSize, Holder<Double> ySize, Holder<IOSRFullErrorData> result);

	void getSystematicsLevel(ArrayOfEdiINetVertex area, int level, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiNetAttribute> attributes);

	void getVertex(String mapName, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiINetVertex> vertices);

	void getFileList4Object(String objectIdentifier, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiINetDoc> docs);

	/**
	 * The whole file arrives as a single byte array in the holder, so all of it is held in memory
	 * at once.
	 */
	void getFile(EdiINetDoc doc, Holder<IOSRFullErrorData> result, Holder<byte[]> data);

	void describeFreeReportAttrs(String codes, int mode, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiFreeReportAttr> attributes);

	/**
	 * Takes the object codes, the attribute descriptions from describeFreeReportAttrs, a separator
	 * setting and a mode, and returns the report as one string.
	 */
	void freeReport(ArrayOfEdiObjectCodeIdr objects, ArrayOfEdiFreeReportAttr attributes, int separatorLine, int mode, Holder<IOSRFullErrorData> result, Holder<String> report);

	void getPredefinedReportList(ArrayOfString codes, int flags, Holder<IOSRFullErrorData> result, Holder<ArrayOfString> reportNames);

	/**
	 * Returns a file name and that file's bytes together; cfgName is passed through as a plain
	 * string.
	 */
	void getPredefinedReport(ArrayOfString identifiers, int flags, String cfgName, Holder<IOSRFullErrorData> result, Holder<String> fileName, Holder<byte[]> data);

	/**
	 * The spelling getTrasformSystemList has to stay as written, because by default JAX-WS takes
	 * the operation name from the Java method name.
	 */
	void getTrasformSystemList(String filter, Holder<IOSRFullErrorData> result, Holder<ArrayOfString> systems);

	/**
	 * One call returns both the emblem string and the sheet outline as vertices.
	 */
	void getTransformedMapEmblemAndSection(EdiINetVertex point, int scale, String sourceSystem, String coordinateSystem, Holder<IOSRFullErrorData> result, Holder<String> emblem, Holder<ArrayOfEdiINetVertex> sheetGeometry);

	void getXYTransformedToAllCoordSystems(EdiINetVertex point, String sourceSystem, Holder<IOSRFullErrorData> result, Holder<EdiFullTransformedPointData> data);

	void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData);
}
