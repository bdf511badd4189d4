// Stands in for the maker's internet map-order service IZam (customers, assortment, costs, orders, payments), published over SOAP by SoapServices.
package standin;

import inet.ws.giiorder.ArrayOfIZAMAssortment;
import inet.ws.giiorder.ArrayOfIZAMAssortmentDefs;
import inet.ws.giiorder.ArrayOfIZAMOrder;
import inet.ws.giiorder.ArrayOfIZAMUnitName;
import inet.ws.giiorder.EdiPoint;
import inet.ws.giiorder.IOSRFullErrorData;
import inet.ws.giiorder.IZAMAssortment;
import inet.ws.giiorder.IZAMAssortmentDefs;
import inet.ws.giiorder.IZAMCheckMapRange;
import inet.ws.giiorder.IZAMOrder;
import inet.ws.giiorder.IZAMUnit;
import inet.ws.giiorder.IZAMUnitName;
import inet.ws.giiorder.IZAMUserData;
import inet.ws.giiorder.IZamSoap;

import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.jws.WebService;
import javax.xml.ws.Holder;

/**
 * Keeps customers and orders in memory. Each product of ASSORTMENT is "name", "description", then
 * "unit=price in grosze" entries. The map covers COVERAGE, in the service's own axes (EdiPoint
 * DfX eastwards, DfY northwards).
 */
@WebService(serviceName = "iZam", portName = "iZamSoap", targetNamespace = "iZam", endpointInterface = "inet.ws.giiorder.IZamSoap")
public class IZamStandIn implements IZamSoap {

	private static final int WS_BAD_LOGIN = -2, WS_INCOMPLETE = -3, WS_BAD_POSTAL_CODE = -4, WS_BAD_EMAIL_OR_NIP = -5;
	private static final int WS_PAID_ALREADY_CONFIRMED = 1, WS_UNKNOWN_ORDER_NUMBER = 2;
	private static final String[][] ASSORTMENT = {
		{"Mapa zasadnicza", "Mapa zasadnicza w postaci cyfrowej", "arkusz=12000", "ha=3550"},
		{"Mapa ewidencyjna", "Mapa ewidencji gruntów i budynków", "arkusz=8000", "ha=2000"},
		{"Ortofotomapa", "Ortofotomapa cyfrowa", "km2=15000"}};
	private static final Rectangle2D COVERAGE = new Rectangle2D.Double(5400000, 5400000, 3300000, 700000);

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, IZAMUserData> users = new HashMap<String, IZAMUserData>();
	/** Order number -> paid. */
	private final Map<String, Boolean> orders = new TreeMap<String, Boolean>();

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

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** Person kind 0 is a company (needs a 10-digit NIP), any other a person (needs a first name). */
	private static IOSRFullErrorData validate(IZAMUserData u) {
		boolean company = u != null && u.getMIPersonKind() == 0;
		if (u == null || blank(u.getMCsName()) || blank(u.getMCsCity()) || blank(u.getMCsStreet()) || blank(u.getMCsNumber())
				|| (!company && blank(u.getMCsFirstName()))) {
			return error(WS_INCOMPLETE, "Niekompletne dane użytkownika", "");
		}
		if (!String.valueOf(u.getMCsPostalCode()).matches("\\d{2}-\\d{3}")) {
			return error(WS_BAD_POSTAL_CODE, "Niepoprawny kod pocztowy", u.getMCsPostalCode());
		}
		if (!String.valueOf(u.getMCsEMail()).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
				|| (company && !String.valueOf(u.getMCsNIP()).replace("-", "").matches("\\d{10}"))) {
			return error(WS_BAD_EMAIL_OR_NIP, "Niepoprawny adres e-mail lub NIP", "");
		}
		return ok();
	}

	private static String[] product(String name) {
		for (String[] p : ASSORTMENT) {
			if (p[0].equals(name)) {
				return p;
			}
		}
		return null;
	}

	/** Price in grosze of one unit of the product, or -1 when there is no such product or unit. */
	private static long price(String product, String unit) {
		String[] p = product(product);
		for (int i = 2; p != null && i < p.length; i++) {
			if (p[i].startsWith(unit + "=")) {
				return Long.parseLong(p[i].substring(unit.length() + 1));
			}
		}
		return -1;
	}

	private static Path2D polygon(List<EdiPoint> points) {
		Path2D result = new Path2D.Double();
		for (EdiPoint p : points) {
			if (result.getCurrentPoint() == null) {
				result.moveTo(p.getDfX(), p.getDfY());
			} else {
				result.lineTo(p.getDfX(), p.getDfY());
			}
		}
		result.closePath();
		return result;
	}

