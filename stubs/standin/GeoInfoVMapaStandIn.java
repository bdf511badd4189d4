// Stands in for the maker's map web service GeoInfoVMapa (sheet emblems, coordinate transformations, reports), published over SOAP by SoapServices.
package standin;

import inet.ws.givmap.ArrayOfEdiFreeReportAttr;
import inet.ws.givmap.ArrayOfEdiINetDoc;
import inet.ws.givmap.ArrayOfEdiINetVertex;
import inet.ws.givmap.ArrayOfEdiNetAttribute;
import inet.ws.givmap.ArrayOfEdiObjectCodeIdr;
import inet.ws.givmap.ArrayOfEdiTransformedPointData;
import inet.ws.givmap.ArrayOfString;
import inet.ws.givmap.EdiFreeReportAttr;
import inet.ws.givmap.EdiFullTransformedPointData;
import inet.ws.givmap.EdiINetDoc;
import inet.ws.givmap.EdiINetVertex;
import inet.ws.givmap.EdiNetAttribute;
import inet.ws.givmap.EdiObjectCodeIdr;
import inet.ws.givmap.EdiTransformedPointData;
import inet.ws.givmap.GeoInfoVMapaSoap;
import inet.ws.givmap.IOSRFullErrorData;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Sheets form a regular grid: at scale 1:s a sheet covers 0.5*s m along x and 0.8*s m along y
 * (a 500 x 800 mm sheet of paper), its emblem is "s.row.col" with row = floor(x / (0.5*s)) and
 * col = floor(y / (0.8*s)). Coordinates arrive in the native system (the first of SYSTEMS); every
 * other system is the native one shifted by a fixed offset.
 */
@WebService(serviceName = "GeoInfoVMapa", portName = "GeoInfoVMapaSoap", targetNamespace = "GeoInfoVMapa",
		endpointInterface = "inet.ws.givmap.GeoInfoVMapaSoap")
public class GeoInfoVMapaStandIn implements GeoInfoVMapaSoap {

	private static final int WS_NO_DATA = -2, WS_BADOBJCODE = -6, WS_SECTION_POINT = -7;
	private static final double SHEET_X = 0.5, SHEET_Y = 0.8;
	private static final int[] LEVEL_SCALES = {5000, 2000, 1000, 500};
	/** Directions 0..7 clockwise from north (x grows northwards, y eastwards). */
	private static final int[] DIR_ROW = {1, 1, 0, -1, -1, -1, 0, 1}, DIR_COL = {0, 1, 1, 1, 0, -1, -1, -1};
	private static final String[] SYSTEMS = {"2000/7", "1992", "lokalny"};
	private static final String[] SYSTEM_DESCRIPTIONS = {"PL-2000 strefa 7", "PL-1992", "Układ lokalny"};
	/** {dx, dy} of each system from the native one. */
	private static final double[][] SYSTEM_SHIFTS = {{0, 0}, {-5300000, -6900000}, {-5700000, -7400000}};

	private static IOSRFullErrorData error(int code, String message, String explanation) {
		IOSRFullErrorData result = new IOSRFullErrorData();
		result.setIRetCode(code);
		result.setCsMessage(message);
		result.setCsExplanation(explanation);
		result.setCsStack("");
		return result;
	}

	private static IOSRFullErrorData ok() {
		return error(0, "", "");
	}

	private static IOSRFullErrorData badScale(int scale) {
		return error(-1, "Niepoprawna skala", "1:" + scale);
	}

	private static String emblem(int scale, double x, double y) {
		return scale + "." + (long) Math.floor(x / (SHEET_X * scale)) + "." + (long) Math.floor(y / (SHEET_Y * scale));
	}

	private static ArrayOfEdiINetVertex sheet(String emblem) {
		String[] part = emblem.split("\\.");
		int scale = Integer.parseInt(part[0]);
		if (part.length != 3 || scale <= 0) {
			throw new IllegalArgumentException(emblem);
		}
		double sx = SHEET_X * scale, sy = SHEET_Y * scale;
		double x = Long.parseLong(part[1]) * sx, y = Long.parseLong(part[2]) * sy;
		ArrayOfEdiINetVertex result = new ArrayOfEdiINetVertex();
		double[][] corners = {{x, y}, {x + sx, y}, {x + sx, y + sy}, {x, y + sy}};
		for (double[] c : corners) {
			result.getEdiINetVertex().add(vertex(c[0], c[1]));
		}
		return result;
	}

