/*
 * Carries one Version reference for out and inout parameters; value starts null, and _read, _write
 * and _type all go through VersionHelper.
 */
package inet.idl;

public final class VersionHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.Version value = null;

  public VersionHolder ()
  {
  }

  public VersionHolder (inet.idl.Version initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.VersionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.VersionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.VersionHelper.type ();
  }

}
