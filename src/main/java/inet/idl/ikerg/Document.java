/*
 * Holds an IDL struct with twelve public fields. Each amount and interest value is split across
 * two int fields, and the two time values are longs. The no-argument constructor leaves the
 * strings null and the numbers zero, and the full constructor copies every argument in declaration
 * order.
 */
package inet.idl.ikerg;

public final class Document implements org.omg.CORBA.portable.IDLEntity
{
	public String numberId = null;
	public String number = null;
	public String type = null;
	public int amountInt = 0;
	public int amountPart = 0;
	public int interestInt = 0;
	public int interestPart = 0;
	/**
	 * A Java long corresponds to an IDL long long, a 64-bit value.
	 */
	public long date = 0;
	public long paymentDate = 0;
	public String orderNumber = null;
	public String orderType = null;
	public String reciever = null;

	public Document () {
	}

	public Document (
		String _numberId, 
		String _number, 
		String _type, 
		int _amountInt, 
		int _amountPart, 
		int _interestInt, 
		int _interestPart, 
		long _date, 
		long _paymentDate, 
		String _orderNumber, 
		String _orderType, 
		String _reciever) {
		this.numberId = _numberId;
		this.number = _number;
		this.type = _type;
		this.amountInt = _amountInt;
		this.amountPart = _amountPart;
		this.interestInt = _interestInt;
		this.interestPart = _interestPart;
		this.date = _date;
		this.paymentDate = _paymentDate;
		this.orderNumber = _orderNumber;
		this.orderType = _orderType;
		this.reciever = _reciever;
	}
}
