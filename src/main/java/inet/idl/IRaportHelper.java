/*
 * Converts IRaport object references to and from CORBA streams and Any values, and turns plain
 * CORBA object references into typed IRaport references. read and extract both end in narrow,
 * which either returns an object that already implements IRaport or wraps the reference's delegate
 * in a new _IRaportStub. insert and IRaportHolder both depend on the TypeCode that type() builds
 * once and then caches.
 */
package inet.idl;

abstract public class IRaportHelper
{
  /**
   * Repository id of the interface. narrow checks remote objects against it, and type() builds the
   * interface TypeCode from it.
   */
  private static String  _id = "IDL:inet/idl/IRaport:1.0";

  public static void insert (org.omg.CORBA.Any a, IRaport that)
  {
    // The reference is written into a scratch stream and then read back into the Any under the
    // same TypeCode, so the Any's contents and its declared type agree.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IRaport extract (org.omg.CORBA.Any a)
  {
    // The Any's TypeCode is not checked here; the stream is simply read as an object reference and
    // narrowed.
    return read (a.create_input_stream ());
  }

  /**
   * Stays null until the first call to type(), which fills it once and returns the cached value
   * after that.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Uses the singleton ORB from ORB.init(). The method is synchronized, so two threads making
      // the first call at once still create only one TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc(IRaportHelper.id (), "IRaport");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static IRaport read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_Object is given the stub class so the ORB can build a stub for the incoming reference,
    // and narrow then types it.
    return narrow (istream.read_Object (_IRaportStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IRaport value)
  {
    ostream.write_Object (value);
  }

  public static IRaport narrow (org.omg.CORBA.Object obj)
  {
    // null maps to null, and an object that is already an IRaport is returned unchanged. Any other
    // object must pass _is_a against the repository id, or BAD_PARAM is thrown. Otherwise a new
    // stub shares the object's delegate and so reaches the same remote object.
    if (obj == null)
      return null;
    else if (obj instanceof IRaport)
      return (IRaport)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _IRaportStub stub = new _IRaportStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static IRaport unchecked_narrow (org.omg.CORBA.Object obj)
  {
    // Same steps as narrow but without the _is_a test, so the type is never confirmed. obj must be
    // an ObjectImpl, because its delegate is taken directly.
    if (obj == null)
      return null;
    else if (obj instanceof IRaport)
      return (IRaport)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _IRaportStub stub = new _IRaportStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
