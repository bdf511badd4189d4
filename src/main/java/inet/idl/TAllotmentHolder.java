/*
 * Wraps one TAllotment for CORBA streaming. TAllotmentHelper reads it in _read, writes it in
 * _write and gives its type code.
 */
package inet.idl;

public final class TAllotmentHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public inet.idl.TAllotment value = null;

  public TAllotmentHolder ()
  {
  }

  public TAllotmentHolder (inet.idl.TAllotment initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.TAllotmentHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.TAllotmentHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.TAllotmentHelper.type ();
  }

}
