/*
 * Parses a PayU notification body, passing '&' and '=' to BaseData as separators, and checks its
 * signature once at construction. The signature is md5(pos_id + session_id + ts + key) compared
 * with the sig parameter.
 */
package inet.server.backorder.payu;

import inet.common.util.Toolkit;
import inet.server.backorder.BaseData;

public class PayURequestData extends BaseData {

	public static final String SESSION_ID = "session_id";
	public static final String POS_ID = "pos_id";
	public static final String TS = "ts";
	public static final String SIG = "sig";

	private String md5key;

	private boolean signatureValid;

	public PayURequestData(String httpLine, String md5key) {
		super(httpLine, '&');
		this.md5key = md5key;
		// md5key must be assigned first, because checkMD5 reads it.
		this.signatureValid = checkMD5();
		if (signatureValid) {
			System.err.println("md5 sign is ok");
		}
	}

	public boolean isSignatureValid() {
		return signatureValid;
	}

	private boolean checkMD5() {
		StringBuilder sb = new StringBuilder();

		// A missing parameter is appended as the text "null".
		sb.append(getStringParameter(POS_ID));
		sb.append(getStringParameter(SESSION_ID));
		sb.append(getStringParameter(TS));

		sb.append(this.md5key);

		log.finest("md5 input:" + sb);
		String sig = getStringParameter("sig");

		String md5 = Toolkit.md5(sb.toString());
		log.finest("sig:" + sig);
		log.finest("md5:" + md5);
		boolean result = false;
		// A missing sig fails, and the comparison is case-sensitive against Toolkit.md5 output.
		if (sig != null) {
			result = sig.equals(md5);
		}
		return result;

	}

	@Override
	protected char getParameterSeparator() {
		return '=';
	}
}
