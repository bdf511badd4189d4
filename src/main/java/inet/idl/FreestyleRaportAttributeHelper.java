/*
 * Converts FreestyleRaportAttribute values to and from CORBA streams and Any containers, and
 * builds the struct TypeCode that describes them. write emits the eleven fields in a fixed order
 * and read consumes them in that same order. Those two methods and the member list in type() must
 * stay in step, because reordering only one of them misreads every later field on the wire. insert
 * and extract go through write and read, while type() builds one TypeCode on first use and caches
 * it in static state shared by all callers.
 */
package inet.idl;


abstract public class FreestyleRaportAttributeHelper
{
  private static String  _id = "IDL:inet/idl/FreestyleRaportAttribute:1.0";

  /**
   * Encodes that into a scratch stream taken from the Any, then has the Any read those encoded
   * fields back under this struct's TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.FreestyleRaportAttribute that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes the Any's contents with read and does not first compare the Any's TypeCode with
   * type(), so the Any must hold this struct's encoding.
   */
  public static inet.idl.FreestyleRaportAttribute extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while type() is building the TypeCode, so that a nested call from the building thread
   * gets a recursive placeholder instead of starting the build again.
   */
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
          // Eleven members, in the same order that read and write use: three wide strings, five
          // booleans and three longs.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [11];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 makes an unbounded wide string, which is used here for name, description and
          // unitName.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[1] = new org.omg.CORBA.StructMember ("dictionary", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2] = new org.omg.CORBA.StructMember ("floatpoint", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[3] = new org.omg.CORBA.StructMember ("multiValue", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember ("unitType", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[6] = new org.omg.CORBA.StructMember ("printLegend", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[7] = new org.omg.CORBA.StructMember ("sumAttributes", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[8] = new org.omg.CORBA.StructMember ("unitName", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[9] = new org.omg.CORBA.StructMember ("precision", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[10] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.FreestyleRaportAttributeHelper.id (), "FreestyleRaportAttribute", _members0);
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

  /**
   * Builds a new instance and fills each field straight from the stream in the order name,
   * dictionary, floatpoint, multiValue, unitType, description, printLegend, sumAttributes,
   * unitName, precision, type.
   */
  public static inet.idl.FreestyleRaportAttribute read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.FreestyleRaportAttribute value = new inet.idl.FreestyleRaportAttribute ();
    value.name = istream.read_wstring ();
    value.dictionary = istream.read_boolean ();
    value.floatpoint = istream.read_boolean ();
    value.multiValue = istream.read_boolean ();
    value.unitType = istream.read_long ();
    value.description = istream.read_wstring ();
    value.printLegend = istream.read_boolean ();
    value.sumAttributes = istream.read_boolean ();
    value.unitName = istream.read_wstring ();
    value.precision = istream.read_long ();
    value.type = istream.read_long ();
    return value;
  }

  /**
   * value must not be null, since its fields are read directly with no check.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.FreestyleRaportAttribute value)
  {
    ostream.write_wstring (value.name);
    ostream.write_boolean (value.dictionary);
    ostream.write_boolean (value.floatpoint);
    ostream.write_boolean (value.multiValue);
    ostream.write_long (value.unitType);
    ostream.write_wstring (value.description);
    ostream.write_boolean (value.printLegend);
    ostream.write_boolean (value.sumAttributes);
    ostream.write_wstring (value.unitName);
    ostream.write_long (value.precision);
    ostream.write_long (value.type);
  }

}
