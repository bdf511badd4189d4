/*
 * Wraps one TAttrValue so CORBA can read or write it in place. TAttrValueHelper does the streaming
 * and provides the type code.
 */
package inet.idl;

public final class TAttrValueHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it.
   */
  public inet.idl.TAttrValue value = null;

  public TAttrValueHolder ()
  {
  }

  public TAttrValueHolder (inet.idl.TAttrValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.TAttrValueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.TAttrValueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.TAttrValueHelper.type ();
  }

}