	/** Area enclosed by a shape made of straight segments (shoelace formula per outline). */
	private static double area(Area shape) {
		double sum = 0, x0 = 0, y0 = 0, px = 0, py = 0;
		double[] c = new double[6];
		for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next()) {
			int type = it.currentSegment(c);
			if (type == PathIterator.SEG_MOVETO) {
				x0 = px = c[0];
				y0 = py = c[1];
			} else {
				double x = type == PathIterator.SEG_CLOSE ? x0 : c[0], y = type == PathIterator.SEG_CLOSE ? y0 : c[1];
				sum += px * y - x * py;
				px = x;
				py = y;
			}
		}
		return Math.abs(sum) / 2;
	}

	@Override
	public synchronized void izamCheckLogin(String login, String password, Holder<IOSRFullErrorData> result, Holder<IZAMUserData> userData) {
		if (!users.containsKey(login) || !passwords.get(login).equals(password)) {
			result.value = error(WS_BAD_LOGIN, "Błędny login lub hasło", String.valueOf(login));
			return;
		}
		userData.value = users.get(login);
		result.value = ok();
	}

	@Override
	public IOSRFullErrorData izamCheckUserData(IZAMUserData userData) {
		return validate(userData);
	}

	@Override
	public synchronized IOSRFullErrorData izamCreateUpdateUser(String login, String password, IZAMUserData userData) {
		if (blank(login) || blank(password)) {
			return error(-1, "Nie podano loginu lub hasła", "");
		}
		if (users.containsKey(login) && !passwords.get(login).equals(password)) {
			return error(WS_BAD_LOGIN, "Błędny login lub hasło", login);
		}
		IOSRFullErrorData result = validate(userData);
		if (result.getIRetCode() == 0) {
			userData.setMCsPassword(null);
			users.put(login, userData);
			passwords.put(login, password);
		}
		return result;
	}

	@Override
	public void izamGetAssortment(Holder<IOSRFullErrorData> result, Holder<ArrayOfIZAMAssortmentDefs> assortmentDefs) {
		assortmentDefs.value = new ArrayOfIZAMAssortmentDefs();
		for (String[] p : ASSORTMENT) {
			IZAMAssortmentDefs def = new IZAMAssortmentDefs();
			def.setMCsName(p[0]);
			def.setMCsDescription(p[1]);
			def.setMUnitsArr(new ArrayOfIZAMUnitName());
			for (int i = 2; i < p.length; i++) {
				IZAMUnitName unit = new IZAMUnitName();
				unit.setMCsName(p[i].substring(0, p[i].indexOf('=')));
				def.getMUnitsArr().getIZAMUnitName().add(unit);
			}
			assortmentDefs.value.getIZAMAssortmentDefs().add(def);
		}
		result.value = ok();
	}

	/** Coverage is the part of the area inside COVERAGE; the scale follows the size of the area. */
	@Override
	public void izamCheckMapRange4AreaAndAssortment(Holder<IZAMCheckMapRange> checkMapRange, Holder<IOSRFullErrorData> result) {
		IZAMCheckMapRange range = checkMapRange.value;
		if (product(range.getCsCode()) == null) {
			result.value = error(-1, "Nieznany asortyment", String.valueOf(range.getCsCode()));
			return;
		}
		Area area = new Area(polygon(range.getPointArr().getEdiPoint()));
		double size = area(area);
		if (size == 0) {
			result.value = error(-1, "Niepoprawny obszar", "");
			return;
		}
		area.intersect(new Area(COVERAGE));
		range.setFCoverage((float) (area(area) / size));
		range.setIScale(size <= 1e4 ? 500 : size <= 1e6 ? 1000 : size <= 1e8 ? 2000 : 5000);
		result.value = ok();
	}

	@Override
	public void izamGetCostsCalculation(ArrayOfIZAMAssortment assortments, Holder<IOSRFullErrorData> result, Holder<Integer> intPart, Holder<Integer> fractPart) {
		double total = 0;
		for (IZAMAssortment a : assortments.getIZAMAssortment()) {
			for (IZAMUnit unit : a.getMUnitsArr().getIZAMUnit()) {
				long price = price(a.getMCsName(), unit.getMCsUnit());
				if (price < 0) {
					result.value = error(-1, "Nieznany asortyment lub jednostka", a.getMCsName() + " [" + unit.getMCsUnit() + "]");
					return;
				}
				total += price * unit.getMDfAmount();
			}
		}
		intPart.value = (int) (Math.round(total) / 100);
		fractPart.value = (int) (Math.round(total) % 100);
		result.value = ok();
	}

	/** A registered customer orders by login and password; without a login the user data must be valid. */
	@Override
	public synchronized void izamCompleteOrder(String login, String password, ArrayOfIZAMOrder orders, IZAMUserData userData,
			Holder<IOSRFullErrorData> result, Holder<String> orderNumber) {
		if (!blank(login) && (!users.containsKey(login) || !passwords.get(login).equals(password))) {
			result.value = error(WS_BAD_LOGIN, "Błędny login lub hasło", login);
			return;
		}
		result.value = blank(login) ? validate(userData) : ok();
		if (result.value.getIRetCode() != 0) {
			return;
		}
		if (orders.getIZAMOrder().isEmpty()) {
			result.value = error(-1, "Zamówienie jest puste", "");
			return;
		}
		for (IZAMOrder order : orders.getIZAMOrder()) {
			if (product(order.getMAssortment().getMCsName()) == null || order.getMArea().getEdiPoint().size() < 3) {
				result.value = error(-1, "Niepoprawna pozycja zamówienia", String.valueOf(order.getMAssortment().getMCsName()));
				return;
			}
		}
		// No 'I', 'o' or leading zero: Pay-By-Net payment ids carry '/' as 'I' and '.' as 'o' after padding zeros.
		orderNumber.value = String.format("Z/%06d", this.orders.size() + 1);
		this.orders.put(orderNumber.value, false);
	}

	@Override
	public synchronized IOSRFullErrorData izamSetOrderPaid(String orderNumber) {
		Boolean paid = orders.get(orderNumber);
		if (paid == null) {
			return error(WS_UNKNOWN_ORDER_NUMBER, "Nieznany numer zamówienia", String.valueOf(orderNumber));
		}
		if (paid) {
			return error(WS_PAID_ALREADY_CONFIRMED, "Płatność zamówienia została już potwierdzona", orderNumber);
		}
		orders.put(orderNumber, true);
		return ok();
	}

	@Override
	public void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData) {
		time.value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		version.value = "1.0";
		synchronized (this) {
			List<String> paid = new ArrayList<String>();
			orders.forEach((number, isPaid) -> {
				if (isPaid) {
					paid.add(number);
				}
			});
			extData.value = "users=" + users.size() + ";orders=" + orders.size() + ";paid=" + String.join(",", paid);
		}
		result.value = ok();
	}
}
