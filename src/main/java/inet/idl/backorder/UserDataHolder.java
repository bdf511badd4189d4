/*
 * Wraps one UserData as a Streamable for out or inout use, with reading, writing and the TypeCode
 * all coming from UserDataHelper. _read replaces value with a freshly built object.
 */
package inet.idl.backorder;

/* Dane rejestracyjne i adresoey uzytkownika
 */
public final class UserDataHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.UserData value = null;

  public UserDataHolder ()
  {
  }

  public UserDataHolder (inet.idl.backorder.UserData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.UserDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.UserDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.UserDataHelper.type ();
  }

}
