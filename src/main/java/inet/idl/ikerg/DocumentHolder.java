/*
 * Wraps a mutable Document reference so it can travel as a CORBA out or inout parameter; _read,
 * _write and _type all delegate to DocumentHelper, and _read replaces value with a newly decoded
 * Document.
 */
package inet.idl.ikerg;

public final class DocumentHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.Document value = null;

  public DocumentHolder ()
  {
  }

  public DocumentHolder (inet.idl.ikerg.Document initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.DocumentHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.DocumentHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.DocumentHelper.type ();
  }

}
