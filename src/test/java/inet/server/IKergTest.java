/*
 * Drives the geodetic work interface, taken from the session of the geodeta account, through the
 * life of a work. It covers login and password change, the blank form, area queries for parcels,
 * buildings and control points, notification and read-back, collision checks, remarks and file
 * transfer, number reservations, materials with invoice and payment, and the payment
 * configuration. notifyWork builds each work from the blank form that form() fetches, and read()
 * reloads it, all through the IKerg reference set in login(). The password and property tests
 * restore what they change in finally blocks.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.DBServerException;
import inet.idl.EdiPoint;
import inet.idl.ISession;
import inet.idl.IntIntItem;
import inet.idl.IntIntItemHolder;
import inet.idl.PaymentConfiguration;
import inet.idl.StringStringItem;
import inet.idl.ikerg.CollisionWorkSeqHolder;
import inet.idl.ikerg.DocumentSeqHolder;
import inet.idl.ikerg.File;
import inet.idl.ikerg.GeodesyCanvasHolder;
import inet.idl.ikerg.IKerg;
import inet.idl.ikerg.IdArea;
import inet.idl.ikerg.Invoice;
import inet.idl.ikerg.KergData;
import inet.idl.ikerg.KergDataHolder;
import inet.idl.ikerg.KergSeqHolder;
import inet.idl.ikerg.MaterialFile;
import inet.idl.ikerg.MaterialFileSeqHolder;
import inet.idl.ikerg.MergeAllotmentReservation;
import inet.idl.ikerg.NewAllotmentReservation;
import inet.idl.ikerg.NewKergData;
import inet.idl.ikerg.NewKergDataHolder;
import inet.idl.ikerg.NewPointReservation;
import inet.idl.ikerg.SelAssortmentKind;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * IKerg (ISession.getIKerg2) through CORBA, answered by the IKERGNet stand-in (login geodeta:geodeta);
 * iNet user geodeta and the control points P.5.5 (inet:7001) and R.4.4 (inet:7002) come from sql/70-ikerg.sql.
 * Each test notifies its own work in its own part of the plane (the stand-in keeps works for the whole run).
 */
class IKergTest {
	/**
	 * Kept for isFeature; kerg comes from its getIKerg2.
	 */
	static ISession session;
	static IKerg kerg;

	@BeforeAll
	static void login() throws Exception {
		session = TestServer.get().login("geodeta", "geodeta");
		kerg = session.getIKerg2();
	}

	static EdiPoint[] square(double x, double y, double size) {
		// Four corners in order around the square, without a repeated first point.
		return new EdiPoint[] {p(x, y), p(x + size, y), p(x + size, y + size), p(x, y + size)};
	}

	static EdiPoint p(double x, double y) {
		return new EdiPoint(x, y, 0, "", "");
	}

	static String text(byte[] pdf) {
		// Only the first eight bytes are checked for the PDF header. The whole file is then
		// decoded as US-ASCII, so contains() searches plain text, and the expected strings are
		// written without accented letters.
		assertTrue(new String(pdf, 0, 8, StandardCharsets.US_ASCII).startsWith("%PDF-"));
		return new String(pdf, StandardCharsets.US_ASCII);
	}

	/** The blank form the service gives for a new work (no work name): a KergData without nulls to fill in. */
	static KergData form(NewKergDataHolder newKerg) throws Exception {
		KergDataHolder data = new KergDataHolder();
		// An empty work name asks for a new work. newKerg receives the choices offered
		// (contractor, workers, assortments, payments and work kinds), and data receives the blank
		// form.
		kerg.getKerg("geodeta", "", newKerg, data);
		return data.value;
	}

