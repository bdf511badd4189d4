/*
 * Exercises the register operations and the Integra operations of IGraphics against the shared
 * server, which answers them from the file integra.txt. Two sessions are opened once: rejestr, and
 * rejestr2, whose narrower rights drive the empty results, the noRights flag and the omitted
 * personal data. The last test renames the register file away to check the database fallback, and
 * renames it back in a finally block, because the other tests depend on the file being present and
 * JUnit runs them in no fixed order.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.Clause;
import inet.idl.DBServerException;
import inet.idl.IGraphics;
import inet.idl.IRegister;
import inet.idl.ISession;
import inet.idl.IdentifableItem;
import inet.idl.IntegraOwner;
import inet.idl.OwnerInfo;
import inet.idl.StringStringItem;
import inet.idl.TObjectInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.omg.CORBA.BooleanHolder;

/**
 * IRegister and the Integra operations of IGraphics on map 2000 (data: sql/50-register.sql), answered
 * by the register stand-in from integra.txt, and the database paths with the register file taken away.
 */
class RegisterTest {
	/**
	 * Every register and graphics call in this class passes this map id.
	 */
	static final int MAP = 2000;
	static IRegister register;
	/**
	 * graphics belongs to the rejestr session and restricted to the rejestr2 session; the two
	 * users differ in which subjects they may see and which rights they hold.
	 */
	static IGraphics graphics, restricted;

	@BeforeAll
	static void login() throws Exception {
		// TestServer.get starts the server only on the first call in a run, so this class shares
		// the server and database with the other test classes.
		TestServer server = TestServer.get();
		ISession session = server.login("rejestr", "rejestr");
		register = session.getRegister();
		graphics = session.getGraphics();
		restricted = server.login("rejestr2", "rejestr").getGraphics();
	}

	/**
	 * Keeps result order, so assertArrayEquals below also checks the order in which objects are
	 * returned.
	 */
	static String[] ids(TObjectInfo[] objects) {
		return Arrays.stream(objects).map(o -> o.objectId).toArray(String[]::new);
	}

	static String text(byte[] bytes) {
		// Collapses runs of spaces into one so fragments can be matched without column padding,
		// e.g. "nr   21" becomes "nr 21"; newlines are kept because the pattern matches spaces
		// only.
		return new String(bytes, StandardCharsets.UTF_8).replaceAll(" +", " ");
	}

	@Test
	void dictionariesComeFromTheRegister() throws Exception {
		IdentifableItem[] kinds = register.getDocumentsKinds();
		assertEquals(2, kinds.length);
		assertEquals(1, kinds[0].id);
		assertEquals("Księga wieczysta", kinds[0].text);
		IdentifableItem[] rights = register.getDictionary("getOwnershipKinds");
		assertEquals("użytkowanie wieczyste", rights[1].text);
		assertEquals(2, rights[1].id);
	}

	@Test
	void queryFindsParcelsOfTheMapUnitAsMapObjectsOrPlaceholders() throws Exception {
		// The same two-row descriptor is reused for both parcel queries; the subject query below
		// builds its own with a different function and field.
		StringStringItem[][] parcels = {{new StringStringItem("FUNCTION", "DZE")}, {new StringStringItem("G5IDD", "")}};
		// "1" becomes "%1": parcels 21 and 22/1, not 31 of another unit
		assertArrayEquals(new String[] {"inet:2001", "inet:2002"},
				ids(register.getObjectByQuery(MAP, new StringStringItem[] {new StringStringItem("OBNUMER", "1")}, parcels)));
		// Parcel 23 has no map object, so it comes back with an ig5: id built from the register's
		// parcel identifier and object type 5, instead of an inet: id.
		TObjectInfo[] only = register.getObjectByQuery(MAP, new StringStringItem[] {new StringStringItem("OBNUMER", "23")}, parcels);
		assertArrayEquals(new String[] {"ig5:0201011.0001.23"}, ids(only));
		assertEquals(5, only[0].type);
		// a subject with shares in two parcels is found once
		StringStringItem[][] subjects = {{new StringStringItem("FUNCTION", "lookForSubject")}, {new StringStringItem("IID", "")}};
		// "Gmina%" is a LIKE pattern; the result is de-duplicated, so one subject id comes back
		// even though it holds shares in two parcels.
		assertArrayEquals(new String[] {"2102"}, ids(register.getObjectByQuery(MAP, new StringStringItem[] {new StringStringItem("NAZWA", "Gmina%")}, subjects)));
	}

