/*
 * Converts NewKergData to and from the CORBA wire format and to and from an Any. write and read go
 * through the fourteen fields in one fixed order, and type() describes the same fields in the same
 * order as a struct TypeCode, so all three must be changed together. insert and extract are built
 * on write and read, and type() caches its result in a static field that every caller shares.
 */
package inet.idl.ikerg;

abstract public class NewKergDataHelper
{

	/**
	 * Sets the Any's type first, encodes the value into a stream taken from the Any, then loads
	 * that stream back with read_value so the Any holds the encoded value under the struct
	 * TypeCode.
	 */
	public static void insert (org.omg.CORBA.Any a, NewKergData that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes the Any's contents with read, so it expects the field layout that insert wrote.
	 */
	public static NewKergData extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * True only while type() is building the TypeCode, so a reentrant call made during that build
	 * can be told apart from a first call.
	 */
	private static boolean __active = false;
	/**
	 * Cached struct TypeCode; null until the first complete type() call, after which every call
	 * returns this same object.
	 */
	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// The outer check skips the inner lock once the cache is filled; the second check inside
		// the lock covers a caller that waited while another call filled it.
		if (__typeCode == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)
			{
				if (__typeCode == null)
				{
					// A reentrant call during construction gets a recursive TypeCode that names
					// this struct's repository id, instead of starting a second build.
					if (__active)
					{
						return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					// Fourteen slots, one per NewKergData field, indexed 0 to 13 in wire order;
					// adding a field means growing this array and adding a matching read and write
					// step.
					org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[14];
					org.omg.CORBA.TypeCode _tcOf_members = null;
					// A bound of 0 makes the wide string unbounded, and the same form is used for
					// each of the nine text fields.
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[0] = new org.omg.CORBA.StructMember ("contractorName", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[1] = new org.omg.CORBA.StructMember ("locality", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[2] = new org.omg.CORBA.StructMember ("street", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[3] = new org.omg.CORBA.StructMember ("streetNumber", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[4] = new org.omg.CORBA.StructMember ("postalCode", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[5] = new org.omg.CORBA.StructMember ("postOffice", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[6] = new org.omg.CORBA.StructMember ("nip", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[7] = new org.omg.CORBA.StructMember ("regonPesel", _tcOf_members, null);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
					_members[8] = new org.omg.CORBA.StructMember ("contractorEMail", _tcOf_members, null);
					_tcOf_members = inet.idl.ikerg.WorkerHelper.type ();
					// Each sequence member is built in three steps: the element TypeCode, an
					// unbounded sequence of it, then an alias that carries the sequence's own
					// repository id and name, so the struct refers to the named WorkerSeq type.
					_tcOf_members = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (WorkerSeqHelper.id (),"WorkerSeq", _tcOf_members);
					_members[9] = new org.omg.CORBA.StructMember ("workers", _tcOf_members, null);
					_tcOf_members = AssortmentKindHelper.type ();
					_tcOf_members = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (AssortmentKindSeqHelper.id (),"AssortmentKindSeq", _tcOf_members);
					_members[10] = new org.omg.CORBA.StructMember ("assortmentKinds", _tcOf_members, null);
					// autoKERG is the only primitive member and is described as a CORBA boolean.
					_tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
					_members[11] = new org.omg.CORBA.StructMember ("autoKERG", _tcOf_members, null);
					_tcOf_members = inet.idl.IdentifableItemHelper.type ();
					_tcOf_members = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members);
					_tcOf_members = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.IdentifableItemSeqHelper.id (),"IdentifableItemSeq", _tcOf_members);
					_members[12] = new org.omg.CORBA.StructMember ("payments", _tcOf_members, null);
					_tcOf_members = WorkKindHelper.type();
					_tcOf_members = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members);
					_tcOf_members =org.omg.CORBA.ORB.init().create_alias_tc(WorkKindSeqHelper.id(), "WorkKindSeq", _tcOf_members);
					_members[13] = new org.omg.CORBA.StructMember("workKinds", _tcOf_members, null);
					// The cache is filled before __active is cleared, so later calls return at the
					// null check above.
					__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (NewKergDataHelper.id (),"NewKergData",_members);
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	/**
	 * Repository id that identifies this struct in its TypeCode and in the recursive fallback.
	 */
	private static String _id = "IDL:inet/idl/ikerg/NewKergData:1.0";
	public static String id () { return _id; }

	/**
	 * Fields are read in exactly the order write emits them, because the stream carries no field
	 * names; reading one out of place would put wrong values in every field after it.
	 */
	public static NewKergData read (org.omg.CORBA.portable.InputStream istream)
	{
		NewKergData value = new NewKergData ();
		value.contractorName = istream.read_wstring ();
		value.locality = istream.read_wstring ();
		value.street = istream.read_wstring ();
		value.streetNumber = istream.read_wstring ();
		value.postalCode = istream.read_wstring ();
		value.postOffice = istream.read_wstring ();
		value.nip = istream.read_wstring ();
		value.regonPesel = istream.read_wstring ();
		value.contractorEMail = istream.read_wstring ();
		// Each sequence is decoded by its own helper, which takes in the whole sequence before the
		// next field is read.
		value.workers = WorkerSeqHelper.read (istream);
		value.assortmentKinds = AssortmentKindSeqHelper.read (istream);
		value.autoKERG = istream.read_boolean ();
		value.payments = inet.idl.IdentifableItemSeqHelper.read (istream);
		value.workKinds = WorkKindSeqHelper.read(istream);
		return value;
	}

	/**
	 * The mirror of read: nine wide strings, the worker and assortment-kind sequences, the
	 * autoKERG boolean, then payments and work kinds.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, NewKergData value)
	{
		ostream.write_wstring (value.contractorName);
		ostream.write_wstring (value.locality);
		ostream.write_wstring (value.street);
		ostream.write_wstring (value.streetNumber);
		ostream.write_wstring (value.postalCode);
		ostream.write_wstring (value.postOffice);
		ostream.write_wstring (value.nip);
		ostream.write_wstring (value.regonPesel);
		ostream.write_wstring (value.contractorEMail);
		WorkerSeqHelper.write (ostream, value.workers);
		AssortmentKindSeqHelper.write (ostream, value.assortmentKinds);
		ostream.write_boolean (value.autoKERG);
		inet.idl.IdentifableItemSeqHelper.write (ostream, value.payments);
		WorkKindSeqHelper.write(ostream, value.workKinds);
	}
}
