/*
 * Checks the graphics interface on map configuration 1: map metadata, groups and codes, attribute
 * definitions and dictionaries, object attributes and relations, drawing by bounding box both as
 * objects and as a byte stream, symbols, rasters and events. An administrator and a restricted
 * viewer share the server, so rights filtering shows as the difference between their answers.
 * Other data files fill the same tables, so most results pass through mine(), which keeps ids
 * below 1000. They are compared as strings built with map(), so a single failure shows all the
 * compared fields at once.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.AttributeDef;
import inet.idl.CodeConfig;
import inet.idl.DBServerException;
import inet.idl.DictionaryEntry;
import inet.idl.EdiPoint;
import inet.idl.Group;
import inet.idl.IGraphics;
import inet.idl.LayerConfig;
import inet.idl.SStringHolder;
import inet.idl.SystematicsData;
import inet.idl.TCodeBoundary;
import inet.idl.TFlaggedBoundary;
import inet.idl.TObAttrValue;
import inet.idl.TObjectInfo;
import inet.idl.TResultObject;
import inet.idl.TResultSymbol;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** IGraphics on the SQL path (map configuration 1 of 20-graphics.sql, c_flags = 0). */
class GraphicsTest {
	/**
	 * Two sessions on one server: an administrator, and a restricted viewer whose answers are
	 * checked against the administrator's to test rights filtering.
	 */
	static IGraphics admin, viewer;
	/**
	 * Expected geometry bytes of parcel inet:4. They are compared with the object returned by the
	 * boundary query and with the first block of its streamed record.
	 */
	static final byte[] PARCEL_GEOMETRY = HexFormat.of().parseHex("00000005409130000000000040b3ec00000000004092c0000000000040b3ec0000000000"
			+ "4092c0000000000040b4500000000000409130000000000040b4500000000000409130000000000040b3ec0000000000");

	@BeforeAll
	static void login() throws Exception {
		admin = TestServer.get().login("admin", "admin").getGraphics();
		viewer = TestServer.get().login("grafik", "grafik").getGraphics();
		admin.getMapsAttrs(1); // the client reads the attribute list when it opens a map
	}

	/**
	 * Passes each element through f and then String.valueOf, so a null result becomes the text
	 * null instead of failing. The returned list is unmodifiable.
	 */
	static <T> List<String> map(T[] items, Function<T, Object> f) {
		return Stream.of(items).map(f).map(String::valueOf).toList();
	}

	/** Only rows of this test's data (ids 1-999; ids "inet:N" too): other data files share the tables. */
	static <T> T[] mine(T[] items, Function<T, Object> id) {
		// Strips the inet: prefix so that plain and prefixed ids both parse; any other id format
		// makes parseInt throw. Arrays.copyOf on the input keeps its component type, so the result
		// is a real T[] and not Object[].
		return Stream.of(items).filter(x -> Integer.parseInt(String.valueOf(id.apply(x)).replace("inet:", "")) < 1000).toArray(n -> Arrays.copyOf(items, n));
	}

	static TCodeBoundary codes(int codeId, int geomType, double xMin, double yMin, double xMax, double yMax, int flag, String... aux) {
		// One request entry: a code, its geometry type cast to a byte, a single bounding box with
		// its flag byte, and aux naming extra attributes to send back with each object.
		return new TCodeBoundary(codeId, (byte) geomType, new TFlaggedBoundary[] {new TFlaggedBoundary(xMin, yMin, xMax, yMax, (byte) flag)}, aux);
	}

