/*
 * Moves FileStatus object references across the wire and narrows plain CORBA objects to
 * FileStatus. read decodes a reference and passes it through narrow; write sends it as a CORBA
 * object. type() lazily builds an interface type code and caches it.
 */
package inet.idl.ikerg;

// Статус файла

abstract public class FileStatusHelper
{
  private static String  _id = "IDL:inet/idl/ikerg/FileStatus:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.FileStatus that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.FileStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized, so concurrent first calls build the interface code only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (inet.idl.ikerg.FileStatusHelper.id (), "FileStatus");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.ikerg.FileStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class tells the ORB what local type to create for the decoded reference before
    // narrow checks it.
    return narrow (istream.read_Object (_FileStatusStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.FileStatus value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Null maps to null, an existing FileStatus is returned as is, an object failing _is_a raises
   * BAD_PARAM, and any other object gets a new stub sharing its delegate.
   */
  public static inet.idl.ikerg.FileStatus narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.ikerg.FileStatus)
      return (inet.idl.ikerg.FileStatus)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The cast requires an ObjectImpl; any other object fails here with ClassCastException.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      inet.idl.ikerg._FileStatusStub stub = new inet.idl.ikerg._FileStatusStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Skips the _is_a check, so a reference of the wrong type is wrapped without error.
   */
  public static inet.idl.ikerg.FileStatus unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof inet.idl.ikerg.FileStatus)
      return (inet.idl.ikerg.FileStatus)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      inet.idl.ikerg._FileStatusStub stub = new inet.idl.ikerg._FileStatusStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
