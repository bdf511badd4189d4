// Stand-in for the maker's client of the GI Integra land and building register (not available):
// answers from a register data file instead of the service.
package inet.eservice.util;

import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.idl.Clause;
import inet.idl.IntegraOwner;
import inet.idl.StringStringItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.xml.ws.Holder;

import org.omg.CORBA.BooleanHolder;

/**
 * Reads the register from the UTF-8 file named by the system property inet.integra.data, read
 * anew on every call. One record a line, TYPE;KEY=value;KEY=value ('#' starts a comment line):
 * subjects OSF and INS (IID), parcels DZE (G5IDD, TERYT, KLASOUZYTKI "class:ha,..."), shares UDZ of
 * a subject IID in a parcel G5IDD, documents DOK (G5IDD, TERYT, RODZAJ = IID of a document kind,
 * CENA for RCiWN), clauses KLA (OPIS, STATUS); any other type is a dictionary (IID, OPIS) named
 * after the getData function that returns it. Every record carries its type as RECORD. Without
 * the property the register is not connected.
 */
public class GIIntegraWrapper {

	public static final String DATA_PROPERTY = "inet.integra.data";

	/** Owners of one parcel, as getOwners returns them. */
	public static class AllotmentOwnerInfo {

		private final IntegraOwner[] owners;

		AllotmentOwnerInfo(IntegraOwner[] owners) {
			this.owners = owners;
		}

		public IntegraOwner[] getOwners() {
			return owners;
		}
	}

	public boolean isConnected() {
		try {
			records();
			return true;
		} catch (CommonException e) {
			return false;
		}
	}

	/**
	 * Returns false without the property; otherwise reports the state of the data file.
	 */
	public boolean checkHeartBeat(Holder<String> timeHolder, Holder<String> versionHolder, Holder<Integer> retCodeHolder,
			Holder<String> messageHolder, Holder<String> explanationHolder, Holder<String> stackHolder,
			Holder<String> extDataHolder) throws CommonException {
		String file = System.getProperty(DATA_PROPERTY);
		if (file == null)
			return false;
		timeHolder.value = Toolkit.getCurrentTime();
		versionHolder.value = "GI Integra stand-in 1.0";
		try {
			extDataHolder.value = file + ": " + records().size() + " rekordów";
			retCodeHolder.value = 0;
		} catch (CommonException e) {
			retCodeHolder.value = -1;
			messageHolder.value = e.getMessage();
			explanationHolder.value = String.valueOf(e.getCauser());
		}
		return true;
	}

	/**
	 * request[0] names the FUNCTION, request[1] (optional) the wanted columns; RECORD always comes
	 * back. lookForDocument returns DOK records; lookForSubject each subject once, merged with its
	 * first matching share and its parcel; lookForAllotment the parcels of the shares so merged; any
	 * other function the records of that type. Filter rows are alternatives, all pairs of a row must
	 * hold, '%' in a value matches any text; no rows means no condition.
	 */
	public StringStringItem[][] getData(StringStringItem[][] filter, StringStringItem[][] request) throws CommonException {
		List<Map<String, String>> records = records();
		String function = request[0][0].value;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (function.equals("lookForSubject") || function.equals("lookForAllotment")) {
			// found rows by the subject (lookForSubject) or the parcel (lookForAllotment) they stand for
			Map<Map<String, String>, Map<String, String>> found = new LinkedHashMap<Map<String, String>, Map<String, String>>();
			boolean bySubject = function.equals("lookForSubject");
			for (Map<String, String> share : select(records, "UDZ", null, null)) {
				Map<String, String> parcel = find(records, "DZE", "G5IDD", share.get("G5IDD"));
				Map<String, String> owner = subject(records, share.get("IID"));
				Map<String, String> view = new LinkedHashMap<String, String>(parcel);
				view.putAll(share);
				view.putAll(owner);
				if (matches(filter, view))
					found.putIfAbsent(bySubject ? owner : parcel, bySubject ? view : parcel);
			}
			rows.addAll(found.values());
		} else {
			for (Map<String, String> record : select(records, function.equals("lookForDocument") ? "DOK" : function, null, null))
				if (matches(filter, record))
					rows.add(record);
		}
		List<String> wanted = new ArrayList<String>();
		for (int i = 0; request.length > 1 && request[1] != null && i < request[1].length; i++)
			wanted.add(request[1][i].key);
		StringStringItem[][] result = new StringStringItem[rows.size()][];
		for (int i = 0; i < result.length; i++) {
			List<StringStringItem> items = new ArrayList<StringStringItem>();
			for (Map.Entry<String, String> column : rows.get(i).entrySet())
				if (wanted.isEmpty() || wanted.contains(column.getKey()) || column.getKey().equals("RECORD"))
					items.add(new StringStringItem(column.getKey(), column.getValue()));
			result[i] = items.toArray(new StringStringItem[0]);
		}
		return result;
	}

