/*
 * Converts Invoice values to and from CORBA streams and Any containers, and describes the struct
 * to the ORB with a TypeCode built lazily. read and write walk the same fourteen fields in the
 * same order, with payer, order and positions handed to their own helpers. A field added or moved
 * must change read, write and type() together or the stream falls out of step. type() caches its
 * result in a static field after the first successful build.
 */
package inet.idl.ikerg;

abstract public class InvoiceHelper
{
    /**
     * Repository id used as the struct's identity in its TypeCode and returned by id().
     */
    private static String _id = "IDL:inet/idl/ikerg/Invoice:1.0";

    /**
     * Writes the value into a scratch output stream, then loads that stream into the Any together
     * with the struct TypeCode.
     */
    public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.Invoice that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Decodes straight from the Any's stream without comparing its TypeCode, so the Any must
     * already hold an Invoice.
     */
    public static inet.idl.ikerg.Invoice extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while the TypeCode is under construction; a nested call to type() on the same thread
     * during that time gets a recursive TypeCode for this id instead of looping.
     */
    private static boolean __active = false;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        // Checks the cache before and after taking the TypeCode.class lock so only the first
        // caller builds it; the method is also synchronized on InvoiceHelper.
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
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [14];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
					// A bound of 0 makes each wide string unbounded.
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[0] = new org.omg.CORBA.StructMember ("numberId", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[1] = new org.omg.CORBA.StructMember ("number", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[2] = new org.omg.CORBA.StructMember ("type", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[3] = new org.omg.CORBA.StructMember ("amountInt", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember ("amountPart", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[5] = new org.omg.CORBA.StructMember ("interestInt", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[6] = new org.omg.CORBA.StructMember ("interestPart", _tcOf_members0, null);
					// The three date fields use 64-bit integers aliased to the LongLong type id
					// from inet.idl.LongLongHelper.
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(inet.idl.LongLongHelper.id(),"LongLong",_tcOf_members0);
					_members0[7] = new org.omg.CORBA.StructMember ("issueDate", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[8] = new org.omg.CORBA.StructMember ("issuePerson", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(inet.idl.LongLongHelper.id(),"LongLong",_tcOf_members0);
				    _members0[9] = new org.omg.CORBA.StructMember ("recieveDate", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
				 	_tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(inet.idl.LongLongHelper.id(),"LongLong",_tcOf_members0);
				    _members0[10] = new org.omg.CORBA.StructMember ("paymentDate", _tcOf_members0, null);
					_tcOf_members0 = PayerHelper.type();
				    _members0[11] = new org.omg.CORBA.StructMember ("payer", _tcOf_members0, null);
					_tcOf_members0 = OrderHelper.type();
					_members0[12] = new org.omg.CORBA.StructMember ("order", _tcOf_members0, null);
					_tcOf_members0 = InvoicePositionHelper.type ();
					// positions is an unbounded sequence of InvoicePosition, aliased as
					// InvoicePositionSeq.
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
					_tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.ikerg.InvoicePositionSeqHelper.id (), "InvoicePositionSeq", _tcOf_members0);
					_members0[13] = new org.omg.CORBA.StructMember ("positions", _tcOf_members0, null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.InvoiceHelper.id (), "Invoice", _members0);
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
     * Fields must be read in exactly the order write emits them, since the stream carries no field
     * names.
     */
    public static inet.idl.ikerg.Invoice read (org.omg.CORBA.portable.InputStream istream)
    {
        inet.idl.ikerg.Invoice value = new inet.idl.ikerg.Invoice ();
        value.numberId = istream.read_wstring ();
        value.number = istream.read_wstring ();
        value.type = istream.read_wstring ();
        value.amountInt = istream.read_long ();
        value.amountPart = istream.read_long ();
        value.interestInt = istream.read_long ();
        value.interestPart = istream.read_long ();
        value.issueDate = istream.read_longlong ();
        value.issuePerson = istream.read_wstring ();
        value.recieveDate = istream.read_longlong ();
        value.paymentDate = istream.read_longlong ();
        value.payer = PayerHelper.read(istream);
        value.order = OrderHelper.read(istream);
        value.positions = InvoicePositionSeqHelper.read (istream);
        return value;
    }

    /**
     * Emits fields in the order read expects; the nested payer, order and positions follow the
     * scalar fields and are written by their helpers.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.Invoice value)
    {
        ostream.write_wstring (value.numberId);
        ostream.write_wstring (value.number);
        ostream.write_wstring (value.type);
        ostream.write_long (value.amountInt);
        ostream.write_long (value.amountPart);
        ostream.write_long (value.interestInt);
        ostream.write_long (value.interestPart);
        ostream.write_longlong (value.issueDate);
        ostream.write_wstring (value.issuePerson);
        ostream.write_longlong (value.recieveDate);
        ostream.write_longlong (value.paymentDate);
        PayerHelper.write(ostream, value.payer);
        OrderHelper.write(ostream, value.order);
    	InvoicePositionSeqHelper.write (ostream, value.positions);
    }

}
