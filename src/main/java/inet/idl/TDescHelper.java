/*
 * Converts a struct of one octet list followed by five doubles between its Java holder and CORBA
 * streams or Any values. The byte array is delegated to SOctetHelper for its encoding and
 * TypeCode. The five doubles go in the order x, y, rotation, justification, height. The struct
 * TypeCode is built lazily and cached, and its member order matches read and write.
 */
package inet.idl;


abstract public class TDescHelper
{
  private static String  _id = "IDL:inet/idl/TDesc:1.0";

  /**
   * Encodes into a stream supplied by the Any, then sets the Any's contents from that stream with
   * this TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.TDesc that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TDesc extract (org.omg.CORBA.Any a)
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
          // Set only during construction. A nested call for this type returns a recursive TypeCode
          // instead of rebuilding.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // The value member takes SOctetHelper's TypeCode, so it changes with that helper's
          // definition.
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember ("value", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[1] = new org.omg.CORBA.StructMember ("x", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[2] = new org.omg.CORBA.StructMember ("y", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[3] = new org.omg.CORBA.StructMember ("rotation", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[4] = new org.omg.CORBA.StructMember ("justification", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[5] = new org.omg.CORBA.StructMember ("height", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TDescHelper.id (), "TDesc", _members0);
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

  public static inet.idl.TDesc read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TDesc value = new inet.idl.TDesc ();
    // The byte array comes first on the wire, so it is decoded before any double. The five doubles
    // follow in member order, and because they share a type, reordering them would go unnoticed.
    value.value = inet.idl.SOctetHelper.read (istream);
    value.x = istream.read_double ();
    value.y = istream.read_double ();
    value.rotation = istream.read_double ();
    value.justification = istream.read_double ();
    value.height = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TDesc value)
  {
    // Write order mirrors read: the byte array first, then x, y, rotation, justification and
    // height.
    inet.idl.SOctetHelper.write (ostream, value.value);
    ostream.write_double (value.x);
    ostream.write_double (value.y);
    ostream.write_double (value.rotation);
    ostream.write_double (value.justification);
    ostream.write_double (value.height);
  }

}
