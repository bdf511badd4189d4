/*
 * Marshals MaterialFile for CORBA. read and write stream its eight fields in one fixed order, type
 * builds and caches the struct TypeCode, and insert and extract carry the same stream form inside
 * an Any. The nested innerFiles array is not handled here: its bytes come from
 * MaterialInnerFileSeqHelper, and its TypeCode is built from MaterialInnerFileHelper.type. The
 * field order in read, write and the members array must match, because the wire form is
 * positional.
 */
package inet.idl.ikerg;


public abstract class MaterialFileHelper
{

  private static String  _id = "IDL:inet/idl/ikerg/MaterialFile:1.0";

  /**
   * Writes that into a stream made by the Any, then read_value loads the bytes back into the Any
   * together with type(), so the Any holds the marshaled form.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.MaterialFile that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.MaterialFile extract (org.omg.CORBA.Any a)
  {
    // Reads in write's field order without looking at the Any's TypeCode, so the Any must already
    // hold a MaterialFile in this layout.
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct TypeCode, filled by the first completed type call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while type is building members, so a re-entrant call can be told apart from a fresh
   * one.
   */
  private static boolean __active = false;
  /**
   * Double-checked under this class's lock and then TypeCode.class. If the same thread re-enters
   * while __active is true, it gets a recursive TypeCode for _id instead of recursing endlessly,
   * and that placeholder is not cached.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "description",
            _tcOf_members0,
            null);
          // status uses a plain IDL long, matching read_long and write_long.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "status",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "size",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "dateTime",
            _tcOf_members0,
            null);
          // This call takes MaterialInnerFileHelper's lock and the TypeCode.class lock again. The
          // second lock is already held here, and Java monitors are reentrant, so the nested build
          // proceeds.
          _tcOf_members0 = inet.idl.ikerg.MaterialInnerFileHelper.type ();
          // A bound of 0 gives an unbounded sequence, and the alias names it MaterialInnerFileSeq
          // with the id taken from MaterialInnerFileSeqHelper.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.ikerg.MaterialInnerFileSeqHelper.id (), "MaterialInnerFileSeq", _tcOf_members0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "innerFiles",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "priceInt",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "priceFract",
            _tcOf_members0,
            null);
          // Members 0 to 7 follow the read and write order exactly; __active is cleared only after
          // the cache is set.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (MaterialFileHelper.id (), "MaterialFile", _members0);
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

  public static inet.idl.ikerg.MaterialFile read (org.omg.CORBA.portable.InputStream istream)
  {
    // Consumes exactly one struct as write laid it out, including the whole nested sequence, and
    // leaves the stream at whatever follows.
    inet.idl.ikerg.MaterialFile value = new inet.idl.ikerg.MaterialFile ();
    value.name = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.status = istream.read_long ();
    value.size = istream.read_longlong();
    value.dateTime = istream.read_longlong();
    // Must read back exactly what the write of innerFiles below produced, or every later field is
    // misaligned.
    value.innerFiles = inet.idl.ikerg.MaterialInnerFileSeqHelper.read (istream);
    value.priceInt = istream.read_long ();
    value.priceFract = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.MaterialFile value)
  {
    // Order: name, description, status, size, dateTime, innerFiles, priceInt, priceFract; read and
    // the members array in type follow the same order.
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.description);
    ostream.write_long (value.status);
    ostream.write_longlong(value.size);
    ostream.write_longlong(value.dateTime);
    inet.idl.ikerg.MaterialInnerFileSeqHelper.write (ostream, value.innerFiles);
    ostream.write_long (value.priceInt);
    ostream.write_long (value.priceFract);
  }

}
