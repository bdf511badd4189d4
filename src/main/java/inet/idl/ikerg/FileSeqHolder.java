/*
 * Holds a File array as a Streamable so a list of files can be passed as an out or inout
 * parameter; all encoding, decoding and type lookup go to FileSeqHelper, and value is null until
 * set or read.
 */
package inet.idl.ikerg;

// Список файлов с полным описанием

public final class FileSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.File value[] = null;

  public FileSeqHolder ()
  {
  }

  public FileSeqHolder (inet.idl.ikerg.File[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.FileSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.FileSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.FileSeqHelper.type ();
  }

}