	@Test
	void mapsCategoriesGroupsAndCodes() throws Exception {
		inet.idl.Map map = Stream.of(admin.getMaps()).filter(m -> m.id == 1).findFirst().get();
		assertEquals("Gmina Testowa 0201011 1000 0", map.name + " " + map.teryt + " " + map.scale + " " + map.flags);
		// getRect is read as xMin, xMax, yMin, yMax: x runs from 1000 to 2000 and y from 5000 to
		// 6000.
		assertEquals(List.of(1000.0, 2000.0, 5000.0, 6000.0), List.of(admin.getRect(1).xMin, admin.getRect(1).xMax, admin.getRect(1).yMin, admin.getRect(1).yMax));
		assertTrue(map(admin.getCategories(), c -> c.id + ":" + c.name).containsAll(List.of("1:Ewidencja gruntów", "2:Uzbrojenie terenu")));
		// The groups come in a fixed order; groups[1] is the parcel group used below.
		Group[] groups = mine(admin.getGroups(1), g -> g.id);
		assertEquals(List.of("Jednostki administracyjne", "Działki", "Punkty graniczne", "Przewody wodociągowe"), map(groups, g -> g.name));
		assertEquals(List.of("GESGPG", "GESDZI"), map(mine(groups[1].codes, c -> c.id), c -> c.name));
		// The second of this test's codes in the parcel group is code 4.
		inet.idl.TCode parcel = mine(groups[1].codes, c -> c.id)[1];
		assertEquals("4 3 16711680 3 5000.0 0.3 1 1 [10]", parcel.id + " " + parcel.type + " " + parcel.color + " " + parcel.hierarchy + " "
				+ parcel.zoomTo + " " + parcel.lineWidth + " " + parcel.defAttributeId + " " + parcel.flags + " " + Arrays.toString(parcel.actionIds));
		// Ids of 1000 and above from other data files are dropped, and the rest are sorted before
		// comparing.
		assertEquals(List.of(1, 2, 3, 4, 6), Arrays.stream(parcel.attrIds).filter(i -> i < 1000).sorted().boxed().toList());
		assertEquals("password", admin.getProperty("inet.login.type"));
		// An unknown code name is simply missing from the result, not an error.
		assertEquals(List.of("4:GESDZI:Działka ewidencyjna:3"), map(admin.getCodesDirect(new String[] {"GESDZI", "BRAK"}), c -> c.id + ":" + c.name + ":" + c.desc + ":" + c.type));
		// These codes arrive in the reverse of their order in groups[1].codes above.
		assertEquals(List.of("GESDZI", "GESGPG"), map(mine(admin.getGroupCodes(1, "Działki"), e -> e.id), e -> e.value));
		assertEquals("ha 10000.0 false", admin.getUnit(1).name + " " + admin.getUnit(1).converter + " " + admin.getUnit(1).isclockwise);
		LayerConfig[] layers = admin.getSysLayersConfig();
		assertEquals(List.of("Mapa ewidencyjna", "Mapa zasadnicza"), map(layers, l -> l.name));
		// Code and text switch are concatenated, so the trailing 0 or 1 is the isTextOn value.
		assertTrue(map(layers[0].codes, c -> c.code + c.isTextOn).contains("GESPKT0")); // group "Punkty graniczne" without texts
		assertTrue(map(layers[1].codes, c -> c.code + c.isTextOn).contains("GESGPG1")); // from group "Działki"
	}

	@Test
	void rightsHideGroupsCategoriesAndAttributes() throws Exception {
		// The viewer gets only group 2, with codes 3 and 4.
		assertEquals(List.of("2:Działki:[3, 4]"), map(viewer.getGroups(1), g -> g.id + ":" + g.name + ":" + map(g.codes, c -> c.id)));
		assertEquals(List.of("1"), map(viewer.getCategories(), c -> c.id));
		// Where the administrator gets five values for inet:4, the viewer gets only attribute 1.
		assertEquals(List.of("1:0201011.0001.1/1"), map(viewer.getObjectAttrValues("inet:4"), v -> v.attrId + ":" + v.value));
		// The same rights cut the definitions for code 4 down to IG5.
		assertEquals(List.of("IG5"), map(viewer.getAttributeDefs(1, 4, false), a -> a.name));
	}

