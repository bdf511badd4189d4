package inet.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.backorder.Backorder;
import inet.ws.giiorder.IZam;
import inet.ws.giiorder.IZamSoap;
import inet.ws.ikerg.ArrayOfEdiPoint;
import inet.ws.ikerg.ArrayOfIOSRIdArea;
import inet.ws.ikerg.ArrayOfIOSRIdentifier;
import inet.ws.ikerg.ArrayOfIOSRMaterialGenerated;
import inet.ws.ikerg.ArrayOfIOSRSelWorkKind;
import inet.ws.ikerg.ArrayOfInt;
import inet.ws.ikerg.EdiPoint;
import inet.ws.ikerg.IKERGNet;
import inet.ws.ikerg.IKERGNetSoap;
import inet.ws.ikerg.IOSRInvoice;
import inet.ws.ikerg.IOSRKerg2Data;
import inet.ws.ikerg.IOSRMaterialGenerated;
import inet.ws.ikerg.IOSRSelWorkKind;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.Holder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.PaymentGateway;

/**
 * Internet payments: two more servers on the test database, one started with a PayU point of sale and
 * one with a Pay-By-Net client (ServerApp reads them at start only), listening on their own ports; the
 * gateway stand-in sends the notifications and answers PayU's Payment/get. Orders are placed through
 * Backorder, material invoices at the IKERGNet stand-in; their payment is read from the stand-ins.
 */
class PaymentTest {
	/**
	 * The two payment servers and the gateway take the next free offsets after the test server's
	 * ports.
	 */
	static final int PAYU_PORT = TestServer.PORTS + 7, KIR_PORT = TestServer.PORTS + 8, GATEWAY_PORT = TestServer.PORTS + 9;
	static final String POS_ID = "145227", KEY1 = "3a1b5c7d9e", KEY2 = "f0e1d2c3b4", PASSWORD = "haslo-kir";
	static PaymentGateway gateway;
	static Backorder backorder;
	static IZamSoap izam;
	static IKERGNetSoap ikerg;
	static Process payU, payByNet;

	@BeforeAll
	static void start() throws Exception {
		TestServer server = TestServer.get();
		backorder = server.login("zamowienia", "zamowienia").getBackorder();
		izam = new IZam(new URL("http://127.0.0.1:" + TestServer.ZAM_PORT + "/IZam?wsdl"), new QName("iZam", "iZam")).getIZamSoap();
		ikerg = new IKERGNet(new URL("http://127.0.0.1:" + TestServer.KERG_PORT + "/IKERGNet?wsdl"), new QName("ikerg", "iKERGNet")).getIKERGNetSoap();
		gateway = new PaymentGateway(GATEWAY_PORT, POS_ID, KEY1, KEY2, PASSWORD);
		// ServerApp reads these properties only when it starts, so each set must be in the table
		// before its server is started.
		try {
			properties("pos-id", POS_ID, "key1", KEY1, "key2", KEY2);
			payU = server("payu", PAYU_PORT);
			// The pos-id is emptied so the second server starts with the Pay-By-Net client alone.
			properties("pos-id", "", "client-id", "1234", "password", PASSWORD);
			payByNet = server("kir", KIR_PORT);
		} finally {
			TestServer.sql("UPDATE PropertyTbl SET c_value='' WHERE c_name IN ('inet.client.iorder.pos-id', 'inet.client.iorder.client-id')",
					"DELETE FROM PropertyTbl WHERE c_name IN ('inet.client.iorder.key1', 'inet.client.iorder.key2', 'inet.client.iorder.password')");
		}
	}

	@AfterAll
	static void stop() {
		// A server that failed to start is still null.
		for (Process p : new Process[] {payU, payByNet})
			if (p != null)
				p.destroy();
		gateway.stop();
	}

	static void properties(String... nameValue) throws Exception {
		// Arguments come as name, value pairs; ON DUPLICATE KEY UPDATE lets a rerun overwrite
		// values left in the table.
		for (int i = 0; i < nameValue.length; i += 2)
			TestServer.sql("INSERT INTO PropertyTbl (c_name, c_value) VALUES ('inet.client.iorder." + nameValue[i] + "', '" + nameValue[i + 1]
					+ "') ON DUPLICATE KEY UPDATE c_value=VALUES(c_value)");
	}

	/** A server like the test server, in its own folder, with the payment listener on the port. */
	static Process server(String name, int port) throws Exception {
		File dir = new File(TestServer.DIR, name);
		TestServer.makeRunFolders(dir);
		File config = new File(dir, "ServerApp.config");
		// Only the quoted payment port is replaced, so other numbers in the config that contain
		// the same digits stay as they are.
		Files.writeString(config.toPath(), Files.readString(new File(TestServer.DIR, "ServerApp.config").toPath())
				.replace("\"" + TestServer.PAYMENT_PORT + "\"", "\"" + port + "\""));
		Process p = TestServer.java(dir, "-Dinet.ws.iorder.wsdl=http://127.0.0.1:" + TestServer.ZAM_PORT + "/IZam?wsdl",
				"-Dinet.ws.kerg.wsdl=http://127.0.0.1:" + TestServer.KERG_PORT + "/IKERGNet?wsdl",
				"-Dinet.payu.base-url=http://127.0.0.1:" + GATEWAY_PORT + "/paygw", "inet.server.ServerApp", "-c", config.getPath());
		// Waiting for the listening message in server.out keeps notifications from being sent
		// before the server accepts connections.
		TestServer.awaitOutput(p, new File(dir, "server.out"), "oczekuje na połączenia");
		return p;
	}

