/*
 * Holds a Document array as a Streamable for CORBA out and inout parameters, handing encoding,
 * decoding and type lookup to DocumentSeqHelper; value stays null until set or read.
 */
package inet.idl.ikerg;

public final class DocumentSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.Document value[] = null;

  public DocumentSeqHolder ()
  {
  }

  public DocumentSeqHolder (inet.idl.ikerg.Document[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.DocumentSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.DocumentSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.DocumentSeqHelper.type ();
  }

}
