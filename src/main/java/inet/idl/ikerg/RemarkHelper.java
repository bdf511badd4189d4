/*
 * Encodes and decodes Remark structs on CORBA streams and in Any values, and builds their TypeCode
 * once, on first use. read and write must visit the fields in the same order as the struct members
 * declared in type(): userName, dateTime, contents, then the attachment through FileHelper.
 */
package inet.idl.ikerg;

import inet.idl.LongLongHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* Helper class for : Remark
* 
* IDL inet/idl/ikerg/Remark
*/
public abstract class RemarkHelper {

  private static String _id = "IDL:inet/idl/ikerg/Remark:1.0";

  public static void insert(Any a, Remark that)
  {
    // Marshals the struct into a scratch stream, then loads those bytes into the Any under the
    // Remark TypeCode.
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out,that);
    a.read_value(out.create_input_stream(), type());
  }

  public static Remark extract(Any a)
  {
    return read(a.create_input_stream());
  }

  private static TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static TypeCode type()
  {
    if (__typeCode == null) {
      synchronized (TypeCode.class) {
        if (__typeCode == null) {
          // A re-entrant call made while the members below are being built, such as one from
          // FileHelper.type(), finds __active set and gets a recursive placeholder TypeCode
          // instead of looping.
          if (__active) {
            return ORB.init().create_recursive_tc(_id);
          }
          __active = true;
          StructMember[] _members0 = new StructMember[4];
          TypeCode _tcOf_members0 = null;
          // A bound of 0 makes an unbounded wide string, matching read_wstring and write_wstring
          // below.
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[0] = new StructMember(
            "userName",
            _tcOf_members0,
            null);
          _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_longlong);
          // dateTime is typed as the LongLong alias, not a bare long long, though it still travels
          // as a 64-bit integer.
          _tcOf_members0 = ORB.init().create_alias_tc(LongLongHelper.id(),"LongLong",_tcOf_members0);
          _members0[1] = new StructMember(
            "dateTime",
            _tcOf_members0,
            null);
          _tcOf_members0 = ORB.init().create_wstring_tc(0);
          _members0[2] = new StructMember(
            "contents",
            _tcOf_members0,
            null);
          _tcOf_members0 = FileHelper.type();
          _members0[3] = new StructMember(
            "attachement",
            _tcOf_members0,
            null);
          __typeCode = ORB.init().create_struct_tc(id(),"Remark",_members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static Remark read(InputStream istream)
  {
    Remark value = new Remark();
    value.userName = istream.read_wstring();
    value.dateTime = istream.read_longlong();
    value.contents = istream.read_wstring();
    value.attachement = FileHelper.read(istream);
    return value;
  }

  public static void write(OutputStream ostream, Remark value)
  {
    ostream.write_wstring(value.userName);
    ostream.write_longlong(value.dateTime);
    ostream.write_wstring(value.contents);
    FileHelper.write(ostream,value.attachement);
  }

}
