/*
 * Holder for one IGraphics reference so it can be passed as an out or inout argument; reading,
 * writing and the TypeCode all go through IGraphicsHelper.
 */
package inet.idl;

public final class IGraphicsHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.IGraphics value = null;

  public IGraphicsHolder ()
  {
  }

  public IGraphicsHolder (inet.idl.IGraphics initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.IGraphicsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.IGraphicsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.IGraphicsHelper.type ();
  }

}
