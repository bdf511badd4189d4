package inet.common.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Nazwy jednostek podziału terytorialnego dla kodu TERYT (WWPPGG_R). Województwa są wbudowane;
 * powiaty i gminy pochodzą z zasobu "terc.txt" obok tej klasy (wiersze "kod;nazwa", kod 4- lub
 * 7-cyfrowy), o ile zasób istnieje.
 */
public class TerytHelper {
	private static final Logger log = Logger.getLogger(TerytHelper.class.getPackage().getName());
	private static TerytHelper instance;

	private final Map<String, String> names = new HashMap<String, String>();

	private TerytHelper() {
		String[] voivodships = { "dolnośląskie", "kujawsko-pomorskie", "lubelskie", "lubuskie", "łódzkie",
				"małopolskie", "mazowieckie", "opolskie", "podkarpackie", "podlaskie", "pomorskie", "śląskie",
				"świętokrzyskie", "warmińsko-mazurskie", "wielkopolskie", "zachodniopomorskie" };
		// Voivodship codes are even: index 0 gives "02", index 15 gives "32".
		for (int i = 0; i < voivodships.length; i++)
			names.put(String.format("%02d", 2 * i + 2), voivodships[i]);
		InputStream in = TerytHelper.class.getResourceAsStream("terc.txt");
		if (in != null) {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
				for (String line; (line = reader.readLine()) != null;) {
					int sep = line.indexOf(';');
					// Underscores in the code are dropped, so 146501_1 is stored as 1465011; later
					// duplicates overwrite earlier ones.
					if (sep > 0)
						names.put(line.substring(0, sep).replace("_", "").trim(), line.substring(sep + 1).trim());
				}
			} catch (Exception e) {
				// A read error is only logged; names loaded so far stay available.
				log.log(Level.CONFIG, "Błąd czytania słownika TERC", e);
			}
		}
	}

	public static synchronized TerytHelper getTerytHelper() {
		// Built once on first use; the lock keeps two threads from loading it twice.
		if (instance == null)
			instance = new TerytHelper();
		return instance;
	}

	/**
	 * @param level 1 województwo, 2 powiat, 3 gmina (jednostka ewidencyjna)
	 * @return nazwa albo null, gdy nieznana
	 */
	public String resolve(String teryt, int level) {
		if (teryt == null || level < 1 || level > 3)
			return null;
		String digits = teryt.replaceAll("\\D", "");
		// Non-digits are removed, then the first 2, 4 or 7 digits are looked up: 146501_1 gives
		// 14, 1465 or 1465011.
		int length = level == 3 ? 7 : 2 * level;
		return digits.length() < length ? null : names.get(digits.substring(0, length));
	}
}
