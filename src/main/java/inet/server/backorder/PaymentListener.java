package inet.server.backorder;

import inet.server.ServerException;

/**
 * Implementuje klase obslugujaca zakonczenie platnosci przez PayByNet.
 *
 */
public interface PaymentListener {

	/**
	 * Obsluga zdarzenia platnosci dla systemu PayByNet
	 * @param paymentId identyfikator sesji klienta
	 * @param positive czy platnosc zakonczona przyjeciem czy rezygnacja
	 */
	public void notifyPayment(String paymentId, boolean positive) throws ServerException;
	
	/**
	 * The prefix is matched against the payment id to choose which listener handles a payment.
	 */
	public String getPrefix();
		
}
