/*
 * Mutable box for an array of FreestyleRaportAttribute, so CORBA can pass the sequence as an out
 * or inout argument; all stream work is handed to FreestyleRaportAttributeSeqHelper.
 */
package inet.idl;

public final class FreestyleRaportAttributeSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.FreestyleRaportAttribute value[] = null;

  public FreestyleRaportAttributeSeqHolder ()
  {
  }

  public FreestyleRaportAttributeSeqHolder (inet.idl.FreestyleRaportAttribute[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the whole array with a new one decoded from the stream, discarding any previous
    // value.
    value = inet.idl.FreestyleRaportAttributeSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.FreestyleRaportAttributeSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.FreestyleRaportAttributeSeqHelper.type ();
  }

}
