/*
 * Calls the PayU Payment/get method and returns the answer only when its status is OK. Either
 * constructor fixes a context URL, which is either a base URL plus a three-letter encoding code or
 * a URL given by the caller. paymentGet signs pos_id, session_id, a timestamp and the key with MD5
 * and puts them in the query string of a method path resolved against that context. It then sends
 * the request as a POST and reads the text reply into AnswerData.
 */
package inet.server.backorder.payu;

import inet.common.util.Toolkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

/**
 * <p>
 * Klasa reprezentuje obiekt odpowiadający <b>warstwie płatności PayU</b>
 * </p>
 */

public class PayUPayment {

	/**
	 * Named after the package, so PayUPaymentManager logs through the same logger.
	 */
	static final Logger log = Logger.getLogger(PayUPayment.class.getPackage()
			.getName());

	/**
	 * Read once, when the class loads; the system property inet.payu.base-url overrides the
	 * default.
	 */
	private static final String BASE_URL = System.getProperty("inet.payu.base-url", "https://www.platnosci.pl/paygw");

	private static final String ENCODING_WIN = "WIN";
	private static final String ENCODING_ISO = "ISO";
	private static final String ENCODING_UTF = "UTF";

	private static final String METHOD_GET = "Payment/get";

	/**
	 * Base for resolving method paths; the encoding constructor ends it with '/', so
	 * "Payment/get/txt?..." is appended to it, giving ".../paygw/UTF/Payment/get/txt?...".
	 */
	private URL context;

	public PayUPayment(String encoding) {

		StringBuilder urlText = new StringBuilder();
		String enc = getEncoding(encoding);
		urlText.append(BASE_URL);
		urlText.append('/');
		urlText.append(enc);
		urlText.append('/');
		// On a malformed URL only the stack trace is printed and context stays null.
		try {
			URL url = new URL(urlText.toString());
			fillData(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	public PayUPayment(URL context) {
		this.context = context;

	}

	private void fillData(URL context) {
		this.context = context;
	}

	/**
	 * @param encoding
	 * 
	 * @return 3 znakowy kod kodowania
	 */
	private String getEncoding(String encoding) {
		String result = null;
		// Matching is exact and case-sensitive on three charset names; any other name throws
		// RuntimeException, and a null name fails at equals with NullPointerException.
		if (encoding.equals("UTF-8"))
			result = ENCODING_UTF;
		else if (encoding.equals("Windows-1250"))
			result = ENCODING_WIN;
		else if (encoding.equals("ISO-8859-2"))
			result = ENCODING_ISO;
		else
			throw new RuntimeException("Unkonwn encoding: '" + encoding + "'");

		return result;
	}

	/**
	 * Builds "methodName/txt?k1=v1&k2=v2" with keys and values appended as given, in HashMap key
	 * order, and resolves it against context.
	 */
	private URL getMethodURL(String methodName, Map<String, String> parameters)
			throws IOException {

		StringBuilder method = new StringBuilder();
		method.append(methodName);
		method.append("/txt");
		method.append('?');
		boolean firstParameter = true;
		for (Iterator<String> keysIterator = parameters.keySet().iterator(); keysIterator
				.hasNext();) {

			String key = keysIterator.next();
			String value = parameters.get(key);
			// firstParameter makes '&' go only between pairs, so {pos_id=1, ts=5} gives
			// "pos_id=1&ts=5" with no leading or trailing '&'.
			if (firstParameter) {
				firstParameter = false;
			} else {
				method.append('&');
			}
			method.append(key);
			method.append('=');
			method.append(value);

		}

		URL result = new URL(context, method.toString());
		return result;
	}

	/**
	 * <p>
	 * Wywołanie metody <b>Payment/get</b> zwraca informacje o transakcji
	 * </p>
	 * 
	 * <p>
	 * <b>Wysyłane parametry metody:</b>
	 * <ul>
	 * <li><b>
	 * pos_id</b> - identyfikator punktu płatności</li>
	 * <li><b>session_id</b>
	 * - id_sesji - ID transkacji dla którego mają zostać pobrane dane</li>
	 * <li><b> ts</b> - znacznik czasu w milisekundach</li>
	 * <li><b> sig</b> - md5(pos_id + session_id + ts + key)</li>
	 * </ul>
	 * </p>
	 * 
	 * @param posId
	 *            identyfikator punktu płatności
	 * @param sessionId
	 *            - id_sesji - ID transkacji dla którego mają zostać pobrane
	 *            dane
	 * @param key
	 *            klucz używany do podpisu md5
	 * 
	 * @return odpowiedź ze statusem OK albo null
	 * @throws IOException
	 */
	public AnswerData paymentGet(String posId, String sessionId, String key)
			throws IOException {
		AnswerData result = null;

		// The same millisecond string goes into both the signature and the ts parameter, so the
		// two always agree.
		long time = new Date().getTime();
		String ts = String.valueOf(time);
		// Parts are joined with no separator: posId "12", sessionId "abc", ts "1000" and key "k"
		// give md5("12abc1000k").
		StringBuilder md5input = new StringBuilder();
		md5input.append(posId);
		md5input.append(sessionId);
		md5input.append(ts);
		md5input.append(key);

		String sign = Toolkit.md5(md5input.toString());
		Map<String, String> parameters = new HashMap<String, String>();

		parameters.put("pos_id", posId);
		parameters.put("session_id", sessionId);
		parameters.put("ts", ts);
		parameters.put("sig", sign);

		URL url = getMethodURL(METHOD_GET, parameters);
		if (url != null) {
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			// The method is POST, but all parameters travel in the query string and no body is
			// written.
			connection.setRequestMethod("POST");
			connection.connect();
			// The reply is decoded with the platform default charset, not the encoding chosen in
			// the constructor.
			InputStreamReader isr = new InputStreamReader(connection
					.getInputStream());
			result = retriveProperties(isr);
		}

		return result;
	}

	/**
	 * Reads every line, rejoins the lines with '\n', and wraps the text in AnswerData. A missing
	 * status, or one that does not equal "OK" after upper-casing ("ok" passes), logs the whole
	 * answer as a warning and returns null.
	 */
	private AnswerData retriveProperties(Reader reader) throws IOException {

		log.finest("retriveProperties(reader=" + reader + ")");
		StringBuilder sb = new StringBuilder();
		LineNumberReader lnr = new LineNumberReader(reader);

		String line = null;
		do {
			line = lnr.readLine();
			if (line != null) {
				sb.append(line);
				sb.append('\n');
			}
		} while (line != null);

		AnswerData result = new AnswerData(sb.toString());

		String answerStatus = result.getStringParameter("status");
		if (answerStatus == null || !answerStatus.toUpperCase().equals("OK")) {
			log.warning(result.toString());
			result = null;
		}

		log.finest("retriveProperties()->" + result);
		return result;
	}
}