	/** An order placed through Backorder and given to the gateway; paid there if asked. */
	static String order(boolean paid) throws Exception {
		String number = backorder.completeOrder("", "", "", BackorderTest.person("Płatnik", "00-950"), BackorderTest.items());
		gateway.add(number, 12000);
		if (paid)
			gateway.pay(number);
		return number;
	}

	/** The invoice for a material of a new work of the IKERGNet stand-in's user, given to the gateway under the key and paid there. */
	static String invoice(String keyPrefix) throws Exception {
		IOSRKerg2Data d = new IOSRKerg2Data();
		d.setPointArr(new ArrayOfEdiPoint());
		for (int i = 0; i < 3; i++) {
			EdiPoint p = new EdiPoint();
			// The three points (7500000, 5800000), (7500100, 5800000) and (7500100, 5800100) make
			// a triangle with 100 m legs.
			p.setDfX(7500000 + (i == 0 ? 0 : 100));
			p.setDfY(5800000 + (i == 2 ? 100 : 0));
			d.getPointArr().getEdiPoint().add(p);
		}
		d.setWorkArr(new ArrayOfIOSRSelWorkKind());
		d.getWorkArr().getIOSRSelWorkKind().add(new IOSRSelWorkKind());
		d.getWorkArr().getIOSRSelWorkKind().get(0).setCsKind("Mapa do celów projektowych");
		d.setCsRefers("płatność");
		d.setAreaArr(new ArrayOfIOSRIdArea());
		d.setPOPArr(new ArrayOfIOSRIdentifier());
		d.setPOWArr(new ArrayOfIOSRIdentifier());
		d.setExtMaterialArr(new ArrayOfInt());
		// Material 20 is the one chosen below as M20.zip.
		d.getExtMaterialArr().getInt().add(20);
		Holder<String> work = new Holder<String>(), invoice = new Holder<String>();
		ikerg.iosrKergNotification2("geodeta", d, work, new Holder<String>(), new Holder<>());
		ArrayOfIOSRMaterialGenerated materials = new ArrayOfIOSRMaterialGenerated();
		materials.getIOSRMaterialGenerated().add(new IOSRMaterialGenerated());
		materials.getIOSRMaterialGenerated().get(0).setCsName("M20.zip");
		ikerg.iosrConfirmMaterialChoice(work.value, new Holder<>(materials), new Holder<Integer>(), new Holder<Integer>(), invoice, new Holder<>());
		// The key prefix tells the listener the payment is for an invoice: "ikerg:" in the PayU
		// test, "M" in the Pay-By-Net test.
		gateway.add(keyPrefix + invoice.value, 5000);
		gateway.pay(keyPrefix + invoice.value);
		return invoice.value;
	}

	static boolean invoicePaid(String number) {
		Holder<IOSRInvoice> invoice = new Holder<IOSRInvoice>();
		ikerg.iosrGetInvoice(number, invoice, new Holder<>());
		// An invoice counts as paid once its payment date is not empty.
		return !invoice.value.getCsPaymentDate().isEmpty();
	}

	/** The orders the IZam stand-in holds paid (its heartbeat's extData), once the order is among them. */
	static List<String> paidOnce(String order) throws Exception {
		// Polls up to 101 times, 100 ms apart (about 10 s), then returns the list anyway so the
		// assertion shows what was paid.
		for (int i = 0;; i++) {
			Holder<String> extData = new Holder<String>();
			izam.checkHeartBeat(new Holder<>(), new Holder<String>(), new Holder<String>(), extData);
			// Everything after the last ";paid=" is the comma-separated list of paid order
			// numbers.
			List<String> paid = Arrays.asList(extData.value.replaceFirst(".*;paid=", "").split(","));
			if (paid.contains(order) || i == 100)
				return paid;
			Thread.sleep(100);
		}
	}

	@Test
	void payUNotificationPaysWhatTheGatewayReportsPaid() throws Exception {
		// Both the paid and the forged order are paid at the gateway; only the signature tells
		// them apart.
		String listener = "http://127.0.0.1:" + PAYU_PORT + "/", paid = order(true), forged = order(true), unpaid = order(false);
		String invoice = invoice("ikerg:");
		// the listener answers OK to every notification, checks its signature (key2) and asks the gateway
		assertEquals("200 OK", gateway.notifyPayU(listener, forged, "inny klucz"));
		gateway.notifyPayU(listener, unpaid);
		gateway.notifyPayU(listener, "ikerg:" + invoice);
		gateway.notifyPayU(listener, paid);
		// one notification at a time: the earlier ones were handled when this one is
		List<String> paidOrders = paidOnce(paid);
		assertTrue(paidOrders.contains(paid), paidOrders.toString());
		assertFalse(paidOrders.contains(forged) || paidOrders.contains(unpaid), paidOrders.toString());
		assertTrue(invoicePaid(invoice));
	}

	@Test
	void payByNetNotificationWithTheRightHashPays() throws Exception {
		String listener = "http://127.0.0.1:" + KIR_PORT + "/", paid = order(true), forged = order(true), material = invoice("M");
		// A notification with the wrong password gets no answer at all.
		assertEquals("brak odpowiedzi", gateway.notifyPayByNet(listener, forged, "inne hasło"));
		// a material payment ('M' and the invoice number) goes to IKerg, whatever the order of the listeners
		assertEquals("200 OK", gateway.notifyPayByNet(listener, "M" + material));
		assertEquals("200 OK", gateway.notifyPayByNet(listener, paid));
		List<String> paidOrders = paidOnce(paid);
		assertTrue(paidOrders.contains(paid), paidOrders.toString());
		assertFalse(paidOrders.contains(forged), paidOrders.toString());
		assertTrue(invoicePaid(material));
	}
}
