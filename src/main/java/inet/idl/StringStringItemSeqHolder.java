/*
 * Wraps an array of StringStringItem for CORBA streaming. _read, _write and _type all delegate to
 * StringStringItemSeqHelper.
 */
package inet.idl;

public final class StringStringItemSeqHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read assigns it. The constructor stores the given array itself,
   * not a copy.
   */
  public inet.idl.StringStringItem value[] = null;

  public StringStringItemSeqHolder ()
  {
  }

  public StringStringItemSeqHolder (inet.idl.StringStringItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.StringStringItemSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.StringStringItemSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.StringStringItemSeqHelper.type ();
  }

}
