/*
 * Wraps a mutable File reference as a Streamable for CORBA out and inout parameters; reading,
 * writing and type lookup all go through FileHelper, and _read replaces value with a new File.
 */
package inet.idl.ikerg;

public final class FileHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.File value = null;

  public FileHolder ()
  {
  }

  public FileHolder (inet.idl.ikerg.File initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.FileHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.FileHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.FileHelper.type ();
  }

}
