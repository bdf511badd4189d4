/*
 * Marshals TFlaggedBoundary values to and from CORBA streams and Any containers, and builds the
 * matching struct TypeCode the first time it is asked for. write and read move the same five
 * fields in the same order: four doubles, then one octet. insert runs write into a stream made by
 * the Any and loads those bytes back under type(), while extract runs read on the Any's own input
 * stream. The TypeCode is cached in static fields shared by every caller.
 */
package inet.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class TFlaggedBoundaryHelper
{
	/**
	 * Repository id handed to create_struct_tc and to create_recursive_tc; it has to match the id
	 * the peer uses for this struct.
	 */
	private static String _id = "IDL:inet/idl/TFlaggedBoundary:1.0";

	public static void insert( Any any, TFlaggedBoundary that )
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type( type() );
		write( out, that );
		// read_value stores the bytes just written in the Any under the struct TypeCode, so the
		// member list built in type() must follow the same order that write uses.
		any.read_value( out.create_input_stream(), type() );
	}
	public static TFlaggedBoundary extract( Any any )
	{
		return read( any.create_input_stream() );
	}
	/**
	 * Built once and then returned to every caller; __active is true only while it is being built,
	 * so a re-entrant call from the same thread gets a recursive TypeCode for this id instead of
	 * looping.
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

			   	// Members are listed in wire order: xMin, yMin, xMax and yMax as doubles, then
			   	// flag as a single octet.
			   	StructMember[] _members = new StructMember[5];

                TypeCode _tcOf_members = null;
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[0] = new org.omg.CORBA.StructMember("xMin",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[1] = new org.omg.CORBA.StructMember("yMin",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[2] = new org.omg.CORBA.StructMember("xMax",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[3] = new org.omg.CORBA.StructMember("yMax",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_octet);
                _members[4] = new org.omg.CORBA.StructMember("flag",_tcOf_members,null);
			   	__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(TFlaggedBoundaryHelper.id(),"TFlaggedBoundary",_members);
			   	// Clearing the flag after the cache is set means later calls stop at the first
			   	// null check and return the cached TypeCode.
			   	__active = false;
			  }
			}
		}
		return __typeCode;
	}

	public static String id() { return _id;	}

	/**
	 * Consumes exactly what write emits, in the same order. For example, the four doubles take 4 ×
	 * 8 = 32 bytes and flag takes 1 byte, not counting alignment padding.
	 */
	public static TFlaggedBoundary read( org.omg.CORBA.portable.InputStream istream )
	{
		TFlaggedBoundary value = new TFlaggedBoundary();
		value.xMin = istream.read_double();
		value.yMin = istream.read_double();
		value.xMax = istream.read_double();
		value.yMax = istream.read_double();
		value.flag = istream.read_octet();
		return value;
	}

	/**
	 * value must not be null, because every field is dereferenced.
	 */
	public static void write( org.omg.CORBA.portable.OutputStream ostream, TFlaggedBoundary value )
	{
		ostream.write_double(value.xMin);
		ostream.write_double(value.yMin);
		ostream.write_double(value.xMax);
		ostream.write_double(value.yMax);
		ostream.write_octet(value.flag);
	}
}
