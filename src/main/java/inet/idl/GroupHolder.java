/*
 * Holder wrapping one Group so it can travel as an out or inout argument; each stream call is
 * handed to GroupHelper.
 */
package inet.idl;

public final class GroupHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by the constructor or by _read.
   */
  public inet.idl.Group value = null;

  public GroupHolder ()
  {
  }

  public GroupHolder (inet.idl.Group initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.GroupHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.GroupHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.GroupHelper.type ();
  }

}
