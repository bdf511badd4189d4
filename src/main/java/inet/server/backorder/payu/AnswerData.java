/*
 * Wraps PayU answer text for BaseData, passing a newline and a colon as its separators.
 */
package inet.server.backorder.payu;

import inet.server.backorder.BaseData;

public class AnswerData extends BaseData {

	public AnswerData(String initialData) {
		super(initialData, '\n');
	}

	@Override
	protected char getParameterSeparator() {
		return ':';
	}
}
