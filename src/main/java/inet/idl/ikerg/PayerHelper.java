/*
 * Converts Payer to and from the CORBA wire format and an Any. write and read handle the eleven
 * fields in one fixed order, and type() builds a struct TypeCode listing them in that same order,
 * cached in a static field for every later call. insert uses type() and write, and extract uses
 * read, so all four depend on that shared field order.
 */
package inet.idl.ikerg;

abstract public class PayerHelper
{

	/**
	 * Sets the type before encoding, writes the payer into a stream from the Any, then has the Any
	 * read that stream back under the struct TypeCode.
	 */
	public static void insert (org.omg.CORBA.Any a, Payer that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes straight from the Any's stream with read, relying on the layout that insert
	 * produced.
	 */
	public static Payer extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Build-in-progress flag; the TypeCode built alongside it is cached once and returned to each
	 * later caller.
	 */
	private static boolean __active = false;
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// Checked again under the lock, because another caller may have filled the cache while
			// this one waited.
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					// A reentrant call made while members are being described receives a recursive
					// TypeCode for this struct's id.
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					// Eleven slots: nine wide strings at 0 to 8, paymentType at 9 and paymentTypes
					// at 10.
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[11];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember ("name", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember ("city", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember ("street", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[3] = new org.omg.CORBA.StructMember ("streetNumber", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[4] = new org.omg.CORBA.StructMember ("postalCode", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[5] = new org.omg.CORBA.StructMember ("post", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[6] = new org.omg.CORBA.StructMember ("NIP", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[7] = new org.omg.CORBA.StructMember ("PESEL", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[8] = new org.omg.CORBA.StructMember ("eMail", _tcOf_members, null);
					// tk_long is the 32-bit CORBA integer, matching the Java int field and the
					// read_long and write_long calls.
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members[9] = new org.omg.CORBA.StructMember ("paymentType", _tcOf_members, null);
					_tcOf_members = inet.idl.IdentifableItemHelper.type ();
					// The item TypeCode is wrapped in an unbounded sequence and then aliased as
					// IdentifableItemSeq, in the same way NewKergData describes its payments.
					_tcOf_members = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.IdentifableItemSeqHelper.id (),"IdentifableItemSeq", _tcOf_members);
					_members[10] = new org.omg.CORBA.StructMember ("paymentTypes", _tcOf_members, null);
					// The finished struct is cached before the build flag is cleared.
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (PayerHelper.id (),"Payer",_members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	private static String _id = "IDL:inet/idl/ikerg/Payer:1.0";
	public static String id () { return _id; }

	/**
	 * Reads nine wide strings, an int and the item sequence in exactly the order write sends them;
	 * there are no field tags, so the order alone decides which value lands in which field.
	 */
	public static Payer read (org.omg.CORBA.portable.InputStream istream)
	{
		Payer value = new Payer ();
		value.name = istream.read_wstring ();
		value.city = istream.read_wstring ();
		value.street = istream.read_wstring ();
		value.streetNumber = istream.read_wstring ();
		value.postalCode = istream.read_wstring ();
		value.post = istream.read_wstring ();
		value.NIP = istream.read_wstring ();
		value.PESEL = istream.read_wstring ();
		value.eMail = istream.read_wstring ();
		// read_long returns a Java int, so paymentType keeps the full 32-bit range.
		value.paymentType = istream.read_long ();
		value.paymentTypes = inet.idl.IdentifableItemSeqHelper.read (istream);
		return value;
	}

	/**
	 * The mirror of read; the field order here, in read and in type() must change together.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, Payer value)
	{
		ostream.write_wstring (value.name);
		ostream.write_wstring (value.city);
		ostream.write_wstring (value.street);
		ostream.write_wstring (value.streetNumber);
		ostream.write_wstring (value.postalCode);
		ostream.write_wstring (value.post);
		ostream.write_wstring (value.NIP);
		ostream.write_wstring (value.PESEL);
		ostream.write_wstring (value.eMail);
		ostream.write_long (value.paymentType);
		inet.idl.IdentifableItemSeqHelper.write (ostream, value.paymentTypes);
	}
}
