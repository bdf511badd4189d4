/*
 * Converts Order to and from the CORBA wire format and an Any. write, read and type() all list the
 * nine fields in the same fixed order, and the TypeCode built in type() is cached in a static
 * field shared by every caller. insert and extract are thin wrappers over write and read.
 */
package inet.idl.ikerg;

abstract public class OrderHelper
{

	/**
	 * Sets the Any's type, encodes the order into a stream from the Any, then loads that stream
	 * back into the Any under the struct TypeCode.
	 */
	public static void insert (org.omg.CORBA.Any a, Order that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes with read and does not look at the Any's type first, so the contents must have the
	 * Order layout.
	 */
	public static Order extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Marks a TypeCode build in progress, so that a reentrant call can be answered with a
	 * recursive TypeCode.
	 */
	private static boolean __active = false;
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					// Reentry during the build returns a recursive TypeCode for this id instead of
					// building again.
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					// Nine slots, indexed 0 to 8, matching the order of read and write.
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[9];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember ("number", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember ("type", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember ("concern", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[3] = new org.omg.CORBA.StructMember ("location", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[4] = new org.omg.CORBA.StructMember ("assortment", _tcOf_members, null);
					// The two numeric fields use a long long primitive wrapped in the LongLong
					// alias, which matches the 64-bit read_longlong and write_longlong calls
					// below.
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (),"LongLong",_tcOf_members);
					_members[5] = new org.omg.CORBA.StructMember ("date", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[6] = new org.omg.CORBA.StructMember ("stage", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.LongLongHelper.id (),"LongLong",_tcOf_members);
					_members[7] = new org.omg.CORBA.StructMember ("plannedEndDate", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[8] = new org.omg.CORBA.StructMember ("servingPersonName", _tcOf_members, null);
					// Filling the cache before __active is cleared means each later call returns
					// the same TypeCode from the first null check.
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (OrderHelper.id (),"Order",_members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	private static String _id = "IDL:inet/idl/ikerg/Order:1.0";
	public static String id () { return _id; }

	/**
	 * Reads five wide strings, a long long, a wide string, a long long and a final wide string,
	 * exactly as write emits them; because the stream has no field tags, any reordering corrupts
	 * the fields that follow.
	 */
	public static Order read (org.omg.CORBA.portable.InputStream istream)
	{
		Order value = new Order ();
		value.number = istream.read_wstring ();
		value.type = istream.read_wstring ();
		value.concern = istream.read_wstring ();
		value.location = istream.read_wstring ();
		value.assortment = istream.read_wstring ();
		value.date = istream.read_longlong ();
		value.stage = istream.read_wstring ();
		value.plannedEndDate = istream.read_longlong ();
		value.servingPersonName = istream.read_wstring ();
		return value;
	}

	/**
	 * Must stay in step with read and with the member order in type().
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, Order value)
	{
		ostream.write_wstring (value.number);
		ostream.write_wstring (value.type);
		ostream.write_wstring (value.concern);
		ostream.write_wstring (value.location);
		ostream.write_wstring (value.assortment);
		ostream.write_longlong (value.date);
		ostream.write_wstring (value.stage);
		ostream.write_longlong (value.plannedEndDate);
		ostream.write_wstring (value.servingPersonName);
	}
}
