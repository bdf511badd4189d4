/*
 * Marshals MaterialInnerFile for CORBA. read and write stream its eight fields in a fixed order of
 * three wstrings, a boolean, two longlongs and two longs. type builds and caches the matching
 * struct TypeCode, and insert and extract carry the same bytes inside an Any. MaterialFileHelper
 * uses this TypeCode for its innerFiles sequence, so a change to these fields changes that type
 * too. The order must agree across read, write and the members array.
 */
package inet.idl.ikerg;


// структура, представляющая вложенный файл
public abstract class MaterialInnerFileHelper
{

  private static String  _id = "IDL:inet/idl/ikerg/MaterialInnerFile:1.0";

  /**
   * The value is written to a stream made by the Any, then read_value stores those bytes in the
   * Any under type(), so the Any holds the marshaled copy.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.MaterialInnerFile that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.MaterialInnerFile extract (org.omg.CORBA.Any a)
  {
    // Reads fields straight from the Any's stream in write's order, so the Any must already hold a
    // MaterialInnerFile in this layout.
    return read (a.create_input_stream ());
  }

  /**
   * Filled by the first type call that completes, then reused.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only during the member build, so a nested call to type from the same thread can be
   * recognised.
   */
  private static boolean __active = false;
  /**
   * Checks the cache, locks, and checks it again. A re-entrant call during a build returns a
   * recursive TypeCode for _id and caches nothing, so only the outer call stores the finished
   * struct TypeCode.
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
            "kind",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "path",
            _tcOf_members0,
            null);
          // hasPreview is the only boolean field, matching read_boolean and write_boolean.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[3] = new org.omg.CORBA.StructMember (
            "hasPreview",
            _tcOf_members0,
            null);
          // size and dateTime share the LongLong alias from inet.idl.LongLongHelper over
          // tk_longlong, as MaterialFile's size and dateTime do.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "size",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "dateTime",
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
          // Eight members in stream order; __active is reset only after the cache is assigned.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (MaterialInnerFileHelper.id (), "MaterialInnerFile", _members0);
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

  public static inet.idl.ikerg.MaterialInnerFile read (org.omg.CORBA.portable.InputStream istream)
  {
    // Consumes the bytes of one struct as write laid them out; MaterialFileHelper depends on this,
    // through the sequence helper, to stay aligned for its own later fields.
    inet.idl.ikerg.MaterialInnerFile value = new inet.idl.ikerg.MaterialInnerFile ();
    value.kind = istream.read_wstring ();
    value.name = istream.read_wstring ();
    value.path = istream.read_wstring ();
    value.hasPreview = istream.read_boolean ();
    value.size = istream.read_longlong();
    value.dateTime = istream.read_longlong();
    value.priceInt = istream.read_long ();
    value.priceFract = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.MaterialInnerFile value)
  {
    // Order: kind, name, path, hasPreview, size, dateTime, priceInt, priceFract; read must mirror
    // it.
    ostream.write_wstring (value.kind);
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.path);
    ostream.write_boolean (value.hasPreview);
    ostream.write_longlong(value.size);
    ostream.write_longlong(value.dateTime);
    ostream.write_long (value.priceInt);
    ostream.write_long (value.priceFract);
  }

}