	/** Notifies a work on the square (x, y, 280 m) with its parcels, the first assortment and the given materials. */
	static String notifyWork(double x, double y, int[] materials, String[] horizontal, String[] vertical) throws Exception {
		NewKergDataHolder newKerg = new NewKergDataHolder();
		KergData d = form(newKerg);
		d.areaBorderPoints = square(x, y, 280);
		// The parcels sent are exactly those the service finds in the square.
		d.allotments = kerg.getDze4Area(d.areaBorderPoints);
		d.selAssortmentKinds = new SelAssortmentKind[] {new SelAssortmentKind(newKerg.value.assortmentKinds[0].name, 1)};
		d.topic = "Mapa do celów projektowych";
		d.location = "Testowo";
		d.chiefPersonName = new String[] {"geodeta"};
		d.addidionalMaterials = materials;
		d.horizBasePointIds = horizontal;
		d.vertBasePointIds = vertical;
		d.payment = 2;
		// Both come back unchanged on read: payment 2 and area type 3.
		d.areaType = 3;
		StringHolder description = new StringHolder();
		String name = kerg.kergNotification(0, "geodeta", d, description);
		// Work names are P., then digits, a slash and four digits.
		assertTrue(name.matches("P\\.\\d+/\\d{4}"), name);
		// The description begins with the new name and the number of parcels sent.
		assertTrue(description.value.startsWith("Zgłoszono pracę " + name + ": " + d.allotments.length + " działek"), description.value);
		return name;
	}

	static KergData read(String name) throws Exception {
		KergDataHolder data = new KergDataHolder();
		// The holder for new-work choices is passed but not read.
		kerg.getKerg("geodeta", name, new NewKergDataHolder(), data);
		return data.value;
	}

	@Test
	void heartbeatIsInWsStatus() throws Exception {
		// The ikerg feature must be on for this session.
		assertTrue(session.isFeature("ikerg"));
		String status = TestServer.wsStatus();
		assertTrue(status.matches("(?s).*<service name=\"IKERG\">\\s*<version>IKERGNet stand-in 1.0</version>\\s*<time>[^<]+</time>\\s*<ret-code>0</ret-code>.*"), status);
	}

	@Test
	void loginListsTheWorksAndAPasswordChangeReachesINet() throws Exception {
		KergSeqHolder works = new KergSeqHolder();
		DocumentSeqHolder documents = new DocumentSeqHolder();
		GeodesyCanvasHolder canvas = new GeodesyCanvasHolder();
		// A wrong password returns false rather than throwing.
		assertFalse(kerg.checkLogin("geodeta", "zle", works, documents, canvas));
		// Notified before the successful login, so that the list it returns includes this work.
		String name = notifyWork(0, 0, new int[0], new String[0], new String[0]);
		assertTrue(kerg.checkLogin("geodeta", "geodeta", works, documents, canvas));
		assertTrue(Arrays.stream(works.value).anyMatch(k -> k.name.equals(name) && k.topic.equals("Mapa do celów projektowych")
				&& k.location.equals("Testowo") && k.chiefNames.equals("geodeta") && k.stage.equals("zgłoszona") && k.registrationDate > 0));
		// The canvas lists the horizontal network classes in this order.
		assertArrayEquals(new String[] {"podstawowa", "szczegółowa", "pomiarowa"}, canvas.value.horizontal);

		// A wrong old password is refused with false.
		assertFalse(kerg.changePassword("geodeta", "zle".getBytes(), "nowe".getBytes(), true));
		assertTrue(kerg.changePassword("geodeta", "geodeta".getBytes(), "nowe".getBytes(), true));
		try {
			// The old password stops working at once.
			assertFalse(kerg.checkLogin("geodeta", "geodeta", works, documents, canvas));
			assertTrue(kerg.checkLogin("geodeta", "nowe", works, documents, canvas));
			// the iNet password of the same user changed with it
			TestServer.get().login("geodeta", "nowe");
		} finally {
			// Restores the original password in finally so that later tests can still log in with
			// it.
			assertTrue(kerg.changePassword("geodeta", "nowe".getBytes(), "geodeta".getBytes(), true));
		}
		// asked not to, the change leaves the iNet password as it is
		assertTrue(kerg.changePassword("geodeta", "geodeta".getBytes(), "inne".getBytes(), false));
		try {
			assertTrue(kerg.checkLogin("geodeta", "inne", works, documents, canvas));
			TestServer.get().login("geodeta", "geodeta");
			// With false the iNet password was left unchanged, so the new one fails there.
			assertThrows(DBServerException.class, () -> TestServer.get().login("geodeta", "inne"));
		} finally {
			// Restores the original password with false, which leaves the iNet side as it is.
			assertTrue(kerg.changePassword("geodeta", "inne".getBytes(), "geodeta".getBytes(), false));
		}
		// the service refuses an empty password with its own code: passed on as an error
		DBServerException e = assertThrows(DBServerException.class, () -> kerg.changePassword("geodeta", "geodeta".getBytes(), new byte[0], true));
		// The service's own message text reaches the client in e.message.
		assertEquals("Puste hasło", e.message);
	}

