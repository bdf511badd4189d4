/*
 * Runs an embedded HTTP server that receives PayByNet status-change bodies and turns each one into
 * request data, checking its hash against the password held here. It then classifies the
 * transaction by status and passes accepted payments to the registered listeners. The manager is a
 * single shared instance: the argument form of getInstance must run once before the no-argument
 * form may be used. The port, password and listener set are fixed by that first call.
 */
package inet.server.backorder.kir;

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
import java.net.InetSocketAddress;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Odbiera rządania zmiany statusu transakcji od systemu PayByNet 
 * i wywołuje obiekt obsługujący, w celu dalszej realizacji zamówienia
 *
 */
public class PayByNetPaymentManager {

	static final Logger log = Logger.getLogger(PayByNetPaymentManager.class.getPackage().getName());
	
	private static PayByNetPaymentManager paymentManager = null;
	
	private Set<PaymentListener> paymentListenersSet = null;
	
	private int httpServerPort;

	private String password;
	
	private PayByNetPaymentManager(Set<PaymentListener> paymentListenersSet, int httpServerPort, String password) throws IOException 
	{
		this.paymentListenersSet = new HashSet<PaymentListener>();
		this.httpServerPort = httpServerPort;
		this.password = password;
		
		// A port of -1 skips the server, but the instance is still created and stateChanged can
		// still be called on it directly.
		if (httpServerPort != -1) startHTTPServer();
		
	} // PayByNetPaymentManager
	
	public static PayByNetPaymentManager getInstance(Set<PaymentListener> paymentListenersSet, int httpServerPort, String password) throws IOException 
	{
		
		if (paymentManager == null) 
		{
			
			paymentManager = new PayByNetPaymentManager(paymentListenersSet, httpServerPort, password);
			// Listeners are copied in only when the instance is first created; later calls with
			// arguments return the existing instance and their arguments have no effect.
			if (paymentListenersSet != null) paymentManager.paymentListenersSet.addAll(paymentListenersSet);
			
		} //if (paymentManager == null) 
			
		return paymentManager;
		
	} // getInstance 
	
	public static PayByNetPaymentManager getInstance() 
	{
		if (paymentManager == null) throw new RuntimeException("Przy pierwszym u\u017cyciu klasy '"+PayByNetPaymentManager.class.getSimpleName()+"' nalezy wywo\u0142a\u0107 metod\u0119 getInstance() z argumentami ore\u015blajacymi parametry obiektu");
		return paymentManager;	
	} // getInstance 
	
	
	/**
	 * Uruchamia wewnetrzny serwer HTTP
	 * @throws IOException gdy nie mozna wystartowac serwera na porcie
	 */
	private void startHTTPServer() throws IOException {
		
		log.warning("Pr\u00f3ba uruchomienia p\u0142atno\u015bci na porcie: "+httpServerPort);
		
		// A backlog of 0 lets the system choose its default queue length.
		HttpServer server = HttpServer.create(new InetSocketAddress(httpServerPort), 0);
		server.createContext("/", new HTTPServerHandler());
		// With a null executor, requests are handled on the server's own dispatching thread, one
		// at a time.
		server.setExecutor(null); 
		server.start();

		log.warning("Uruchomiono p\u0142atno\u015bci na porcie: "+httpServerPort);
		
	} //startHTTPServer
	
	/**
	 * Obsluga zadan HTTP
	 *
	 */
	private class HTTPServerHandler implements HttpHandler 
	{
		private static final String RESPONS = "OK";
		
		public HTTPServerHandler() {}
		
	    @Override
	    public void handle(HttpExchange httpExchange) throws IOException
	    {
	    	
	    	log.finest("handle(httpExchange="+httpExchange.getRequestURI()+")");
	        	 
	        InputStream is = httpExchange.getRequestBody();
	        // The whole request body is read before parsing, because the hash check needs every
	        // parameter at once.
	        PayByNetRequestData rd = read(is);
	        	 
	        log.warning("request: "+rd.toString());
	         
	        if (rd != null && rd.isValid()) 
	        {
	        	
	        	//wysylamy odpowiedz HTTP o odebraniu zadania
	        	httpExchange.sendResponseHeaders(200, RESPONS.length());
	        	OutputStream os = httpExchange.getResponseBody();
	        	os.write(RESPONS.getBytes());
	        	os.close();
	        	
	        	// The OK reply is written and closed before the status is processed, so the sender
	        	// gets it whatever the listeners do afterwards.
	        	stateChanged(rd);
	        	
	        } else {
	        	log.info("B\u0142\u0119dne rz\u0119danie zmiany stanu. Niegodny hash!");
	        }
	         
	         
	    	log.finest("handle()->void");
	    }
	     
