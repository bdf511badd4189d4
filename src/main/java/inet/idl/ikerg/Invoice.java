/*
 * Plain CORBA data struct for an invoice, exchanged through InvoiceHelper, which sends its fields
 * in declaration order. The no-argument constructor leaves strings, payer, order and positions
 * null and all numbers zero.
 */
package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

public final class Invoice implements IDLEntity
{

	public String numberId = null;
	public String number = null;
	public String type = null;
	/**
	 * Money values are split into two int fields each, amountInt/amountPart and
	 * interestInt/interestPart, and each is sent as a 32-bit IDL long.
	 */
	public int amountInt = (int) 0;
	public int amountPart = (int) 0;
	public int interestInt = (int) 0;
	public int interestPart = (int) 0;
	/**
	 * The three dates are Java longs sent as 64-bit IDL long long values.
	 */
	public long issueDate = (long) 0;
	public String issuePerson = null;
	public long recieveDate = (long) 0;
	public long paymentDate = (long) 0;
	public Payer payer = null;
	public Order order = null;
	public InvoicePosition positions[] = null;
	
    public Invoice ()
    {
    } // ctor

    public Invoice (
		String _numberId, 
		String _number, 
		String _type, 
		int _amountInt, 
		int _amountPart, 
		int _interestInt, 
		int _interestPart, 
		long _issueDate, 
		String _issuePerson, 
		long _recieveDate, 
		long _paymentDate,
		Payer _payer, 
		Order _order, 
		InvoicePosition[] _positions)
    {
        numberId = _numberId;
        number = _number;
        type = _type;
        amountInt = _amountInt;
        amountPart = _amountPart;
        interestInt = _interestInt;
        interestPart = _interestPart;
        issueDate = _issueDate;
        issuePerson = _issuePerson;
        recieveDate = _recieveDate;
        paymentDate = _paymentDate;
        payer = _payer;
        order = _order;
        // Stores the given array reference, so later changes to the caller's array show through
        // this invoice.
        positions = _positions;
    } // ctor

} // class Invoice
