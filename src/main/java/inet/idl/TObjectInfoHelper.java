/*
 * Marshals TObjectInfo to and from CORBA streams and Any values, and lazily builds its struct
 * TypeCode. write sends three wide strings, a long code id, a nested TRect, two octets and the
 * attribute sequence, interleaved in declaration order, and read takes them back in that exact
 * order. Nested values go through TRectHelper and StringStringItemSeqHelper. insert writes into
 * the Any's stream and reloads the bytes under type(), and extract runs read on the Any's stream.
 */
package inet.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class TObjectInfoHelper
{
	private static String _id = "IDL:inet/idl/TObjectInfo:1.0";

	public static void insert( Any any, TObjectInfo that )
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type( type() );
		write( out, that );
		any.read_value( out.create_input_stream(), type() );
	}
	public static TObjectInfo extract( Any any )
	{
		return read( any.create_input_stream() );
	}
	/**
	 * Shared cache and re-entry flag; if building the nested TypeCodes leads back into this method
	 * on the same thread, the __active branch hands out a recursive TypeCode for this id.
	 */
	private static TypeCode __typeCode = null;
	private static boolean __active = false;
	synchronized public static TypeCode type()
	{
		if (__typeCode == null)
		{
			synchronized( TypeCode.class )
			{
			  if (__typeCode == null)
			  {
				if (__active)
				{
				  return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
				}
				__active = true;

			   	StructMember[] _members = new StructMember[8];

                TypeCode _tcOf_members = null;
                // Bound 0 makes this an unbounded wide string; the same holds for extId and
                // objectText.
                _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                _members[0] = new org.omg.CORBA.StructMember("objectId",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                _members[1] = new org.omg.CORBA.StructMember("extId",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_long);
                _members[2] = new org.omg.CORBA.StructMember("codeId",_tcOf_members,null);
                // Nested helpers build and cache their own TypeCodes here while this method still
                // holds both locks.
                _tcOf_members = inet.idl.TRectHelper.type();
                _members[3] = new org.omg.CORBA.StructMember("bound",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_octet);
                _members[4] = new org.omg.CORBA.StructMember("type",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_octet);
                _members[5] = new org.omg.CORBA.StructMember("flags",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                _members[6] = new org.omg.CORBA.StructMember("objectText",_tcOf_members,null);
                // The attribute member is built in three steps: the item struct TypeCode, an
                // unbounded sequence of it (bound 0), and then an alias carrying the
                // StringStringItemSeq id and name, so it matches what StringStringItemSeqHelper
                // marshals.
                _tcOf_members = inet.idl.StringStringItemHelper.type();
                _tcOf_members = org.omg.CORBA.ORB.init().create_sequence_tc ( 0, _tcOf_members );
                _tcOf_members = org.omg.CORBA.ORB.init().create_alias_tc(inet.idl.StringStringItemSeqHelper.id(),"StringStringItemSeq",_tcOf_members);
                _members[7] = new org.omg.CORBA.StructMember("attrValues",_tcOf_members,null);
			   	__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(TObjectInfoHelper.id(),"TObjectInfo",_members);
			   	__active = false;
			  }
			}
		}
		return __typeCode;
	}

	public static String id() { return _id;	}

	/**
	 * Must read in exactly the order write uses. For example, after the two ids the stream holds a
	 * 4-byte long, then 32 bytes of TRect doubles, then the two octets, not counting alignment.
	 */
	public static TObjectInfo read( org.omg.CORBA.portable.InputStream istream )
	{
		TObjectInfo value = new TObjectInfo();
		value.objectId = istream.read_wstring();
		value.extId = istream.read_wstring();
		value.codeId = istream.read_long();
		value.bound = TRectHelper.read(istream);
		value.type = istream.read_octet();
		value.flags = istream.read_octet();
		value.objectText = istream.read_wstring();
		value.attrValues = StringStringItemSeqHelper.read(istream);
		return value;
	}

	/**
	 * value and value.bound must be non-null, because both are dereferenced here or in
	 * TRectHelper.write.
	 */
	public static void write( org.omg.CORBA.portable.OutputStream ostream, TObjectInfo value )
	{
		ostream.write_wstring(value.objectId);
		ostream.write_wstring(value.extId);
		ostream.write_long(value.codeId);
		TRectHelper.write(ostream,value.bound);
		ostream.write_octet(value.type);
		ostream.write_octet(value.flags);
		ostream.write_wstring(value.objectText);
		StringStringItemSeqHelper.write(ostream,value.attrValues);
	}
}