	private static EdiINetVertex vertex(double x, double y) {
		EdiINetVertex result = new EdiINetVertex();
		result.setDfX(x);
		result.setDfY(y);
		return result;
	}

	/** {minX, minY, maxX, maxY} of the area, or null for an empty one. */
	private static double[] bounds(ArrayOfEdiINetVertex area) {
		double[] b = null;
		for (EdiINetVertex v : area == null ? new ArrayList<EdiINetVertex>() : area.getEdiINetVertex()) {
			if (b == null) {
				b = new double[] {v.getDfX(), v.getDfY(), v.getDfX(), v.getDfY()};
			}
			b[0] = Math.min(b[0], v.getDfX());
			b[1] = Math.min(b[1], v.getDfY());
			b[2] = Math.max(b[2], v.getDfX());
			b[3] = Math.max(b[3], v.getDfY());
		}
		return b;
	}

	/** Emblems of the sheets that the bounding box touches; a side on a sheet edge does not reach into the next one. */
	private static List<String> emblems(double[] b, int scale) {
		double sx = SHEET_X * scale, sy = SHEET_Y * scale;
		long r0 = (long) Math.floor(b[0] / sx), c0 = (long) Math.floor(b[1] / sy);
		long r1 = Math.max(r0, (long) Math.ceil(b[2] / sx) - 1), c1 = Math.max(c0, (long) Math.ceil(b[3] / sy) - 1);
		List<String> result = new ArrayList<String>();
		for (long r = r0; r <= r1; r++) {
			for (long c = c0; c <= c1; c++) {
				result.add(scale + "." + r + "." + c);
			}
		}
		return result;
	}

	/** Index in SYSTEMS, the native one for no name, -1 for an unknown one. */
	private static int system(String name) {
		return name == null || name.isEmpty() ? 0 : Arrays.asList(SYSTEMS).indexOf(name);
	}

	@Override
	public void getMapEmblemArrFromArea(ArrayOfEdiINetVertex area, int scale, Holder<IOSRFullErrorData> result, Holder<ArrayOfString> emblems) {
		double[] b = bounds(area);
		if (scale <= 0 || b == null) {
			result.value = b == null ? error(-1, "Nie podano obszaru", "") : badScale(scale);
			return;
		}
		emblems.value = new ArrayOfString();
		emblems.value.getString().addAll(emblems(b, scale));
		result.value = ok();
	}

	@Override
	public void getMapName(EdiINetVertex point, int scale, Holder<IOSRFullErrorData> result, Holder<String> mapName) {
		if (scale <= 0) {
			result.value = badScale(scale);
			return;
		}
		mapName.value = emblem(scale, point.getDfX(), point.getDfY());
		result.value = ok();
	}

	@Override
	public void getSectionNeighbour(ArrayOfEdiINetVertex area, int scale, int dir, Holder<IOSRFullErrorData> result, Holder<String> mapName) {
		double[] b = bounds(area);
		if (b == null || b[0] == b[2] || b[1] == b[3]) {
			result.value = error(WS_SECTION_POINT, "Obszar jest punktem", "");
		} else if (scale <= 0 || dir < 0 || dir >= DIR_ROW.length) {
			result.value = scale <= 0 ? badScale(scale) : error(-1, "Niepoprawny kierunek", String.valueOf(dir));
		} else {
			double sx = SHEET_X * scale, sy = SHEET_Y * scale;
			long row = (long) Math.floor((b[0] + b[2]) / 2 / sx) + DIR_ROW[dir];
			long col = (long) Math.floor((b[1] + b[3]) / 2 / sy) + DIR_COL[dir];
			mapName.value = scale + "." + row + "." + col;
			result.value = ok();
		}
	}

	@Override
	public void getSectionSize(Holder<Double> xSize, Holder<Double> ySize, Holder<IOSRFullErrorData> result) {
		xSize.value = SHEET_X * 1000;
		ySize.value = SHEET_Y * 1000;
		result.value = ok();
	}

	@Override
	public void getSystematicsLevel(ArrayOfEdiINetVertex area, int level, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiNetAttribute> attributes) {
		double[] b = bounds(area);
		if (b == null || level < 0 || level >= LEVEL_SCALES.length) {
			result.value = error(-1, b == null ? "Nie podano obszaru" : "Niepoprawny poziom systematyki", String.valueOf(level));
			return;
		}
		int scale = LEVEL_SCALES[level];
		String[][] values = {
			{"Skala", "1:" + scale},
			{"Godło", emblem(scale, (b[0] + b[2]) / 2, (b[1] + b[3]) / 2)},
			{"Liczba arkuszy", String.valueOf(emblems(b, scale).size())}};
		attributes.value = new ArrayOfEdiNetAttribute();
		for (String[] v : values) {
			EdiNetAttribute attribute = new EdiNetAttribute();
			attribute.setCsName(v[0]);
			attribute.setCsValue(v[1]);
			attributes.value.getEdiNetAttribute().add(attribute);
		}
		result.value = ok();
	}

