/*
 * Converts AttributeDef values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode that describes them. The stream carries no field names, so read and write must visit
 * the twelve fields in the same order as the members listed in type(). insert and extract go
 * through write and read. The TypeCode is built lazily on first use and cached in a static field.
 */
package inet.idl;

public abstract class AttributeDefHelper
{
	private static String  _id = "IDL:inet/idl/AttributeDef:1.0";

	/**
	 * Encodes the struct into a fresh stream taken from the Any, then loads the Any from that
	 * stream under the struct TypeCode, so the Any holds the encoded fields.
	 */
	public static void insert (org.omg.CORBA.Any a, inet.idl.AttributeDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * The Any's TypeCode is not compared before decoding, so the caller must already know that the
	 * Any holds this struct.
	 */
	public static inet.idl.AttributeDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Cached struct TypeCode; it stays null until a type() call finishes building it.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Set while the members are being built, so that a re-entrant call for this id gets a
	 * recursive TypeCode instead of starting the build again.
	 */
	private static boolean __active = false;
	/**
	 * The method lock on the helper class and the inner lock on TypeCode.class, each followed by a
	 * null check, make sure the TypeCode is built only once.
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
					// Holds one StructMember per field, in the same order used by read and write;
					// a new field needs a matching entry in all three places.
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [12];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[0] = new org.omg.CORBA.StructMember (
						"id",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[1] = new org.omg.CORBA.StructMember (
						"attrId",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[2] = new org.omg.CORBA.StructMember (
						"groupId",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[3] = new org.omg.CORBA.StructMember (
						"codeId",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember (
						"dictionaryDefId",
						_tcOf_members0,
						null);
					// A bound of 0 means an unbounded wide string, which matches read_wstring and
					// write_wstring below.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members0[5] = new org.omg.CORBA.StructMember (
						"name",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members0[6] = new org.omg.CORBA.StructMember (
						"description",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members0[7] = new org.omg.CORBA.StructMember (
						"memo",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
					_members0[8] = new org.omg.CORBA.StructMember (
						"type",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[9] = new org.omg.CORBA.StructMember (
						"unitId",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[10] = new org.omg.CORBA.StructMember (
						"flags",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[11] = new org.omg.CORBA.StructMember (
						"formatId",
						_tcOf_members0,
						null);
					// Only after the cache is filled is the flag cleared, so later calls skip the
					// build and return the cached value.
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (AttributeDefHelper.id (), "AttributeDef", _members0);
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

	/**
	 * Builds a fresh AttributeDef and fills it in declaration order; if the stream fails partway
	 * through, no value is returned.
	 */
	public static inet.idl.AttributeDef read (org.omg.CORBA.portable.InputStream istream)
	{
		inet.idl.AttributeDef value = new inet.idl.AttributeDef ();
		value.id = istream.read_long ();
		value.attrId = istream.read_long ();
		value.groupId = istream.read_long ();
		value.codeId = istream.read_long ();
		value.dictionaryDefId = istream.read_long ();
		value.name = istream.read_wstring ();
		value.description = istream.read_wstring ();
		value.memo = istream.read_wstring ();
		value.type = istream.read_octet ();
		value.unitId = istream.read_long ();
		value.flags = istream.read_long ();
		value.formatId = istream.read_long ();
		return value;
	}

	/**
	 * value must not be null; each field goes out in exactly the order that read expects.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.AttributeDef value)
	{
		ostream.write_long (value.id);
		ostream.write_long (value.attrId);
		ostream.write_long (value.groupId);
		ostream.write_long (value.codeId);
		ostream.write_long (value.dictionaryDefId);
		ostream.write_wstring (value.name);
		ostream.write_wstring (value.description);
		ostream.write_wstring (value.memo);
		ostream.write_octet (value.type);
		ostream.write_long (value.unitId);
		ostream.write_long (value.flags);
		ostream.write_long (value.formatId);
	}

}
