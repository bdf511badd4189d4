/*
 * Wraps a FileStatus reference as a Streamable for CORBA out and inout parameters; _read, _write
 * and _type delegate to FileStatusHelper, and _read overwrites value with the decoded reference.
 */
package inet.idl.ikerg;

// Статус файла

public final class FileStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.FileStatus value = null;

  public FileStatusHolder ()
  {
  }

  public FileStatusHolder (inet.idl.ikerg.FileStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.FileStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.FileStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.FileStatusHelper.type ();
  }

}
