/*
 * An order record exchanged over CORBA: seven text fields and two 64-bit numeric values, set
 * directly or through the constructor.
 */
package inet.idl.ikerg;

final public class Order implements org.omg.CORBA.portable.IDLEntity
{
	public String number = null;
	public String type = null;
	public String concern = null;
	public String location = null;
	public String assortment = null;
	/**
	 * date and plannedEndDate are Java long and are sent by OrderHelper as 64-bit CORBA long long
	 * values.
	 */
	public long date = 0;
	public String stage = null;
	public long plannedEndDate = 0;
	public String servingPersonName = null;

	public Order ()
	{
	}

	public Order (String _number, String _type, String _concern, String _location, String _assortment, long _date, String _stage, long _plannedEndDate, String _servingPersonName)
	{
		number = _number;
		type = _type;
		concern = _concern;
		location = _location;
		assortment = _assortment;
		date = _date;
		stage = _stage;
		plannedEndDate = _plannedEndDate;
		servingPersonName = _servingPersonName;
	}
}
