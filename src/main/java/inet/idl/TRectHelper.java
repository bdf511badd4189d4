/*
 * Marshals TRect to and from CORBA streams and Any values, and builds its struct TypeCode once.
 * write sends xMin, yMin, xMax and yMax as doubles, and read takes them back in the same order.
 * insert writes into the Any's stream and reloads the bytes under type(), while extract runs read
 * on the Any's stream. Other helpers call type(), read and write here for their nested bound
 * members.
 */
package inet.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class TRectHelper
{
	private static String _id = "IDL:inet/idl/TRect:1.0";

	public static void insert( Any any, TRect that )
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type( type() );
		write( out, that );
		any.read_value( out.create_input_stream(), type() );
	}
	public static TRect extract( Any any )
	{
		return read( any.create_input_stream() );
	}
	/**
	 * Cached TypeCode shared by every caller, plus a flag that is true only while it is being
	 * built, so a same-thread re-entry returns a recursive TypeCode.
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

			   	// Four double members in the same order that read and write use.
			   	StructMember[] _members = new StructMember[4];

                TypeCode _tcOf_members = null;
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[0] = new org.omg.CORBA.StructMember("xMin",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[1] = new org.omg.CORBA.StructMember("yMin",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[2] = new org.omg.CORBA.StructMember("xMax",_tcOf_members,null);
                _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc (TCKind.tk_double);
                _members[3] = new org.omg.CORBA.StructMember("yMax",_tcOf_members,null);
			   	__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(TRectHelper.id(),"TRect",_members);
			   	__active = false;
			  }
			}
		}
		return __typeCode;
	}

	public static String id() { return _id;	}

	/**
	 * Reads four doubles, 4 × 8 = 32 bytes, alignment aside, in the order xMin, yMin, xMax, yMax.
	 */
	public static TRect read( org.omg.CORBA.portable.InputStream istream )
	{
		TRect value = new TRect();
		value.xMin = istream.read_double();
		value.yMin = istream.read_double();
		value.xMax = istream.read_double();
		value.yMax = istream.read_double();
		return value;
	}

	/**
	 * value must be non-null, since each field is dereferenced.
	 */
	public static void write( org.omg.CORBA.portable.OutputStream ostream, TRect value )
	{
		ostream.write_double(value.xMin);
		ostream.write_double(value.yMin);
		ostream.write_double(value.xMax);
		ostream.write_double(value.yMax);
	}
}
