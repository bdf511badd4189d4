/*
 * Marshals the Kerg struct for CORBA. write and read move its eight fields to and from a portable
 * stream in one fixed order, and type builds and caches the matching struct TypeCode. insert and
 * extract wrap that same stream form in an Any, and KergHolder hands its streaming and type
 * requests here. The stream carries no field names, so the field order in write, in read and in
 * the members array of type must stay identical; if one is reordered alone, readers assign values
 * to the wrong fields.
 */
package inet.idl.ikerg;


// информация о проекте, сведения о котором вносятся в кропки
public abstract class KergHelper
{

  /**
   * Repository id used as the id of the struct TypeCode and of the recursive placeholder that type
   * can return.
   */
  private static String  _id = "IDL:inet/idl/ikerg/Kerg:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.Kerg that)
  {
    // The Any supplies the stream. The value is written into it, and read_value loads those bytes
    // back into the Any tagged with type(), so the Any holds the marshaled form of that.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.Kerg extract (org.omg.CORBA.Any a)
  {
    // Reads straight from the Any's stream in write's field order, so the Any must already hold a
    // Kerg put there in that layout.
    return read (a.create_input_stream ());
  }

  /**
   * Built once by the first completed type call and returned by every call after that.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type is filling the members array, so a nested call to type during that build
   * can be recognised.
   */
  private static boolean __active = false;
  /**
   * Checks the cache, then checks again under the TypeCode.class lock. Java monitors are
   * reentrant, so if the same thread calls back in mid-build, it gets a recursive TypeCode for _id
   * instead of starting a second build; that placeholder is returned, not cached.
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
          // A bound of 0 makes an unbounded wide string; every string field of the struct uses
          // this form, matching read_wstring and write_wstring below.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "chiefNames",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "topic",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          // Both date fields use the LongLong alias from inet.idl.LongLongHelper over tk_longlong,
          // which is what read_longlong and write_longlong put on the wire.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "registrationDate",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "location",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "stage",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "description",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (), "LongLong", _tcOf_members0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "expirationDate",
            _tcOf_members0,
            null);
          // Eight members, indices 0 to 7, in the same order as read and write; __active is
          // cleared only after the cache is set.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (KergHelper.id (), "Kerg", _members0);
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

  public static inet.idl.ikerg.Kerg read (org.omg.CORBA.portable.InputStream istream)
  {
    // Each call consumes exactly the bytes one write produced, leaving the stream at the start of
    // whatever follows.
    inet.idl.ikerg.Kerg value = new inet.idl.ikerg.Kerg ();
    value.name = istream.read_wstring ();
    value.chiefNames = istream.read_wstring ();
    value.topic = istream.read_wstring ();
    value.registrationDate = istream.read_longlong();
    value.location = istream.read_wstring ();
    value.stage = istream.read_wstring ();
    value.description = istream.read_wstring ();
    value.expirationDate = istream.read_longlong();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.Kerg value)
  {
    // Two wstrings and a longlong, then three wstrings and a longlong; read must mirror this
    // sequence.
    ostream.write_wstring (value.name);
    ostream.write_wstring (value.chiefNames);
    ostream.write_wstring (value.topic);
    ostream.write_longlong(value.registrationDate);
    ostream.write_wstring (value.location);
    ostream.write_wstring (value.stage);
    ostream.write_wstring (value.description);
    ostream.write_longlong(value.expirationDate);
  }

}
