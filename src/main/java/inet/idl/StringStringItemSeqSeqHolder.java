/*
 * Wraps a two-level array of StringStringItem, a sequence of sequences, so CORBA can stream it.
 * StringStringItemSeqSeqHelper does the reading, writing and type code.
 */
package inet.idl;

public final class StringStringItemSeqSeqHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. As with any Java array of arrays, the rows may differ in length.
   */
  public inet.idl.StringStringItem value[][] = null;

  public StringStringItemSeqSeqHolder ()
  {
  }

  public StringStringItemSeqSeqHolder (inet.idl.StringStringItem[][] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.StringStringItemSeqSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.StringStringItemSeqSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.StringStringItemSeqSeqHelper.type ();
  }

}
