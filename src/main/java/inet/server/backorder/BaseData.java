package inet.server.backorder;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Zbior danych i operacji umozliwiajacych ich pobieranie 
 * z przesylki w formacie:
 * <code> parametr01=wartosc01&amp;parametr02=wartosc02...&amp;parametrN=wartoscN  </code>
 *
 */
public abstract class BaseData {
	
	protected static final char PARAMETER_DELIMITIER = '&';
	protected static final char PARAMETER_ASSIGN = '=';
	
	protected static final Logger log = Logger.getLogger(BaseData.class.getPackage().getName());
	
	/**
	 * Pary: parametr/wartosc
	 */
	protected Map<String, String> parameters = new HashMap<String, String>();
	
	/**
	 * Parsowanie tekstu z przesylki w poszukiwaniu parametrow 
	 * i wartosci oraz umieszczaniu ich w obiekcie.
	 * 
	 * @param httpLine rozkodowany zbior danych
	 * @param delimitier ogranicznik pomiedzy poszczegolnymi pozycjami, zazwyczaj '&'
	 */
	protected BaseData(String httpLine, char delimitier) {

		// The two parameters of this constructor are the pair delimiter and the key/value
		// separator, which come from getParameterSeparator(). Empty segments such as "a=1&&b=2"
		// are skipped by StringTokenizer.
		StringTokenizer tokenizer = new StringTokenizer(httpLine, String.valueOf(delimitier));
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			putParameter(token);
		}

	} // BaseData
	
	/**
	 * Zwraca tekstowa wartosc podanego parametru 
	 * @param name nazwa parametru
	 * @return tekstowa wartosc, lub <code>null</code> gdy brak takiego parametru w zbiorze
	 * danych przesylki
	 */
	public String getStringParameter(String name) {

		String result = null;
		if (parameters.containsKey(name)) result = parameters.get(name);
		return result;
		
	} // getStringParameter
	
	/**
	 * Zwraca liczbowa wartosc podanego parametru 
	 * @param name nazwa parametru
	 * @return liczbowa wartosc, lub <code>null</code> gdy brak takiego parametru w zbiorze
	 * danych przesylki
	 */
	public Long getLongParameter(String name) {

		Long result = null;
		if (parameters.containsKey(name)) 
		{
			String value = parameters.get(name);
			// Throws NumberFormatException if the stored value is not a valid long, including an
			// empty value from "x=".
			result = new Long(value);
		} //if (parameters.containsKey(name)) 
		return result;
		
	} // getLongParameter
	
	/**
	 * Returns null when the parameter is absent; throws NumberFormatException when it is present
	 * but not an int.
	 */
	public Integer getIntegerParameter(String name) {

		Integer result = null;
		if (parameters.containsKey(name)) 
		{
			String value = parameters.get(name);
			result = new Integer(value);
		} //if (parameters.containsKey(name)) 
		return result;
		
	} // getIntegerParameter

	
	/**
	 * This is the character splitting a key from its value inside one token, not the delimiter
	 * between pairs.
	 */
	protected abstract char getParameterSeparator();
	
	/**
	 * Umieszcza pojedynczy parametr i jego wartosc w obiekcie. Przy rozbiciu
	 * na poszczegolne czesci korzystamy ze znaku zwracanego przez getParameterSeparator() 
	 * @param token rozbita na pojedyncze wyrazy zawartosc przesylki
	 */
	protected void putParameter(String token) {
		
		// Each token is trimmed before use, so a token made only of spaces counts as empty and is
		// ignored. A non-empty token with no separator throws and aborts the whole parse.
		token = token.trim();
		if (token != null && !token.equals("")) {

			char separatorChar = getParameterSeparator();
			int eqIndex = token.indexOf(separatorChar);
			if (eqIndex == -1) throw new RuntimeException("Error parsing token '"+token+"'. Assign character '=' is required");

			// Only the first separator splits the token, so "a=b=c" yields key "a" and value
			// "b=c". The key is not trimmed, but the value is.
			String key = token.substring(0, eqIndex);
			String value = token.substring(eqIndex+1).trim();
			
			//dekodowanie znakow %XX
			key = clearHTMLText(key);
			value = clearHTMLText(value);
						
			// If a key repeats, the last occurrence overwrites the earlier values.
			parameters.put(key, value);
			
		} //if (token != null && !token.equals("")) 

	} // putParameter
	
	/**
	 * Zamienia kodowane znaki (%XX) na normalne  
	 * @param input tekst zawierajacy zakodowane znaki
	 * @return odkodowany tekst
	 */
	private String clearHTMLText(String input) {
		
		StringBuilder result = new StringBuilder();
		for (int index = 0; index < input.length(); index++) {
			
			char c = input.charAt(index);
			
			if (c != '%') {
				result.append(c); //dopisujemy go
			} else 
			if (index < input.length() - 2) {
				
				String hexCode = input.substring(index + 1, index + 3);
				int code = 0;
				try {
					// An invalid hex pair leaves code at 0, and so does "%00". In both cases only
					// the '%' is dropped and the two following characters are copied as ordinary
					// text. For example, "%zz" becomes "zz".
					code = Integer.parseInt(hexCode, 16);
				} catch(java.lang.NumberFormatException nfe) {
					log.log(Level.CONFIG, "B\u0142\u0105d parsowania \u017c\u0105dania", nfe);
				}
				
				if (code != 0) {
					//pominac
					index += 2;
					//wstawic kod
					result.append((char) code);
				}
				
			} //if (index < input.length() - 2) {
			
		}
		
		return result.toString();
		
	} //clearHTMLText

	@Override
	public String toString() {
		return parameters.toString();
	}
	
}
