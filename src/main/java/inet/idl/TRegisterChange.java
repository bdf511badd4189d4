/*
 * IDL struct value for one register change: a numeric id, number and description strings, three
 * dates held as strings, an office name and an array of TRegisterDocument entries. All fields are
 * public, start at 0 or null, and are set one by one by the full constructor.
 */
package inet.idl;

public final class TRegisterChange implements org.omg.CORBA.portable.IDLEntity
{
	public int id = (int)0;
	public String number = null;
	public String description = null;
	/**
	 * The dates are plain strings; no format is parsed or checked here.
	 */
	public String applicationDate = null;
	public String acceptanceDate = null;
	public String printoutDate = null;
	public String officeName = null;
	public TRegisterDocument[] documents = null;

	public TRegisterChange()
	{
	} //ctor

	public TRegisterChange(int _id, String _number, String _description, String _applicationDate, String _acceptanceDate, String _printoutDate, String _officeName, TRegisterDocument[] _documents)
	{
		this.id = _id;
		this.number = _number;
		this.description = _description;
		this.applicationDate = _applicationDate;
		this.acceptanceDate = _acceptanceDate;
		this.printoutDate = _printoutDate;
		this.officeName = _officeName;
		this.documents = _documents;
	}

} //class TRegisterChange
