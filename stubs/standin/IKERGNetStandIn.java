// Stands in for the maker's IKERGNet SOAP service (register of geodetic works: works, parcels, control points, files, remarks, reservations, materials, invoices), published over SOAP by SoapServices.
package standin;

import inet.ws.ikerg.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.Holder;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * Users come from -Dstandin.ikerg.users=login:password[:contractor],... (default geodeta:geodeta).
 * Parcels are the cells of a 100 m grid ("D.i.j", 10000 m²), control points lie on a 250 m grid
 * ("P.i.j" horizontal, "R.i.j" vertical, shifted by half a mesh).
 */
@WebService(endpointInterface = "inet.ws.ikerg.IKERGNetSoap", serviceName = "iKERGNet", portName = "iKERGNetSoap", targetNamespace = "ikerg")
public class IKERGNetStandIn implements IKERGNetSoap {

	private static final int CELL = 100, GRID = 250, MAX_DZE = 400, MAX_PNT = 50, CHUNK = 65536;
	private static final int WORK_CONTROL_PROTOCOL = 0x1, WORK_FILE = 0x2;
	private static final String[] MATERIALS = {"1=Wykaz współrzędnych punktów osnowy poziomej", "2=Wykaz wysokości reperów",
			"10=Opisy topograficzne punktów osnowy poziomej", "11=Opisy topograficzne reperów", "20=Kopia mapy zasadniczej",
			"30=Wypis z rejestru gruntów", "50=Kopia mapy ewidencyjnej"};
	// name, unit, number reservation flags, material codes
	private static final String[][] KINDS = {{"Mapa do celów projektowych", "ha", "0", "20,30,1,2"},
			{"Podział nieruchomości", "szt", "1", "50,30,1,10"}, {"Inwentaryzacja powykonawcza", "szt", "0", "20,2,11"}};
	private static final String[] PAYMENTS = {"Gotówka", "Przelew", "Płatność elektroniczna"};
	private static final String[][] WORK_KINDS = {{"PZ", "Praca zgłaszana do zasobu"}, {"PW", "Praca na potrzeby własne"}};
	private static final String[] NETWORK_CLASSES = {"podstawowa", "szczegółowa", "pomiarowa"};

	private final Map<String, String[]> users = new LinkedHashMap<String, String[]>();
	private final Map<String, Work> works = new LinkedHashMap<String, Work>();
	private final Map<String, IOSRInvoice> invoices = new LinkedHashMap<String, IOSRInvoice>();
	private final Map<String, Integer> counters = new HashMap<String, Integer>();

	private static class Work {
		String owner, regDate;
		IOSRKerg2Data d;
		Map<String, byte[]> files = new HashMap<String, byte[]>();
	}

	private static class Fail extends RuntimeException {
		final IOSRFullErrorData e;

		Fail(int code, String message, String explanation) {
			super(message, null, false, false);
			e = err(code, message, explanation);
		}
	}

	public IKERGNetStandIn() {
		for (String u : System.getProperty("standin.ikerg.users", "geodeta:geodeta").split(",")) {
			String[] p = u.trim().split(":", 3);
			users.put(p[0], new String[] {p[1], p.length > 2 ? p[2] : p[0]});
		}
	}

	@Override
	public synchronized void checkHeartBeat(Holder<String> time, Holder<String> version, Holder<String> extData, Holder<IOSRFullErrorData> result) {
		time.value = now("yyyy-MM-dd HH:mm:ss");
		version.value = "IKERGNet stand-in 1.0";
		extData.value = "users=" + users.size() + ";works=" + works.size() + ";invoices=" + invoices.size();
		result.value = ok();
	}