	@Test
	void attributeDefinitionsAndDictionaries() throws Exception {
		// containsAll is used because the map's list also carries attributes from other data
		// files.
		assertTrue(map(admin.getMapsAttrs(1), a -> a.attrId + ":" + a.name + ":" + a.rightsUnion).containsAll(List.of("2:G5PEW:3", "5:Arkusz_ewidencyjny:3")));
		AttributeDef[] defs = mine(admin.getAttributeDefs(1, 4, false), a -> a.id); // code attributes and those of its group
		assertEquals(List.of("IG5", "G5PEW", "OFU", "_geodesy_area", "Uwagi"), map(defs, a -> a.name));
		assertEquals("2 Pole ewidencyjne [ha] w hektarach 1 1", defs[1].attrId + " " + defs[1].description + " " + defs[1].memo + " " + defs[1].unitId + " " + defs[1].formatId);
		// With true, the second argument is group 2. Its definition 8 has codeId 0, marking an
		// attribute of the group rather than of a code.
		assertEquals(List.of("8:2:0"), map(mine(admin.getAttributeDefs(1, 2, true), a -> a.id), a -> a.id + ":" + a.groupId + ":" + a.codeId));
		AttributeDef ofu = admin.getAttributeDef(1, "GESDZI", "OFU");
		// Type 4 points to dictionary definition 1, whose entries follow below.
		assertEquals("3 3 4 1", ofu.id + " " + ofu.attrId + " " + ofu.type + " " + ofu.dictionaryDefId);
		assertEquals(8, admin.getAttributeDef(1, "Działki", "Uwagi").id);
		// An unknown attribute yields an empty definition, with id 0 and an empty name, instead of
		// an exception.
		assertEquals("0 ", admin.getAttributeDef(1, "GESDZI", "BRAK").id + " " + admin.getAttributeDef(1, "GESDZI", "BRAK").name);
		assertEquals(List.of("1:R:Grunty orne", "2:B:Tereny mieszkaniowe"), map(admin.getDictionaryEntries(1, 1), e -> e.id + ":" + e.value + ":" + e.description));
		// entries starting with the map's TERYT hide those of other communes
		assertEquals(List.of("0201011.0001.1"), map(admin.getDictionaryEntries(1, 2), e -> e.value));
		assertEquals(List.of("0201011.0001.1"), map(admin.getDictionaryEntries(2, 2), e -> e.value)); // configuration 2 of map 1
		assertEquals(List.of("R", "B"), map(admin.getDictionaryEntriesAttrName(1, "OFU"), e -> e.value));
		// Each table lists the attribute ids stored in it, sorted after dropping ids from other
		// data. Here the sets are disjoint and the part table holds none.
		assertEquals(List.of("ObAttrStringTbl[1, 5, 6, 8]", "ObAttrDoubleTbl[2, 4]", "ObAttrDateTbl[9]", "ObAttrPartTbl[]", "ObAttrDictTbl[3, 7]"),
				map(admin.getAttrValuesInfo(1), i -> i.tabName + Arrays.toString(Arrays.stream(i.attrIds).filter(a -> a < 1000).sorted().toArray())));
	}

