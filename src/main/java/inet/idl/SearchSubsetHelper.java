/*
 * Maps SearchSubset values to and from CORBA streams and Any values as an enum: write sends the
 * value's integer as a long, read turns the long back through SearchSubset.from_int, and type
 * lazily builds an enum TypeCode with three labels.
 */
package inet.idl;


abstract public class SearchSubsetHelper
{
  private static String  _id = "IDL:inet/idl/SearchSubset:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.SearchSubset that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.SearchSubset extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The label order fixes which integer each label has on the wire, so it has to line up with
      // SearchSubset's values.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (inet.idl.SearchSubsetHelper.id (), "SearchSubset", new String[] { "NONE", "PERSON", "INSITUTION"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.SearchSubset read (org.omg.CORBA.portable.InputStream istream)
  {
    return inet.idl.SearchSubset.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.SearchSubset value)
  {
    ostream.write_long (value.value ());
  }

}