	@Test
	void areaQueriesAndANotificationReadBack() throws Exception {
		NewKergDataHolder newKerg = new NewKergDataHolder();
		KergData blank = form(newKerg);
		NewKergData n = newKerg.value;
		assertEquals("geodeta", n.contractorName);
		assertEquals("geodeta", n.workers[0].name);
		assertEquals(3, n.assortmentKinds.length);
		// The first material of the first assortment has id 20 and is required; notifyWork callers
		// below pick it.
		assertEquals(20, n.assortmentKinds[0].materials[0].id);
		assertTrue(n.assortmentKinds[0].materials[0].required);
		assertEquals("Płatność elektroniczna", n.payments[2].text);
		assertEquals("PW", n.workKinds[1].name);
		assertEquals("", blank.name);
		// A blank form holds -1 as its payment, which notifyWork replaces with 2.
		assertEquals(-1, blank.payment);

		EdiPoint[] area = square(1010, 1010, 280);
		IdArea[] parcels = kerg.getDze4Area(area);
		// The square spans 1010 to 1290 on each axis. Going by the parcel names, parcels sit on a
		// 100 grid, so cells 10, 11 and 12 on each axis give 3 × 3 = 9 parcels, the first being
		// D.10.10.
		assertEquals(9, parcels.length);
		assertEquals("D.10.10", parcels[0].g5);
		// The area is compared with trailing zero decimals removed, so 1, 1.0 and 1,00 all match.
		assertEquals("1", parcels[0].area.replaceAll("[,.]0+$", ""));
		StringStringItem[] buildings = kerg.getBud4Dze(parcels);
		assertTrue(buildings.length > 0 && buildings[0].key.endsWith("_BUD") && buildings[0].value.startsWith("budynek 1 na działce D."));
		StringHolder warning = new StringHolder();
		// false asks for horizontal control points and returns P.5.5; true, below, returns the
		// vertical R.4.4.
		assertArrayEquals(new String[] {"P.5.5"}, kerg.getOsn4Area(false, area, new EdiPoint[0], new String[0], warning));
		assertEquals("", warning.value);
		assertArrayEquals(new String[] {"R.4.4"}, kerg.getOsn4Area(true, area, new EdiPoint[0], new String[0], warning));
		// a search area with more than 50 points: the first 50 and the service's warning
		assertEquals(50, kerg.getOsn4Area(false, area, square(-10, -10, 2520), new String[0], warning).length);
		// The warning gives the full count of 121, while only 50 identifiers are returned.
		assertTrue(warning.value.startsWith("W obszarze jest 121 punktów"), warning.value);
		// too many parcels: the service's code -2 goes to the client as exInfo 2
		assertEquals(2, assertThrows(DBServerException.class, () -> kerg.getDze4Area(square(0, 0, 2100))).exInfo);

		String name = notifyWork(1010, 1010, new int[] {20}, new String[] {"inet:7001"}, new String[] {"inet:7002"});
		KergData d = read(name);
		assertEquals(name, d.name);
		assertEquals("Mapa do celów projektowych", d.topic);
		assertArrayEquals(new String[] {"geodeta"}, d.chiefPersonName);
		assertEquals(9, d.allotments.length);
		assertEquals(4, d.areaBorderPoints.length);
		// 280 × 280 = 78 400 m², which is 7.84 ha.
		assertEquals(7.84, d.area, 1e-9);
		assertEquals(3, d.areaType);
		assertEquals(2, d.payment);
		// A freshly notified work may send a work file but has no control protocol yet.
		assertTrue(d.canSendWorkFile);
		assertFalse(d.workControlProtocol);
		assertArrayEquals(new int[] {20}, d.addidionalMaterials);
		// control points travel as their identifiers and come back as iNet objects
		assertArrayEquals(new String[] {"inet:7001"}, d.horizBasePointIds);
		assertArrayEquals(new String[] {"inet:7002"}, d.vertBasePointIds);
		assertTrue(d.message.startsWith("Zgłoszenie przyjęte"));
		// Three files: one for material 20 and one for each kind of control point, matching the
		// M20, M30 and horizontal-point files in the material test.
		assertEquals(3, d.materialFiles.length);
		String application = text(kerg.getApplicationPrintout(name));
		// The printout text is ASCII, hence Dzialka and celow.
		assertTrue(application.contains("Dzialka D.12.12") && application.contains("Cel: Mapa do celow projektowych"));

		// checking the data of another work on the same parcels: the conflict and the other work's area
		KergData other = form(newKerg);
		other.areaBorderPoints = square(1100, 1100, 100);
		other.allotments = kerg.getDze4Area(other.areaBorderPoints);
		StringHolder message = new StringHolder();
		CollisionWorkSeqHolder collisions = new CollisionWorkSeqHolder();
		// The other square, at 1100-1200, lies inside the work's square and shares parcel D.11.11,
		// so the result is 2 and the conflicting work is named.
		assertEquals(2, kerg.kergCheckData(other, message, collisions));
		assertEquals("Działki pracy są objęte pracami: " + name, message.value);
		assertEquals(name, collisions.value[0].kergName);
		// The third corner of the work's square is (1290, 1290), that is 1010 + 280.
		assertEquals(1290, collisions.value[0].areaBorderPoints[2].x, 0);
		other.areaBorderPoints = square(30000, 30000, 100);
		other.allotments = kerg.getDze4Area(other.areaBorderPoints);
		// Parcels of its own with no conflict give 1 and an empty collision list.
		assertEquals(1, kerg.kergCheckData(other, message, collisions));
		assertEquals(0, collisions.value.length);
		other.allotments = new IdArea[0];
		// No parcels at all gives 0.
		assertEquals(0, kerg.kergCheckData(other, message, collisions));
		// an L around the work's corner: the areas overlap, no parcel is shared, the user decides
		other.areaBorderPoints = new EdiPoint[] {p(960, 960), p(990, 960), p(990, 1310), p(1340, 1310), p(1340, 1340), p(960, 1340)};
		other.allotments = kerg.getDze4Area(other.areaBorderPoints);
		// The L's arms lie at x 960-990 and y 1310-1340, outside the work's 1010-1290 square, yet
		// its extent of 960-1340 encloses the square, and the result is -1.
		assertEquals(-1, kerg.kergCheckData(other, message, collisions));
		assertEquals("Obszar pracy pokrywa się z pracami: " + name, message.value);
	}

