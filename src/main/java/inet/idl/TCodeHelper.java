/*
 * Converts a sixteen-member struct between its Java holder and CORBA streams or Any values, and
 * builds its TypeCode. Members mix longs, wide strings, one octet, doubles and four lists that
 * SLongHelper encodes. The member indexes 0 to 15 in type() give the exact wire order used by read
 * and write. Adding, removing or reordering a field therefore needs the same edit in all three
 * places, and also a change to the array size of 16.
 */
package inet.idl;


abstract public class TCodeHelper
{
  private static String  _id = "IDL:inet/idl/TCode:1.0";

  /**
   * Encodes the value into the Any's own output stream, then loads those bytes into the Any with
   * this TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.TCode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TCode extract (org.omg.CORBA.Any a)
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
          // Set only during construction. A reentrant call returns a recursive TypeCode for this
          // id instead of building again.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // The array is sized to exactly the sixteen members filled below. A mismatch would leave
          // a null slot or cause an index error.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [16];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("groupId", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember ("flags", _tcOf_members0, null);
          // Both name and desc are unbounded wide strings, because the bound passed is 0.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("desc", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _members0[5] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember ("color", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember ("hierarchy", _tcOf_members0, null);
          // zoomFrom, zoomTo and lineWidth are doubles at indexes 8 to 10, between hierarchy and
          // the first id list.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[8] = new org.omg.CORBA.StructMember ("zoomFrom", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[9] = new org.omg.CORBA.StructMember ("zoomTo", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[10] = new org.omg.CORBA.StructMember ("lineWidth", _tcOf_members0, null);
          // Four members, attrIds, relIds, symbolIds and actionIds, reuse SLongHelper's TypeCode.
          // The long defAttributeId at index 14 sits between the third and fourth of them.
          _tcOf_members0 = inet.idl.SLongHelper.type ();
          _members0[11] = new org.omg.CORBA.StructMember ("attrIds", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SLongHelper.type ();
          _members0[12] = new org.omg.CORBA.StructMember ("relIds", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SLongHelper.type ();
          _members0[13] = new org.omg.CORBA.StructMember ("symbolIds", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[14] = new org.omg.CORBA.StructMember ("defAttributeId", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SLongHelper.type ();
          _members0[15] = new org.omg.CORBA.StructMember ("actionIds", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TCodeHelper.id (), "TCode", _members0);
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

  public static inet.idl.TCode read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are decoded strictly in TypeCode order: id, groupId and flags as longs, name and desc
    // as wide strings, type as an octet, color and hierarchy as longs, three doubles, three id
    // lists, defAttributeId, and finally actionIds.
    inet.idl.TCode value = new inet.idl.TCode ();
    value.id = istream.read_long ();
    value.groupId = istream.read_long ();
    value.flags = istream.read_long ();
    value.name = istream.read_wstring ();
    value.desc = istream.read_wstring ();
    value.type = istream.read_octet ();
    value.color = istream.read_long ();
    value.hierarchy = istream.read_long ();
    value.zoomFrom = istream.read_double ();
    value.zoomTo = istream.read_double ();
    value.lineWidth = istream.read_double ();
    value.attrIds = inet.idl.SLongHelper.read (istream);
    value.relIds = inet.idl.SLongHelper.read (istream);
    value.symbolIds = inet.idl.SLongHelper.read (istream);
    // This single long comes after symbolIds and before actionIds, so moving it would shift every
    // later byte that is decoded.
    value.defAttributeId = istream.read_long ();
    value.actionIds = inet.idl.SLongHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TCode value)
  {
    // Emits the fields in exactly the order that read consumes them.
    ostream.write_long (value.id);
    ostream.write_long (value.groupId);
    ostream.write_long (value.flags);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.desc);
    ostream.write_octet (value.type);
    ostream.write_long (value.color);
    ostream.write_long (value.hierarchy);
    ostream.write_double (value.zoomFrom);
    ostream.write_double (value.zoomTo);
    ostream.write_double (value.lineWidth);
    // The id lists are written by SLongHelper, which fixes how each list is laid out on the wire.
    inet.idl.SLongHelper.write (ostream, value.attrIds);
    inet.idl.SLongHelper.write (ostream, value.relIds);
    inet.idl.SLongHelper.write (ostream, value.symbolIds);
    ostream.write_long (value.defAttributeId);
    inet.idl.SLongHelper.write (ostream, value.actionIds);
  }

}
