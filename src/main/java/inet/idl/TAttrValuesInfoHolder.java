/*
 * Wraps one TAttrValuesInfo for CORBA streaming. TAttrValuesInfoHelper does the reading and
 * writing and supplies the type code.
 */
package inet.idl;

public final class TAttrValuesInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public inet.idl.TAttrValuesInfo value = null;

  public TAttrValuesInfoHolder ()
  {
  }

  public TAttrValuesInfoHolder (inet.idl.TAttrValuesInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.TAttrValuesInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.TAttrValuesInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.TAttrValuesInfoHelper.type ();
  }

}
