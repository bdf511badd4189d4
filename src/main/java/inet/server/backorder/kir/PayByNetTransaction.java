package inet.server.backorder.kir;

import inet.server.backorder.Transaction;

/**
 * Pojedyncza transakcja platnosci, identyfikowana 
 * poprzez identyfikator platnosci i aktualny jej status 
 *
 */
public class PayByNetTransaction implements Transaction {
	
	/// Nieznane statusy
	public static final int STATUS_UNKNOWN = -1;
	
	public static final int STATUS_2201 = 2201;
	public static final int STATUS_2202 = 2202;	//rezygnacja
	public static final int STATUS_2203 = 2203;
	
	public static final int STATUS_2301 = 2301;
	public static final int STATUS_2302 = 2302;	//rezygnacja
	public static final int STATUS_2303 = 2303;
	
	public static final int STATUS_INTERNAL_2101 = 2101;
	public static final int STATUS_INTERNAL_2102 = 2102;
	
	

	/**
	 * Aktualny status platnosci
	 */
	private int status = STATUS_UNKNOWN;	
	
	/**
	 * Identyfikator platnosci
	 */
	private String paymentId = null;
		
	public PayByNetTransaction(PayByNetRequestData data) 
	{
		
		if (data.isValid()) {
			String statusText = data.getStringParameter(PayByNetRequestData.NEW_STATUS);
			// Throws NumberFormatException if a validly hashed request carries a non-numeric or
			// missing newStatus.
			status = Integer.valueOf(statusText).intValue();		
			paymentId = data.getPaymentId();
		}
		
	} // PayByNetTransaction
	
	/**
	 * @return czy stan 2201 lub 2301
	 */
	@Override
	public boolean isTimeout() {
		// The timeout, resign and accept checks are mutually exclusive. Statuses 2101, 2102 and
		// unknown values satisfy none of them.
		return (status == STATUS_2201 || status == STATUS_2301);
	}

	/**
	 * @return czy stan 2203 lub 2303
	 */
	@Override
	public boolean isAccepted() {
		return (status == STATUS_2203 || status == STATUS_2303);
	}

	/**
	 * @return czy stan 2202 lub 2302
	 */
	@Override
	public boolean isResigned() {
		return (status == STATUS_2202 || status == STATUS_2302);
	}

	public String getPaymentId() {
		return paymentId;
	}

}