	@Test
	void objectAttributesRelationsAndSearches() throws Exception {
		// Values come as display strings; replacing the comma lets the check ignore the decimal
		// separator.
		TObAttrValue[] values = mine(admin.getObjectAttrValues("inet:4"), v -> v.attrId);
		// Attribute 3 joins the dictionary value and its description; attribute 4 shows four
		// decimals.
		assertEquals(List.of("1:0201011.0001.1/1", "2:0.12", "3:R - Grunty orne", "4:10000.0000", "6:sporna granica"),
				map(values, v -> v.attrId + ":" + v.value.replace(',', '.')));
		// This second call returns attribute 8 in place of 6 for the same object.
		assertEquals(List.of(1, 2, 3, 4, 8), Stream.of(mine(admin.getObjectAttributesValues("inet:4"), v -> v.attributeId)).map(v -> v.attributeId).sorted().toList());
		// G5PEW without a format of its own, cut to two decimals after the comma where G5DZP starts with "2"
		assertEquals(List.of("10:2 - działka drogowa", "11:0,12"), map(admin.getObjectAttributesValues("inet:10"), v -> v.attributeId + ":" + v.value).stream().sorted().toList());
		assertEquals(List.of("1:Punkty graniczne"), map(admin.getObjectRelationDef("inet:4"), r -> r.id + ":" + r.text));
		// Relation 1 from the parcel reaches boundary point inet:6.
		TObjectInfo point = admin.getObjectRelations("inet:4", 1)[0];
		assertEquals("inet:6 5 1 1 1100.0 5100.0", point.objectId + " " + point.codeId + " " + point.type + " " + point.flags + " " + point.bound.xMin + " " + point.bound.yMax);
		TObjectInfo parcel = admin.getObjectRelations("inet:6", 1)[0]; // seen from the target side
		// Seen from the point's side, the parcel comes back with its external id DZ-1 and its
		// text.
		assertEquals("inet:4 DZ-1 3 0201011.0001.1/1", parcel.objectId + " " + parcel.extId + " " + parcel.flags + " " + parcel.objectText);
		// The server fills in ${mapId} and ${code:GESDZI} before the SQL runs, and the ids come
		// back in the query's order.
		assertEquals(List.of("inet:4", "inet:5"), map(admin.getObjectByQuery(1,
				"select o.c_id from ObjectTbl o where o.c_map_id=${mapId} and o.c_code_id=${code:GESDZI} order by o.c_id", new EdiPoint[0]), o -> o.objectId));
		SStringHolder absent = new SStringHolder();
		TObjectInfo[] found = admin.checkObjectsExists(1, 6, new String[] {"0201011.0001.1/2", "0201011.0001.9/9"}, absent);
		// Only the found identifier yields an object, carrying its ig5 and area entries, with area
		// shown as -.
		assertEquals(List.of("inet:5[ig5=0201011.0001.1/2, area=-]"), map(found, o -> o.objectId + map(o.attrValues, a -> a.key + "=" + a.value)));
		assertArrayEquals(new String[] {"0201011.0001.9/9"}, absent.value);
		SystematicsData systematics = admin.getSystematicsData(1);
		assertEquals(List.of("0201011.0001.G1", "0201011.0001", "0201011.0001.1"),
				List.of(systematics.units[0].key, systematics.extents[0].value, systematics.sheets[0].key));
		assertEquals(List.of("0201011.0001.G1"), map(admin.getSystematicsData(2).units, u -> u.key)); // configuration 2 reads map 1
	}

