/*
 * Marshals KergData for CORBA: it builds the struct's type code once, reads and writes its 37
 * members as CDR in one fixed order, and moves values into and out of an Any. insert and
 * KergDataHolder._write go through write, extract and KergDataHolder._read go through read, and
 * type() supplies the type code stamped on Anys and returned by the holder. The member list in
 * type(), the reads in read and the writes in write must stay in the same order and kinds, because
 * the stream carries no field names.
 */
package inet.idl.ikerg;

import inet.idl.EdiPointHelper;
import inet.idl.EdiPointSeqHelper;
import inet.idl.LongLongHelper;
import inet.idl.SLongHelper;
import inet.idl.SStringHelper;
import inet.idl.StringStringItemHelper;
import inet.idl.StringStringItemSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class KergDataHelper
{
	/**
	 * Repository id of the struct; type() passes it both to the final struct type code and to the
	 * recursive placeholder.
	 */
	private static String  _id = "IDL:inet/idl/ikerg/KergData:1.0";

	/**
	 * Encodes that into an output stream made by the Any itself, then has the Any read the bytes
	 * back through read_value with this type code, so the Any ends up holding both the encoded
	 * value and its type.
	 */
	public static void insert (Any a, KergData that)
	{
		OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes straight from the Any's stream without comparing a.type() to type(), so callers must
	 * already know the Any holds a KergData.
	 */
	public static KergData extract (Any a)
	{
		return read (a.create_input_stream ());
	}

	/**
	 * Cached struct type code, built on the first type() call and returned unchanged afterwards.
	 */
	private static TypeCode __typeCode = null;
	/**
	 * True only while type() is building the code, so a nested call back into type() on the same
	 * thread can be detected.
	 */
	private static boolean __active = false;
	/**
	 * The method is synchronized on KergDataHelper.class, so other threads wait while one builds
	 * the code; the null checks and the inner lock on TypeCode.class only matter on the first
	 * call.
	 */
	synchronized public static TypeCode type ()
	{
		if (__typeCode == null)
		{
			synchronized (TypeCode.class)
			{
				if (__typeCode == null)
				{
					// Reached only by re-entry from the building thread, for example when a member
					// helper's type() asks for KergData again; returning a recursive type code by
					// id stops endless nesting.
					if (__active)
					{
						return ORB.init().create_recursive_tc ( _id );
					}
					__active = true;
					// One slot per KergData field, 37 in all, indexed 0 to 36 in declaration
					// order.
					StructMember[] _members0 = new StructMember [37];
					TypeCode _tcOf_members0 = null;
					// Member 0 is built in three steps: an unbounded wide string (bound 0), an
					// unbounded sequence of it, then an alias named SString with the id from
					// SStringHelper, the same helper read and write use for this field; members 1
					// to 4 and 22 to 25 repeat this chain.
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					// The null third argument leaves the member's IDL type definition unset; only
					// its name and type code are given.
					_members0[0] = new StructMember (
						"chiefPersonName",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[1] = new StructMember (
						"contactPersonName",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[2] = new StructMember (
						"docRecieverPersonName",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[3] = new StructMember (
						"drawingPersonName",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[4] = new StructMember (
						"recieverPersonName",
						_tcOf_members0,
						null);
					// Single wide strings such as topic use the unbounded wstring type code
					// directly, with no alias, matching read_wstring and write_wstring in read and
					// write.
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[5] = new StructMember (
						"topic",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[6] = new StructMember (
						"location",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[7] = new StructMember (
						"name",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[8] = new StructMember (
						"orderNumber",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[9] = new StructMember (
						"acceptorName",
						_tcOf_members0,
						null);
					// Struct sequences take the element type code from the element's own helper,
					// wrap it in an unbounded sequence and alias it with the sequence helper's id;
					// members 11, 12, 13, 18, 19, 20 and 26 follow the same pattern.
					_tcOf_members0 = EdiPointHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (EdiPointSeqHelper.id (), "EdiPointSeq", _tcOf_members0);
					_members0[10] = new StructMember (
						"areaBorderPoints",
						_tcOf_members0,
						null);
					_tcOf_members0 = IdAreaHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (IdAreaSeqHelper.id (), "IdAreaSeq", _tcOf_members0);
					_members0[11] = new StructMember (
						"allotments",
						_tcOf_members0,
						null);
					_tcOf_members0 = StringStringItemHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (StringStringItemSeqHelper.id (), "StringStringItemSeq", _tcOf_members0);
					_members0[12] = new StructMember (
						"buildings",
						_tcOf_members0,
						null);
					_tcOf_members0 = SelAssortmentKindHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SelAssortmentKindSeqHelper.id (), "SelAssortmentKindSeq", _tcOf_members0);
					_members0[13] = new StructMember (
						"selAssortmentKinds",
						_tcOf_members0,
						null);
					// The Java int array maps to a sequence of tk_long, the 32-bit IDL long,
					// aliased as SLong.
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SLongHelper.id (), "SLong", _tcOf_members0);
					_members0[14] = new StructMember (
						"addidionalMaterials",
						_tcOf_members0,
						null);
					// A Java long maps to tk_longlong, the 64-bit IDL type, here wrapped in the
					// LongLong alias; read and write use read_longlong and write_longlong, so this
					// date takes 8 bytes on the wire.
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_longlong);
					_tcOf_members0 = ORB.init ().create_alias_tc (LongLongHelper.id (), "LongLong", _tcOf_members0);
					_members0[15] = new StructMember (
						"expectedEndDate",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
					_members0[16] = new StructMember (
						"sendByEMail",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[17] = new StructMember (
						"comment",
						_tcOf_members0,
						null);
					_tcOf_members0 = FileHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (FileSeqHelper.id (), "FileSeq", _tcOf_members0);
					_members0[18] = new StructMember (
						"files",
						_tcOf_members0,
						null);
					_tcOf_members0 = MaterialFileHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (MaterialFileSeqHelper.id (), "MaterialFileSeq", _tcOf_members0);
					_members0[19] = new StructMember (
						"materialFiles",
						_tcOf_members0,
						null);
					_tcOf_members0 = RemarkHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (RemarkSeqHelper.id (), "RemarkSeq", _tcOf_members0);
					_members0[20] = new StructMember (
						"remarks",
						_tcOf_members0,
						null);
					// Java int fields such as payment map to tk_long; each member kind must match
					// the primitive call read and write make for it, e.g. area is tk_double with
					// read_double and write_double.
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
					_members0[21] = new StructMember (
						"payment",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[22] = new StructMember (
						"horizBasePointIds",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[23] = new StructMember (
						"vertBasePointIds",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[24] = new StructMember (
						"allotmentReservationIds",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (SStringHelper.id (), "SString", _tcOf_members0);
					_members0[25] = new StructMember (
						"buildingReservationIds",
						_tcOf_members0,
						null);
					_tcOf_members0 = PointReservationHelper.type ();
					_tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = ORB.init ().create_alias_tc (PointReservationSeqHelper.id (), "PointReservationSeq", _tcOf_members0);
					_members0[26] = new StructMember (
						"pointReservations",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_double);
					_members0[27] = new StructMember (
						"area",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
					_members0[28] = new StructMember (
						"workControlProtocol",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
					_members0[29] = new StructMember (
						"canSendWorkFile",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
					_members0[30] = new StructMember (
						"areaType",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
					_members0[31] = new StructMember (
						"subjectType",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
					_members0[32] = new StructMember (
						"locationKind",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[33] = new StructMember (
						"stage",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[34] = new StructMember (
						"message",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().create_wstring_tc (0);
					_members0[35] = new StructMember (
						"contractorBookNo",
						_tcOf_members0,
						null);
					_tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
					_members0[36] = new StructMember (
						"workKind",
						_tcOf_members0,
						null);
					// Assembles the struct type code from the id, the name KergData and all 37
					// members, then caches it so later calls skip the build.
					__typeCode = ORB.init().create_struct_tc (KergDataHelper.id (),"KergData",_members0);
					// Clears the re-entry flag once the cached code exists; from here the null
					// check at the top short-circuits.
					__active = false;
				}
			}
		}
		// Returns the cached code; during a re-entrant build the earlier return hands back the
		// recursive placeholder instead.
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	/**
	 * Builds a fresh KergData and fills it field by field in the order write emits and type()
	 * lists; CDR carries no field tags, so reading topic before location is the only thing that
	 * puts the second wide string into location.
	 */
	public static KergData read (InputStream istream)
	{
		KergData value = new KergData ();
		value.chiefPersonName=SStringHelper.read (istream);
		value.contactPersonName=SStringHelper.read (istream);
		value.docRecieverPersonName=SStringHelper.read (istream);
		value.drawingPersonName=SStringHelper.read (istream);
		value.recieverPersonName=SStringHelper.read (istream);
		value.topic=istream.read_wstring ();
		value.location=istream.read_wstring ();
		value.name=istream.read_wstring ();
		value.orderNumber=istream.read_wstring ();
		value.acceptorName=istream.read_wstring ();
		value.areaBorderPoints=EdiPointSeqHelper.read (istream);
		value.allotments=IdAreaSeqHelper.read (istream);
		value.buildings=StringStringItemSeqHelper.read (istream);
		value.selAssortmentKinds=SelAssortmentKindSeqHelper.read (istream);
		value.addidionalMaterials=SLongHelper.read (istream);
		// Read as 8 bytes; using read_long here would take only 4 and shift every later field.
		value.expectedEndDate=istream.read_longlong ();
		value.sendByEMail=istream.read_boolean ();
		value.comment=istream.read_wstring ();
		value.files=FileSeqHelper.read (istream);
		value.materialFiles=MaterialFileSeqHelper.read (istream);
		value.remarks=RemarkSeqHelper.read (istream);
		value.payment=istream.read_long ();
		value.horizBasePointIds=SStringHelper.read (istream);
		value.vertBasePointIds=SStringHelper.read (istream);
		value.allotmentReservationIds=SStringHelper.read (istream);
		value.buildingReservationIds=SStringHelper.read (istream);
		value.pointReservations=PointReservationSeqHelper.read (istream);
		value.area=istream.read_double ();
		value.workControlProtocol=istream.read_boolean ();
		value.canSendWorkFile=istream.read_boolean ();
		value.areaType=istream.read_long ();
		value.subjectType=istream.read_long ();
		value.locationKind=istream.read_long ();
		value.stage=istream.read_wstring ();
		value.message=istream.read_wstring ();
		value.contractorBookNo=istream.read_wstring ();
		value.workKind=istream.read_long ();
		return value;
	}

	/**
	 * Writes the 37 fields of value in the order read expects; there is no null check on value or
	 * its fields, so each one goes to the stream or sequence helper as it is.
	 */
	public static void write (OutputStream ostream, KergData value)
	{
			SStringHelper.write (ostream, value.chiefPersonName);
			SStringHelper.write (ostream, value.contactPersonName);
			SStringHelper.write (ostream, value.docRecieverPersonName);
			SStringHelper.write (ostream, value.drawingPersonName);
			SStringHelper.write (ostream, value.recieverPersonName);
			ostream.write_wstring (value.topic);
			ostream.write_wstring (value.location);
			ostream.write_wstring (value.name);
			ostream.write_wstring (value.orderNumber);
			ostream.write_wstring (value.acceptorName);
			EdiPointSeqHelper.write (ostream, value.areaBorderPoints);
			IdAreaSeqHelper.write (ostream, value.allotments);
			StringStringItemSeqHelper.write (ostream, value.buildings);
			SelAssortmentKindSeqHelper.write (ostream, value.selAssortmentKinds);
			SLongHelper.write (ostream, value.addidionalMaterials);
			ostream.write_longlong (value.expectedEndDate);
			ostream.write_boolean (value.sendByEMail);
			ostream.write_wstring (value.comment);
			FileSeqHelper.write (ostream, value.files);
			MaterialFileSeqHelper.write (ostream, value.materialFiles);
			RemarkSeqHelper.write (ostream, value.remarks);
			ostream.write_long (value.payment);
			SStringHelper.write (ostream, value.horizBasePointIds);
			SStringHelper.write (ostream, value.vertBasePointIds);
			SStringHelper.write (ostream, value.allotmentReservationIds);
			SStringHelper.write (ostream, value.buildingReservationIds);
			PointReservationSeqHelper.write (ostream, value.pointReservations);
			ostream.write_double (value.area);
			ostream.write_boolean (value.workControlProtocol);
			ostream.write_boolean (value.canSendWorkFile);
			ostream.write_long (value.areaType);
			ostream.write_long (value.subjectType);
			ostream.write_long (value.locationKind);
			ostream.write_wstring (value.stage);
			ostream.write_wstring (value.message);
			ostream.write_wstring (value.contractorBookNo);
			// workKind is the last member; a field appended to KergData must be written after it,
			// read after it in read, and added as member 37 with the array in type() grown to 38.
			ostream.write_long (value.workKind);
	}

}
