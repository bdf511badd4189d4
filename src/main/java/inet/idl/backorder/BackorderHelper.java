/*
 * Converts Backorder object references to and from streams and Any values, and narrows generic
 * CORBA objects to Backorder. read takes a reference from the stream and passes it to narrow,
 * while write emits the reference as is. type caches an interface TypeCode under the id returned
 * by id.
 */
package inet.idl.backorder;

public abstract class BackorderHelper
{
  private static String  _id = "IDL:inet/idl/backorder/Backorder:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.backorder.Backorder that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.backorder.Backorder extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Created on first use; method-level synchronization keeps it to a single instance.
    if (__typeCode == null)
      {
        __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.backorder.BackorderHelper.id (), "Backorder");
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.backorder.Backorder read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_BackorderStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.backorder.Backorder value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static inet.idl.backorder.Backorder narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.backorder.Backorder)
      return (inet.idl.backorder.Backorder)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _BackorderStub stub = new _BackorderStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

  public static inet.idl.backorder.Backorder unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.backorder.Backorder)
      return (inet.idl.backorder.Backorder)obj;
    else
      {
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _BackorderStub stub = new _BackorderStub ();
        stub._set_delegate(delegate);
        return stub;
      }
  }

}