	@Test
	void drawingByBoundaryStreamAndId() throws Exception {
		// Five entries over one box, x 1000-1250 and y 5000-5250; only the parcel entry asks for
		// area and ig5.
		TCodeBoundary[] request = {codes(4, 3, 1000, 5000, 1250, 5250, 0, "area", "ig5"), codes(5, 1, 1000, 5000, 1250, 5250, 0),
				codes(6, 2, 1000, 5000, 1250, 5250, 0), codes(3, 5, 1000, 5000, 1250, 5250, 0), codes(7, 4, 1000, 5000, 1250, 5250, 0)}; // type 4 is skipped, also last
		TResultObject[] objects = mine(admin.getObjectsByBoundary(1, request), o -> o.id);
		Arrays.sort(objects, (a, b) -> a.id.compareTo(b.id)); // the rows of one code come in index order
		// The code 7 entry of type 4 contributes nothing, so the five objects come from codes 3 to
		// 6.
		assertEquals(List.of("inet:3", "inet:4", "inet:5", "inet:6", "inet:7"), map(objects, o -> o.id));
		TResultObject parcel = objects[1];
		assertEquals("Działka 1/1 4 3 1100.0 5100.0 1200.0 5200.0 [area=1.0000, ig5=0201011.0001.1/1]", parcel.name + " " + parcel.codeId + " " + parcel.type + " "
				+ parcel.xMin + " " + parcel.yMin + " " + parcel.xMax + " " + parcel.yMax + " " + map(parcel.attrValues, a -> a.key + "=" + a.value.replace(',', '.')));
		assertArrayEquals(PARCEL_GEOMETRY, parcel.geometry);
		assertEquals("0000000100000001000000003fe0000000000000 0", HexFormat.of().formatHex(parcel.edges) + " " + parcel.hatches.length);
		// objects[3] is the point inet:6. Its position is held in xMin and yMin, with 40 symbol
		// entries and an empty geometry; the streamed row below shows its maxima as 0.0.
		assertEquals("1100.0 5100.0 40 0", objects[3].xMin + " " + objects[3].yMin + " " + objects[3].symbols.length + " " + objects[3].geometry.length);
		assertEquals(52, objects[4].geometry.length); // a curve's geometry travels as cGeometryUsage > 0

		// flagged sides: objects crossing a side that a neighbouring tile delivers are left out
		int[][] tiles = {{1150, 5000, 1250, 5250, 0}, {1150, 5000, 1250, 5250, 4}, {1150, 5000, 1250, 5250, 8}, {1000, 5150, 1400, 5300, 1}, {1000, 5150, 1400, 5300, 2}};
		List<List<String>> seen = new ArrayList<>();
		for (int[] t : tiles)
			seen.add(map(mine(admin.getObjectsByBoundary(1, new TCodeBoundary[] {codes(4, 3, t[0], t[1], t[2], t[3], t[4])}), o -> o.id), o -> o.id).stream().sorted().toList());
		assertEquals(List.of(List.of("inet:4", "inet:5"), List.of("inet:5"), List.of("inet:4"), List.of(), List.of("inet:4", "inet:5")), seen);

		// The stream holds one record per object and ends with an id equal to the text of
		// Integer.MIN_VALUE.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(admin.getStreamedObjectsByBoundary(1, request)));
		List<String> streamed = new ArrayList<>();
		for (String id; !(id = in.readUTF()).equals("-2147483648");) {
			// After the id come the name, then the code and type as ints, then the four doubles of
			// the bounding box.
			String row = id + ":" + in.readUTF() + ":" + in.readInt() + ":" + in.readInt() + ":" + in.readDouble() + ":" + in.readDouble() + ":" + in.readDouble() + ":" + in.readDouble();
			byte[][] blocks = new byte[5][];
			// Five blocks follow, each an int length and then that many bytes; the first block is
			// the geometry.
			for (int b = 0; b < 5; b++)
				in.readFully(blocks[b] = new byte[in.readInt()]);
			if (id.equals("inet:4"))
				assertArrayEquals(PARCEL_GEOMETRY, blocks[0]);
			// Records from other data files are still read, to keep the stream aligned, but are
			// not kept.
			if (Integer.parseInt(id.substring(5)) < 1000)
				streamed.add(row);
		}
		assertEquals(0, in.available());
		streamed.sort(null);
		assertEquals(List.of("inet:3:JRG 1:3:5:1150.0:5150.0:0.0:0.0", "inet:4:Działka 1/1:4:3:1100.0:5100.0:1200.0:5200.0", "inet:5:Działka 1/2:4:3:1200.0:5100.0:1300.0:5200.0",
				"inet:6:Punkt 101:5:1:1100.0:5100.0:0.0:0.0", "inet:7:Wodociąg W1:6:2:1050.0:5050.0:1250.0:5300.0"), streamed);
		// A box away from the data streams an empty array, without even the terminator record.
		assertEquals(0, admin.getStreamedObjectsByBoundary(1, new TCodeBoundary[] {codes(4, 3, 0, 0, 10, 10, 0)}).length);
		assertEquals(0, admin.getObjectsByBoundary(1, new TCodeBoundary[] {codes(7, 4, 1000, 5000, 1250, 5250, 0)}).length);

		assertEquals(List.of("inet:4 Działka 1/1"), map(admin.getObjectsById(1, "DZ-1"), o -> o.id + " " + o.name)); // through ExternalIdTbl
		// An inet: id is looked up directly, and the curve keeps its 52 geometry bytes.
		assertEquals(List.of("inet:7 2 52"), map(admin.getObjectsById(1, "inet:7"), o -> o.id + " " + o.type + " " + o.geometry.length));
		assertEquals(List.of("inet:4", "inet:5"), map(mine(admin.getCodeObjects(1, 4), o -> o.id), o -> o.id).stream().sorted().toList());
		assertEquals(List.of("inet:7"), map(mine(admin.getCodeObjects(1, 6), o -> o.id), o -> o.id)); // object 8 has no geometry
	}

