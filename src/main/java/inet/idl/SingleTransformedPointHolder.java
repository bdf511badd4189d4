/*
 * Wraps one SingleTransformedPoint for CORBA streaming. _read replaces value with what the stream
 * holds and _write sends it, both through SingleTransformedPointHelper.
 */
package inet.idl;

public final class SingleTransformedPointHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it.
   */
  public inet.idl.SingleTransformedPoint value = null;

  public SingleTransformedPointHolder ()
  {
  }

  public SingleTransformedPointHolder (inet.idl.SingleTransformedPoint initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.SingleTransformedPointHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.SingleTransformedPointHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.SingleTransformedPointHelper.type ();
  }

}