	@Override
	public synchronized void iosrCheckLogin(IOSRLoginData loginData, Holder<ArrayOfIOSRKerg> kergArr, Holder<ArrayOfIOSRInvoice4List> invoiceArr, Holder<IOSRFilterCode> filterCode, Holder<IOSRFullErrorData> result) {
		try {
			String login = login(loginData);
			kergArr.value = new ArrayOfIOSRKerg();
			for (Work w : works.values()) {
				if (w.owner.equals(login)) {
					IOSRKerg k = new IOSRKerg();
					k.setCsFullNo(w.d.getCsKergName());
					k.setCsNames(names(w.d.getSupervisorNameArr()));
					k.setCsRefers(w.d.getCsRefers());
					k.setCsCondition(w.d.getCsCondition());
					k.setCsRegData(w.regDate);
					k.setCsStage(w.d.getCsStage());
					k.setCsKerg(kinds(w.d));
					k.setCsFinishDate(w.d.getCsFinishDate());
					kergArr.value.getIOSRKerg().add(k);
				}
			}
			invoiceArr.value = new ArrayOfIOSRInvoice4List();
			for (IOSRInvoice i : invoices.values()) {
				if (works.get(i.getOrder().getCsNumer()).owner.equals(login)) {
					IOSRInvoice4List l = new IOSRInvoice4List();
					l.setCsNumberID(i.getCsNumberID());
					l.setCsNumer(i.getCsNumer());
					l.setCsType(i.getCsType());
					l.setIAmountInt(i.getIAmountInt());
					l.setIAmountPart(i.getIAmountPart());
					l.setCsIssueDate(i.getCsIssueDate());
					l.setCsOrderNumber(i.getOrder().getCsNumer());
					l.setCsOrderType(i.getOrder().getCsType());
					l.setCsPayerName(i.getPayer().getCsExecutor());
					l.setCsPaymentDate(i.getCsPaymentDate());
					invoiceArr.value.getIOSRInvoice4List().add(l);
				}
			}
			filterCode.value = new IOSRFilterCode();
			filterCode.value.setG5POPCodeNameArr(codeNames());
			filterCode.value.setG5POWCodeNameArr(codeNames());
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrChangePassword(IOSRLoginData loginData, String newPassword) {
		try {
			String login = login(loginData);
			if (newPassword == null || newPassword.isEmpty()) {
				throw new Fail(-3, "Puste hasło", "Nowe hasło nie może być puste");
			}
			users.get(login)[0] = newPassword;
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized void iosrGetKerg2(String login, String kergName, Holder<IOSRNewKerg2Data> newKergData, Holder<IOSRKerg2Data> kergData, Holder<IOSRFullErrorData> result) {
		try {
			String contractor = user(login)[1];
			IOSRNewKerg2Data n = blank(new IOSRNewKerg2Data());
			n.setCsExecutor(contractor);
			n.setUserArr(new ArrayOfIOSRUser());
			for (Map.Entry<String, String[]> e : users.entrySet()) {
				if (e.getValue()[1].equals(contractor)) {
					IOSRUser u = new IOSRUser();
					u.setCsName(e.getKey());
					u.setCsEmail(e.getKey() + "@localhost");
					u.setIRights(e.getKey().equals(login) ? 1 : 0);
					n.getUserArr().getIOSRUser().add(u);
				}
			}
			n.setWorkArr(new ArrayOfIOSRWorkKind());
			for (String[] k : KINDS) {
				IOSRWorkKind w = new IOSRWorkKind();
				w.setCsKind(k[0]);
				w.setCsDescription(k[0]);
				w.setCsUnit(k[1]);
				w.setIRights(1);
				w.setIMinIlosc(1);
				w.setIReservFlags(Integer.parseInt(k[2]));
				w.setIIsActive(1);
				w.setMaterialArr(new ArrayOfIOSRAddMaterial());
				for (String c : k[3].split(",")) {
					IOSRAddMaterial m = new IOSRAddMaterial();
					m.setICode(Integer.parseInt(c));
					m.setCsDescription(material(m.getICode()));
					m.setIObligatory(w.getMaterialArr().getIOSRAddMaterial().isEmpty() ? 1 : 0);
					m.setIScale(m.getICode() >= 20 ? 500 : 0);
					w.getMaterialArr().getIOSRAddMaterial().add(m);
				}
				n.getWorkArr().getIOSRWorkKind().add(w);
			}
			n.setPaymentWayArr(paymentWays());
			n.setRodzajPracyDataArr(new ArrayOfIOSRRodzajPracyData());
			for (int i = 0; i < WORK_KINDS.length; i++) {
				IOSRRodzajPracyData r = new IOSRRodzajPracyData();
				r.setIIdx(i + 1);
				r.setCsName(WORK_KINDS[i][0]);
				r.setCsFullName(WORK_KINDS[i][1]);
				r.setIIsActive(1);
				n.getRodzajPracyDataArr().getIOSRRodzajPracyData().add(r);
			}
			if (kergName != null && !kergName.isEmpty()) {
				Work w = work(kergName);
				if (!users.get(w.owner)[1].equals(contractor)) {
					throw new Fail(-1, "Praca należy do innego wykonawcy", kergName);
				}
				kergData.value = w.d;
			}
			newKergData.value = n;
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrGetDze4Area(ArrayOfEdiPoint area, Holder<ArrayOfIOSRIdArea> idAreaArr, Holder<IOSRFullErrorData> result) {
		Set<String> ids = parcels(area.getEdiPoint());
		if (ids.size() > MAX_DZE) {
			result.value = err(-2, "Za dużo działek", "Obszar obejmuje " + ids.size() + " działek, dopuszczalne " + MAX_DZE);
			return;
		}
		idAreaArr.value = new ArrayOfIOSRIdArea();
		for (String id : ids) {
			IOSRIdArea a = new IOSRIdArea();
			a.setCsG5Identifier(id);
			a.setCsArea(String.valueOf(CELL * CELL));
			idAreaArr.value.getIOSRIdArea().add(a);
		}
		result.value = ok();
	}

	@Override
	public synchronized void iosrGetBud4Dze(ArrayOfIOSRIdArea idAreaArr, Holder<ArrayOfIOSRIdText> budArr, Holder<IOSRFullErrorData> result) {
		budArr.value = new ArrayOfIOSRIdText();
		for (IOSRIdArea a : idAreaArr.getIOSRIdArea()) {
			String id = a.getCsG5Identifier();
			for (int k = 1; k <= Math.floorMod(id.hashCode(), 3); k++) {
				budArr.value.getIOSRIdText().add(idText(id + "." + k + "_BUD", "budynek " + k + " na działce " + id));
			}
		}
		result.value = ok();
	}

	@Override
	public synchronized void iosrGetOsn4Area(int kind, ArrayOfEdiPoint searchArea, ArrayOfEdiPoint kergArea, ArrayOfIOSRIdentifier existingIds, Holder<ArrayOfIOSRIdentifier> pointIds, Holder<IOSRFullErrorData> result) {
		if (kind != 1 && kind != 2) {
			result.value = err(-1, "Nieznany rodzaj osnowy", "kind=" + kind);
			return;
		}
		List<EdiPoint> p = searchArea.getEdiPoint().isEmpty() ? kergArea.getEdiPoint() : searchArea.getEdiPoint();
		Set<String> have = new TreeSet<String>(ids(existingIds));
		double off = kind == 2 ? GRID / 2.0 : 0, b[] = bbox(p);
		int found = 0;
		pointIds.value = new ArrayOfIOSRIdentifier();
		for (long i = (long) Math.ceil((b[0] - off) / GRID); i <= (long) Math.floor((b[2] - off) / GRID); i++) {
			for (long j = (long) Math.ceil((b[1] - off) / GRID); j <= (long) Math.floor((b[3] - off) / GRID); j++) {
				String id = (kind == 1 ? "P." : "R.") + i + "." + j;
				if (inside(p, i * GRID + off, j * GRID + off) && !have.contains(id) && ++found <= MAX_PNT) {
					pointIds.value.getIOSRIdentifier().add(ident(id));
				}
			}
		}
		result.value = found > MAX_PNT ? err(-2, "Za dużo punktów", "W obszarze jest " + found + " punktów osnowy, zwrócono " + MAX_PNT) : ok();
	}

	@Override
	public synchronized void iosrKergNotification2(String login, IOSRKerg2Data d, Holder<String> kergNumber, Holder<String> description, Holder<IOSRFullErrorData> result) {
		try {
			user(login);
			List<String> missing = new ArrayList<String>();
			if (d.getPointArr() == null || d.getPointArr().getEdiPoint().isEmpty()) {
				missing.add("PointArr");
			}
			if (d.getWorkArr() == null || d.getWorkArr().getIOSRSelWorkKind().isEmpty()) {
				missing.add("WorkArr");
			}
			if (d.getCsRefers() == null || d.getCsRefers().trim().isEmpty()) {
				missing.add("CsRefers");
			}
			if (!missing.isEmpty()) {
				throw fault("Niekompletne zgłoszenie pracy", missing);
			}
			Work w = new Work();
			w.owner = login;
			w.regDate = now("yyyy-MM-dd");
			w.d = blank(d);
			String nr = "P." + next("kerg", 1) + "/" + w.regDate.substring(0, 4);
			d.setCsKergName(nr);
			d.setCsOrderNumber(nr);
			d.setCsStage("zgłoszona");
			d.setIFlags(d.getIFlags() & ~(WORK_CONTROL_PROTOCOL | WORK_FILE) | WORK_FILE);
			d.setDfWorkArea(area(d.getPointArr().getEdiPoint()) / 10000);
			for (IOSRIdArea a : d.getAreaArr().getIOSRIdArea()) {
				a.setCsArea(String.valueOf(CELL * CELL));
			}
			d.setFileArr(new ArrayOfIOSRFile());
			d.setRemarkArr(new ArrayOfIOSRRemark());
			d.setReservAreaArr(new ArrayOfIOSRIdentifier());
			d.setReservBudArr(new ArrayOfIOSRIdentifier());
			d.setReservationArr(new ArrayOfIOSRPointReservation());
			d.setMaterialFile(new ArrayOfIOSRMaterialGenerated());
			d.setMessage(message("Zgłoszenie przyjęte " + now("yyyy-MM-dd HH:mm")));
			works.put(nr, w);
			generate(w);
			kergNumber.value = nr;
			description.value = String.format("Zgłoszono pracę %s: %d działek, %.4f ha", nr, d.getAreaArr().getIOSRIdArea().size(), d.getDfWorkArea());
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrChangeFileStatus(String kergNumber, IOSRFile file) {
		try {
			for (IOSRFile f : work(kergNumber).d.getFileArr().getIOSRFile()) {
				if (f.getCsName().equals(file.getCsName())) {
					f.setIStatus(file.getIStatus());
					return ok();
				}
			}
			throw new Fail(-1, "Nie znaleziono pliku", file.getCsName());
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrSendRemarkWithAttach(String kergNumber, int docType, String remark, IOSRFile file, byte[] data) {
		try {
			Work w = work(kergNumber);
			if (docType != 1) {
				throw new Fail(-1, "Nieobsługiwany typ dokumentu", "docType=" + docType);
			}
			IOSRRemark r = new IOSRRemark();
			r.setCsOwner(w.owner);
			r.setCsDate(now("yyyy-MM-dd HH:mm:ss"));
			r.setCsRemark(remark == null ? "" : remark);
			if (file != null) {
				byte[] content = data == null ? new byte[0] : data;
				file.setCsDate(now("yyyy-MM-dd HH:mm"));
				file.setIFileSize(content.length);
				w.files.put(file.getCsName(), content);
				r.setFile(file);
			}
			w.d.getRemarkArr().getIOSRRemark().add(r);
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized void iosrGetFile(String kergNumber, IOSRFile file, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		try {
			data.value = bytes(work(kergNumber), file.getCsName());
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrGetFileExt(String kergNumber, IOSRFile file, Holder<Integer> index, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		chunk(kergNumber, file, index, data, result);
	}

	@Override
	public synchronized void iosrGetFilePartial(String kergNumber, int docType, int fileType, IOSRFile file, Holder<Integer> index, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		chunk(kergNumber, file, index, data, result);
	}

	/** Parts of CHUNK bytes: index in is the part number, index out the next part or -1 after the last. */
	private void chunk(String kergNumber, IOSRFile file, Holder<Integer> index, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		try {
			byte[] b = bytes(work(kergNumber), file.getCsName());
			int i = index.value == null ? 0 : index.value;
			if (i < 0 || (long) i * CHUNK > b.length) {
				throw new Fail(-1, "Błędny numer części pliku", "index=" + i);
			}
			int to = (int) Math.min(b.length, (long) (i + 1) * CHUNK);
			data.value = Arrays.copyOfRange(b, i * CHUNK, to);
			index.value = to < b.length ? i + 1 : -1;
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrGetWorkControlProtocolPrintout(String kergName, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		printout(kergName, 'P', data, result);
	}

	@Override
	public synchronized void iosrGetApplicationPrintout(String kergName, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		printout(kergName, 'A', data, result);
	}

	@Override
	public synchronized void iosrGetResponseToApplicationPrintout(String kergName, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		printout(kergName, 'O', data, result);
	}

	@Override
	public synchronized void iosrGetReservationPrintout(String kergName, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		printout(kergName, 'R', data, result);
	}

	@Override
	public synchronized void iosrGetLicensePrintout(String kergName, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		printout(kergName, 'L', data, result);
	}

	private void printout(String kergName, char kind, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		try {
			Work w = work(kergName);
			IOSRKerg2Data d = w.d;
			List<String> l = new ArrayList<String>(Arrays.asList("Praca: " + kergName, "Wykonawca: " + users.get(w.owner)[1] + " (" + w.owner + ")",
					"Data zgłoszenia: " + w.regDate, "Etap: " + d.getCsStage(), ""));
			int head = l.size();
			String title;
			if (kind == 'A') {
				title = "Zgłoszenie pracy geodezyjnej";
				l.addAll(Arrays.asList("Cel: " + d.getCsRefers(), "Położenie: " + d.getCsCondition(), "Kierownik: " + names(d.getSupervisorNameArr()),
						"Asortyment: " + kinds(d), "Termin: " + d.getCsFinishDate(), String.format("Powierzchnia: %.4f ha", d.getDfWorkArea())));
				for (IOSRIdArea a : d.getAreaArr().getIOSRIdArea()) {
					l.add("Działka " + a.getCsG5Identifier());
				}
			}
			else if (kind == 'O') {
				title = "Odpowiedź na zgłoszenie pracy";
				for (IOSRMaterialGenerated m : mats(w)) {
					l.add(m.getCsDescription() + ": " + m.getCsName() + ", plików " + m.getAFileInMat().getIOSRFileInMaterial().size() + ", " + money(price(m, m.getAFileInMat().getIOSRFileInMaterial().size())));
				}
			}
			else if (kind == 'P') {
				if ((d.getIFlags() & WORK_CONTROL_PROTOCOL) == 0) {
					throw new Fail(-1, "Brak protokołu kontroli pracy", kergName);
				}
				title = "Protokół kontroli pracy";
				for (IOSRFile f : d.getFileArr().getIOSRFile()) {
					l.add("Plik " + f.getCsName() + " (" + f.getIFileSize() + " B, " + f.getCsDate() + "): przyjęty");
				}
			}
			else if (kind == 'R') {
				title = "Rezerwacja numerów";
				for (IOSRIdentifier i : d.getReservAreaArr().getIOSRIdentifier()) {
					l.add("Działka " + i.getCsIdentifier());
				}
				for (IOSRIdentifier i : d.getReservBudArr().getIOSRIdentifier()) {
					l.add("Budynek " + i.getCsIdentifier());
				}
				for (IOSRPointReservation p : d.getReservationArr().getIOSRPointReservation()) {
					l.add("Punkty rodzaju " + p.getIPntKind() + " w " + p.getCsSystematic() + ": " + p.getCsFirstReservedNumber() + " - " + p.getCsLastReservedNumbe());
				}
			}
			else {
				title = "Licencja na wykorzystanie materiałów zasobu";
				for (IOSRMaterialGenerated m : mats(w)) {
					if (m.getIStatus() == 2) {
						l.add(m.getCsDescription() + ": " + m.getCsName());
					}
				}
			}
			if (l.size() == head && kind != 'O') {
				throw new Fail(-1, "Brak danych wydruku: " + title, kergName);
			}
			data.value = pdf(title, l);
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrSetReservation(String kergName, ArrayOfIOSRNewAreaReservation newAreaRes, ArrayOfIOSRMergeAreaReservation mergeAreaRes, ArrayOfIOSRNewPointReservation newPointRes, ArrayOfEdiPoint kergArea) {
		try {
			IOSRKerg2Data d = work(kergName).d;
			List<String> own = new ArrayList<String>();
			for (IOSRIdArea a : d.getAreaArr().getIOSRIdArea()) {
				own.add(a.getCsG5Identifier());
			}
			for (IOSRNewAreaReservation r : newAreaRes.getIOSRNewAreaReservation()) {
				if (!own.contains(r.getCsIdentifier())) {
					throw new Fail(-1, "Działka nie należy do pracy", r.getCsIdentifier());
				}
			}
			for (IOSRNewPointReservation r : newPointRes.getIOSRNewPointReservation()) {
				if (r.getINoPnts() <= 0) {
					throw new Fail(-1, "Błędna liczba punktów", "rodzaj " + r.getIPntKind() + ": " + r.getINoPnts());
				}
			}
			for (IOSRNewAreaReservation r : newAreaRes.getIOSRNewAreaReservation()) {
				String id = r.getCsIdentifier();
				for (int k = 0; k < r.getINewAreaNo(); k++) {
					d.getReservAreaArr().getIOSRIdentifier().add(ident(id + "/" + next(id, 1)));
				}
				for (int k = 0; k < r.getINewBudNo(); k++) {
					d.getReservBudArr().getIOSRIdentifier().add(ident(id + "." + (Math.floorMod(id.hashCode(), 3) + next(id + "_BUD", 1)) + "_BUD"));
				}
			}
			for (IOSRMergeAreaReservation r : mergeAreaRes.getIOSRMergeAreaReservation()) {
				for (int k = 0; k < r.getIAreaNo(); k++) {
					d.getReservAreaArr().getIOSRIdentifier().add(ident(r.getCsSystematyka() + "." + next(r.getCsSystematyka(), 1)));
				}
			}
			double[] b = bbox(kergArea.getEdiPoint().isEmpty() ? d.getPointArr().getEdiPoint() : kergArea.getEdiPoint());
			String sheet = (long) Math.floor((b[0] + b[2]) / 2000) + "-" + (long) Math.floor((b[1] + b[3]) / 2000);
			for (IOSRNewPointReservation r : newPointRes.getIOSRNewPointReservation()) {
				int first = next(r.getIPntKind() + "@" + sheet, r.getINoPnts());
				IOSRPointReservation p = new IOSRPointReservation();
				p.setCsFirstReservedNumber(String.valueOf(first));
				p.setCsLastReservedNumbe(String.valueOf(first + r.getINoPnts() - 1));
				p.setIPntKind(r.getIPntKind());
				p.setCsSystematic(sheet);
				d.getReservationArr().getIOSRPointReservation().add(p);
			}
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized void iosrSendWorkFile(String kergName, String fileName, byte[] data, Holder<IOSRMessage> message, Holder<IOSRFullErrorData> result) {
		try {
			Work w = work(kergName);
			if (data == null || data.length == 0) {
				throw new Fail(-1, "Pusty plik pracy", fileName);
			}
			List<IOSRFile> files = w.d.getFileArr().getIOSRFile();
			files.removeIf(f -> f.getCsName().equals(fileName));
			IOSRFile f = blank(new IOSRFile());
			f.setCsName(fileName);
			f.setCsDescription("Operat techniczny");
			f.setIFileSize(data.length);
			f.setCsDate(now("yyyy-MM-dd HH:mm"));
			files.add(f);
			w.files.put(fileName, data);
			w.d.setIFlags(w.d.getIFlags() | WORK_CONTROL_PROTOCOL);
			w.d.setCsStage("przekazana do kontroli");
			w.d.setMessage(message("Przyjęto plik " + fileName + " (" + data.length + " B), utworzono protokół kontroli pracy " + kergName));
			message.value = w.d.getMessage();
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrGetFilePreview(String kergNumber, IOSRMaterialGenerated material, IOSRFileInMaterial innerFile, Holder<byte[]> data, Holder<IOSRFullErrorData> result) {
		try {
			Work w = work(kergNumber);
			IOSRMaterialGenerated m = stored(w, material.getCsName());
			for (IOSRFileInMaterial f : m.getAFileInMat().getIOSRFileInMaterial()) {
				if (f.getCsFileName().equals(innerFile.getCsFileName()) && f.getCsPathName().equals(innerFile.getCsPathName())) {
					data.value = content(w, m, f);
					result.value = ok();
					return;
				}
			}
			throw new Fail(-1, "Nie znaleziono pliku w materiale", innerFile.getCsPathName() + "/" + innerFile.getCsFileName());
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrControlProtocolExist(String kergName, Holder<Integer> exists, Holder<IOSRFullErrorData> result) {
		try {
			exists.value = work(kergName).d.getIFlags() & WORK_CONTROL_PROTOCOL;
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	/** 0 = no conflict, 1 = no parcels, 2 = parcels shared with other works, 3 = areas overlap (the user decides). */
	@Override
	public synchronized void iosrKergCheckData(IOSRKerg2Data d, Holder<Integer> checkResult, Holder<ArrayOfIOSRKergRangeData> collisions, Holder<IOSRFullErrorData> result) {
		List<String> own = new ArrayList<String>();
		for (IOSRIdArea a : d.getAreaArr().getIOSRIdArea()) {
			own.add(a.getCsG5Identifier());
		}
		collisions.value = new ArrayOfIOSRKergRangeData();
		boolean shared = false;
		List<String> names = new ArrayList<String>();
		double[] b = bbox(d.getPointArr().getEdiPoint());
		for (Work w : works.values()) {
			List<String> other = new ArrayList<String>();
			for (IOSRIdArea a : w.d.getAreaArr().getIOSRIdArea()) {
				other.add(a.getCsG5Identifier());
			}
			double[] o = bbox(w.d.getPointArr().getEdiPoint());
			boolean s = !Collections.disjoint(own, other);
			if (!w.d.getCsKergName().equals(d.getCsKergName()) && (s || b[0] <= o[2] && o[0] <= b[2] && b[1] <= o[3] && o[1] <= b[3])) {
				IOSRKergRangeData r = new IOSRKergRangeData();
				r.setCsKergName(w.d.getCsKergName());
				r.setPointArr(w.d.getPointArr());
				collisions.value.getIOSRKergRangeData().add(r);
				names.add(w.d.getCsKergName());
				shared |= s;
			}
		}
		if (own.isEmpty()) {
			checkResult.value = 1;
			result.value = err(0, "Zgłoszenie nie obejmuje żadnej działki", "");
		}
		else if (names.isEmpty()) {
			checkResult.value = 0;
			result.value = err(0, "Dane pracy są poprawne", "");
		}
		else {
			checkResult.value = shared ? 2 : 3;
			result.value = err(0, (shared ? "Działki pracy są objęte pracami: " : "Obszar pracy pokrywa się z pracami: ") + String.join(", ", names), "");
		}
	}

	@Override
	public synchronized void iosrGetInvoice(String invoiceNumber, Holder<IOSRInvoice> invoice, Holder<IOSRFullErrorData> result) {
		try {
			invoice.value = invoice(invoiceNumber);
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrGetInvoicePrintout(String invoiceNumber, Holder<IOSRFileMD5> printout, Holder<IOSRFullErrorData> result) {
		try {
			IOSRInvoice i = invoice(invoiceNumber);
			IOSRPayer p = i.getPayer();
			List<String> l = new ArrayList<String>(Arrays.asList("Data wystawienia: " + i.getCsIssueDate(), "Nabywca: " + p.getCsExecutor(),
					"Sposób płatności: " + PAYMENTS[p.getIPaymentWay() - 1], "Dotyczy: " + i.getOrder().getCsType() + " " + i.getOrder().getCsNumer(), ""));
			for (IOSRInvoicePosition n : i.getInvoicePositions().getIOSRInvoicePosition()) {
				l.add(n.getCsDescription() + ": " + (int) n.getDfQuantity() + " " + n.getCsUnitName() + ", VAT " + n.getCsVat() + ", brutto "
						+ money(100 * n.getIAmountBruttoInt() + n.getIAmountBruttoPart()));
			}
			l.add("Razem: " + money(100 * i.getIAmountInt() + i.getIAmountPart()));
			l.add(i.getCsPaymentDate().isEmpty() ? "Do zapłaty" : "Zapłacono " + i.getCsPaymentDate());
			printout.value = new IOSRFileMD5();
			printout.value.setMVFile(pdf(i.getCsType() + " " + i.getCsNumer(), l));
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrSetInvoicePaid(String invoiceNumber, String paymentDate) {
		try {
			paid(invoice(invoiceNumber), paymentDate);
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrSetInvoicePaymentType(String invoiceNumber, int paymentType) {
		try {
			IOSRInvoice i = invoice(invoiceNumber);
			if (paymentType < 1 || paymentType > PAYMENTS.length) {
				throw new Fail(-1, "Nieznany sposób płatności", String.valueOf(paymentType));
			}
			i.getPayer().setIPaymentWay(paymentType);
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrKergModification(IOSRKergModificationData data) {
		try {
			Work w = work(data.getCsKERG());
			w.d.setExtMaterialArr(data.getExtMaterialArr());
			w.d.setPOPArr(data.getPOPArr());
			w.d.setPOWArr(data.getPOWArr());
			generate(w);
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized void iosrCalculateMaterialCharge(String kergNumber, Holder<ArrayOfIOSRMaterialGenerated> materials, Holder<Integer> priceInt, Holder<Integer> priceFract, Holder<IOSRFullErrorData> result) {
		try {
			int gr = charge(work(kergNumber), materials.value.getIOSRMaterialGenerated());
			priceInt.value = gr / 100;
			priceFract.value = gr % 100;
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized void iosrConfirmMaterialChoice(String kergNumber, Holder<ArrayOfIOSRMaterialGenerated> materials, Holder<Integer> priceInt, Holder<Integer> priceFract, Holder<String> invoiceNr, Holder<IOSRFullErrorData> result) {
		try {
			Work w = work(kergNumber);
			List<IOSRMaterialGenerated> chosen = materials.value.getIOSRMaterialGenerated();
			int gr = charge(w, chosen);
			for (IOSRMaterialGenerated m : chosen) {
				if (m.getIStatus() != 0) {
					throw new Fail(-1, "Materiał został już zamówiony", m.getCsName());
				}
			}
			if (chosen.isEmpty()) {
				throw new Fail(-1, "Nie wybrano materiałów", kergNumber);
			}
			String today = now("yyyy-MM-dd");
			int seq = next("invoice", 1);
			IOSRInvoice i = blank(new IOSRInvoice());
			i.setCsNumberID(String.valueOf(seq));
			i.setCsNumer("FM/" + seq + "/" + today.substring(0, 4));
			i.setCsType("Faktura VAT");
			i.setIAmountInt(gr / 100);
			i.setIAmountPart(gr % 100);
			i.setCsIssueDate(today);
			i.setCsIssuingPerson("iKERG");
			i.setCsReceiveDate(today);
			i.setPayer(blank(new IOSRPayer()));
			i.getPayer().setCsExecutor(users.get(w.owner)[1]);
			i.getPayer().setCsEmail(w.owner + "@localhost");
			i.getPayer().setIPaymentWay(w.d.getIPaymentForm() >= 1 && w.d.getIPaymentForm() <= PAYMENTS.length ? w.d.getIPaymentForm() : 2);
			i.getPayer().setPaymentWays(paymentWays());
			i.setOrder(blank(new IOSROrder()));
			i.getOrder().setCsNumer(kergNumber);
			i.getOrder().setCsType("Materiały zasobu");
			i.getOrder().setCsConcern(w.d.getCsRefers());
			i.getOrder().setCsLocation(w.d.getCsCondition());
			i.getOrder().setCsAsortment(kinds(w.d));
			i.getOrder().setCsEnterDate(w.regDate);
			i.getOrder().setCsDekretStage(w.d.getCsStage());
			i.getOrder().setCsPlanFinishDate(w.d.getCsFinishDate());
			i.setInvoicePositions(new ArrayOfIOSRInvoicePosition());
			for (IOSRMaterialGenerated m : chosen) {
				int brutto = 100 * m.getICalculationInt() + m.getICalculationPart(), netto = (int) Math.round(brutto / 1.23);
				IOSRInvoicePosition p = blank(new IOSRInvoicePosition());
				p.setCsDescription(m.getCsName());
				p.setDfQuantity(m.getAFileInMat().getIOSRFileInMaterial().size());
				p.setCsUnitName("plik");
				p.setCsVat("23%");
				p.setIAmountNettoInt(netto / 100);
				p.setIAmountNettoPart(netto % 100);
				p.setIAmountBruttoInt(brutto / 100);
				p.setIAmountBruttoPart(brutto % 100);
				i.getInvoicePositions().getIOSRInvoicePosition().add(p);
				m.setIStatus(1);
				stored(w, m.getCsName()).setIStatus(1);
			}
			invoices.put(i.getCsNumer(), i);
			priceInt.value = gr / 100;
			priceFract.value = gr % 100;
			invoiceNr.value = i.getCsNumer();
			result.value = ok();
		}
		catch (Fail f) {
			result.value = f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrConfirmMaterialPayment(String invoiceNr) {
		try {
			paid(invoice(invoiceNr), now("yyyy-MM-dd"));
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	@Override
	public synchronized IOSRFullErrorData iosrCancelMaterialPayment(String invoiceNr) {
		try {
			IOSRInvoice i = invoice(invoiceNr);
			if (!i.getCsPaymentDate().isEmpty()) {
				throw new Fail(-1, "Dokument sprzedaży jest już opłacony", invoiceNr);
			}
			invoices.remove(invoiceNr);
			status(i, 0);
			return ok();
		}
		catch (Fail f) {
			return f.e;
		}
	}

	private String login(IOSRLoginData l) {
		String[] u = users.get(l.getCsLogin());
		if (u == null || !u[0].equals(l.getCsPassword())) {
			throw new Fail(-2, "Błędny login lub hasło", "Logowanie użytkownika '" + l.getCsLogin() + "' nie powiodło się");
		}
		return l.getCsLogin();
	}

	private String[] user(String login) {
		String[] u = users.get(login);
		if (u == null) {
			throw new Fail(-2, "Nieznany użytkownik", String.valueOf(login));
		}
		return u;
	}

	private Work work(String kergName) {
		Work w = works.get(kergName);
		if (w == null) {
			throw new Fail(-1, "Nie znaleziono pracy", String.valueOf(kergName));
		}
		return w;
	}

	private IOSRInvoice invoice(String number) {
		IOSRInvoice i = invoices.get(number);
		if (i == null) {
			throw new Fail(-1, "Nie znaleziono dokumentu sprzedaży", String.valueOf(number));
		}
		return i;
	}

	private static byte[] bytes(Work w, String name) {
		byte[] b = w.files.get(name);
		if (b == null) {
			throw new Fail(-1, "Nie znaleziono pliku", name);
		}
		return b;
	}

	private static List<IOSRMaterialGenerated> mats(Work w) {
		return w.d.getMaterialFile().getIOSRMaterialGenerated();
	}

	private static IOSRMaterialGenerated stored(Work w, String name) {
		for (IOSRMaterialGenerated m : mats(w)) {
			if (m.getCsName().equals(name)) {
				return m;
			}
		}
		throw new Fail(-1, "Nieznany materiał", name);
	}

	private void paid(IOSRInvoice i, String date) {
		i.setCsPaymentDate(date);
		status(i, 2);
	}

	private void status(IOSRInvoice i, int status) {
		Work w = works.get(i.getOrder().getCsNumer());
		for (IOSRInvoicePosition p : i.getInvoicePositions().getIOSRInvoicePosition()) {
			for (IOSRMaterialGenerated m : mats(w)) {
				if (m.getCsName().equals(p.getCsDescription())) {
					m.setIStatus(status);
				}
			}
		}
	}

	/** Materials of a work: one per additional material code (a file per parcel) and one per chosen control network. */
	private void generate(Work w) {
		List<IOSRMaterialGenerated> old = new ArrayList<IOSRMaterialGenerated>(mats(w));
		mats(w).clear();
		List<String> parcels = new ArrayList<String>();
		for (IOSRIdArea a : w.d.getAreaArr().getIOSRIdArea()) {
			parcels.add(a.getCsG5Identifier());
		}
		if (parcels.isEmpty()) {
			parcels.add(w.d.getCsKergName());
		}
		for (Integer code : w.d.getExtMaterialArr().getInt()) {
			material(w, old, "M" + code, material(code), parcels);
		}
		if (!ids(w.d.getPOPArr()).isEmpty()) {
			material(w, old, "OsnowaPozioma", material(10), ids(w.d.getPOPArr()));
		}
		if (!ids(w.d.getPOWArr()).isEmpty()) {
			material(w, old, "OsnowaPionowa", material(11), ids(w.d.getPOWArr()));
		}
	}

	private void material(Work w, List<IOSRMaterialGenerated> old, String name, String description, List<String> items) {
		IOSRMaterialGenerated m = new IOSRMaterialGenerated();
		m.setCsName(name + ".zip");
		m.setCsDescription(description);
		m.setCsDate(now("yyyy-MM-dd HH:mm"));
		for (IOSRMaterialGenerated o : old) {
			if (o.getCsName().equals(m.getCsName())) {
				m.setIStatus(o.getIStatus());
			}
		}
		m.setAFileInMat(new ArrayOfIOSRFileInMaterial());
		for (String item : items) {
			IOSRFileInMaterial f = new IOSRFileInMaterial();
			f.setCsFileKind("PDF");
			f.setCsPathName(name);
			f.setCsFileName(item.replaceAll("[^\\p{L}\\p{N}.]", "_") + ".pdf");
			f.setIHasPreview(1);
			f.setCsDate(m.getCsDate());
			f.setIFileSize(content(w, m, f).length);
			m.setIFileSize(m.getIFileSize() + f.getIFileSize());
			m.getAFileInMat().getIOSRFileInMaterial().add(f);
		}
		price(m, items.size());
		mats(w).add(m);
	}

	private static byte[] content(Work w, IOSRMaterialGenerated m, IOSRFileInMaterial f) {
		return pdf(m.getCsDescription(), Arrays.asList("Praca: " + w.d.getCsKergName(), "Materiał: " + m.getCsName(), "Plik: " + f.getCsPathName() + "/" + f.getCsFileName(), "Data: " + f.getCsDate()));
	}

	/** Price of a material: 10 zł plus 2.50 zł per file; returns grosze. */
	private static int price(IOSRMaterialGenerated m, int files) {
		int gr = 1000 + 250 * files;
		m.setICalculationInt(gr / 100);
		m.setICalculationPart(gr % 100);
		return gr;
	}

	/** Completes the chosen materials from the stored ones (all files, or the chosen inner files) and prices them. */
	private static int charge(Work w, List<IOSRMaterialGenerated> chosen) {
		int total = 0;
		for (IOSRMaterialGenerated r : chosen) {
			IOSRMaterialGenerated s = stored(w, r.getCsName());
			List<IOSRFileInMaterial> files = new ArrayList<IOSRFileInMaterial>();
			if (r.getAFileInMat() == null || r.getAFileInMat().getIOSRFileInMaterial().isEmpty()) {
				files.addAll(s.getAFileInMat().getIOSRFileInMaterial());
			}
			else {
				for (IOSRFileInMaterial f : r.getAFileInMat().getIOSRFileInMaterial()) {
					IOSRFileInMaterial found = null;
					for (IOSRFileInMaterial g : s.getAFileInMat().getIOSRFileInMaterial()) {
						if (g.getCsFileName().equals(f.getCsFileName()) && g.getCsPathName().equals(f.getCsPathName())) {
							found = g;
						}
					}
					if (found == null) {
						throw new Fail(-1, "Nieznany plik materiału", r.getCsName() + ": " + f.getCsFileName());
					}
					files.add(found);
				}
			}
			r.setCsDescription(s.getCsDescription());
			r.setCsDate(s.getCsDate());
			r.setIStatus(s.getIStatus());
			r.setIFileSize(0);
			for (IOSRFileInMaterial f : files) {
				r.setIFileSize(r.getIFileSize() + f.getIFileSize());
			}
			r.setAFileInMat(new ArrayOfIOSRFileInMaterial());
			r.getAFileInMat().getIOSRFileInMaterial().addAll(files);
			total += price(r, files.size());
		}
		return total;
	}

	private int next(String key, int count) {
		return counters.merge(key, count, Integer::sum) - count + 1;
	}

	private static Set<String> parcels(List<EdiPoint> p) {
		Set<String> result = new TreeSet<String>();
		for (EdiPoint e : p) {
			result.add("D." + (long) Math.floor(e.getDfX() / CELL) + "." + (long) Math.floor(e.getDfY() / CELL));
		}
		double[] b = bbox(p);
		for (long i = (long) Math.floor(b[0] / CELL); i <= (long) Math.floor(b[2] / CELL); i++) {
			for (long j = (long) Math.floor(b[1] / CELL); j <= (long) Math.floor(b[3] / CELL); j++) {
				if (inside(p, (i + .5) * CELL, (j + .5) * CELL)) {
					result.add("D." + i + "." + j);
				}
			}
		}
		return result;
	}

	private static double[] bbox(List<EdiPoint> p) {
		double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
		for (EdiPoint e : p) {
			b[0] = Math.min(b[0], e.getDfX());
			b[1] = Math.min(b[1], e.getDfY());
			b[2] = Math.max(b[2], e.getDfX());
			b[3] = Math.max(b[3], e.getDfY());
		}
		return b;
	}

	private static boolean inside(List<EdiPoint> p, double x, double y) {
		boolean in = false;
		for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
			EdiPoint a = p.get(i), b = p.get(j);
			if ((a.getDfY() > y) != (b.getDfY() > y) && x < (b.getDfX() - a.getDfX()) * (y - a.getDfY()) / (b.getDfY() - a.getDfY()) + a.getDfX()) {
				in = !in;
			}
		}
		return in;
	}

	private static double area(List<EdiPoint> p) {
		double s = 0;
		for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
			s += (p.get(j).getDfX() + p.get(i).getDfX()) * (p.get(j).getDfY() - p.get(i).getDfY());
		}
		return Math.abs(s) / 2;
	}

	private static List<String> ids(ArrayOfIOSRIdentifier a) {
		List<String> result = new ArrayList<String>();
		for (IOSRIdentifier i : a.getIOSRIdentifier()) {
			result.add(i.getCsIdentifier());
		}
		return result;
	}

	private static String names(ArrayOfIOSRSelUser a) {
		List<String> result = new ArrayList<String>();
		for (IOSRSelUser u : a == null ? new ArrayOfIOSRSelUser().getIOSRSelUser() : a.getIOSRSelUser()) {
			result.add(u.getCsName());
		}
		return String.join(", ", result);
	}

	private static String kinds(IOSRKerg2Data d) {
		List<String> result = new ArrayList<String>();
		for (IOSRSelWorkKind k : d.getWorkArr().getIOSRSelWorkKind()) {
			result.add(k.getCsKind());
		}
		return String.join(", ", result);
	}

	private static String material(int code) {
		for (String m : MATERIALS) {
			if (m.startsWith(code + "=")) {
				return m.substring(m.indexOf('=') + 1);
			}
		}
		return "Materiał " + code;
	}

	private static ArrayOfIOSRPaymentMethod paymentWays() {
		ArrayOfIOSRPaymentMethod result = new ArrayOfIOSRPaymentMethod();
		for (int i = 0; i < PAYMENTS.length; i++) {
			IOSRPaymentMethod p = new IOSRPaymentMethod();
			p.setICode(i + 1);
			p.setCsPaymentWayDesc(PAYMENTS[i]);
			result.getIOSRPaymentMethod().add(p);
		}
		return result;
	}

	private static ArrayOfEdiCodeName codeNames() {
		ArrayOfEdiCodeName result = new ArrayOfEdiCodeName();
		for (String c : NETWORK_CLASSES) {
			EdiCodeName n = new EdiCodeName();
			n.setCsCodeName(c);
			result.getEdiCodeName().add(n);
		}
		return result;
	}

	private static IOSRIdentifier ident(String id) {
		IOSRIdentifier result = new IOSRIdentifier();
		result.setCsIdentifier(id);
		return result;
	}

	private static IOSRIdText idText(String id, String text) {
		IOSRIdText result = new IOSRIdText();
		result.setCsIdentifier(id);
		result.setCsExtendText(text);
		return result;
	}

	private static IOSRMessage message(String text) {
		IOSRMessage result = new IOSRMessage();
		result.setCsMessage(text);
		return result;
	}

	private static IOSRFullErrorData ok() {
		return err(0, "", "");
	}

	private static IOSRFullErrorData err(int code, String message, String explanation) {
		IOSRFullErrorData result = new IOSRFullErrorData();
		result.setIRetCode(code);
		result.setCsMessage(message);
		result.setCsExplanation(explanation);
		result.setCsStack("");
		return result;
	}

	private static SOAPFaultException fault(String message, List<String> missing) {
		try {
			SOAPFault f = SOAPFactory.newInstance().createFault(message, new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"));
			Detail detail = f.addDetail();
			for (String m : missing) {
				detail.addDetailEntry(new QName("ikerg", "missing")).addTextNode(m);
			}
			return new SOAPFaultException(f);
		}
		catch (SOAPException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets the bean's null String fields to "" (the server copies many of them into CORBA strings). */
	private static <T> T blank(T bean) {
		try {
			for (Field f : bean.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				if (f.getType() == String.class && f.get(bean) == null) {
					f.set(bean, "");
				}
			}
			return bean;
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String money(int gr) {
		return String.format("%d,%02d zł", gr / 100, gr % 100);
	}

	private static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/** A one-page PDF with a title and lines of text (Helvetica, diacritics dropped). */
	private static byte[] pdf(String title, List<String> lines) {
		StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 800 Td (" + pdfText(title) + ") Tj /F1 10 Tf 0 -10 Td");
		for (String l : lines) {
			text.append(" 0 -14 Td (").append(pdfText(l)).append(") Tj");
		}
		text.append(" ET");
		String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
				"<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
				"<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = pdf.length();
		pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n").append(xref)
				.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.US_ASCII);
	}

	private static String pdfText(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('ł', 'l').replace('Ł', 'L')
				.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
	}
}
