/*
 * Converts TransformedPoint to and from CORBA streams and Any containers. write sends three wide
 * strings, then the points sequence through SingleTransformedPointSeqHelper, then two more wide
 * strings. read rebuilds a new instance in that order. type() builds and caches a struct TypeCode
 * with the six members in the same sequence. insert and extract route Any values through this
 * pair, so read, write and type() must keep one order.
 */
package inet.idl;


abstract public class TransformedPointHelper
{
  /**
   * Repository id, returned by id() and used for the recursive placeholder.
   */
  private static String  _id = "IDL:inet/idl/TransformedPoint:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TransformedPoint that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The TypeCode is set before read_value loads the marshalled bytes.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TransformedPoint extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The TypeCode.class lock and the second null check stop a rebuild once __typeCode has been
      // stored.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Reached only on reentry during the build; the placeholder is not cached.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 makes each wstring unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("b", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("l", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("spheroid", _tcOf_members0, null);
          // points sits fourth, between the string groups, and takes its TypeCode from
          // SingleTransformedPointSeqHelper.
          _tcOf_members0 = inet.idl.SingleTransformedPointSeqHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember ("points", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("x", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("y", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TransformedPointHelper.id (), "TransformedPoint", _members0);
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

  public static inet.idl.TransformedPoint read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TransformedPoint value = new inet.idl.TransformedPoint ();
    value.b = istream.read_wstring ();
    value.l = istream.read_wstring ();
    value.spheroid = istream.read_wstring ();
    // points must be read after spheroid and before x. The wire has no tags, so misplacing this
    // line would decode string bytes as a sequence.
    value.points = inet.idl.SingleTransformedPointSeqHelper.read (istream);
    value.x = istream.read_wstring ();
    value.y = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TransformedPoint value)
  {
    // value must be non-null, or this field access throws NullPointerException.
    ostream.write_wstring (value.b);
    ostream.write_wstring (value.l);
    ostream.write_wstring (value.spheroid);
    inet.idl.SingleTransformedPointSeqHelper.write (ostream, value.points);
    ostream.write_wstring (value.x);
    ostream.write_wstring (value.y);
  }

}