	@Override
	public void getVertex(String mapName, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiINetVertex> vertices) {
		try {
			vertices.value = sheet(mapName);
			result.value = ok();
		} catch (RuntimeException e) {
			result.value = error(-1, "Niepoprawne godło arkusza", String.valueOf(mapName));
		}
	}

	@Override
	public void getFileList4Object(String objectIdentifier, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiINetDoc> docs) {
		docs.value = new ArrayOfEdiINetDoc();
		if (objectIdentifier == null || objectIdentifier.trim().isEmpty()) {
			result.value = error(WS_NO_DATA, "Brak dokumentów", "");
			return;
		}
		EdiINetDoc doc = new EdiINetDoc();
		doc.setCsName("Metryka obiektu " + objectIdentifier);
		doc.setCsDesc("Opis obiektu " + objectIdentifier);
		doc.setCsType("txt");
		doc.setCsFile(objectIdentifier + ".txt");
		doc.setCsAlias("metryka-" + objectIdentifier);
		docs.value.getEdiINetDoc().add(doc);
		result.value = ok();
	}

	@Override
	public void getFile(EdiINetDoc doc, Holder<IOSRFullErrorData> result, Holder<byte[]> data) {
		if (doc.getCsFile() == null || !doc.getCsFile().endsWith(".txt")) {
			result.value = error(-1, "Brak pliku", String.valueOf(doc.getCsFile()));
			return;
		}
		String id = doc.getCsFile().substring(0, doc.getCsFile().length() - 4);
		data.value = ("Metryka obiektu " + id + "\r\nDokument: " + doc.getCsAlias() + "\r\n").getBytes(StandardCharsets.UTF_8);
		result.value = ok();
	}

	@Override
	public void describeFreeReportAttrs(String codes, int mode, Holder<IOSRFullErrorData> result, Holder<ArrayOfEdiFreeReportAttr> attributes) {
		attributes.value = new ArrayOfEdiFreeReportAttr();
		List<EdiFreeReportAttr> list = attributes.value.getEdiFreeReportAttr();
		list.add(attribute("_Operator.Identyfikator", "Identyfikator operatora", false, false));
		for (String code : String.valueOf(codes).split(",")) {
			if (!code.matches("\\w+")) {
				result.value = error(WS_BADOBJCODE, "Niepoprawny kod obiektu", code);
				return;
			}
			list.add(attribute(code + ".Identyfikator", "Identyfikator", false, false));
			list.add(attribute(code + ".Kod", "Kod obiektu", false, false));
			if ((mode & 1) != 0) {
				list.add(attribute(code + ".Wierzchołki", "Wierzchołki", true, false));
			}
			if ((mode & 2) != 0) {
				list.add(attribute(code + ".OpisDB", "Opis z bazy", false, true));
			}
		}
		result.value = ok();
	}

	private static EdiFreeReportAttr attribute(String name, String label, boolean multiValue, boolean dictionary) {
		EdiFreeReportAttr result = new EdiFreeReportAttr();
		result.setCsName(name);
		result.setCsLabel(label);
		result.setCsUnit("");
		result.setBIsMultiValue(multiValue);
		result.setBIsDictionary(dictionary);
		return result;
	}

	@Override
	public void freeReport(ArrayOfEdiObjectCodeIdr objects, ArrayOfEdiFreeReportAttr attributes, int separatorLine, int mode, Holder<IOSRFullErrorData> result, Holder<String> report) {
		StringBuilder text = new StringBuilder();
		for (EdiFreeReportAttr attribute : attributes.getEdiFreeReportAttr()) {
			text.append(attribute.getCsLabel()).append(';');
		}
		for (EdiObjectCodeIdr object : objects.getEdiObjectCodeIdr()) {
			if (object.getCsCode() == null || !object.getCsCode().matches("\\w+")) {
				result.value = error(WS_BADOBJCODE, "Niepoprawny kod obiektu", String.valueOf(object.getCsCode()));
				return;
			}
			text.append(separatorLine != 0 ? "\r\n----------" : "").append("\r\n");
			for (EdiFreeReportAttr attribute : attributes.getEdiFreeReportAttr()) {
				String name = attribute.getCsName();
				text.append(name.equals(object.getCsCode() + ".Identyfikator") ? object.getCsIdentifier()
						: name.equals(object.getCsCode() + ".Kod") ? object.getCsCode() : "").append(';');
			}
		}
		report.value = text.toString();
		result.value = ok();
	}

