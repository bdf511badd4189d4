/*
 * Runs the order service, reached through the session of the orders account. It covers account
 * creation and login, validation codes, assortment pricing, map coverage, placing orders, the
 * payment configuration read from properties, and parcel searches by number and by address.
 * login() runs once before all tests, which share its Backorder reference. The tests use separate
 * logins, and the property test resets what it changes in a finally block, so the tests do not
 * depend on their order.
 */
package inet.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.idl.DBServerException;
import inet.idl.EdiPoint;
import inet.idl.IntIntItem;
import inet.idl.PaymentConfiguration;
import inet.idl.TObjectInfo;
import inet.idl.backorder.Assortment;
import inet.idl.backorder.AssortmentDef;
import inet.idl.backorder.Backorder;
import inet.idl.backorder.OrderItem;
import inet.idl.backorder.Unit;
import inet.idl.backorder.UserData;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.IntHolder;

/**
 * Backorder (internet orders) through CORBA, answered by the IZam stand-in; the parcel searches on
 * map 8000 (data: sql/80-backorder.sql).
 */
class BackorderTest {
	static final int MAP = 8000;
	static Backorder backorder;

	@BeforeAll
	static void login() throws Exception {
		backorder = TestServer.get().login("zamowienia", "zamowienia").getBackorder();
	}

	/**
	 * Builds a non-company customer that varies only by surname and postal code. An empty surname
	 * and a postal code without its hyphen drive the validation cases.
	 */
	static UserData person(String name, String postCode) {
		return new UserData(false, name, "Jan", "", "jan@example.pl", "123456789", postCode, "Testowo", "Testowo", "Polna", "1", "");
	}

	/** A rectangle given in the client's axes: x northwards, y eastwards. */
	static EdiPoint[] area(double x1, double y1, double x2, double y2) {
		// Four corners listed in order around the rectangle, with no repeated closing point.
		return new EdiPoint[] {p(x1, y1), p(x2, y1), p(x2, y2), p(x1, y2)};
	}

	static EdiPoint p(double x, double y) {
		return new EdiPoint(x, y, 0, "", "");
	}

	static OrderItem[] items() {
		// One order line: one sheet of "Mapa zasadnicza" over a 100 by 100 square, with 500 as its
		// last argument.
		return new OrderItem[] {new OrderItem(new Assortment("Mapa zasadnicza", new Unit[] {new Unit("arkusz", 1)}),
				area(5800000, 7500000, 5800100, 7500100), 500)};
	}

	static String[] ids(TObjectInfo[] objects) {
		// Sorting makes the comparisons independent of the order in which the service returns
		// objects.
		return Arrays.stream(objects).map(o -> o.objectId).sorted().toArray(String[]::new);
	}

	@Test
	void registeredUserLogsIn() throws Exception {
		// Before the account exists, login fails with exInfo 1.
		assertEquals(1, assertThrows(DBServerException.class, () -> backorder.checkLogin("kowalski", "tajne")).exInfo);
		// 0 reports that the account was created.
		assertEquals(0, backorder.createUpdateUser("kowalski", "tajne", person("Kowalski", "00-950")));
		UserData user = backorder.checkLogin("kowalski", "tajne");
		assertEquals("Kowalski Jan Testowo Polna 1 00-950", user.name + " " + user.firstName + " " + user.city + " " + user.street + " "
				+ user.addresNumber + " " + user.postCode);
		assertEquals(false, user.campany);
		// The password is not sent back; the returned field is empty.
		assertEquals("", user.password);
		// A bad password: the service's -2 is a login failure (code 1).
		assertEquals(1, assertThrows(DBServerException.class, () -> backorder.checkLogin("kowalski", "inne")).exInfo);
		// Another customer's login: the service's -2 here is a plain error (code 0).
		assertEquals(0, assertThrows(DBServerException.class,
				() -> backorder.createUpdateUser("kowalski", "inne", person("Nowak", "00-950"))).exInfo);
	}

	@Test
	void invalidUserDataIsReportedAsACode() throws Exception {
		assertEquals(0, backorder.checkUserData(person("Nowak", "00-950")));
		// An empty surname is reported as -3 rather than thrown.
		assertEquals(-3, backorder.checkUserData(person("", "00-950")));
		// a bad postal code: the account is not created
		assertEquals(-4, backorder.createUpdateUser("nowak", "tajne", person("Nowak", "00950")));
		// exInfo 1 again shows that the -4 left no account behind.
		assertEquals(1, assertThrows(DBServerException.class, () -> backorder.checkLogin("nowak", "tajne")).exInfo);
	}

