/*
 * A single shared instance takes PayU notifications over an embedded HTTP server and acts on the
 * transaction status. A notification's MD5 signature is checked with the second key, and the
 * status is then queried through PayUPayment with the first key. A finished transaction is handed
 * to at most one registered PaymentListener, chosen by session ID prefix. The first getInstance
 * call with arguments fixes every setting, and later calls ignore their arguments. The no-argument
 * getInstance throws until that first call has been made.
 */
package inet.server.backorder.payu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import inet.server.ServerException;
import inet.server.backorder.PaymentListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.text.DateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class PayUPaymentManager {

	static final Logger log = Logger.getLogger(PayUPaymentManager.class
			.getPackage().getName());

	/**
	 * Set only by the argument-taking getInstance; once set, it is never replaced.
	 */
	private static PayUPaymentManager paymentManager = null;

	/**
	 * Always a fresh HashSet; the constructor parameter is ignored, and getInstance copies the
	 * caller's listeners in after construction.
	 */
	private Set<PaymentListener> paymentListenersSet = null;
	private PayUPayment payment;
	private int httpServerPort;
	/**
	 * md5key1 signs outgoing Payment/get calls; md5key2 verifies incoming notifications.
	 */
	private String md5key1;
	private String md5key2;

	/**
	 * Blokuje możliwość inicjalizacji
	 * 
	 * @throws IOException
	 */
	private PayUPaymentManager(Set<PaymentListener> paymentListenersSet,
			PayUPayment payment, int httpServerPort, String md5key1,
			String md5key2) throws IOException {
		super();
		this.paymentListenersSet = new HashSet<PaymentListener>();
		this.payment = payment;
		this.httpServerPort = httpServerPort;
		this.md5key1 = md5key1;
		this.md5key2 = md5key2;

		// -1 disables the server; any other value is bound. The server starts here, before
		// getInstance copies the listeners into the set.
		if (httpServerPort != -1)
			startHTTPServer();

	}

	public static PayUPaymentManager getInstance(
			Set<PaymentListener> paymentListenersSet, PayUPayment payment,
			int httpServerPort, String md5key1, String md5key2)
			throws IOException {
		if (paymentManager == null) {
			paymentManager = new PayUPaymentManager(paymentListenersSet,
					payment, httpServerPort, md5key1, md5key2);
			// A null set leaves the manager with no listeners, so finished payments notify nobody.
			if (paymentListenersSet != null)
				paymentManager.paymentListenersSet.addAll(paymentListenersSet);
		}
		return paymentManager;

	}

	/**
	 * 
	 * @return instancja obiektu {@link PayUPaymentManager}
	 */
	public static PayUPaymentManager getInstance() {
		if (paymentManager == null) {
			throw new RuntimeException("Przy pierwszym użyciu klasy '"
					+ PayUPaymentManager.class.getSimpleName()
					+ "' nalezy wywołać metodę getInstance() "
					+ "z argumentami oreślajacymi parametry obiektu");
		}
		return paymentManager;
	}

	private void startHTTPServer() throws IOException {

		log.warning("Próba uruchomienia płatności na porcie: " + httpServerPort);
		// A backlog of 0 means the system default; the "/" context receives requests on every
		// path.
		HttpServer server = HttpServer.create(
				new InetSocketAddress(httpServerPort), 0);
		server.createContext("/", new HTTPServerHandler(this));
		// With no executor set, requests are handled one at a time on the server's dispatcher
		// thread.
		server.setExecutor(null); // creates a default executor
		server.start();
		log.warning("Uruchomiono płatności na porcie: " + httpServerPort);

	}

	public String getMD5Key1() {
		return md5key1;
	}

	public String getMD5Key2() {
		return md5key2;
	}

	private class HTTPServerHandler implements HttpHandler {

		/**
		 * Every request gets status 200 with this body, whatever the outcome; its length equals
		 * its byte count because it is ASCII.
		 */
		private static final String RESPONS = "OK";

		private PayUPaymentManager paymentManager;

		public HTTPServerHandler(PayUPaymentManager paymentManager) {
			this.paymentManager = paymentManager;

		}

		/* (non-Javadoc)
		 * @see com.sun.net.httpserver.HttpHandler#handle(com.sun.net.httpserver.HttpExchange)
		 */
		@Override
		public void handle(HttpExchange httpExchange) throws IOException {

			// The OK reply is sent before the signature check and the status query. PayU therefore
			// gets 200 even for rejected notifications, and exceptions from stateChanged surface
			// only after the reply has gone.
			log.finest("handle(httpExchange="
					+ httpExchange.getRequestURI().toString() + ")");
			InputStream is = httpExchange.getRequestBody();

			PayURequestData rd = read(is);
			log.warning("request: " + rd.toString());
			httpExchange.sendResponseHeaders(200, RESPONS.length());
			OutputStream os = httpExchange.getResponseBody();
			os.write(RESPONS.getBytes());
			os.close();

			if (rd.isSignatureValid()) {
				stateChanged(rd);
			} else {
				log.warning("Odrzucono żądanie z niepoprawnym podpisem md5: "
						+ rd.toString());
			}
			log.finest("handle()->void");
		}

		/**
		 * Lines are concatenated with no separator, so "a=1&b=2\n" becomes "a=1&b=2", and the
		 * bytes are decoded with the default charset.
		 */
		private PayURequestData read(InputStream is) throws IOException {
			PayURequestData result = null;

			LineNumberReader reader = new LineNumberReader(
					new InputStreamReader(is));
			StringBuilder data = new StringBuilder();
			String line = null;
			do {
				line = reader.readLine();
				if (line != null) {
					data.append(line);
				}
			} while (line != null);
			// The notification is checked against md5key2, not the key used for outgoing calls.
			result = new PayURequestData(data.toString(), paymentManager
					.getMD5Key2());
			return result;
		}

	}

	/**
	 * Synchronized, so notifications are processed one after another. A null answer (status not
	 * OK) leaves it doing nothing beyond logging.
	 */
	public synchronized void stateChanged(PayURequestData rd)
			throws IOException {

		log.finest("stateChanged(rd=" + rd + ")");

		String posId = rd.getStringParameter(PayURequestData.POS_ID);
		String sessionId = rd.getStringParameter(PayURequestData.SESSION_ID);

		AnswerData ad = payment.paymentGet(posId, sessionId, md5key1);
		if (ad != null) {
			// A missing trans_status stays 0 and so takes the STATUS_UNKNOWN branch.
			int status = 0;

			if (ad.getIntegerParameter(PayUTransaction.TRANS_STATUS) != null)
				status = ad.getIntegerParameter(PayUTransaction.TRANS_STATUS);

			switch (status) {
			case PayUTransaction.STATUS_UNKNOWN:
				log.warning("Błędny status transakcji. Problemy z systemem PayU");
				break;

			case PayUTransaction.STATUS_NEW:
				log.warning("Transakcja (sessionId=" + sessionId
						+ ") zrejestrowana jako Nowa");
				break;

			case PayUTransaction.STATUS_CANCELED:
			case PayUTransaction.STATUS_BACK_TO_CLIENT:
				log.info("Transakcja (sessionId=" + sessionId
						+ ") zakończona niepowodzeniem. "
						+ "Zamówienie nie będzie realizowane");
				break;

			// Only a finished transaction reaches the listeners; cancelled and back-to-client ones
			// are just logged.
			case PayUTransaction.STATUS_FINISHED:
				log
						.info("Transakcja (sessionId="
								+ sessionId
								+ ") zakończona sukcesem. Zamówienie będzie realizowane...");
				finishTransactions(sessionId, true);
				break;

			default:
				log.info("Transakcja (sessionId=" + sessionId
						+ ") ma inny status: " + status + " ");
				break;
			}
		}
		log.finest("stateChanged()->void");
	}

	/**
	 * Sorting on a boolean puts false first, so listeners whose non-blank prefix starts paymentKey
	 * come first. With listeners "A:" and null, key "A:17" goes to "A:" and key "B:5" goes to the
	 * null-prefix listener. If nothing matches, the payment is silently dropped.
	 */
	private void finishTransactions(String paymentKey, boolean positive) {

		// Listeners with a non-blank prefix take session IDs starting with it. A null prefix takes
		// any ID, a blank one only IDs without ':'. The listener whose prefix the ID starts with
		// is tried first; otherwise the first match in HashSet iteration order wins.
		for (Iterator<PaymentListener> iterator = paymentListenersSet.stream().sorted(Comparator.comparing((PaymentListener listener) -> listener.getPrefix() == null
				|| listener.getPrefix().trim().length() == 0 || !paymentKey.startsWith(listener.getPrefix()))).iterator(); iterator
				.hasNext();) {
			PaymentListener listener = iterator.next();

			String prefix = listener.getPrefix();
			if (prefix != null && prefix.trim().length() != 0) {
				if (paymentKey.startsWith(prefix)) {
					try {
						listener.notifyPayment(paymentKey, positive);
						log.info("Płatność: '" + paymentKey
								+ "' została wykonana");
					} catch (ServerException se) {
						// Listener failures are logged as SEVERE and not rethrown, so the
						// notification is still treated as handled.
						log.log(Level.SEVERE,
								"Błąd realizacji podczas "
										+ "zamówienia dla transakcji (sessionId="
										+ paymentKey + ")", se);
					}
					// The loop stops after the first match even if that listener threw, so at most
					// one listener is called.
					break;
				}
			} else {
				// A blank prefix accepts "123" but not "X:123"; a null prefix accepts both.
				if (prefix == null
						|| (prefix.trim().length() == 0 && paymentKey
								.indexOf(':') == -1)) {
					try {
						listener.notifyPayment(paymentKey, positive);
						log.info("Płatność: '" + paymentKey
								+ "' została wykonana");
					} catch (ServerException se) {
						log.log(Level.SEVERE,
								"Błąd realizacji podczas "
										+ "zamówienia dla transakcji (sessionId="
										+ paymentKey + ")", se);
					}
					break;
				}
			}
		}
	}

	/**
	 * Shared by PayUTransaction.isTimeout: 60 000 ms.
	 */
	public static int getTimeout() {
		return 60 * 1000;
	}

	/**
	 * Inicjalizacja logowania
	 */
	public static void configureLogger(Level level) {
		// Handlers are removed from the root logger, which is the anonymous logger's parent, and a
		// formatted console handler is added to "inet". Each call adds another handler, so
		// repeated calls duplicate output.
		Logger workLog = Logger.getLogger("inet");
		Logger mainLog = Logger.getAnonymousLogger();
		Handler[] defaultHandlers = mainLog.getParent().getHandlers();
		int index = 0;
		for (index = 0; index < defaultHandlers.length; index++) {
			mainLog.getParent().removeHandler(defaultHandlers[index]);

		}

		// Prints "time: message" using the raw message, with no parameter substitution, followed
		// by the stack trace when present.
		Formatter formater = new Formatter() {
			@Override
			public String format(LogRecord logRecord) {
				StringBuilder result = new StringBuilder();
				DateFormat df = DateFormat.getDateTimeInstance(
						DateFormat.SHORT, DateFormat.MEDIUM);
				String time = df.format(new Date(logRecord.getMillis()));
				result.append(time + ": ");
				result.append(logRecord.getMessage() + "\n");
				if (logRecord.getThrown() != null) {
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					logRecord.getThrown().printStackTrace(pw);
					result.append(sw.getBuffer() + "\n");
				}
				return result.toString();
			}
		};

		Handler handler = new ConsoleHandler();
		handler.setFormatter(formater);
		// With a null level, existing levels are kept, and ConsoleHandler's default of INFO hides
		// finer records.
		if (level != null) {
			handler.setLevel(level);
			workLog.setLevel(level);
		}
		workLog.addHandler(handler);
		log.info("Logowanie na poziomie: " + level);
	}

	public static void main(String[] args) {

		log.severe("Nie zaimplementowano...");
	}

}