	@Test
	void realStateRegisterIsTheSignatureOfTheLandRegisterDocument() throws Exception {
		// The first parcel has a land register document, and its signature is returned.
		assertEquals("KW/INTEGRA/21", register.getRealStateRegister(MAP, "inet:2001"));
		assertEquals("", register.getRealStateRegister(MAP, "inet:2002")); // only a notarial deed
	}

	@Test
	void ownerInfoFromTheRegister() throws Exception {
		// Only one owner is expected, so the single entry holds the combined name, the right, the
		// share and the register group.
		OwnerInfo[] owners = register.getOwnerInfo(MAP, "inet:2001");
		assertEquals(1, owners.length);
		assertEquals("Kowalski Jan, s. Adama", owners[0].name);
		assertEquals("własność", owners[0].kind);
		assertEquals("1/1", owners[0].part);
		assertEquals("ul. Polna 1, Testowo", owners[0].address);
		assertEquals("osoba fizyczna", owners[0].status);
		assertEquals("7", owners[0].registerGoup);
	}

	@Test
	void allotmentsOfAnOwnerWithinTheMapUnit() throws Exception {
		// Here the owner is given as the register's subject id, whereas the database path below
		// takes the owner's map object id.
		assertArrayEquals(new String[] {"inet:2001"}, ids(register.getAllotmentForOwner(MAP, "2101", false)));
		assertArrayEquals(new String[] {"inet:2002", "ig5:0201011.0001.23"}, ids(register.getAllotmentForOwner(MAP, "2102", false)));
	}

	@Test
	void registerIsAvailableAndItsHeartbeatIsInWsStatus() throws Exception {
		// Availability follows the presence of integra.txt; the last test checks that it turns
		// false when the file is renamed.
		assertTrue(graphics.isGIIntegraServiceAvailable());
		// wsStatus waits until ws_status.xml has been rewritten since the server started, so the
		// heartbeat entry is current.
		String status = TestServer.wsStatus();
		assertTrue(status.contains("<service name=\"Integra\">") && status.contains("<version>GI Integra stand-in 1.0</version>"), status);
	}

	@Test
	void ownersOfAllotmentsNeedTheSubjectAndTheRight() throws Exception {
		// Out-parameter that the calls set to true when the user lacks the rights; it is reused
		// across calls.
		BooleanHolder noRights = new BooleanHolder();
		IntegraOwner[] owners = graphics.integraGetOwnerForAllotment(MAP, new String[] {"inet:2001", "inet:2002"}, noRights);
		assertFalse(noRights.value);
		assertEquals("2101 Jan Kowalski, 2102 Gmina Testowa ", Arrays.stream(owners).map(o -> o.id + " " + o.name + " " + o.surname)
				.reduce((a, b) -> a + ", " + b).get());
		// rejestr2 may see subject 2101 only and lacks right 8/8
		assertEquals(0, restricted.integraGetOwnerForAllotment(MAP, new String[] {"inet:2002"}, noRights).length);
		// An allotment whose owner rejestr2 may not see, together with the missing right, yields
		// an empty result and sets the flag.
		assertTrue(noRights.value);
		// Reset is needed because the holder still carries true from the previous call, and the
		// next assertion checks that the call leaves it false.
		noRights.value = false;
		assertEquals(0, restricted.integraGetOwnerForAllotment(MAP, new String[] {"inet:2001"}, noRights).length);
		assertFalse(noRights.value);
	}

