/*
 * Moves a struct of three sequences between its Java holder and CORBA streams or Any values, and
 * builds the struct's TypeCode. Each sequence is handled by StringStringItemSeqHelper in the fixed
 * order units, extents, sheets. read, write and the TypeCode member list all use that order, so a
 * change to one must be made to all three.
 */
package inet.idl;


abstract public class SystematicsDataHelper
{
  private static String  _id = "IDL:inet/idl/SystematicsData:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.SystematicsData that)
  {
    // The value is encoded into a stream that the Any supplies, and then loaded back into the Any
    // under this TypeCode. Writing before read_value matters: the input stream only carries what
    // was already written.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.SystematicsData extract (org.omg.CORBA.Any a)
  {
    // Decodes straight from the Any's contents through read, so the bytes must follow the order
    // that write produced.
    return read (a.create_input_stream ());
  }

  /**
   * Holds the TypeCode once it is built, so that later calls skip construction.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while the member list is being assembled, to detect a reentrant call for this same
   * type.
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
          // A reentrant call made while the members are being built gets a recursive TypeCode that
          // refers to this id, rather than starting construction again.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = inet.idl.StringStringItemSeqHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember ("units", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.StringStringItemSeqHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember ("extents", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.StringStringItemSeqHelper.type ();
          _members0[2] = new org.omg.CORBA.StructMember ("sheets", _tcOf_members0, null);
          // The three members are placed at indexes 0 to 2 in wire order, and the struct TypeCode
          // is registered under this helper's id.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.SystematicsDataHelper.id (), "SystematicsData", _members0);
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

  public static inet.idl.SystematicsData read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are filled in the same order that write emits them. Reordering any two lines would
    // hand one sequence's data to another field.
    inet.idl.SystematicsData value = new inet.idl.SystematicsData ();
    value.units = inet.idl.StringStringItemSeqHelper.read (istream);
    value.extents = inet.idl.StringStringItemSeqHelper.read (istream);
    value.sheets = inet.idl.StringStringItemSeqHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.SystematicsData value)
  {
    inet.idl.StringStringItemSeqHelper.write (ostream, value.units);
    inet.idl.StringStringItemSeqHelper.write (ostream, value.extents);
    inet.idl.StringStringItemSeqHelper.write (ostream, value.sheets);
  }

}