	@Override
	public void getPredefinedReportList(ArrayOfString codes, int flags, Holder<IOSRFullErrorData> result, Holder<ArrayOfString> reportNames) {
		reportNames.value = new ArrayOfString();
		for (String code : codes.getString()) {
			reportNames.value.getString().add("Karta obiektu " + code);
			if ((flags & 2) == 0) {
				reportNames.value.getString().add("Wykaz współrzędnych " + code);
			}
		}
		result.value = ok();
	}

	@Override
	public void getPredefinedReport(ArrayOfString identifiers, int flags, String cfgName, Holder<IOSRFullErrorData> result, Holder<String> fileName, Holder<byte[]> data) {
		if (cfgName == null || cfgName.trim().isEmpty()) {
			result.value = error(-1, "Nie podano nazwy raportu", "");
			return;
		}
		StringBuilder text = new StringBuilder(cfgName).append("\r\n");
		for (String identifier : identifiers.getString()) {
			text.append(identifier).append("\r\n");
		}
		fileName.value = cfgName.trim().replaceAll("\\W+", "_") + ".txt";
		data.value = text.toString().getBytes(StandardCharsets.UTF_8);
		result.value = ok();
	}

	@Override
	public void getTrasformSystemList(String filter, Holder<IOSRFullErrorData> result, Holder<ArrayOfString> systems) {
		systems.value = new ArrayOfString();
		for (String s : SYSTEMS) {
			if (filter == null || s.startsWith(filter)) {
				systems.value.getString().add(s);
			}
		}
		result.value = ok();
	}

	@Override
	public void getTransformedMapEmblemAndSection(EdiINetVertex point, int scale, String sourceSystem, String coordinateSystem,
			Holder<IOSRFullErrorData> result, Holder<String> emblem, Holder<ArrayOfEdiINetVertex> sheetGeometry) {
		int source = system(sourceSystem), target = system(coordinateSystem);
		if (source < 0 || target < 0 || scale <= 0) {
			result.value = scale <= 0 ? badScale(scale) : error(-1, "Nieznany układ współrzędnych", source < 0 ? sourceSystem : coordinateSystem);
			return;
		}
		double x = point.getDfX() - SYSTEM_SHIFTS[source][0] + SYSTEM_SHIFTS[target][0];
		double y = point.getDfY() - SYSTEM_SHIFTS[source][1] + SYSTEM_SHIFTS[target][1];
		emblem.value = emblem(scale, x, y);
		sheetGeometry.value = sheet(emblem.value);
		result.value = ok();
	}

	@Override
	public void getXYTransformedToAllCoordSystems(EdiINetVertex point, String sourceSystem, Holder<IOSRFullErrorData> result, Holder<EdiFullTransformedPointData> data) {
		int source = system(sourceSystem);
		if (source < 0) {
			result.value = error(-1, "Nieznany układ współrzędnych", sourceSystem);
			return;
		}
		double x = point.getDfX() - SYSTEM_SHIFTS[source][0], y = point.getDfY() - SYSTEM_SHIFTS[source][1];
		data.value = new EdiFullTransformedPointData();
		// Native PL-2000 zone 7 around its origin: about 111.2 km per degree of latitude.
		data.value.setDfB(52 + (x - 5763000) / 111200);
		data.value.setDfL(21 + (y - 7500000) / (111320 * Math.cos(Math.toRadians(data.value.getDfB()))));
		data.value.setCsSpheroidName("GRS80");
		data.value.setTransformedArr(new ArrayOfEdiTransformedPointData());
		for (int i = 0; i < SYSTEMS.length; i++) {
			EdiTransformedPointData p = new EdiTransformedPointData();
			p.setDfX(x + SYSTEM_SHIFTS[i][0]);
			p.setDfY(y + SYSTEM_SHIFTS[i][1]);
			p.setCsName(SYSTEMS[i]);
			p.setCsDescription(SYSTEM_DESCRIPTIONS[i]);
			data.value.getTransformedArr().getEdiTransformedPointData().add(p);
		}
		result.value = ok();
	}

	@Override
	public void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData) {
		time.value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		version.value = "1.0";
		result.value = ok();
	}
}
