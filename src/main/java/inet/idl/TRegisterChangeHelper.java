/*
 * Converts TRegisterChange between its Java form and its CORBA wire form. The wire form is a
 * 32-bit id, six wide strings, and then a documents member that STRegisterDocumentHelper handles.
 * write and read walk these eight members in the same order that type() lists them. The encoding
 * carries no names or tags, so it depends on that order alone. insert and extract run the same
 * pair through an Any, and type() builds and caches the struct TypeCode once.
 */
package inet.idl;


abstract public class TRegisterChangeHelper
{
  private static String  _id = "IDL:inet/idl/TRegisterChange:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TRegisterChange that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The Any's TypeCode must be set before read_value fills it with the bytes that write
    // produced.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TRegisterChange extract (org.omg.CORBA.Any a)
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
        // The second null check runs under the shared TypeCode.class lock, so a TypeCode stored by
        // another path is not rebuilt.
        if (__typeCode == null)
        {
          if (__active)
          {
            // This branch runs only if building a member re-enters type(); the placeholder it
            // returns refers back to _id.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // tk_long maps to a Java int, so id ranges from -2147483648 to 2147483647.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          // Each wstring uses bound 0, which means unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("number", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          // The date members are plain wide strings; no format is checked when they are read or
          // written.
          _members0[3] = new org.omg.CORBA.StructMember ("applicationDate", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember ("acceptanceDate", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember ("printoutDate", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember ("officeName", _tcOf_members0, null);
          // documents takes its TypeCode from STRegisterDocumentHelper, built on that helper's
          // first call.
          _tcOf_members0 = inet.idl.STRegisterDocumentHelper.type ();
          _members0[7] = new org.omg.CORBA.StructMember ("documents", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TRegisterChangeHelper.id (), "TRegisterChange", _members0);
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

  public static inet.idl.TRegisterChange read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TRegisterChange value = new inet.idl.TRegisterChange ();
    // Example: writing id 7 and number "A1" produces the long 7 followed by the wstring "A1". read
    // must take the long first, or it would decode those bytes as the wrong types.
    value.id = istream.read_long ();
    value.number = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.applicationDate = istream.read_wstring ();
    value.acceptanceDate = istream.read_wstring ();
    value.printoutDate = istream.read_wstring ();
    value.officeName = istream.read_wstring ();
    value.documents = inet.idl.STRegisterDocumentHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TRegisterChange value)
  {
    // value must be non-null, or this field access throws NullPointerException.
    ostream.write_long (value.id);
    ostream.write_wstring (value.number);
    ostream.write_wstring (value.description);
    ostream.write_wstring (value.applicationDate);
    ostream.write_wstring (value.acceptanceDate);
    ostream.write_wstring (value.printoutDate);
    ostream.write_wstring (value.officeName);
    inet.idl.STRegisterDocumentHelper.write (ostream, value.documents);
  }

}
