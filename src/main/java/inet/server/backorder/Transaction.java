package inet.server.backorder;

/**
 * Zbior danych dotyczacych transakcji handlowej
 *
 */
public interface Transaction {

	/**
	 * @return czy czas ostatniej zmiany statusu zostal przekroczony
	 */
	public boolean isTimeout();
	
	/**
	 * @return czy transakcja zostala zaakceptowana
	 */
	public boolean isAccepted();
	
	/**
	 * @return czy transakcja zostala przerwana
	 */
	public boolean isResigned(); 
	
	
}
