package inet.common.util;

import inet.idl.TCodeBoundary;
import inet.idl.TFlaggedBoundary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.Holder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Narzędzia ogólne: liczby, teksty, daty, pliki, XML, skróty i hasła. */
public final class Toolkit {

	private Toolkit() {
	}

	// ------------------------------------------------------------------ teksty i liczby

	public static String noNull(String s) {
		return s == null ? "" : s;
	}

	public static int getInt(String s) {
		return getInt(s, 0);
	}

	/** Liczba całkowita z tekstu; null, pusty lub błędny tekst daje wartość domyślną. */
	public static int getInt(String s, int defaultValue) {
		if (s != null) {
			try {
				// Surrounding spaces are allowed; text like 1.5 or 1e3 gives the default.
				return Integer.parseInt(s.trim());
			} catch (NumberFormatException e) {
				// wartość domyślna
			}
		}
		return defaultValue;
	}

	/** Liczba z tekstu, także z przecinkiem dziesiętnym i spacjami grupującymi; błąd daje 0. */
	public static double getDouble(String s) {
		try {
			// Removes ordinary, no-break and narrow no-break spaces and reads ',' as '.': "1
			// 234,5" gives 1234.5, but "1.234,5" fails and gives 0. Null also gives 0.
			return Double.parseDouble(s.replaceAll("[\\s\u00a0\u202f]", "").replace(',', '.'));
		} catch (RuntimeException e) {
			return 0.0;
		}
	}

	public static boolean getBoolean(String s, boolean defaultValue) {
		String v = s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
		// Matching ignores case and surrounding spaces; anything else, including null, gives
		// defaultValue.
		if (Arrays.asList("true", "1", "yes", "y", "t", "tak").contains(v))
			return true;
		if (Arrays.asList("false", "0", "no", "n", "f", "nie").contains(v))
			return false;
		return defaultValue;
	}

	/** Udział zapisany jako ułamek "a/b" (lub liczba); błąd daje 0. */
	public static double partStringToDouble(String part) {
		int slash = part.indexOf('/');
		if (slash < 0)
			return getDouble(part);
		double denominator = getDouble(part.substring(slash + 1));
		// "1/4" gives 0.25; a zero or unreadable denominator gives 0.
		return denominator == 0 ? 0 : getDouble(part.substring(0, slash)) / denominator;
	}

	public static boolean isIn(int value, int[] array) {
		for (int i = 0; array != null && i < array.length; i++)
			if (array[i] == value)
				return true;
		return false;
	}

	public static int[] intListToArray(List<Integer> list) {
		if (list == null)
			return null;
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = list.get(i) != null ? list.get(i) : 0;
		return result;
	}

	/**
	 * Łączy elementy tablicy lub kolekcji separatorem i otacza nawiasami; nawias (char)0 jest
	 * pomijany, np. (1,2,3).
	 */
	public static String createStringList(Object values, char separator, char open, char close) {
		Object[] items = values instanceof Collection ? ((Collection<?>) values).toArray() : null;
		// values must be an array or a Collection; anything else makes Array.getLength throw
		// IllegalArgumentException.
		int count = items != null ? items.length : Array.getLength(values);
		StringBuilder sb = new StringBuilder();
		if (open != 0)
			sb.append(open);
		for (int i = 0; i < count; i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(items != null ? items[i] : Array.get(values, i));
		}
		if (close != 0)
			sb.append(close);
		return sb.toString();
	}

	/** Liczba z podaną liczbą cyfr po kropce dziesiętnej (zaokrąglenie połówkowe w górę). */
	public static String toString(double value, int precision) {
		// valueOf goes through Double.toString, so 2.675 rounds to "2.68" instead of following its
		// binary value.
		return BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toPlainString();
	}

	/** Kąt w stopniach jako stopnie, minuty i sekundy, np. 52°13'45.12". */
	public static String toDegreeString(double degrees) {
		// Rounds to hundredths of a second before splitting, so seconds never show 60.00: 52.2292
		// gives 52, 13 and 45.12.
		long hundredths = Math.round(Math.abs(degrees) * 360000);
		return String.format(Locale.ROOT, "%s%d°%02d'%05.2f\"", degrees < 0 ? "-" : "", hundredths / 360000,
				hundredths / 6000 % 60, hundredths % 6000 / 100.0);
	}

