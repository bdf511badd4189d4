/*
 * Static marshalling helpers for ISession references. write puts a reference on a stream, read
 * takes one off as an _ISessionStub and narrows it, and insert and extract move a reference into
 * and out of an Any. type builds the interface TypeCode from the repository id on first use.
 */
package inet.idl;

/**
 *    Klasa ISession
 */
abstract public class ISessionHelper
{
  private static String  _id = "IDL:inet/idl/ISession:1.0";

  public static void insert (org.omg.CORBA.Any a, ISession that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ISession extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls create the TypeCode only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.ISessionHelper.id (), "ISession");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static ISession read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_ISessionStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ISession value)
  {
    ostream.write_Object ((org.omg.CORBA.Object)value);
  }

  public static ISession narrow (org.omg.CORBA.Object obj)
  {
    // null gives null, and a local ISession is simply cast. Otherwise _is_a checks the remote type
    // and throws BAD_PARAM on a mismatch, while a match is wrapped in a new _ISessionStub that
    // shares the object's delegate.
    if (obj == null)
      return null;
    else if (obj instanceof ISession)
      return (ISession)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ISessionStub stub = new _ISessionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Like narrow, but without the _is_a check.
   */
  public static ISession unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof ISession)
      return (ISession)obj;
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _ISessionStub stub = new _ISessionStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
