/*
 * Converts IGraphics references to and from CORBA streams and Any values, builds the interface
 * TypeCode once, and narrows generic object references into IGraphics stubs. read relies on
 * narrow, while insert and extract go through write and read.
 */
package inet.idl;

abstract public class IGraphicsHelper
{
  private static String  _id = "IDL:inet/idl/IGraphics:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.IGraphics that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The written reference is read back into the Any under the IGraphics TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.IGraphics extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so concurrent first callers build the TypeCode only once; later calls return the
   * cached value.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.IGraphicsHelper.id (), "IGraphics");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.IGraphics read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_IGraphicsStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.IGraphics value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static inet.idl.IGraphics narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through, and an object already of type IGraphics is returned as is; otherwise a
    // remote _is_a check against the repository id either throws BAD_PARAM or wraps the object's
    // delegate in a new stub.
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.IGraphics)
      return (inet.idl.IGraphics)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _IGraphicsStub stub = new _IGraphicsStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static inet.idl.IGraphics unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same as narrow but without the remote _is_a check, so any non-IGraphics reference is wrapped
    // in a stub.
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.IGraphics)
      return (inet.idl.IGraphics)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _IGraphicsStub stub = new _IGraphicsStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