	@Test
	void symbolsLinesHatchesAndRasters() throws Exception {
		assertTrue(map(admin.getSymbols(), s -> s.id + ":" + s.text).contains("1:punkt_graniczny"));
		TResultSymbol symbol = admin.getSymbolById(1);
		// Symbol 1 spans x -1 to 1 with zero height, in 36 geometry bytes.
		assertEquals("1 -1.0 0.0 1.0 0.0 36", symbol.id + " " + symbol.xMin + " " + symbol.yMin + " " + symbol.xMax + " " + symbol.yMax + " " + symbol.geometry.length);
		// An unknown symbol id gives an empty symbol, with id 0 and no geometry, instead of an
		// error.
		assertEquals("0 0", admin.getSymbolById(999).id + " " + admin.getSymbolById(999).geometry.length);
		assertTrue(map(admin.getLines(), s -> s.id + ":" + s.text).containsAll(List.of("1:ciagla", "2:przerywana")));
		assertTrue(map(admin.getHatches(), s -> s.id + ":" + s.text).contains("1:ukosne"));
		assertEquals("http://127.0.0.1/inet/wms", admin.getRasterWMSBaseURL());
		assertEquals(List.of("1:2:1000.0:5500.0:http://127.0.0.1/wms/arkusze:EPSG:2177"),
				map(admin.getRastersDefs(1, new int[] {2}), r -> r.id + ":" + r.codeId + ":" + r.xMin + ":" + r.yMax + ":" + r.wmsBaseURL + ":" + r.projection));
		// An empty code list returns both raster definitions rather than none.
		assertEquals(List.of("1", "2"), map(admin.getRastersDefs(1, new int[0]), r -> r.id).stream().sorted().toList());
	}

	@Test
	void eventsAndSubjects() throws Exception {
		admin.insertEvent("documents", "podgląd z testu grafiki");
		// The event is checked directly in EventTbl over JDBC, using its description as a unique
		// marker.
		try (Connection c = DriverManager.getConnection(TestServer.DB_URL, "root", "");
				ResultSet rs = c.createStatement().executeQuery("select c_event_def_id, c_description, c_user_id from EventTbl where c_aux_description='podgląd z testu grafiki'")) {
			assertTrue(rs.next());
			// The lower-case name was stored as its upper-case description under event definition
			// 6, for user 1.
			assertEquals("6 DOCUMENTS 1", rs.getInt(1) + " " + rs.getString(2) + " " + rs.getInt(3));
		}
		// An event name without a definition is refused with an exception.
		assertThrows(DBServerException.class, () -> admin.insertEvent("NIEZNANE", ""));
		assertEquals(List.of("1:Gmina Testowa"), map(mine(admin.getSubjects(), s -> s.id), s -> s.id + ":" + s.text));
		List<Integer> subjects = Arrays.stream(admin.integraGetSubjectsList()).boxed().toList();
		assertTrue(subjects.contains(101) && !subjects.contains(102), subjects.toString());
	}
}
