/*
 * Wraps one SystematicsData for CORBA streaming, delegating _read, _write and _type to
 * SystematicsDataHelper.
 */
package inet.idl;

public final class SystematicsDataHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.SystematicsData value = null;

  public SystematicsDataHolder ()
  {
  }

  public SystematicsDataHolder (inet.idl.SystematicsData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with the record the helper reads, dropping the reference held before.
    value = inet.idl.SystematicsDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.SystematicsDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.SystematicsDataHelper.type ();
  }

}
