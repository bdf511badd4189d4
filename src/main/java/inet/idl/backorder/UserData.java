/*
 * Carries a user's registration and address details: a boolean campany flag and eleven public
 * string fields. UserDataHelper reads, writes and lists these fields in its TypeCode in the same
 * order as here, so adding or moving a field means changing all three in step.
 */
package inet.idl.backorder;

/* Dane rejestracyjne i adresoey uzytkownika
 */
public final class UserData implements org.omg.CORBA.portable.IDLEntity
{
  public boolean campany = false;
  public String name = null;
  public String firstName = null;
  public String nip = null;
  public String eMail = null;
  public String phone = null;
  public String postCode = null;
  public String postOffice = null;
  public String city = null;
  public String street = null;
  public String addresNumber = null;
  public String password = null;

  public UserData ()
  {
  } // ctor

  public UserData (boolean _campany, String _name, String _firstName, String _nip, String _eMail, String _phone, String _postCode, String _postOffice, String _city, String _street, String _addresNumber, String _password)
  {
    campany = _campany;
    name = _name;
    firstName = _firstName;
    nip = _nip;
    eMail = _eMail;
    phone = _phone;
    postCode = _postCode;
    postOffice = _postOffice;
    city = _city;
    street = _street;
    addresNumber = _addresNumber;
    password = _password;
  } // ctor

} // class UserData