	@Test
	void anIncompleteNotificationIsAFaultWithDetail() throws Exception {
		KergData d = form(new NewKergDataHolder());
		d.topic = "Bez obszaru";
		java.nio.file.Path file = new java.io.File(TestServer.DIR, "run/log/server.0.log").toPath();
		// The log size is taken before the call, so only text written after it is searched.
		long logged = Files.size(file);
		DBServerException e = assertThrows(DBServerException.class, () -> kerg.kergNotification(0, "geodeta", d, new StringHolder()));
		// The client gets a generic message rather than the fault's detail.
		assertEquals("Błąd podczas zgłaszania nowego KERG'u", e.message);
		String log = Files.readString(file).substring((int) logged);
		// the fault's code and detail entries are logged
		assertTrue(log.contains("FaultCode: S:Client") && log.contains("DetailEntry"), "fault code and detail logged");
	}

	@Test
	void remarksFilesAndTheWork() throws Exception {
		String name = notifyWork(4010, 4010, new int[0], new String[0], new String[0]);
		byte[] attachment = new byte[70000];
		// (byte) i repeats with a period of 256, so each offset's value is known: position 65536
		// holds (byte) 65536 = 0.
		for (int i = 0; i < attachment.length; i++)
			attachment[i] = (byte) i;
		kerg.sendRemark(name, "Proszę o uzupełnienie", "szkic.bin", attachment);
		kerg.sendRemark(name, "Bez załącznika", "", new byte[0]);
		KergData d = read(name);
		assertEquals(2, d.remarks.length);
		assertEquals("Proszę o uzupełnienie", d.remarks[0].contents);
		assertEquals("szkic.bin", d.remarks[0].attachement.name);
		assertEquals(70000, d.remarks[0].attachement.size);
		// A remark without an attachment still has an attachment entry, with an empty name.
		assertEquals("", d.remarks[1].attachement.name);

		File file = d.remarks[0].attachement;
		// getFile returns all 70000 bytes at once.
		assertArrayEquals(attachment, kerg.getFile(name, file));
		IntHolder index = new IntHolder(0);
		byte[] first = kerg.getFileExt(name, file, index);
		assertEquals(65536, first.length);
		// getFileExt delivers the first 65536 bytes and moves the index from 0 to 1.
		assertEquals(1, index.value);
		byte[] rest = kerg.getFilePartial(name, file, index);
		assertEquals(70000 - 65536, rest.length);
		// The remaining 70000 - 65536 = 4464 bytes come next, and an index of -1 marks the end.
		assertEquals(-1, index.value);
		// The rest starts exactly at offset 65536.
		assertEquals(attachment[65536], rest[0]);
		// sendFile reports this outcome with false, not with an exception.
		assertFalse(kerg.sendFile(name, "szkic.bin", attachment));

		StringHolder message = new StringHolder();
		kerg.sendWork(name, "operat.zip", "operat".getBytes(), message);
		// "operat" is 6 bytes, hence the (6 B) in the reply.
		assertEquals("Przyjęto plik operat.zip (6 B), utworzono protokół kontroli pracy " + name, message.value);
		d = read(name);
		assertTrue(d.workControlProtocol);
		assertEquals("przekazana do kontroli", d.stage);
		assertEquals("operat.zip", d.files[0].name);
		// The status is changed on the local copy, sent, and then read back as 2.
		d.files[0].status = 2;
		kerg.changeFileStatus(name, d.files[0]);
		assertEquals(2, read(name).files[0].status);
		// The backslash is literal: contains() takes no regex, and a PDF string literal escapes a
		// parenthesis this way.
		assertTrue(text(kerg.getWorkControlProtocolPrintout(name)).contains("Plik operat.zip \\(6 B"));
		// a local PDF named after the work (letters and digits) in the server's folder: the last file, read from disk
		java.nio.file.Path pdf = new java.io.File(TestServer.DIR, name.replaceAll("[^A-Za-z0-9]", "") + ".pdf").toPath();
		// For a name such as P.7/0001, the file is P70001.pdf.
		Files.write(pdf, "%PDF-1.4 mapa".getBytes());
		try {
			// The local PDF shows up as the work's second file.
			File local = read(name).files[1];
			assertEquals("Mapa zasadnicza PDF", local.description);
			assertEquals("%PDF-1.4 mapa", new String(kerg.getFile(name, local)));
			// This only checks that a status change on the local file does not throw.
			kerg.changeFileStatus(name, local);
		} finally {
			// Deleted in finally so that the extra file cannot leak into other reads of this work.
			Files.delete(pdf);
		}
		// an error code of the service comes to the client with the service's message
		DBServerException e = assertThrows(DBServerException.class, () -> kerg.getFile(name, new File("brak.txt", "", 0, 0, 0, 0)));
		assertEquals("Nie znaleziono pliku", e.message);
		// The explanation carries the requested file name.
		assertEquals("brak.txt", e.explanation);
	}

