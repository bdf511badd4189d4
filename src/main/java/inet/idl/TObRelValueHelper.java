/*
 * Converts TObRelValue to and from CORBA streams and Any values, and builds its struct TypeCode
 * once. write emits rel_id as a long, object_id as a wide string and code_id as a long, then the
 * nested TRect through TRectHelper, then type as an octet; read consumes the same sequence. insert
 * writes into the Any's own stream and reloads the bytes under type(), and extract runs read on
 * the Any's input stream.
 */
package inet.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class TObRelValueHelper
{
	private static String _id = "IDL:inet/idl/TObRelValue:1.0";

	public static void insert( Any any, TObRelValue that )
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type( type() );
		write( out, that );
		any.read_value( out.create_input_stream(), type() );
	}
	public static TObRelValue extract( Any any )
	{
		return read( any.create_input_stream() );
	}
	/**
	 * Cached TypeCode plus an in-progress flag; while __active is set, a nested call back into
	 * type() on the same thread receives a recursive TypeCode for this id.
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

			   	StructMember[] _members = new StructMember[5];

                TypeCode _tcOf_members = null;
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_long);
                _members[0] = new org.omg.CORBA.StructMember("rel_id",_tcOf_members,null);
                // A bound of 0 means the wide string is unbounded.
                _tcOf_members = org.omg.CORBA.ORB.init().create_wstring_tc(0);
                _members[1] = new org.omg.CORBA.StructMember("object_id",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_long);
                _members[2] = new org.omg.CORBA.StructMember("code_id",_tcOf_members,null);
                // The nested struct TypeCode comes from TRectHelper, which builds and caches its
                // own on first use while this method still holds its locks.
                _tcOf_members = inet.idl.TRectHelper.type();
                _members[3] = new org.omg.CORBA.StructMember("bound",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_octet);
                _members[4] = new org.omg.CORBA.StructMember("type",_tcOf_members,null);
			   	__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(TObRelValueHelper.id(),"TObRelValue",_members);
			   	__active = false;
			  }
			}
		}
		return __typeCode;
	}

	public static String id() { return _id;	}

	/**
	 * Field order must mirror write and the member list in type(). The TRect read in the middle
	 * takes four doubles, 32 bytes, before the final octet, not counting alignment.
	 */
	public static TObRelValue read( org.omg.CORBA.portable.InputStream istream )
	{
		TObRelValue value = new TObRelValue();
		value.rel_id = istream.read_long();
		value.object_id = istream.read_wstring();
		value.code_id = istream.read_long();
		value.bound = TRectHelper.read(istream);
		value.type = istream.read_octet();
		return value;
	}

	/**
	 * value and value.bound must both be non-null, since each is dereferenced here or in
	 * TRectHelper.write.
	 */
	public static void write( org.omg.CORBA.portable.OutputStream ostream, TObRelValue value )
	{
		ostream.write_long(value.rel_id);
		ostream.write_wstring(value.object_id);
		ostream.write_long(value.code_id);
		TRectHelper.write(ostream,value.bound);
		ostream.write_octet(value.type);
	}
}
