package inet.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.DBServerException;
import inet.idl.IGraphics;
import inet.idl.TDocument;
import inet.idl.TObjectInfo;
import inet.idl.TOwnerObjectInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.StringHolder;

/** Documents, WRG and allotment-list PDFs, owners and managers on map 1000 (data: sql/30-reports.sql). */
class ReportsTest {
	static final String RAPORTS_URL = "http://127.0.0.1/inet/raports/", DOCS_URL = "http://127.0.0.1/inet/docs/";
	static final File DOCS = new File("src/test/resources/docs").getAbsoluteFile();
	static IGraphics graphics;

	@BeforeAll
	static void login() throws Exception {
		TestServer server = TestServer.get();
		// the file of "documents-aliases-path", read at login
		Files.writeString(new File(TestServer.DIR, "run/docs-aliases.txt").toPath(), "SZKICE=" + DOCS + "/\n");
		graphics = server.login("admin", "admin").getGraphics();
	}

	/** Text of the PDF that a report URL points at (the session folder under http-server-raports), one line. */
	static String pdfText(String url) throws Exception {
		assertTrue(url.startsWith(RAPORTS_URL + "inet.server/session.") && url.endsWith(".pdf"), url);
		// Everything after RAPORTS_URL is a path under run/www/raports, so the file is found from
		// the URL alone.
		try (PDDocument pdf = PDDocument.load(new File(TestServer.DIR, "run/www/raports/" + url.substring(RAPORTS_URL.length())))) {
			// PDF text extraction breaks lines where the layout does, so all whitespace is
			// collapsed before matching.
			return new PDFTextStripper().getText(pdf).replaceAll("\\s+", " ");
		}
	}

	static void assertContains(String text, String... parts) {
		for (String part : parts)
			assertTrue(text.contains(part), part + " not in:\n" + text);
	}

	@Test
	void wrgOfAParcelOrOfAWholeUnitForOneOwner() throws Exception {
		StringHolder message = new StringHolder();
		String[] urls = graphics.wrgCreate(1000, new int[0], new String[] {"inet:1031"}, "inet:0", false, true, (byte) 0, message);
		assertEquals(1, urls.length);
		assertEquals("", message.value);
		String text = pdfText(urls[0]);
		assertContains(text, "Wypis z rejestru gruntów", "mazowieckie", "0005-Raportowo", "nr G12", "Wójcik Łukasz",
				"Żytnia 3 m. 5", "Nowak Zofia", "Nowak Piotr", "Gmina Raportowo", "trwały zarząd", "12/4", "Łąkowa 7",
				"WA1M/00012345/6", "RIIIa", "B-RIVa", "grunty rolne zabudowane");
		// only the parcel asked for, not the other one of the unit
		assertFalse(text.contains("XVII"), text);

		// the unit given by id, all its parcels, one owner (the others only marked), no managers
		urls = graphics.wrgCreate(1000, new int[] {1003}, new String[0], "inet:1021", true, false, (byte) 0, message);
		text = pdfText(urls[0]);
		assertContains(text, "Wójcik Łukasz", "pozostali współwłaściciele", "12/4", "XVII", "LsV");
		assertFalse(text.contains("Nowak") || text.contains("Gmina Raportowo"), text);
	}

	@Test
	void allotmentListsOfAnOwnerAndOfAMarriedPersonListTheParcelsOfTheirShares() throws Exception {
		String[] urls = graphics.createAllotmentListRaport(1000, new String[] {"inet:1021", "inet:1024"});
		assertEquals(2, urls.length);
		String owner = pdfText(urls[0]);
		// soil class: the G5OFU key gives the "B-" prefix, its description is shown; the sheet of parcel 7
		// is the dictionary key of Arkusz_ewidencyjny, not its description
		assertContains(owner, "Wykaz działek podmiotu", "Wójcik Łukasz", "12/4", "1/2", "WA1M/00012345/6",
				"B-RIVa", "grunty rolne zabudowane", "LsV", "XVII");
		assertFalse(owner.contains("siedemnasty"), owner);
		// the husband holds the parcels through the marriage's share
		assertContains(pdfText(urls[1]), "Nowak Piotr", "12/4", "LsV");
	}

	@Test
	void ownersAndManagersOfAParcel() throws Exception {
		// toMap throws on a repeated key, so each owner must come back exactly once.
		Map<String, Set<String>> owners = Arrays.stream(graphics.getOwnerForAllotment(1000, "inet:1031")).collect(
				Collectors.toMap(o -> o.objectInfo.objectId, o -> ids(o.details)));
		// a marriage comes with its members
		assertEquals(Map.of("inet:1021", Set.of(), "inet:1023", Set.of("inet:1024", "inet:1025")), owners);
		TOwnerObjectInfo[] managers = graphics.getManagerForAllotment(1000, "inet:1031");
		assertEquals(1, managers.length);
		assertEquals("inet:1026", managers[0].objectInfo.objectId);
	}

	/**
	 * A set, so the comparisons ignore the order the server returns objects in.
	 */
	static Set<String> ids(TObjectInfo[] objects) {
		return Arrays.stream(objects).map(o -> o.objectId).collect(Collectors.toSet());
	}

	@Test
	void documentsOfAnObjectAreListedCopiedForTheWebAndReleased() throws Exception {
		// the description, or the name when there is none
		assertEquals(Map.of(1000, "Szkic z pomiaru działki", 1001, "Opis topograficzny"), Arrays
				.stream(graphics.getDocumentsList("inet:1031")).collect(Collectors.toMap(i -> i.id, i -> i.text)));
		Map<Integer, TDocument> documents = Arrays.stream(graphics.getDocuments("inet:1031")).collect(Collectors.toMap(d -> d.id, d -> d));
		assertEquals("Szkic polowy", documents.get(1000).type);
		// The link is DOCS_URL followed by the absolute file path that the SZKICE alias resolves
		// to.
		assertEquals(DOCS_URL + DOCS + "/szkice/szkic-12-4.txt", documents.get(1000).link);
		assertEquals("", documents.get(1001).description);

		String url = graphics.getDocument(1000);
		// The copy's name wraps the original base name in "___" and adds a varying part, so only
		// the prefix and the extension are fixed.
		assertTrue(url.startsWith(DOCS_URL + "___szkic-12-4___") && url.endsWith(".txt"), url);
		File copy = new File(TestServer.DIR, "run/www/docs/" + url.substring(DOCS_URL.length()));
		assertEquals(Files.readString(new File(DOCS, "szkice/szkic-12-4.txt").toPath()), Files.readString(copy.toPath()));
		graphics.releaseDocument(1000);
		// Releasing the document deletes its copy from the web folder.
		assertFalse(copy.exists());
		// An unknown document id throws rather than giving an empty URL.
		assertThrows(DBServerException.class, () -> graphics.getDocument(1999));
	}
}
