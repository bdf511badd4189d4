/*
 * Wraps a UserData array as a Streamable, with UserDataSeqHelper doing the reading, writing and
 * TypeCode. value stays null until a constructor or _read sets it.
 */
package inet.idl.backorder;

/* Sekwencja Dane rejestracyjne i adresoey uzytkownika
 */
public final class UserDataSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.UserData value[] = null;

  public UserDataSeqHolder ()
  {
  }

  public UserDataSeqHolder (inet.idl.backorder.UserData[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.UserDataSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.UserDataSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.UserDataSeqHelper.type ();
  }

}