	/**
	 * One entry per parcel; a parcel none of whose shares belongs to the given subjects (if any)
	 * gets no owners and sets noRights.
	 */
	public List<AllotmentOwnerInfo> getOwners(String[] allotmentsG5Ids, int[] subjects, Holder<Boolean> noRights) throws CommonException {
		List<Map<String, String>> records = records();
		List<AllotmentOwnerInfo> result = new ArrayList<AllotmentOwnerInfo>();
		for (String g5 : allotmentsG5Ids) {
			List<IntegraOwner> owners = new ArrayList<IntegraOwner>();
			if (allowed(records, g5, subjects)) {
				for (Map<String, String> share : select(records, "UDZ", "G5IDD", g5)) {
					Map<String, String> owner = subject(records, share.get("IID"));
					owners.add(new IntegraOwner(share.get("IID"), owner.getOrDefault("NAZWA", owner.getOrDefault("IMIE", "")),
							owner.getOrDefault("NAZWISKO", "")));
				}
			} else {
				noRights.value = true;
			}
			result.add(new AllotmentOwnerInfo(owners.toArray(new IntegraOwner[0])));
		}
		return result;
	}

	public Clause[] getClause() throws CommonException {
		List<Clause> result = new ArrayList<Clause>();
		for (Map<String, String> record : select(records(), "KLA", null, null))
			result.add(new Clause(record.getOrDefault("OPIS", ""), Integer.parseInt(record.getOrDefault("STATUS", "0"))));
		return result.toArray(new Clause[0]);
	}

