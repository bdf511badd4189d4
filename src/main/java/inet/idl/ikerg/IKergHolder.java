/*
 * Wraps an IKerg reference as a Streamable for CORBA out and inout parameters; _read, _write and
 * _type delegate to IKergHelper.
 */
package inet.idl.ikerg;

public final class IKergHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.IKerg value = null;

  public IKergHolder ()
  {
  }

  public IKergHolder (inet.idl.ikerg.IKerg initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.IKergHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.IKergHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.IKergHelper.type ();
  }

}
