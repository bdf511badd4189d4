/*
 * Integration tests that log in once as mapsvc, take that session's IGraphics and check
 * map-service jobs against fixed expected results: sheet names and corners on the grid, freestyle
 * and predefined reports, object documents, coordinate transformations, rights-dependent output
 * and errors from non-zero return codes. The tests share the static session and graphics, so login
 * must run first. Only the rights test logs in a second user, mapsvc0. Expected sheet names follow
 * from sheets of 0.5*s by 0.8*s metres and the fixed POINT.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.DBServerException;
import inet.idl.Document;
import inet.idl.EdiVertex;
import inet.idl.EdiVertexSeqHolder;
import inet.idl.FreestyleRaportAttribute;
import inet.idl.IGraphics;
import inet.idl.ISession;
import inet.idl.StringStringItem;
import inet.idl.TCoor;
import inet.idl.TransformedPoint;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.StringHolder;

/** IGraphics jobs done by the map service GeoInfoVMapa (its stand-in: sheets of 0.5*s x 0.8*s m at scale 1:s). */
class MapServiceTest {

	/**
	 * Set once in login and shared by every test that uses the mapsvc session.
	 */
	static ISession session;
	static IGraphics graphics;
	/** Object 4000 (code MS_DZ) has '_identifier' GIV-4000 (40-mapsvc.sql). */
	static final String OBJECT = "inet:4000";
	/**
	 * The fractions in x and y let the transformation tests show the rounding that rights control.
	 */
	static final EdiVertex POINT = v(5763100.25, 7500100.5);

	@BeforeAll
	static void login() throws Exception {
		// The report and two-decimal checks depend on this user's feature rights 4 and 5, which
		// mapsvc0 lacks.
		session = TestServer.get().login("mapsvc", "mapa");
		graphics = session.getGraphics();
	}

	static EdiVertex v(double x, double y) {
		return new EdiVertex(x, y, 0, 0);
	}

	@Test
	void serviceIsAvailableAndItsHeartbeatIsInWsStatus() throws Exception {
		assertTrue(graphics.isGIMapServiceAvailable());
		assertTrue(session.isFeature("gimap"));
		String status = TestServer.wsStatus();
		// The status must show service Mapa with version 1.0, a heartbeat time and return code 0;
		// (?s) lets .* span the XML's lines.
		assertTrue(status.matches("(?s).*<service name=\"Mapa\">\\s*<version>1.0</version>\\s*<time>[^<]+</time>\\s*<ret-code>0</ret-code>.*"), status);
	}

	@Test
	void sheetsOnTheGrid() throws Exception {
		TCoor size = graphics.getSize();
		// At scale 1:1000 a sheet is 0.5*1000 = 500 m by 0.8*1000 = 800 m.
		assertEquals(500, size.x);
		assertEquals(800, size.y);
		String sheet = graphics.getMapName(POINT, 1000);
		// The name is the scale, then x/500 and y/800, each floored: 5763100.25/500 gives 11526
		// and 7500100.5/800 gives 9375.
		assertEquals("1000.11526.9375", sheet);
		EdiVertex[] corners = graphics.getVertices(sheet);
		assertEquals(4, corners.length);
		// Corner 0 has the lower x, 11526*500 = 5763000; corner 2 has the far y, (9375+1)*800 =
		// 7500800.
		assertEquals(5763000, corners[0].x);
		assertEquals(7500800, corners[2].y);
		assertArrayEquals(new String[] {sheet}, graphics.getMapEmblemArrFromArea(corners, 1000));
		// The second vertex has y 7500900, and 7500900/800 floors to 9376, so the area spans two
		// sheets.
		assertArrayEquals(new String[] {"1000.11526.9375", "1000.11526.9376"},
				graphics.getMapEmblemArrFromArea(new EdiVertex[] {POINT, v(5763200, 7500900)}, 1000));
		// Direction 2 leads from row 9375 to row 9376 in the same column.
		assertEquals("1000.11526.9376", graphics.getSectionNeighbour(corners, 1000, 2));
		// An area that is a point has no neighbour: the service's code -7 gives an empty name.
		assertEquals("", graphics.getSectionNeighbour(new EdiVertex[] {POINT}, 1000, 2));
		// Entry 1 of this level holds the sheet name under the key Godło.
		StringStringItem[] level = graphics.getSystematicsLevel(corners, 2);
		assertEquals("Godło=1000.11526.9375", level[1].key + "=" + level[1].value);
	}

