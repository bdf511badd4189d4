/*
 * Marshals MaterialInnerFile arrays for CORBA as a count followed by each element via
 * MaterialInnerFileHelper, and reads them back in the same order. The alias TypeCode is built only
 * once, under the class lock.
 */
package inet.idl.ikerg;

abstract public class MaterialInnerFileSeqHelper
{
  private static String _id = "IDL:inet/idl/ikerg/MaterialInnerFileSeq:1.0";
  private static org.omg.CORBA.TypeCode __typeCode = null;

  public static void insert (org.omg.CORBA.Any a, MaterialInnerFile[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static MaterialInnerFile[] extract (org.omg.CORBA.Any a)
  {
    // Relies on the caller knowing that the Any holds a MaterialInnerFileSeq; nothing here
    // compares TypeCodes.
    return read (a.create_input_stream ());
  }

  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "MaterialInnerFileSeq", org.omg.CORBA.ORB.init ().create_sequence_tc (0, MaterialInnerFileHelper.type ()));
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static MaterialInnerFile[] read (org.omg.CORBA.portable.InputStream istream)
  {
    MaterialInnerFile[] value = new MaterialInnerFile[istream.read_long ()];
    for (int i = 0; i < value.length; ++i)
      value[i] = MaterialInnerFileHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, MaterialInnerFile[] value)
  {
    // The length must come before the elements, because read sizes its array from it; an empty
    // array writes just 0.
    ostream.write_long (value.length);
    for (int i = 0; i < value.length; ++i)
      MaterialInnerFileHelper.write (ostream, value[i]);
  }
}