	@Test
	void assortmentAndCosts() throws Exception {
		AssortmentDef[] defs = backorder.getAssortment();
		assertEquals(3, defs.length);
		assertEquals("Mapa zasadnicza", defs[0].name);
		// Units are compared in order, so the service must list sheet before hectare.
		assertArrayEquals(new String[] {"arkusz", "ha"}, defs[0].units);
		// 2 sheets at 120.00 and 1.5 ha at 35.50
		IntIntItem cost = backorder.getCostCalculation(new Assortment[] {
				new Assortment("Mapa zasadnicza", new Unit[] {new Unit("arkusz", 2), new Unit("ha", 1.5)})});
		// Worked through: 2 × 120.00 + 1.5 × 35.50 = 240.00 + 53.25 = 293.25. The amount arrives
		// as whole units in key and the fraction in value, here 293 and 25.
		assertEquals("293.25", cost.key + "." + cost.value);
		// Pricing an Ortofotomapa sheet throws instead of returning a cost.
		assertThrows(DBServerException.class,
				() -> backorder.getCostCalculation(new Assortment[] {new Assortment("Ortofotomapa", new Unit[] {new Unit("arkusz", 1)})}));
	}

	@Test
	void mapCoverageOfTheArea() throws Exception {
		IntHolder scale = new IntHolder();
		// 2 km x 1 km, its northern half beyond the map (x northwards reaches 6 100 000 only)
		assertEquals(0.5f, backorder.checkMapRange4AreaAndAssortmentarg("Ortofotomapa", area(6099000, 7500000, 6101000, 7501000), scale), 1e-6);
		assertEquals(2000, scale.value);
	}

	@Test
	void ordersOfCustomers() throws Exception {
		backorder.createUpdateUser("zielinski", "tajne", person("Zieliński", "00-950"));
		// Order numbers are Z/ followed by six digits.
		assertTrue(backorder.completeOrder("zielinski", "tajne", "", person("Zieliński", "00-950"), items()).matches("Z/\\d{6}"));
		// without an account the user data go with the order
		assertTrue(backorder.completeOrder("", "", "", person("Wiśniewski", "00-950"), items()).matches("Z/\\d{6}"));
		// An order without items is refused with an exception.
		assertThrows(DBServerException.class, () -> backorder.completeOrder("", "", "", person("Wiśniewski", "00-950"), new OrderItem[0]));
	}

	@Test
	void paymentConfigurationFollowsTheProperties() throws Exception {
		// With both properties empty, paySystem is 0.
		assertEquals(0, backorder.getPaymentConfiguration().paySystem);
		try {
			TestServer.sql("UPDATE PropertyTbl SET c_value='145227' WHERE c_name='inet.client.iorder.client-id'");
			PaymentConfiguration kir = backorder.getPaymentConfiguration();
			// client-id alone gives paySystem 2, with its value returned as posId.
			assertEquals("2 145227", kir.paySystem + " " + kir.posId);
			TestServer.sql("UPDATE PropertyTbl SET c_value='8123' WHERE c_name='inet.client.iorder.pos-id'");
			// Once pos-id is set as well, paySystem 1 wins and posId comes from pos-id, while
			// client-id still holds its value.
			assertEquals("1 8123", backorder.getPaymentConfiguration().paySystem + " " + backorder.getPaymentConfiguration().posId);
		} finally {
			// Clears both properties so that other tests see paySystem 0 again.
			TestServer.sql("UPDATE PropertyTbl SET c_value='' WHERE c_name IN ('inet.client.iorder.pos-id', 'inet.client.iorder.client-id')");
		}
	}

	@Test
	void allotmentsByNumberAndByAddress() throws Exception {
		// a zero unit, precinct or sheet is no condition
		assertArrayEquals(new String[] {"inet:8001", "inet:8002"}, ids(backorder.getAllotmentsByNumber(MAP, 8101, 8201, 0, "15/2")));
		// Adding sheet 8301 narrows the two parcels numbered 15/2 down to one.
		assertArrayEquals(new String[] {"inet:8001"}, ids(backorder.getAllotmentsByNumber(MAP, 8101, 8201, 8301, "15/2")));
		// the parcel's own address or the address point related to it
		assertArrayEquals(new String[] {"inet:8003"}, ids(backorder.getAllotmentsByAddress(MAP, 8401, 8501, "12", true)));
		// Number 12 with true finds one parcel, and number 1 with false finds two; inet:8003 is in
		// both results.
		assertArrayEquals(new String[] {"inet:8003", "inet:8004"}, ids(backorder.getAllotmentsByAddress(MAP, 8401, 8501, "1", false)));
	}

	@Test
	void heartbeatIsInWsStatus() throws Exception {
		String status = TestServer.wsStatus();
		// (?s) lets .* cross the line breaks in the status XML. The order service's entry must
		// show version 1.0, a time and return code 0.
		assertTrue(status.matches("(?s).*<service name=\"IZamówienie\">\\s*<version>1.0</version>\\s*<time>[^<]+</time>\\s*<ret-code>0</ret-code>.*"), status);
	}
}
