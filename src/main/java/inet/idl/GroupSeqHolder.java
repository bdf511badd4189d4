/*
 * Holder for a Group array used as an out or inout sequence argument; reading, writing and the
 * TypeCode all come from GroupSeqHelper.
 */
package inet.idl;

public final class GroupSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.Group value[] = null;

  public GroupSeqHolder ()
  {
  }

  public GroupSeqHolder (inet.idl.Group[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.GroupSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Passes the array as is; a null value is not checked here.
    inet.idl.GroupSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.GroupSeqHelper.type ();
  }

}
