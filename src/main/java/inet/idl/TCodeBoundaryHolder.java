/*
 * Wraps one TCodeBoundary for CORBA streaming. TCodeBoundaryHelper reads it in _read, writes it in
 * _write and gives its type code.
 */
package inet.idl;

public final class TCodeBoundaryHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it.
   */
  public inet.idl.TCodeBoundary value = null;

  public TCodeBoundaryHolder ()
  {
  }

  public TCodeBoundaryHolder (inet.idl.TCodeBoundary initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.TCodeBoundaryHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.TCodeBoundaryHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.TCodeBoundaryHelper.type ();
  }

}
