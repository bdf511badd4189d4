package inet.server.backorder.kir;

import inet.common.util.Toolkit;
import inet.server.backorder.BaseData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Dane zadania zmiany statusu platnosci: identyfikator platnosci, 
 * nowy status, kwota transakcji oraz hash kontrolny 
 *
 */
public class PayByNetRequestData extends BaseData {

	public static final String NEW_STATUS = "newStatus";
	public static final String TRANS_AMOUNT = "transAmount";

	public static final String HASH = "hash";
	public static final String PAYMENT_ID = "paymentId";
	
	private PayByNetPaymentManager paymentManager;

	/**
	 * Czy hash wyliczony dla przekazanych danych jest zgodny z 
	 * hashem przeslanym w zadaniu?
	 */
	private boolean valid;
	
	/**
	 * Rozpakowana wartosc paymentId
	 */
	private String paymentId;

	
	/**
	 * Parsowanie tekstu z przesylki w poszukiwaniu parametrow 
	 * i wartosci oraz umieszczaniu ich w obiekcie.
	 * 
	 * @param httpLine rozkodowany zbior danych
 	 * @param paymentManager menedzer platnosci dostarczajacy haslo do weryfikacji hasha
	 */
	public PayByNetRequestData(String httpLine, PayByNetPaymentManager paymentManager) {

		// Pairs are split on '&' and each key from its value on '=' via getParameterSeparator().
		super(httpLine, PARAMETER_DELIMITIER);
		this.paymentManager = paymentManager;
		
		checkHash();
		
	} // PayByNetRequestData

	private void checkHash() {
		
		String newStatus = getStringParameter(NEW_STATUS);
		String transAmount = getStringParameter(TRANS_AMOUNT);
		String tempPaymentId = getStringParameter(PAYMENT_ID);
		String hash = getStringParameter(HASH);
		
		//wyliczyc hash
		String testString = newStatus + transAmount + tempPaymentId + paymentManager.getPassword();
		
		String hashText = null;
		byte [] hashBytes = Toolkit.getSHA1(testString.getBytes());
		hashText = Toolkit.toHexString(hashBytes, false);
		
		if (hash != null && hashText != null
				&& MessageDigest.isEqual(hash.getBytes(StandardCharsets.UTF_8), hashText.getBytes(StandardCharsets.UTF_8))) {
			valid = true;
			// The payment id is set only after a matching hash, so getPaymentId is null for
			// invalid requests.
			restorePaymentId(tempPaymentId);
		} else {
			valid = false;
			log.warning("SHA1 hash fails!");
		}
		
	} // checkHash

	/**
	 * Odtwarza identyfikator platnosci: pomija wiodace zera oraz zamienia
	 * znaki 'I' na '/' i 'o' na '.'.
	 * @param tempPaymentId przekazany identyfikator platnosci
	 */
	private void restorePaymentId(String tempPaymentId) 
	{
		int index = 0; 
		while (index < tempPaymentId.length() && tempPaymentId.charAt(index) == '0') ++index;
		
		// An id made of zeros or empty leaves paymentId null. For example, "00012Io3" becomes
		// "12/.3".
		if (index < tempPaymentId.length()) {
			
			StringBuilder result = new StringBuilder(tempPaymentId.substring(index));
			for (index = 0; index < result.length(); index++) {
				if (result.charAt(index) == 'I') result.replace(index, index+1, "/"); else
				if (result.charAt(index) == 'o') result.replace(index, index+1, ".");
			} //for
			paymentId = result.toString();
			
		} //if (index < tempPaymentId.length())
		
	} //restorePaymentId

	@Override
	protected char getParameterSeparator() {
		return PARAMETER_ASSIGN;
	}

	public boolean isValid() {
		return valid;
	}

	
	/**
	 * @return paymentId rozpakowana
	 */
	public String getPaymentId() {
		return paymentId;
	}


}
