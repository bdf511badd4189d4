/*
 * Marshals AssortmentKind values to and from CORBA streams and Any values, and lazily builds the
 * struct's TypeCode. read and write handle the fields in one fixed order, and the TypeCode built
 * in type lists its members in that same order. insert and extract use read and write.
 * MaterialAuxSeqHelper handles the nested materials sequence, and MaterialAuxHelper supplies its
 * element type code.
 */
package inet.idl.ikerg;

abstract public class AssortmentKindHelper {
	private static String _id = "IDL:inet/idl/ikerg/AssortmentKind:1.0";

	/**
	 * The value is written into a stream created by the Any and then read back with this type
	 * code, so the Any ends up holding marshalled data rather than the Java object.
	 */
	public static void insert (org.omg.CORBA.Any a, AssortmentKind that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Reads straight from the Any's input stream, using the same field order as read.
	 */
	public static AssortmentKind extract (org.omg.CORBA.Any a) {
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	private static boolean __active = false;
	/**
	 * The method is synchronized on the helper class and also locks TypeCode.class, with a null
	 * check inside and outside the inner lock, so the type code is built once and then reused.
	 */
	synchronized public static org.omg.CORBA.TypeCode type () {
		if (__typeCode == null) {
			synchronized (org.omg.CORBA.TypeCode.class) {
				if (__typeCode == null) {
					// __active is true while the type code is under construction. A re-entrant
					// call, from a member type that refers back to AssortmentKind, gets a
					// recursive type code for this id instead of recursing forever.
					if (__active) {
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [8];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// A bound of 0 makes the wstring unbounded.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember (
						"name",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember (
						"description",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember (
						"unit",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members[3] = new org.omg.CORBA.StructMember (
						"rights",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members[4] = new org.omg.CORBA.StructMember (
						"minUnits",
						_tcOf_members0,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members[5] = new org.omg.CORBA.StructMember (
						"numberReservationFlags",
						_tcOf_members0,
						null);
					org.omg.CORBA.TypeCode _tcOf_members1 = MaterialAuxHelper.type ();
					// The MaterialAux type code is wrapped as an unbounded sequence and then
					// aliased as MaterialAuxSeq, so the member is described as that named type
					// rather than a bare sequence.
					_tcOf_members1 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members1);
					_tcOf_members1 = org.omg.CORBA.ORB.init ().create_alias_tc (MaterialAuxSeqHelper.id (), "MaterialAuxSeq", _tcOf_members1);
					_members[6] = new org.omg.CORBA.StructMember (
						"materials",
						_tcOf_members1,
						null);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
					_members[7] = new org.omg.CORBA.StructMember (
						"active",
						_tcOf_members0,
						null);
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (AssortmentKindHelper.id (), "AssortmentKind", _members);
					// Cleared only after the struct type code is stored, so later calls take the
					// cached path.
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id () {
		return _id;
	}

	/**
	 * Fields are read in exactly the order write emits them and the type code lists them. Changing
	 * one of the three orders alone breaks marshalling.
	 */
	public static AssortmentKind read (org.omg.CORBA.portable.InputStream istream) {
		AssortmentKind value = new AssortmentKind ();
		value.name = istream.read_wstring ();
		value.description = istream.read_wstring ();
		value.unit = istream.read_wstring ();
		value.rights = istream.read_long ();
		value.minUnits = istream.read_long ();
		value.numberReservationFlags = istream.read_long ();
		value.materials = MaterialAuxSeqHelper.read (istream);
		value.active = istream.read_boolean ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, AssortmentKind value) {
		ostream.write_wstring (value.name);
		ostream.write_wstring (value.description);
		ostream.write_wstring (value.unit);
		ostream.write_long (value.rights);
		ostream.write_long (value.minUnits);
		ostream.write_long (value.numberReservationFlags);
		MaterialAuxSeqHelper.write (ostream, value.materials);
		ostream.write_boolean (value.active);
	}

}