	/**
	 * Land register extract as UTF-8 text, by parcels with their owners or by owners with their
	 * parcels. Flag 1 leaves out the personal data of natural persons.
	 */
	public byte[] exportWRG(boolean ownerOriented, String[] allotmentsG5Ids, String[] ownersIds, int flags, int[] subjects,
			Clause[] clauses, String userName, String scale, String teryt) throws CommonException {
		List<Map<String, String>> records = records();
		boolean personal = (flags & 1) == 0;
		StringBuilder text = new StringBuilder("WYPIS Z REJESTRU GRUNTÓW\nJednostka: " + teryt + "\n");
		if (scale != null)
			text.append("Skala: ").append(scale).append('\n');
		if (ownerOriented) {
			for (String id : ownersIds) {
				text.append("\nPodmiot: ").append(subjectText(subject(records, id), personal)).append('\n');
				for (Map<String, String> share : select(records, "UDZ", "IID", id))
					if (allowed(records, share.get("G5IDD"), subjects))
						text.append("  ").append(parcelText(records, share.get("G5IDD"))).append(", udział ").append(share.get("UDZIAL")).append('\n');
			}
		} else {
			for (String g5 : allotmentsG5Ids) {
				text.append('\n').append(parcelText(records, g5)).append('\n');
				if (!allowed(records, g5, subjects))
					text.append("  brak uprawnień do danych podmiotów\n");
				else
					for (Map<String, String> share : select(records, "UDZ", "G5IDD", g5))
						text.append("  ").append(share.get("CHARWLAD")).append(' ').append(share.get("UDZIAL")).append(": ")
								.append(subjectText(subject(records, share.get("IID")), personal)).append('\n');
			}
		}
		for (Clause clause : clauses)
			text.append('\n').append(clause.text);
		text.append("\n\nWydał: ").append(userName).append('\n');
		return text.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * RCiWN report as UTF-8 text: the priced documents (DOK with CENA) of each parcel.
	 */
	public byte[] rciwnRaport(String[] allotmentsG5Ids) throws CommonException {
		List<Map<String, String>> records = records();
		StringBuilder text = new StringBuilder("REJESTR CEN I WARTOŚCI NIERUCHOMOŚCI\n");
		for (String g5 : allotmentsG5Ids) {
			text.append('\n').append(parcelText(records, g5)).append('\n');
			for (Map<String, String> document : select(records, "DOK", "G5IDD", g5))
				if (document.containsKey("CENA"))
					text.append("  ").append(find(records, "getDocumentKinds", "IID", document.get("RODZAJ")).get("OPIS")).append(' ')
							.append(document.get("SYGNATURA")).append(" z dnia ").append(document.get("DATA_DOKUMENTU"))
							.append(", cena ").append(document.get("CENA")).append(" zł\n");
		}
		return text.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Land class summary as UTF-8 text for the given parcels or, without them, for the parcels of
	 * the given owners. Parcels not allowed by subjects are left out and set noRights; with
	 * nothing left the result is empty.
	 */
	public byte[] integraGroundclassRaport(String[] allotmentsG5Ids, String[] ownersSWDEIds, int[] subjects,
			BooleanHolder noRights) throws CommonException {
		List<Map<String, String>> records = records();
		List<String> parcels = new ArrayList<String>(Arrays.asList(allotmentsG5Ids));
		for (int i = 0; allotmentsG5Ids.length == 0 && i < ownersSWDEIds.length; i++)
			for (Map<String, String> share : select(records, "UDZ", "IID", ownersSWDEIds[i]))
				if (!parcels.contains(share.get("G5IDD")))
					parcels.add(share.get("G5IDD"));
		StringBuilder text = new StringBuilder("ZESTAWIENIE KLASOUŻYTKÓW\n\n");
		Map<String, Double> classes = new TreeMap<String, Double>();
		double total = 0;
		boolean any = false;
		for (String g5 : parcels) {
			if (!allowed(records, g5, subjects)) {
				noRights.value = true;
				continue;
			}
			any = true;
			text.append(parcelText(records, g5)).append('\n');
			for (String use : find(records, "DZE", "G5IDD", g5).getOrDefault("KLASOUZYTKI", "").split(",")) {
				int colon = use.indexOf(':');
				if (colon > 0) {
					double area = Double.parseDouble(use.substring(colon + 1).trim());
					classes.merge(use.substring(0, colon).trim(), area, Double::sum);
					total += area;
				}
			}
		}
		if (!any)
			return new byte[0];
		text.append('\n');
		for (Map.Entry<String, Double> use : classes.entrySet())
			text.append(String.format(java.util.Locale.ROOT, "%-12s %12.4f ha%n", use.getKey(), use.getValue()));
		text.append(String.format(java.util.Locale.ROOT, "%-12s %12.4f ha%n", "Razem", total));
		return text.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static List<Map<String, String>> records() throws CommonException {
		String file = System.getProperty(DATA_PROPERTY);
		if (file == null)
			throw new CommonException("Nie określono rejestru GI Integra (" + DATA_PROPERTY + ")");
		try {
			List<Map<String, String>> result = new ArrayList<Map<String, String>>();
			for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
				if (line.isBlank() || line.startsWith("#"))
					continue;
				String[] fields = line.split(";");
				Map<String, String> record = new LinkedHashMap<String, String>();
				record.put("RECORD", fields[0].trim());
				for (int i = 1; i < fields.length; i++) {
					int eq = fields[i].indexOf('=');
					if (eq > 0)
						record.put(fields[i].substring(0, eq).trim(), fields[i].substring(eq + 1).trim());
				}
				result.add(record);
			}
			return result;
		} catch (IOException e) {
			throw new CommonException(e, "Błąd odczytu rejestru GI Integra: " + file);
		}
	}

	/** Records of the type; with a key, only those whose key holds the value. */
	private static List<Map<String, String>> select(List<Map<String, String>> records, String type, String key, String value) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		for (Map<String, String> record : records)
			if (type.equals(record.get("RECORD")) && (key == null || (value != null && value.equals(record.get(key)))))
				result.add(record);
		return result;
	}

	/** The first matching record, or an empty one. */
	private static Map<String, String> find(List<Map<String, String>> records, String type, String key, String value) {
		List<Map<String, String>> found = select(records, type, key, value);
		return found.isEmpty() ? new HashMap<String, String>() : found.get(0);
	}

	private static Map<String, String> subject(List<Map<String, String>> records, String id) {
		Map<String, String> person = find(records, "OSF", "IID", id);
		return person.isEmpty() ? find(records, "INS", "IID", id) : person;
	}

	/** Without subjects everything is allowed; otherwise one of them must hold a share in the parcel. */
	private static boolean allowed(List<Map<String, String>> records, String g5, int[] subjects) {
		for (Map<String, String> share : select(records, "UDZ", "G5IDD", g5))
			for (int subject : subjects)
				if (String.valueOf(subject).equals(share.get("IID")))
					return true;
		return subjects.length == 0;
	}

	private static boolean matches(StringStringItem[][] filter, Map<String, String> row) {
		for (StringStringItem[] alternative : filter) {
			boolean all = true;
			for (StringStringItem pair : alternative) {
				String value = row.get(pair.key);
				all &= value != null && value.matches(Pattern.quote(pair.value).replace("%", "\\E.*\\Q"));
			}
			if (all)
				return true;
		}
		return filter.length == 0;
	}

	private static String parcelText(List<Map<String, String>> records, String g5) {
		Map<String, String> parcel = find(records, "DZE", "G5IDD", g5);
		return "Działka " + g5 + (parcel.isEmpty() ? ": brak w rejestrze"
				: ", nr " + parcel.get("OBNUMER") + ", pow. " + parcel.get("POWIERZCHNIA") + " ha");
	}

	private static String subjectText(Map<String, String> subject, boolean personal) {
		if (!personal && "OSF".equals(subject.get("RECORD")))
			return "(dane osobowe pominięte)";
		String name = subject.containsKey("NAZWA") ? subject.get("NAZWA") : subject.get("IMIE") + " " + subject.get("NAZWISKO");
		return name + (subject.containsKey("ADRES") ? ", " + subject.get("ADRES") : "");
	}
}
