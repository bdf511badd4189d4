/*
 * Converts TResultObject to and from CORBA streams and Any containers. write sends fourteen
 * members: two wide strings, two 32-bit longs, four doubles, five octet sequences through
 * SOctetHelper, and a StringStringItem sequence. read rebuilds a new TResultObject in that same
 * order. type() builds and caches a struct TypeCode whose members follow the identical order. The
 * encoding has no tags, so read, write and type() must keep the same order; insert and extract
 * reuse this pair for Any values.
 */
package inet.idl;


abstract public class TResultObjectHelper
{
  /**
   * Repository id, returned by id() and used for the recursive placeholder.
   */
  private static String  _id = "IDL:inet/idl/TResultObject:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TResultObject that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The TypeCode is attached before read_value loads the marshalled bytes.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TResultObject extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The re-check under TypeCode.class prevents a second build once __typeCode has been stored.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Returned only on reentry during member construction; it is not cached.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // The array size must equal the fourteen members that read and write handle.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [14];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 makes id and name unbounded wide strings.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          // codeId and type are both tk_long, matching the 32-bit Java int fields.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember ("codeId", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
          // The four doubles are listed in xMin, yMin, xMax, yMax order, the same order read and
          // write use.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[4] = new org.omg.CORBA.StructMember ("xMin", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[5] = new org.omg.CORBA.StructMember ("yMin", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[6] = new org.omg.CORBA.StructMember ("xMax", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[7] = new org.omg.CORBA.StructMember ("yMax", _tcOf_members0, null);
          // All five byte-array members share SOctetHelper's TypeCode, and only their names tell
          // them apart.
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[8] = new org.omg.CORBA.StructMember ("geometry", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[9] = new org.omg.CORBA.StructMember ("edges", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[10] = new org.omg.CORBA.StructMember ("hatches", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[11] = new org.omg.CORBA.StructMember ("symbols", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[12] = new org.omg.CORBA.StructMember ("descriptions", _tcOf_members0, null);
          // attrValues takes its TypeCode from StringStringItemSeqHelper.
          _tcOf_members0 = inet.idl.StringStringItemSeqHelper.type ();
          _members0[13] = new org.omg.CORBA.StructMember ("attrValues", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TResultObjectHelper.id (), "TResultObject", _members0);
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

  public static inet.idl.TResultObject read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TResultObject value = new inet.idl.TResultObject ();
    value.id = istream.read_wstring ();
    value.name = istream.read_wstring ();
    value.codeId = istream.read_long ();
    value.type = istream.read_long ();
    value.xMin = istream.read_double ();
    value.yMin = istream.read_double ();
    value.xMax = istream.read_double ();
    value.yMax = istream.read_double ();
    // The five octet sequences look identical on the wire. Swapping two of these lines would
    // silently put, say, edges bytes into geometry without any error.
    value.geometry = inet.idl.SOctetHelper.read (istream);
    value.edges = inet.idl.SOctetHelper.read (istream);
    value.hatches = inet.idl.SOctetHelper.read (istream);
    value.symbols = inet.idl.SOctetHelper.read (istream);
    value.descriptions = inet.idl.SOctetHelper.read (istream);
    // attrValues is read last, matching its position as member 13.
    value.attrValues = inet.idl.StringStringItemSeqHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TResultObject value)
  {
    // value must be non-null, or this field access throws NullPointerException.
    ostream.write_wstring (value.id);
    ostream.write_wstring (value.name);
    ostream.write_long (value.codeId);
    ostream.write_long (value.type);
    ostream.write_double (value.xMin);
    ostream.write_double (value.yMin);
    ostream.write_double (value.xMax);
    ostream.write_double (value.yMax);
    // The sequence writes follow the same geometry, edges, hatches, symbols, descriptions order as
    // read.
    inet.idl.SOctetHelper.write (ostream, value.geometry);
    inet.idl.SOctetHelper.write (ostream, value.edges);
    inet.idl.SOctetHelper.write (ostream, value.hatches);
    inet.idl.SOctetHelper.write (ostream, value.symbols);
    inet.idl.SOctetHelper.write (ostream, value.descriptions);
    inet.idl.StringStringItemSeqHelper.write (ostream, value.attrValues);
  }

}
