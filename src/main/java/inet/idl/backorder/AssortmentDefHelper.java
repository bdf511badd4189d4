/*
 * Marshals AssortmentDef structs. write emits name, description and units in that order, and read
 * consumes them in the same order, so the two must change together along with the TypeCode built
 * in type. insert and extract route through read and write by way of an Any. type builds the
 * struct TypeCode once and caches it.
 */
package inet.idl.backorder;

abstract public class AssortmentDefHelper
{
  private static String  _id = "IDL:inet/idl/backorder/AssortmentDef:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.backorder.AssortmentDef that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.backorder.AssortmentDef extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Takes a second lock on TypeCode.class and re-checks the cache inside it before building.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // __active is true while the TypeCode is being built. If type is re-entered during
          // construction, it returns a recursive TypeCode by id instead of looping.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 makes this an unbounded wide string.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "description",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          // units is a sequence of unbounded wide strings, wrapped as the alias SString so that
          // its TypeCode carries the alias id.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.SStringHelper.id (), "SString", _tcOf_members0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "units",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.backorder.AssortmentDefHelper.id (), "AssortmentDef", _members0);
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

  public static inet.idl.backorder.AssortmentDef read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.backorder.AssortmentDef value = new inet.idl.backorder.AssortmentDef ();
    value.name = istream.read_wstring ();
    value.description = istream.read_wstring ();
    // SStringHelper reads the unit array; its wire format has to agree with the SString alias
    // declared in type.
    value.units = inet.idl.SStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.backorder.AssortmentDef value)
  {
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.description);
    inet.idl.SStringHelper.write (ostream, value.units);
  }

}
