/*
 * Holds one transaction's latest Payment/get answer and judges it by trans_status. 99 means
 * accepted, and 2 or 7 means resigned. Its age counts from object creation against the manager's
 * one-minute timeout.
 */
package inet.server.backorder.payu;

import inet.server.backorder.Transaction;

import java.util.Calendar;

public class PayUTransaction implements Transaction {

	public static final int STATUS_UNKNOWN = 0;
	public static final int STATUS_NEW = 1;
	public static final int STATUS_CANCELED = 2;
	public static final int STATUS_REJECTED = 3;
	public static final int STATUS_STARTED = 4;
	public static final int STATUS_WAITING_FOR_RECIEVE = 5;
	public static final int STATUS_BACK_TO_CLIENT = 7;
	public static final int STATUS_FINISHED = 99;

	public static final String STATUS = "status";

	public static final String TRANS_STATUS = "trans_status";
	public static final String TRANS_SESSION_ID = "trans_session_id";

	/**
	 * Fixed when the object is created; every timeout check measures from here.
	 */
	private long createTime = Calendar.getInstance().getTimeInMillis();

	private AnswerData state;

	/**
	 * Must be called before isAccepted or isResigned, which otherwise throw NullPointerException.
	 */
	public void setState(AnswerData state) {
		this.state = state;
	}

	/* (non-Javadoc)
	 * @see inet.server.backorder.Transaction#isTimeout()
	 */
	@Override
	public boolean isTimeout() {
		int delta = PayUPaymentManager.getTimeout();
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// Created at t, it is not timed out at t+60000 but is at t+60001; abs also counts a clock
		// moved backwards.
		return Math.abs(currentTime - this.createTime) > delta;

	}

	/* (non-Javadoc)
	 * @see inet.server.backorder.Transaction#isAccepted()
	 */
	@Override
	public boolean isAccepted() {
		// A missing trans_status yields false, so unknown states are never accepted.
		Integer status = state.getIntegerParameter(TRANS_STATUS);
		return status != null && status.intValue() == STATUS_FINISHED;
	}

	/* (non-Javadoc)
	 * @see inet.server.backorder.Transaction#isResigned()
	 */
	@Override
	public boolean isResigned() {
		// Statuses 2 and 7 count as resigned; rejected (3) does not.
		Integer status = state.getIntegerParameter(TRANS_STATUS);
		return status != null
				&& (status.intValue() == STATUS_CANCELED || status.intValue() == STATUS_BACK_TO_CLIENT);
	}

}
