/*
 * Marshals DictionaryEntry records for CORBA. write sends id, dictionaryDefId, value, description
 * and order in that order, as longs for the ints and wide strings for the text. read fills a fresh
 * instance from the same sequence. type() declares the five struct members in that order too, so
 * all three must change together. insert and extract reuse the encoding inside an Any.
 */
package inet.idl;


abstract public class DictionaryEntryHelper
{
  private static String  _id = "IDL:inet/idl/DictionaryEntry:1.0";

  /**
   * Sets the Any's type first and writes the value into a stream the Any itself created. It then
   * reloads the Any from that stream, so the Any ends up holding the encoded bytes under the
   * struct type code.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.DictionaryEntry that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.DictionaryEntry extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * The type code is built once and cached in __typeCode. If the build is reentered on the same
   * thread, __active makes it return a recursive type code naming _id.
   */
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("id", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("dictionaryDefId", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("value", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember ("order", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.DictionaryEntryHelper.id (), "DictionaryEntry", _members0);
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
   * Each field read consumes exactly what write produced for it. For example, reading a long where
   * a wide string was written would misalign every later field.
   */
  public static inet.idl.DictionaryEntry read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.DictionaryEntry value = new inet.idl.DictionaryEntry ();
    value.id = istream.read_long ();
    value.dictionaryDefId = istream.read_long ();
    value.value = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.order = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.DictionaryEntry value)
  {
    ostream.write_long (value.id);
    ostream.write_long (value.dictionaryDefId);
    ostream.write_wstring (value.value);
    ostream.write_wstring (value.description);
    ostream.write_long (value.order);
  }

}
