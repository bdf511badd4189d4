/*
 * Wraps one StringStringItem so CORBA can stream it in or out. StringStringItemHelper does the
 * reading and writing and supplies the type code.
 */
package inet.idl;

public final class StringStringItemHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.StringStringItem value = null;

  public StringStringItemHolder ()
  {
  }

  public StringStringItemHolder (inet.idl.StringStringItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.StringStringItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Passes the held value to the helper as it is.
    inet.idl.StringStringItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.StringStringItemHelper.type ();
  }

}
