/*
 * A data record sent over CORBA: nine contractor text fields, worker and assortment-kind arrays,
 * the autoKERG flag, payment items and work kinds, all public and set either directly or through
 * the full constructor.
 */
package inet.idl.ikerg;

final public class NewKergData implements org.omg.CORBA.portable.IDLEntity
{
	public String contractorName = null;
	public String locality = null;
	public String street = null;
	public String streetNumber = null;
	public String postalCode = null;
	public String postOffice = null;
	public String nip = null;
	public String regonPesel = null;
	public String contractorEMail = null;
	public Worker [] workers = null;
	public AssortmentKind [] assortmentKinds = null;
	public boolean autoKERG = false;
	public inet.idl.IdentifableItem [] payments = null;
	public WorkKind[] workKinds = null;

	public NewKergData ()
	{
	}

	/**
	 * Stores the given references as they are, so the arrays stay shared with the caller; the
	 * argument order follows the order in which NewKergDataHelper reads and writes the fields.
	 */
	public NewKergData (String _contractorName, String _locality, String _street, String _streetNumber, String _postalCode, String _postOffice, String _nip, String _regonPesel, String _contractorEMail, Worker [] _workers, AssortmentKind [] _assortmentKinds, boolean _autoKERG, inet.idl.IdentifableItem [] _payments, WorkKind[] _workKinds)
	{
		contractorName = _contractorName;
		locality = _locality;
		street = _street;
		streetNumber = _streetNumber;
		postalCode = _postalCode;
		postOffice = _postOffice;
		nip = _nip;
		regonPesel = _regonPesel;
		contractorEMail = _contractorEMail;
		workers = _workers;
		assortmentKinds = _assortmentKinds;
		autoKERG = _autoKERG;
		payments = _payments;
		workKinds = _workKinds;
	}
}