	    private PayByNetRequestData read(InputStream is) throws IOException
	    {
            PayByNetRequestData result = null;

            // Lines are joined with no separator between them, so a body of "a=1\n&b=2" is parsed
            // as "a=1&b=2".
            LineNumberReader reader = new LineNumberReader(new InputStreamReader(is));
            StringBuilder data = new StringBuilder();
            
            //odbieramy dane z gniazdka
            String line = null;
            
			do {
				line = reader.readLine();
				if (line != null) {
					data.append(line);
				} //if (line != null)
				
			} while (line != null);
            
            // Passes the enclosing manager so the request data can fetch the password for its
            // SHA-1 check during construction.
            result = new PayByNetRequestData(data.toString(), PayByNetPaymentManager.this);
            
            return result;
            
	    } //read
	    
	    
	} //class HTTPServerHandler
	
	
	/**
	 * Wywoływana po zmianie statusu transakcji. Wygeneruj obiekt 
	 * status transakcji na podstawie otrzymanych danych.
	 * @param rd wyjściowe dane z przesyłki
	 */
    public synchronized void stateChanged(PayByNetRequestData rd) throws IOException
    {
    	
	   	log.finest("stateChanged(rd="+rd+")");
	   	
	   	// A request that fails the hash check yields status -1, which matches none of the checks
	   	// below and ends in the unknown-status branch. The checks run in the order timeout,
	   	// resigned, accepted.
	   	PayByNetTransaction transaction = new PayByNetTransaction(rd);
	   	
	   	if (transaction.isTimeout()) {
	   		
	   		log.warning("Transakcja przeterminowana");
	   		
	   	} else
	   	if (transaction.isResigned()) {
	   		
	   		log.info("Transakcja (paymentId="+transaction.getPaymentId()+") zako\u0144czona niepowodzeniem. Zam\u00f3wienie nie b\u0119dzie realizowane");
	   		
	   	} else
	   	if (transaction.isAccepted()) {
	   		
	       	// Only accepted statuses (2203 or 2303) reach the listeners; timeouts and resignations
	       	// are only logged.
	       	finishTransactions(transaction, true);
	   		
	   	} else log.warning("Nieznany status transakcji");
	   	
    	log.finest("stateChanged()->void");
    	
    } //stateChanged
    
    /**
     * The listener whose prefix the payment id starts with is tried first, the others in HashSet
     * order, which is unspecified, and the first one that succeeds stops the loop. A
     * ServerException moves on to the next listener. The positive argument is always true at the
     * only call site.
     */
    private void finishTransactions(PayByNetTransaction transaction, boolean positive) {
    	
    	// This is the restored id, with leading zeros dropped, 'I' turned into '/' and 'o' turned
    	// into '.'.
    	String paymentKey = transaction.getPaymentId();
    	// The sort key is a Boolean, and false orders before true, so listeners whose non-blank
    	// prefix matches the key come first.
    	Iterator<PaymentListener> iterator = paymentListenersSet.stream().sorted(Comparator.comparing((PaymentListener listener) -> listener.getPrefix() == null
    			|| listener.getPrefix().trim().length() == 0 || !paymentKey.startsWith(listener.getPrefix()))).iterator();
    	
    	while (iterator.hasNext()) {
    		
    		PaymentListener listener = iterator.next();
        	String prefix = listener.getPrefix();
        	log.warning("Call notifyPayment for"+listener.toString());
        	
        	//znajdz nasluchujacy platnosc obiekt
        	if (prefix != null && prefix.trim().length() != 0 && paymentKey.startsWith(prefix)) {

        		try {
        			listener.notifyPayment(paymentKey, positive);
        			log.info("P\u0142atno\u015b\u0107: '"+paymentKey+"' zosta\u0142a wykonana");
        			break;
        		} catch(ServerException se) {
        			log.log(Level.SEVERE, "B\u0142\u0105d realizacji podczas zam\u00f3wienia dla transakcji (sessionId="+paymentKey+")", se);
        			continue;
        		}
        		
        	} else
        	if (prefix != null && (prefix.trim().length() != 0 || paymentKey.indexOf(':') != -1)) {
 
        		if (paymentKey.startsWith("M")) {

        			try {
        				listener.notifyPayment(paymentKey, positive);
	        			log.info("P\u0142atno\u015b\u0107: '"+paymentKey+"' zosta\u0142a wykonana");
	        			break;
	        		} catch(ServerException se) {
	        			log.log(Level.SEVERE, "B\u0142\u0105d realizacji podczas zam\u00f3wienia dla transakcji (sessionId="+paymentKey+")", se);
	        			continue;
	        		}
        			
        		} else continue;
					
        	} else if (!paymentKey.startsWith("M")) {
        		// A material payment ('M...') goes to the listener with a prefix above, whichever comes first in the set.

        		try {
        			listener.notifyPayment(paymentKey, positive);
        			log.info("P\u0142atno\u015b\u0107: '"+paymentKey+"' zosta\u0142a wykonana");
        			break;
        		} catch(ServerException se) {
        			log.log(Level.SEVERE, "B\u0142\u0105d realizacji podczas zam\u00f3wienia dla transakcji (sessionId="+paymentKey+")", se);
        			continue;
        		}
        		
        	} 
        	
    	}
    } //finishTransactions

	/**
	 * Read by the request data to build the hashed string from newStatus, transAmount, paymentId
	 * and this password.
	 */
	public String getPassword() {
		return password;
	}
	
}
