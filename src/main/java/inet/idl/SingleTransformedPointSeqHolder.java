/*
 * Wraps an array of SingleTransformedPoint as one streamable value.
 * SingleTransformedPointSeqHelper does the reading, writing and type code.
 */
package inet.idl;

public final class SingleTransformedPointSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.SingleTransformedPoint value[] = null;

  public SingleTransformedPointSeqHolder ()
  {
  }

  public SingleTransformedPointSeqHolder (inet.idl.SingleTransformedPoint[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the array reference with whatever the helper reads, instead of filling the old
    // array.
    value = inet.idl.SingleTransformedPointSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.SingleTransformedPointSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.SingleTransformedPointSeqHelper.type ();
  }

}