	public static String formatDouble(String pattern, double value) {
		// Separators follow the default locale.
		return new DecimalFormat(pattern).format(value);
	}

	/** Powierzchnia w m² (tekst) przeliczona na ha w formacie #0.0000; błędny tekst bez zmian. */
	public static String sqm2ha(String squareMetres) {
		try {
			// 12345 gives 1.2345 with the locale separator; null or unreadable input is returned
			// unchanged.
			return formatDouble("#0.0000", Double.parseDouble(squareMetres.trim().replace(',', '.')) / 10000);
		} catch (RuntimeException e) {
			return squareMetres;
		}
	}

	private static final String[] ONES = { "", "jeden", "dwa", "trzy", "cztery", "pięć", "sześć", "siedem",
			"osiem", "dziewięć", "dziesięć", "jedenaście", "dwanaście", "trzynaście", "czternaście", "piętnaście",
			"szesnaście", "siedemnaście", "osiemnaście", "dziewiętnaście" };
	private static final String[] TENS = { "", "", "dwadzieścia", "trzydzieści", "czterdzieści", "pięćdziesiąt",
			"sześćdziesiąt", "siedemdziesiąt", "osiemdziesiąt", "dziewięćdziesiąt" };
	private static final String[] HUNDREDS = { "", "sto", "dwieście", "trzysta", "czterysta", "pięćset",
			"sześćset", "siedemset", "osiemset", "dziewięćset" };
	private static final String[][] GROUPS = { { "", "", "" }, { "tysiąc", "tysiące", "tysięcy" },
			{ "milion", "miliony", "milionów" }, { "miliard", "miliardy", "miliardów" } };

	/** Liczba całkowita słownie (po polsku). */
	private static String inWords(long n) {
		if (n == 0)
			return "zero";
		List<String> words = new ArrayList<String>();
		for (int g = GROUPS.length - 1; g >= 0; g--) {
			// Takes groups of three digits from the highest; groups go up to miliardy, so n must
			// be below 10^12.
			int part = (int) (n / (long) Math.pow(1000, g) % 1000);
			if (part == 0)
				continue;
			// A lone 1 in a higher group is not spoken: 1000 gives "tysiąc", not "jeden tysiąc".
			if (g == 0 || part != 1)
				words.addAll(Arrays.asList(HUNDREDS[part / 100], part % 100 < 20 ? ONES[part % 100] : TENS[part % 100 / 10],
						part % 100 < 20 ? "" : ONES[part % 10]));
			int units = part % 10, teens = part % 100;
			// Group word form: 1 singular; 2-4 except 12-14 plural; otherwise genitive. 22000
			// gives tysiące, 12000 and 25000 give tysięcy.
			words.add(GROUPS[g][part == 1 ? 0 : units >= 2 && units <= 4 && (teens < 12 || teens > 14) ? 1 : 2]);
		}
		words.removeIf(String::isEmpty);
		return String.join(" ", words);
	}

	/** Powierzchnia w ha słownie: hektary i metry kwadratowe, np. "jeden ha dwieście m. kw.". */
	public static String createTextForm(double areaHa, String bigUnit, String smallUnit) {
		// The sign is dropped and the area is rounded to whole m²: 1.02 gives "jeden ha dwieście
		// m. kw." with those units; 0 gives "zero" and the small unit.
		long total = Math.round(Math.abs(areaHa) * 10000);
		String result = total >= 10000 ? inWords(total / 10000) + " " + bigUnit : "";
		if (total % 10000 != 0 || total == 0)
			result += (result.isEmpty() ? "" : " ") + inWords(total % 10000) + " " + smallUnit;
		return result;
	}

	/** Ostatni segment identyfikatora rozdzielanego kropkami (np. numer działki z G5IDD). */
	public static String getLastSegment(String id) {
		return id == null ? null : getLastSegment(id, 0);
	}

	/** Segment identyfikatora liczony od końca z pominięciem skipFromEnd ostatnich; brak daje "". */
	public static String getLastSegment(String id, int skipFromEnd) {
		// Limit -1 keeps trailing empty segments, so "a.b." gives "". "a.b.c" with skipFromEnd 1
		// gives "b".
		String[] segments = id == null ? new String[0] : id.split("\\.", -1);
		int index = segments.length - 1 - skipFromEnd;
		return index >= 0 ? segments[index] : "";
	}

