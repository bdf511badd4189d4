/*
 * Carries a Backorder reference for out and inout parameters; value starts null. Streaming and the
 * TypeCode go through BackorderHelper, so _read yields a narrowed reference or null.
 */
package inet.idl.backorder;

public final class BackorderHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.Backorder value = null;

  public BackorderHolder ()
  {
  }

  public BackorderHolder (inet.idl.backorder.Backorder initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.BackorderHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.BackorderHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.BackorderHelper.type ();
  }

}
