/*
 * Converts Group values to and from CORBA streams and Any containers and builds their struct
 * TypeCode. On the wire, id and categoryId come as longs, then name as an unbounded wide string,
 * then codes in whatever form STCodeHelper writes. read, write and the member list in type() must
 * keep this one order. type() caches its result in static state, and the __active flag gives a
 * nested request for this TypeCode, made while STCodeHelper.type() runs, a recursive placeholder
 * instead of endless recursion.
 */
package inet.idl;


abstract public class GroupHelper
{
  private static String  _id = "IDL:inet/idl/Group:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.Group that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.Group extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("categoryId", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          // The codes TypeCode is fetched while __active is still set, so any re-entry into this
          // method during that call returns the recursive placeholder.
          _tcOf_members0 = inet.idl.STCodeHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember ("codes", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.GroupHelper.id (), "Group", _members0);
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

  public static inet.idl.Group read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.Group value = new inet.idl.Group ();
    value.id = istream.read_long ();
    value.categoryId = istream.read_long ();
    value.name = istream.read_wstring ();
    // codes is decoded last, after name, because write emits it last, and STCodeHelper consumes
    // whatever its own format needs.
    value.codes = inet.idl.STCodeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.Group value)
  {
    ostream.write_long (value.id);
    ostream.write_long (value.categoryId);
    ostream.write_wstring (value.name);
    inet.idl.STCodeHelper.write (ostream, value.codes);
  }

}