	@Test
	void freestyleReportOfAnObject() throws Exception {
		FreestyleRaportAttribute[] attributes = graphics.describeFreestyleReportAttrs(new String[] {"MS_DZ"});
		// Rights 4 and 5 add vertices and database info; the operator attribute is left out.
		assertEquals("[MS_DZ.Identyfikator, MS_DZ.Kod, MS_DZ.Wierzchołki, MS_DZ.OpisDB]",
				Arrays.toString(Arrays.stream(attributes).map(a -> a.name).toArray()));
		// Only the first two attributes are passed, so the report has two columns: a header row,
		// then one row per object, with each field ending in ';' and rows ending in CRLF.
		String report = graphics.freestyleRaport(new StringStringItem[] {new StringStringItem("MS_DZ", OBJECT)},
				Arrays.copyOf(attributes, 2), 0, 0);
		assertEquals("Identyfikator;Kod obiektu;\r\nGIV-4000;MS_DZ;", report);
	}

	@Test
	void predefinedReportsOfCodesAndObjects() throws Exception {
		String[] names = graphics.getPredefinedReportList(new int[] {4000, 0}, 0);
		assertArrayEquals(new String[] {"Karta obiektu MS_DZ", "Wykaz współrzędnych MS_DZ"}, names);
		StringHolder fileName = new StringHolder();
		byte[] report = graphics.getPredefinedReport(new String[] {OBJECT}, 0, names[0], fileName);
		// The file name is the report name with its spaces turned into underscores, plus .txt.
		assertEquals("Karta_obiektu_MS_DZ.txt", fileName.value);
		assertEquals("Karta obiektu MS_DZ\r\nGIV-4000\r\n", new String(report, StandardCharsets.UTF_8));
	}

	@Test
	void documentsOfAnObject() throws Exception {
		Document[] documents = graphics.getFiles4Object(OBJECT);
		assertEquals(1, documents.length);
		assertEquals("GIV-4000", documents[0].objectIdentifier);
		assertEquals("Metryka obiektu GIV-4000\r\nDokument: metryka-GIV-4000\r\n",
				new String(graphics.getFile(documents[0]), StandardCharsets.UTF_8));
	}

	@Test
	void coordinateTransformations() throws Exception {
		assertArrayEquals(new String[] {"2000/7", "1992", "lokalny"}, graphics.getTrasformSystemList());
		EdiVertexSeqHolder sheet = new EdiVertexSeqHolder();
		// In system 1992 the point is 463100.25, 600100.50, as checked below, so the sheet is
		// 463100.25/500 → 926 and 600100.5/800 → 750, with lower x 926*500 = 463000.
		assertEquals("1000.926.750", graphics.getTransformedMapEmblemAndSection(1000, "1992", POINT, sheet));
		assertEquals(463000, sheet.value[0].x);
		TransformedPoint point = graphics.getXYTransformedToAllCoordSystems(POINT);
		// Right 4 gives two decimals.
		assertEquals("5763100.25 7500100.50 GRS80", point.x + " " + point.y + " " + point.spheroid);
		assertEquals("463100.25 600100.50 1992 PL-1992",
				point.points[1].x + " " + point.points[1].y + " " + point.points[1].name + " " + point.points[1].description);
		assertTrue(point.b.startsWith("52°00'"), point.b);
	}

	@Test
	void withoutFeatureRightsNoReportsAndWholeMetres() throws Exception {
		IGraphics plain = TestServer.get().login("mapsvc0", "mapa").getGraphics();
		assertEquals(0, plain.describeFreestyleReportAttrs(new String[] {"MS_DZ"}).length);
		assertEquals(0, plain.getPredefinedReportList(new int[] {4000}, 0).length);
		TransformedPoint point = plain.getXYTransformedToAllCoordSystems(POINT);
		// Without right 4 the values are whole metres: 5763100.25 becomes 5763100, 7500100.5
		// becomes 7500101 and 463100.25 becomes 463100.
		assertEquals("5763100 7500101 463100", point.x + " " + point.y + " " + point.points[1].x);
	}

	@Test
	void nonZeroReturnCodeComesBackAsDBServerException() throws Exception {
		DBServerException e = assertThrows(DBServerException.class,
				() -> graphics.getTransformedMapEmblemAndSection(1000, "WGS84", POINT, new EdiVertexSeqHolder()));
		// An unknown coordinate system comes back with exInfo 0, while a bad object code below
		// comes back with 2.
		assertEquals("Nieznany układ współrzędnych WGS84 0", e.message + " " + e.explanation + " " + e.exInfo);
		// A bad object code (-6) is told apart with code 2.
		e = assertThrows(DBServerException.class, () -> graphics.describeFreestyleReportAttrs(new String[] {"MS-DZ"}));
		assertEquals("Niepoprawny kod obiektu MS-DZ 2", e.message + " " + e.explanation + " " + e.exInfo);
	}
}
