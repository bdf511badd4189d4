// Stands in for the billing gateways of internet payments, PayU (the classic paygw text API) and Pay-By-Net (KIR): holds the transactions it is given, sends their notifications to the server's payment listener and answers PayU's Payment/get.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A transaction is an id (PayU session_id; for Pay-By-Net the payment id before its encoding) with an
 * amount in grosze. It stays unpaid until the caller marks it paid (pay, or the command "pay ID"); the
 * gateway never pays by itself. Payment/get is answered on
 * http://127.0.0.1:PORT/paygw/{WIN,ISO,UTF}/Payment/get/txt: run the server with
 * -Dinet.payu.base-url=http://127.0.0.1:PORT/paygw.
 * <p>
 * Usage: PaymentGateway port posId key1 key2 password listenerURL, then commands on standard input:
 * add ID AMOUNT, pay ID, payu ID (PayU notification), kir ID (Pay-By-Net notification).
 */
public class PaymentGateway {

	private static final String[][] ENCODINGS = {{"WIN", "windows-1250"}, {"ISO", "ISO-8859-2"}, {"UTF", "UTF-8"}};
	private final String posId, key1, key2, password;
	/** Id -> {amount in grosze, PayU trans_id, paid (1) or not (0)}. */
	private final Map<String, long[]> transactions = new LinkedHashMap<String, long[]>();
	private final HttpServer server;

	public PaymentGateway(int port, String posId, String key1, String key2, String password) throws IOException {
		this.posId = posId;
		this.key1 = key1;
		this.key2 = key2;
		this.password = password;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/paygw/", this::paymentGet);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void add(String id, long amount) {
		transactions.put(id, new long[] {amount, transactions.size() + 1, 0});
	}

	public synchronized void pay(String id) {
		transaction(id)[2] = 1;
	}

	private synchronized long[] transaction(String id) {
		long[] t = transactions.get(id);
		if (t == null) {
			throw new IllegalArgumentException("Nieznana transakcja: " + id);
		}
		return t;
	}

	/** PayU: tells the listener that the session's transaction changed; signed with key2. Returns the listener's answer. */
	public String notifyPayU(String listener, String sessionId) {
		return notifyPayU(listener, sessionId, key2);
	}

	/** As notifyPayU, signed with the given key (a forger's notification). */
	public String notifyPayU(String listener, String sessionId, String key) {
		transaction(sessionId);
		String ts = String.valueOf(System.currentTimeMillis());
		return post(listener, "pos_id=" + encode(posId) + "&session_id=" + encode(sessionId) + "&ts=" + ts + "&sig="
				+ hex("MD5", posId + sessionId + ts + key));
	}

	/** Pay-By-Net: the transaction's new status (2203 accepted when paid, else 2202 rejected), hashed with the client's password. */
	public String notifyPayByNet(String listener, String id) {
		return notifyPayByNet(listener, id, password);
	}

	/** As notifyPayByNet, hashed with the given password (a forger's notification). */
	public String notifyPayByNet(String listener, String id, String password) {
		long[] t = transaction(id);
		String status = t[2] == 1 ? "2203" : "2202", amount = String.format("%d.%02d", t[0] / 100, t[0] % 100);
		// '/' travels as 'I' and '.' as 'o', padded with zeros to 20 characters
		String paymentId = String.format("%20s", id.replace('/', 'I').replace('.', 'o')).replace(' ', '0');
		return post(listener, "paymentId=" + paymentId + "&newStatus=" + status + "&transAmount=" + amount + "&hash="
				+ hex("SHA-1", status + amount + paymentId + password));
	}

	/** Payment/get: checks pos_id and the signature made with key1, answers the state signed with key2. */
	private void paymentGet(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String[] path = exchange.getRequestURI().getPath().split("/");
		String sessionId = q.get("session_id"), charset = null;
		for (String[] e : ENCODINGS) {
			charset = path.length > 2 && e[0].equals(path[2]) ? e[1] : charset;
		}
		long[] t;
		synchronized (this) {
			t = transactions.get(sessionId);
		}
		StringBuilder answer = new StringBuilder();
		if (charset == null || !exchange.getRequestURI().getPath().endsWith("/Payment/get/txt")) {
			answer.append("status: ERROR\nerror_nr: 999\nerror_message: nieznana metoda\n");
		} else if (!posId.equals(q.get("pos_id"))) {
			answer.append("status: ERROR\nerror_nr: 100\nerror_message: brak lub błędna wartość parametru pos_id\n");
		} else if (!hex("MD5", posId + sessionId + q.get("ts") + key1).equals(q.get("sig"))) {
			answer.append("status: ERROR\nerror_nr: 103\nerror_message: brak lub błędna wartość parametru sig\n");
		} else if (t == null) {
			answer.append("status: ERROR\nerror_nr: 500\nerror_message: transakcja nie istnieje\n");
		} else {
			// Only statuses 1 and 99 are ever answered, while PayU also reports states in between,
			// such as cancelled or rejected.
			String status = t[2] == 1 ? "99" : "1", ts = String.valueOf(System.currentTimeMillis());
			// trans_order_id is always empty and trans_desc repeats the session id, where PayU
			// returns the values given when the payment was created.
			answer.append("status: OK\ntrans_id: " + t[1] + "\ntrans_pos_id: " + posId + "\ntrans_session_id: " + sessionId
					+ "\ntrans_order_id: \ntrans_amount: " + t[0] + "\ntrans_status: " + status + "\ntrans_desc: " + sessionId
					+ "\ntrans_ts: " + ts + "\ntrans_sig: " + hex("MD5", posId + sessionId + status + t[0] + sessionId + ts + key2) + "\n");
		}
		byte[] body = answer.toString().getBytes(Charset.forName(charset == null ? "UTF-8" : charset));
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Posts a form to the listener; its status and answer, or a note that none came (Pay-By-Net's listener sends none to a bad hash). */
	private static String post(String listener, String form) {
		try {
			HttpURLConnection c = (HttpURLConnection) URI.create(listener).toURL().openConnection();
			c.setConnectTimeout(5000);
			c.setReadTimeout(2000);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			return c.getResponseCode() + " " + new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (SocketTimeoutException e) {
			return "brak odpowiedzi";
		} catch (IOException e) {
			return e.toString();
		}
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static String hex(String algorithm, String text) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		PaymentGateway gateway = new PaymentGateway(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
		System.out.println("-Dinet.payu.base-url=http://127.0.0.1:" + args[0] + "/paygw");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] c = line.trim().split("\\s+");
			try {
				switch (c[0]) {
				case "add" -> gateway.add(c[1], Long.parseLong(c[2]));
				case "pay" -> gateway.pay(c[1]);
				case "payu" -> System.out.println(gateway.notifyPayU(args[5], c[1]));
				case "kir" -> System.out.println(gateway.notifyPayByNet(args[5], c[1]));
				default -> System.out.println("add ID AMOUNT | pay ID | payu ID | kir ID");
				}
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}