	@Test
	void numberReservations() throws Exception {
		String name = notifyWork(6010, 6010, new int[0], new String[0], new String[0]);
		KergData d = read(name);
		// One allotment reservation of 2 numbers for the first parcel, one merge reservation for
		// 0001, and points 1 to 5, all over the work's area.
		kerg.setReservation(name, new NewAllotmentReservation[] {new NewAllotmentReservation(d.allotments[0].g5, 2, 1)},
				new MergeAllotmentReservation[] {new MergeAllotmentReservation("0001", 1)},
				new NewPointReservation[] {new NewPointReservation(1, 5)}, d.areaBorderPoints);
		d = read(name);
		// The two new numbers become D.60.60/1 and /2, and the merge reservation adds 0001.1. The
		// first parcel is D.60.60 because the work sits at 6010.
		assertArrayEquals(new String[] {"D.60.60/1", "D.60.60/2", "0001.1"}, d.allotmentReservationIds);
		assertEquals(1, d.buildingReservationIds.length);
		// Point numbers come back as strings, here 1 and 5.
		assertEquals("1", d.pointReservations[0].beginNumber);
		assertEquals("5", d.pointReservations[0].endNumber);
		assertTrue(text(kerg.getReservationPrintout(name)).contains("Dzialka D.60.60/2"));
	}

