/*
 * Marshals DBServerException values and describes them with an exception type code, not a struct
 * one. The encoding starts with the repository id as a narrow string. After it come message,
 * explanation and stack as wide strings, and then exInfo as a long. write and read walk that same
 * order, and type() lists the four members in it as well. insert and extract carry the same bytes
 * inside an Any.
 */
package inet.idl;


abstract public class DBServerExceptionHelper
{
  private static String  _id = "IDL:inet/idl/DBServerException:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.DBServerException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.DBServerException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Builds the exception type code once and caches it. The __active flag hands a reentrant call on
   * the same thread a recursive type code for _id.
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember ("message", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember ("explanation", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember ("stack", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember ("exInfo", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (inet.idl.DBServerExceptionHelper.id (), "DBServerException", _members0);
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

  public static inet.idl.DBServerException read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.DBServerException value = new inet.idl.DBServerException ();
    // Reads and discards the leading repository id so the stream is positioned at message. Without
    // this read, every later field would be taken from the wrong bytes.
    istream.read_string ();
    value.message = istream.read_wstring ();
    value.explanation = istream.read_wstring ();
    value.stack = istream.read_wstring ();
    value.exInfo = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.DBServerException value)
  {
    // The id must come first here to match the discarding read in read().
    ostream.write_string (id ());
    ostream.write_wstring (value.message);
    ostream.write_wstring (value.explanation);
    ostream.write_wstring (value.stack);
    ostream.write_long (value.exInfo);
  }

}
