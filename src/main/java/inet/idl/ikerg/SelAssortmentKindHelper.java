/*
 * Marshals the SelAssortmentKind struct, a wide string name followed by a double amount, and
 * builds its struct TypeCode. write and read handle the two fields in that order, and the member
 * array built in type() lists them identically. insert and extract move the value through an Any,
 * and type() builds the TypeCode once and caches it.
 */
package inet.idl.ikerg;


abstract public class SelAssortmentKindHelper
{
  private static String  _id = "IDL:inet/idl/ikerg/SelAssortmentKind:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.SelAssortmentKind that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reloading the encoded stream with read_value sets the Any's value and TypeCode together.
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.SelAssortmentKind extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the TypeCode is being built; a reentrant type() call then receives a recursive
   * TypeCode for this id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The shared TypeCode class lock serializes this build with the other struct helpers that
      // take the same lock.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("name", _tcOf_members0, null);
          // amount is a CORBA double, an 8-byte IEEE value that maps directly to Java double.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[1] = new org.omg.CORBA.StructMember ("amount", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.SelAssortmentKindHelper.id (), "SelAssortmentKind", _members0);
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

  public static inet.idl.ikerg.SelAssortmentKind read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.ikerg.SelAssortmentKind value = new inet.idl.ikerg.SelAssortmentKind ();
    // name is read before amount to match write.
    value.name = istream.read_wstring ();
    value.amount = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.SelAssortmentKind value)
  {
    ostream.write_wstring (value.name);
    ostream.write_double (value.amount);
  }

}