	@Test
	void materialsChargeInvoiceAndPayment() throws Exception {
		String name = notifyWork(8010, 8010, new int[] {20}, new String[0], new String[0]);
		// kergModification replaces the materials and the horizontal points, so [20] becomes [20,
		// 30].
		kerg.kergModification(name, new int[] {20, 30}, new String[] {"inet:7001"}, new String[0]);
		KergData d = read(name);
		assertArrayEquals(new int[] {20, 30}, d.addidionalMaterials);
		assertArrayEquals(new String[] {"inet:7001"}, d.horizBasePointIds);
		// M20.zip, M30.zip and one file for the horizontal control point, in this order.
		assertEquals(Arrays.asList("M20.zip", "M30.zip", "OsnowaPozioma.zip"), Arrays.stream(d.materialFiles).map(m -> m.name).toList());
		MaterialFile m20 = d.materialFiles[0];
		// Nine inner files, as many as the square has parcels, the first being M20/D.80.80.pdf.
		assertEquals(9, m20.innerFiles.length);
		// With all nine files, M20 costs 10 + 9 × 2.50 = 32.50, split into 32 and 50.
		assertEquals(32, m20.priceInt);
		assertEquals(50, m20.priceFract);
		assertTrue(text(kerg.getFilePreview(name, m20, m20.innerFiles[0])).contains("Plik: M20/D.80.80.pdf"));
		assertTrue(text(kerg.getResponsPrintout(name)).contains("M30.zip, plikow 9, 32,50 zl"));

		// two of the nine files of M20 and all of M30: 10 + 2 * 2.50 and 10 + 9 * 2.50 zł
		m20.innerFiles = Arrays.copyOf(m20.innerFiles, 2);
		MaterialFileSeqHolder chosen = new MaterialFileSeqHolder(new MaterialFile[] {m20, d.materialFiles[1]});
		IntIntItem price = kerg.calculateMaterialCharge("geodeta", name, chosen);
		// 15.00 + 32.50 = 47.50, returned as 47 and 50.
		assertEquals(47, price.key);
		assertEquals(50, price.value);
		// The call writes each material's recalculated price back into the holder: M20 with two
		// files drops to 15.
		assertEquals(15, chosen.value[0].priceInt);
		IntIntItemHolder confirmed = new IntIntItemHolder();
		// Confirming issues an invoice numbered FM/... and repeats the total.
		String invoiceNr = kerg.confirmMaterialChoice("geodeta", name, chosen, confirmed);
		assertTrue(invoiceNr.startsWith("FM/"), invoiceNr);
		assertEquals(47, confirmed.value.key);
		// Status is 1 after confirmation; payment moves it to 2, and cancellation moves it back to
		// 0.
		assertEquals(1, read(name).materialFiles[0].status);

		DocumentSeqHolder documents = new DocumentSeqHolder();
		kerg.checkLogin("geodeta", "geodeta", new KergSeqHolder(), documents, new GeodesyCanvasHolder());
		// The invoice also appears among the documents returned by login.
		assertTrue(Arrays.stream(documents.value).anyMatch(x -> x.number.equals(invoiceNr) && x.orderNumber.equals(name) && x.amountInt == 47));
		// Payment type 3 prints as the electronic payment text that the blank form lists at index
		// 2.
		kerg.setInvoicePaymentType(invoiceNr, 3);
		Invoice invoice = kerg.getInvoice(invoiceNr);
		assertEquals(3, invoice.payer.paymentType);
		assertEquals(name, invoice.order.number);
		assertEquals(2, invoice.positions.length);
		assertEquals(47, invoice.amountInt);
		// paymentDate stays 0 until the payment is confirmed.
		assertEquals(0, invoice.paymentDate);
		assertTrue(text(kerg.getInvoicePrintout(invoiceNr)).contains("Sposob platnosci: Platnosc elektroniczna"));

		kerg.confirmMaterialPayment(invoiceNr, true);
		assertTrue(kerg.getInvoice(invoiceNr).paymentDate > 0);
		assertEquals(2, read(name).materialFiles[0].status);
		assertTrue(text(kerg.getLicensePrintout(name)).contains("M20.zip"));
		// a paid invoice cannot be cancelled
		assertEquals("Dokument sprzedaży jest już opłacony", assertThrows(DBServerException.class, () -> kerg.confirmMaterialPayment(invoiceNr, false)).message);
		// the remaining material ordered and cancelled: it may be chosen again
		String second = kerg.confirmMaterialChoice("geodeta", name, new MaterialFileSeqHolder(new MaterialFile[] {read(name).materialFiles[2]}), confirmed);
		// false cancels the unpaid invoice for the remaining material.
		kerg.confirmMaterialPayment(second, false);
		assertEquals(0, read(name).materialFiles[2].status);
	}

