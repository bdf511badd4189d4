/*
 * Converts the field-less TSymbolPath for CORBA. type() caches a struct TypeCode with zero
 * members, write outputs no bytes, and read consumes none and returns a new instance. As a result,
 * insert and extract carry only the TypeCode in an Any, with no value data.
 */
package inet.idl;


abstract public class TSymbolPathHelper
{
  private static String  _id = "IDL:inet/idl/TSymbolPath:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TSymbolPath that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value gets an empty stream here, since write adds nothing.
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TSymbolPath extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // With no members, only the id and the name TSymbolPath identify this struct TypeCode.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TSymbolPathHelper.id (), "TSymbolPath", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.TSymbolPath read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stream is left untouched, so whatever follows is read from the same position.
    inet.idl.TSymbolPath value = new inet.idl.TSymbolPath ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TSymbolPath value)
  {
  }

}
