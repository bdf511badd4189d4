/*
 * Moves IKerg object references across the wire and narrows plain CORBA objects to IKerg. read
 * decodes a reference with the stub class and passes it through narrow, write sends it as a CORBA
 * object, and type() lazily caches an interface type code.
 */
package inet.idl.ikerg;

abstract public class IKergHelper
{
  private static String  _id = "IDL:inet/idl/ikerg/IKerg:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.IKerg that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.IKerg extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.ikerg.IKergHelper.id (), "IKerg");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.ikerg.IKerg read (org.omg.CORBA.portable.InputStream istream)
  {
    // Passing the stub class lets the ORB build the right local proxy before narrow checks it.
    return narrow (istream.read_Object (_IKergStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.IKerg value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static inet.idl.ikerg.IKerg narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null, an existing IKerg is returned unchanged, an object failing _is_a raises
    // BAD_PARAM, and any other object gets a new stub sharing its delegate.
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.ikerg.IKerg)
      return (inet.idl.ikerg.IKerg)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      inet.idl.ikerg._IKergStub stub = new inet.idl.ikerg._IKergStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the _is_a check, so a reference of another type is wrapped without error.
   */
  public static inet.idl.ikerg.IKerg unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.ikerg.IKerg)
      return (inet.idl.ikerg.IKerg)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      inet.idl.ikerg._IKergStub stub = new inet.idl.ikerg._IKergStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
