/*
 * CORBA data struct for one invoice line, encoded field by field in declaration order by
 * InvoicePositionHelper. Without arguments, strings start null and numbers zero.
 */
package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

public final class InvoicePosition implements IDLEntity
{
	public String description = null;
	/**
	 * quantity is a double, so fractional quantities fit, while amounts are split into Int and
	 * Part int pairs.
	 */
	public double quantity = (double) 0;
	public String unitName = null;
	public String factor = null;
	public int amountInt = (int) 0;
	public int amountPart = (int) 0;
	public String vat = null;
	public int amountTaxInt = (int) 0;
	public int amountTaxPart = (int) 0;

    public InvoicePosition ()
    {
    } // ctor

    public InvoicePosition (
		String _description,
		double _quantity,
		String _unitName,
		String _factor,
		int _amountInt,
		int _amountPart,
		String _vat,
		int _amountTaxInt,
		int _amountTaxPart)
    {
        description = _description;
        quantity = _quantity;
        unitName = _unitName;
        factor = _factor;
        amountInt = _amountInt;
        amountPart = _amountPart;
        vat = _vat;
        amountTaxInt = _amountTaxInt;
        amountTaxPart = _amountTaxPart;
    } // ctor

} // class InvoicePosition