	@Test
	void landRegisterExtract() throws Exception {
		// The second clause has status 1; it is passed into the extract below, and its text must
		// appear there.
		Clause[] clauses = graphics.getClause();
		assertEquals(2, clauses.length);
		assertEquals(1, clauses[1].status);
		String wrg = text(graphics.integraWRGCreate(false, MAP, new String[] {"inet:2001"}, new String[0], new Clause[] {clauses[1]}, 0x400));
		assertTrue(wrg.contains("Jednostka: 0201011\nSkala: 1:1000\n"), wrg);
		assertTrue(wrg.contains("własność 1/1: Jan Kowalski, ul. Polna 1"), wrg);
		assertTrue(wrg.contains(clauses[1].text) && wrg.endsWith("Wydał: Jan Rejestrator\n"), wrg);
		// without right 8/2 the personal data are left out
		wrg = text(restricted.integraWRGCreate(false, MAP, new String[] {"inet:2001"}, new String[0], new Clause[0], 0));
		assertTrue(wrg.contains("własność 1/1: (dane osobowe pominięte)") && !wrg.contains("Skala"), wrg);
		// With true as the first argument the extract is built per subject and lists that
		// subject's parcels, including parcel 23, which has no map object.
		wrg = text(graphics.integraWRGCreate(true, MAP, new String[0], new String[] {"2102"}, new Clause[0], 0));
		assertTrue(wrg.contains("Podmiot: Gmina Testowa") && wrg.contains("nr 22/1") && wrg.contains("nr 23"), wrg);
	}

	@Test
	void priceRegisterListsThePricedDocuments() throws Exception {
		String rciwn = text(graphics.integraRCiWNCreate(MAP, new String[] {"inet:2001"}));
		assertTrue(rciwn.contains("Działka 0201011.0001.21, nr 21, pow. 0.1235 ha\n Akt notarialny Rep. A 21/2010 z dnia 2010-06-01, cena 45000 zł\n"), rciwn);
		assertFalse(rciwn.contains("KW/INTEGRA"), rciwn);
	}

	@Test
	void groundClassSummaryByParcelsOrByOwner() throws Exception {
		BooleanHolder noRights = new BooleanHolder();
		// The total is the sum of the ground classes of both parcels, 0.6235 ha.
		String byParcels = text(graphics.integraGroundclassRaport(new String[] {"inet:2001", "inet:2002"}, new String[0], noRights));
		assertTrue(byParcels.contains("R IIIa 0.1000 ha") && byParcels.contains("Razem 0.6235 ha"), byParcels);
		// by the owner's map object: its external id is the register's subject (parcels 21 and 31)
		String byOwner = text(graphics.integraGroundclassRaport(new String[0], new String[] {"inet:2011"}, noRights));
		assertTrue(byOwner.contains("Ls 1.0000 ha") && byOwner.contains("Razem 1.1235 ha"), byOwner);
		assertFalse(noRights.value);
		// For the restricted user the report is an empty byte array and the flag is set.
		assertEquals(0, restricted.integraGroundclassRaport(new String[] {"inet:2002"}, new String[0], noRights).length);
		assertTrue(noRights.value);
	}

	@Test
	void withoutTheRegisterTheDatabaseAnswers() throws Exception {
		// renameTo returns false on failure, so the assertion stops the test before it checks a
		// fallback that never happened.
		File away = new File(TestServer.DIR, "integra.off");
		assertTrue(TestServer.INTEGRA.renameTo(away));
		try {
			assertFalse(graphics.isGIIntegraServiceAvailable());
			// The database holds a different signature than the register file, which proves that
			// this answer comes from the database.
			assertEquals("KW/BAZA/21", register.getRealStateRegister(MAP, "inet:2001"));
			assertEquals("", register.getRealStateRegister(MAP, "inet:2002")); // not a land register document
			OwnerInfo[] owners = register.getOwnerInfo(MAP, "inet:2001");
			assertEquals(1, owners.length);
			assertEquals("Kowalski Jan , rodzice: Adam, PESEL: 70010112345", owners[0].name); // the mother's name is not known
			assertEquals("Własność", owners[0].kind);
			assertEquals("1/1", owners[0].part);
			// On the database path the owner is given by its map object id rather than by the
			// register's subject id.
			assertArrayEquals(new String[] {"inet:2001"}, ids(register.getAllotmentForOwner(MAP, "inet:2011", false)));
			// the operations that only the register answers pass its error on
			for (Executable call : new Executable[] {graphics::getClause,
					() -> graphics.integraGetOwnerForAllotment(MAP, new String[] {"inet:2001"}, new BooleanHolder())})
				assertTrue(assertThrows(DBServerException.class, call).message.startsWith("Błąd odczytu rejestru GI Integra: "));
		} finally {
			// Restores the file even when an assertion failed, so later tests still see the
			// register.
			assertTrue(away.renameTo(TestServer.INTEGRA));
		}
	}
}