	// ------------------------------------------------------------------ daty

	/** Czas w milisekundach z tekstu wg wzorca; null, pusty lub błędny tekst daje 0. */
	public static long parseDateToLong(String text, String pattern) {
		try {
			// Uses the default time zone; SimpleDateFormat is lenient by default, so out-of-range
			// fields roll over instead of failing.
			return new SimpleDateFormat(pattern).parse(text.trim()).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String formatDate(long millis, String pattern) {
		// Creates a new formatter for each call because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	public static String formatDate(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	public static String getCurrentTime() {
		return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	// ------------------------------------------------------------------ właściwości i logowanie

	public static int getIntProperty(String name, int defaultValue) {
		return getInt(System.getProperty(name), defaultValue);
	}

	public static boolean getBoolProperty(String name, boolean defaultValue) {
		return getBoolean(System.getProperty(name), defaultValue);
	}

	/** Kieruje całe logowanie procesu do pliku (dopisywanie) z podanym poziomem. */
	public static void configureLoggerAsFileOutput(Level level, String fileName) {
		// Removes every root handler, console included; if the file cannot be opened, the error
		// goes to stderr and nothing is logged, though the level is still set.
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers())
			root.removeHandler(handler);
		try {
			// Appends to the file; '%' sequences in fileName are FileHandler pattern codes.
			FileHandler handler = new FileHandler(fileName, true);
			handler.setFormatter(new ParameterFormatter("[%d][tid=%i][%l]%M\n", "[%d][tid=%i][%l]%M\n%T\n"));
			handler.setLevel(level);
			root.addHandler(handler);
		} catch (IOException e) {
			e.printStackTrace();
		}
		root.setLevel(level);
	}

	public static String stackToString(Throwable t) {
		if (t == null)
			return "";
		StringWriter writer = new StringWriter();
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	// ------------------------------------------------------------------ pliki i adresy

	/** Tworzy podfolder i zwraca jego ścieżkę bezwzględną zakończoną separatorem. */
	public static String makeDir(String basePath, String subDir) throws CommonException {
		// An existing folder is accepted; the trailing separator lets callers append a file name
		// directly.
		File dir = new File(basePath, subDir);
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new CommonException("Nie można utworzyć folderu '" + dir.getAbsolutePath() + "'");
		return dir.getAbsolutePath() + File.separator;
	}

	public static String makeURL(String baseUrl, String subPath) {
		// Adds '/' only when baseUrl does not already end with a separator; subPath is left as
		// given.
		return baseUrl + (baseUrl.endsWith("/") || baseUrl.endsWith("\\") ? "" : "/") + subPath;
	}

	/** Usuwa plik albo folder z zawartością; brak pliku nie jest błędem. */
	public static void deleteFile(File file) throws CommonException {
		// Children go first because a non-empty folder cannot be deleted; listFiles gives null for
		// plain files.
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			deleteFile(children[i]);
		if (file.exists() && !file.delete())
			throw new CommonException("Nie można usunąć '" + file.getAbsolutePath() + "'");
	}

	/** Zmienia nazwę pliku, zastępując istniejący plik docelowy; zwraca plik po operacji. */
	public static File renameFile(File from, File to) {
		if (to.exists())
			to.delete();
		// Returns from when renameTo fails, so compare the result with to.
		return from.renameTo(to) ? to : from;
	}

	/**
	 * Folder wskazany ścieżką. Gdy ścieżka wskazuje plik w istniejącym folderze, jego nazwa trafia
	 * do fileNameHolder, a zwracany jest folder; null gdy folder nie istnieje.
	 */
	public static String getDirectory(String path, Holder<String> fileNameHolder) {
		if (path == null)
			return null;
		File file = new File(path);
		// fileNameHolder is written only when the path is not a folder, and must then be non-null;
		// the file itself need not exist.
		if (file.isDirectory())
			return file.getPath();
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent == null || !parent.isDirectory())
			return null;
		fileNameHolder.value = file.getName();
		return parent.getPath();
	}

	/** Kopiuje (binarnie) strumień do pliku, nadpisując go, i zamyka strumień. */
	public static void rewriteToFile(InputStream in, File out) throws CommonException {
		if (in == null)
			throw new CommonException("Brak danych do zapisania w '" + out + "'");
		// The stream is closed here on both success and failure.
		try (InputStream input = in) {
			Files.copy(input, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new CommonException(e, "Błąd zapisu pliku '" + out + "'");
		}
	}

	public static void streamToFile(InputStream in, File out) throws CommonException {
		rewriteToFile(in, out);
	}

	public static String createExternalURL(String externalPath, File file) {
		// externalPath must end with a separator; only the file name is appended.
		return externalPath + file.getName();
	}

	// ------------------------------------------------------------------ XML

	/** Wczytuje XML (z przestrzeniami nazw); atrybuty "id" działają w getElementById. */
	public static Document streamToDocument(InputStream in) throws CommonException {
		if (in == null)
			throw new CommonException("Brak dokumentu XML");
		try (InputStream input = in) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// External entities and external DTDs are turned off, so parsing never fetches outside
			// resources.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = factory.newDocumentBuilder().parse(input);
			NodeList elements = document.getElementsByTagName("*");
			for (int i = 0; i < elements.getLength(); i++) {
				Element element = (Element) elements.item(i);
				// Without a DTD or schema the parser does not know "id" is an ID; marking it lets
				// getElementById find the element.
				if (element.hasAttribute("id"))
					element.setIdAttribute("id", true);
			}
			return document;
		} catch (Exception e) {
			throw new CommonException(e, "Błąd wczytywania dokumentu XML");
		}
	}

	public static void documentToFile(Document document, File file, String encoding) throws CommonException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), Charset.forName(encoding))) {
			Transformer transformer = TransformerFactory.newDefaultInstance().newTransformer();
			// The writer and the XML declaration use the same encoding, so the header matches the
			// bytes; an unknown encoding name throws and is wrapped.
			transformer.setOutputProperty(OutputKeys.ENCODING, Charset.forName(encoding).name());
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(writer));
		} catch (Exception e) {
			throw new CommonException(e, "Błąd zapisu dokumentu XML do '" + file + "'");
		}
	}

	public static Document createEmptyDocument() throws CommonException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new CommonException(e, "Błąd tworzenia dokumentu XML");
		}
	}

	/** Przekształcenie XSLT dokumentu arkuszem xsl. */
	public static Document transform(Document source, Document xsl) throws CommonException {
		try {
			DOMResult result = new DOMResult();
			TransformerFactory.newInstance().newTransformer(new DOMSource(xsl)).transform(new DOMSource(source), result);
			// An empty DOMResult receives a new Document from the transformer.
			return (Document) result.getNode();
		} catch (Exception e) {
			throw new CommonException(e, "Błąd przekształcenia XSL");
		}
	}

	// ------------------------------------------------------------------ skróty, hasła, płatności

	private static byte[] digest(String algorithm, byte[] data) {
		try {
			return MessageDigest.getInstance(algorithm).digest(data);
		} catch (NoSuchAlgorithmException e) {
			// SHA-1 and MD5 are required on every Java platform, so this is reached only on a
			// nonconforming runtime.
			throw new IllegalStateException(e);
		}
	}

	public static byte[] getSHA1(byte[] data) {
		return digest("SHA-1", data);
	}

	public static String toHexString(byte[] data, boolean upperCase) {
		if (data == null)
			return null;
		// Bytes 0x0A, 0xFF give "0aff" or "0AFF".
		return (upperCase ? HexFormat.of().withUpperCase() : HexFormat.of()).formatHex(data);
	}

	/** Skrót MD5 tekstu (UTF-8) szesnastkowo małymi literami. */
	public static String md5(String text) {
		return toHexString(digest("MD5", text.getBytes(StandardCharsets.UTF_8)), false);
	}

	/** Znacznik czasu zmiany hasła dopisywany do UserTbl.c_password: {t:yyyyMMddHHmmss} albo {t:-}. */
	private static final Pattern TIME_PASSWORD = Pattern.compile("(?s)(.*)\\{t:(\\d{14}|-)\\}");
	private static final String PASSWORD_TIME_FORMAT = "yyyyMMddHHmmss";

	/**
	 * Hasło do zapisania w bazie: hasło ze znacznikiem czasu zmiany (teraz), a przy
	 * withoutTime=true ze znacznikiem hasła bez terminu ważności.
	 */
	public static String getPasswordWithTime(String password, boolean withoutTime) {
		// "abc" becomes "abc{t:-}", or abc followed by the current time in 14 digits.
		return password + "{t:" + (withoutTime ? "-" : formatDate(new Date(), PASSWORD_TIME_FORMAT)) + "}";
	}

	/**
	 * Rozdziela hasło z bazy na hasło właściwe i czas zmiany (null = bez terminu ważności).
	 * @return false, gdy hasło nie ma znacznika czasu (całość jest hasłem właściwym)
	 */
	public static boolean splitTimePassword(String stored, Holder<String> corePassword, Holder<Date> time) {
		Matcher m = TIME_PASSWORD.matcher(stored);
		// Both holders are always set; without a marker the whole text is the password and the
		// time is null.
		corePassword.value = stored;
		time.value = null;
		if (!m.matches())
			return false;
		corePassword.value = m.group(1);
		if (!m.group(2).equals("-"))
			time.value = new Date(parseDateToLong(m.group(2), PASSWORD_TIME_FORMAT));
		return true;
	}

	/**
	 * Identyfikator płatności KIR: kodowanie dodaje znak rodzaju i zamienia '/' na 'I', '.' na 'o';
	 * dekodowanie pomija zera wiodące, sprawdza i usuwa znak rodzaju oraz odwraca zamianę.
	 */
	public static String encodeKIRPaymentId(char kind, String id, boolean encode) {
		if (id == null)
			return null;
		if (encode)
			return kind + id.replace('/', 'I').replace('.', 'o');
		String s = id.replaceFirst("^0+", "");
		// Leading zeros are stripped before the kind is checked.
		if (s.isEmpty() || s.charAt(0) != kind)
			throw new IllegalArgumentException("Identyfikator płatności '" + id + "' nie jest rodzaju '" + kind + "'");
		return s.substring(1).replace('I', '/').replace('o', '.');
	}

	// ------------------------------------------------------------------ diagnostyka

	/** Ścieżki pól publicznych struktury (rekurencyjnie) o wartości null, po jednej w wierszu; null gdy brak. */
	public static String nullFinder(String name, Object struct) throws Exception {
		List<String> paths = new ArrayList<String>();
		findNulls(name, struct, paths, 0);
		return paths.isEmpty() ? null : String.join("\n", paths);
	}

	private static void findNulls(String path, Object value, List<String> paths, int depth) throws IllegalAccessException {
		if (value == null) {
			paths.add(path);
			return;
		}
		Class<?> c = value.getClass();
		// Stops at depth 16 so cyclic references end; strings, numbers, booleans, characters and
		// enums are leaves.
		if (depth > 16 || value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character || c.isEnum())
			return;
		if (c.isArray()) {
			// Primitive arrays cannot hold null and are skipped.
			for (int i = 0; !c.getComponentType().isPrimitive() && i < Array.getLength(value); i++)
				findNulls(path + "[" + i + "]", Array.get(value, i), paths, depth + 1);
			return;
		}
		// Only public instance fields are visited, inherited ones included; paths look like
		// req.items[2].name.
		for (Field field : c.getFields())
			if (!Modifier.isStatic(field.getModifiers()))
				findNulls(path + "." + field.getName(), field.get(value), paths, depth + 1);
	}

	// ------------------------------------------------------------------ geometria

	public static int hashCodeBoundary(TFlaggedBoundary boundary) {
		// Hashes the corners and the flag, so equal values give equal hashes.
		return Objects.hash(boundary.xMin, boundary.yMin, boundary.xMax, boundary.yMax, boundary.flag);
	}

	public static boolean findOnList(List<TCodeBoundary> list, int codeId) {
		for (TCodeBoundary item : list)
			if (item.codeId == codeId)
				return true;
		return false;
	}

	/** Identyfikatory elementów listy: TCodeBoundary.codeId, IdentifiableItem.getId() albo wartość liczby. */
	@SuppressWarnings("unchecked")
	public static <T, R> List<R> toIntegerList(List<T> list) {
		List<Object> result = new ArrayList<Object>();
		for (T item : list)
			result.add(item instanceof TCodeBoundary ? ((TCodeBoundary) item).codeId
					: item instanceof IdentifiableItem ? ((IdentifiableItem) item).getId() : ((Number) item).intValue());
		return (List<R>) result;
	}
}
