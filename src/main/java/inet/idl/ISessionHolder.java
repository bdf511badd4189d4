/*
 * Carries an ISession reference for out and inout parameters; _read and _write move value through
 * ISessionHelper, and value stays null until it is set or read.
 */
package inet.idl;

/**
 *    Klasa ISession
 */
final public class ISessionHolder implements org.omg.CORBA.portable.Streamable
{
  public ISession value = null;

  public ISessionHolder ()
  {
  }

  public ISessionHolder (ISession initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ISessionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ISessionHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ISessionHelper.type ();
  }
}
