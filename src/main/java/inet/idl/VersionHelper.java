/*
 * Converts Version object references to and from CORBA streams and Any values, and narrows plain
 * CORBA objects to Version. insert writes the reference through write and loads it back into the
 * Any. read takes a reference from the stream and hands it to narrow. type builds the interface
 * TypeCode once, under the repository id from id, and caches it.
 */
package inet.idl;

public abstract class VersionHelper
{
  private static String  _id = "IDL:inet/idl/Version:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.Version that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.Version extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built on the first call only; the method is synchronized so concurrent first
    // calls cannot build two.
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.VersionHelper.id (), "Version");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.Version read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_VersionStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.Version value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static inet.idl.Version narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.Version)
      return (inet.idl.Version)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        // Reuses the existing delegate so the new stub addresses the same object; the cast
        // requires obj to be an ObjectImpl.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _VersionStub stub = new _VersionStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static inet.idl.Version unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same steps as narrow but without the _is_a check, so any non-null, non-Version reference is
    // wrapped without verification.
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.Version)
      return (inet.idl.Version)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _VersionStub stub = new _VersionStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
