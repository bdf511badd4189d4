/*
 * Wraps an array of SystematicsData for CORBA streaming. SystematicsDataSeqHelper does the
 * reading, writing and type code.
 */
package inet.idl;

public final class SystematicsDataSeqHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it. _write hands it to the helper unchanged.
   */
  public inet.idl.SystematicsData value[] = null;

  public SystematicsDataSeqHolder ()
  {
  }

  public SystematicsDataSeqHolder (inet.idl.SystematicsData[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.SystematicsDataSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.SystematicsDataSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.SystematicsDataSeqHelper.type ();
  }

}
