/*
 * A payer record sent over CORBA: nine text fields for name, address, identifiers and e-mail, one
 * integer payment type and a list of payment-type items.
 */
package inet.idl.ikerg;

final public class Payer implements org.omg.CORBA.portable.IDLEntity
{
	public String name = null;
	public String city = null;
	public String street = null;
	public String streetNumber = null;
	public String postalCode = null;
	public String post = null;
	public String NIP = null;
	public String PESEL = null;
	public String eMail = null;
	/**
	 * A single int next to the paymentTypes list; PayerHelper sends it as a 32-bit CORBA long.
	 */
	public int paymentType = 0;
	public inet.idl.IdentifableItem [] paymentTypes = null;

	public Payer ()
	{
	}

	public Payer (String _name, String _city, String _street, String _streetNumber, String _postalCode, String _post, String _NIP, String _PESEL, String _eMail, int _paymentType, inet.idl.IdentifableItem [] _paymentTypes)
	{
		name = _name;
		city = _city;
		street = _street;
		streetNumber = _streetNumber;
		postalCode = _postalCode;
		post = _post;
		NIP = _NIP;
		PESEL = _PESEL;
		eMail = _eMail;
		paymentType = _paymentType;
		paymentTypes = _paymentTypes;
	}
}
