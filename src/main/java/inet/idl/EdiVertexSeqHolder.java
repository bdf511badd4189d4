/*
 * Wraps an EdiVertex array so it can be passed as an out or inout parameter. _read replaces value
 * and _write sends it, both through EdiVertexSeqHelper, and _type reports the sequence alias type
 * code.
 */
package inet.idl;


public final class EdiVertexSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.EdiVertex value[] = null;

  public EdiVertexSeqHolder ()
  {
  }

  public EdiVertexSeqHolder (inet.idl.EdiVertex[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.EdiVertexSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.EdiVertexSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.EdiVertexSeqHelper.type ();
  }

}