	@Test
	void fixedMaterialCodesAndThePaymentConfiguration() throws Exception {
		// Horizontal control points map to material code 1, and vertical ones to 2.
		assertEquals(1, kerg.getHorizontalBasePontsMaterials()[0]);
		assertEquals(2, kerg.getVerticalBasePontsMaterials()[0]);
		// With no pos-id set, paySystem is 0.
		assertEquals(0, kerg.getPaymentConfiguration().paySystem);
		try {
			TestServer.sql("UPDATE PropertyTbl SET c_value='145227' WHERE c_name='inet.client.iorder.pos-id'",
					"INSERT INTO PropertyTbl (c_name, c_value) VALUES ('inet.client.iorder.pos-auth-key', 'Abc1')");
			PaymentConfiguration c = kerg.getPaymentConfiguration();
			// A pos-id with an auth key gives paySystem 1, and sigKey comes back empty.
			assertEquals(1, c.paySystem);
			assertEquals("145227", c.posId);
			assertEquals("Abc1", c.posAuthKey);
			assertEquals("", c.sigKey);
		} finally {
			// Restores the empty pos-id and removes the inserted key.
			TestServer.sql("UPDATE PropertyTbl SET c_value='' WHERE c_name='inet.client.iorder.pos-id'",
					"DELETE FROM PropertyTbl WHERE c_name='inet.client.iorder.pos-auth-key'");
		}
	}
}
