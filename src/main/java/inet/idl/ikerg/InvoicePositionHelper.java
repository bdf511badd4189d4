/*
 * Converts InvoicePosition values to and from CORBA streams and Any containers and supplies a
 * struct TypeCode that is cached after its first build. read, write and type() list the same nine
 * fields in the same order, which is what keeps both ends of the stream aligned.
 */
package inet.idl.ikerg;

abstract public class InvoicePositionHelper
{
    private static String _id = "IDL:inet/idl/ikerg/InvoicePosition:1.0";

    /**
     * Encodes into a temporary stream first, then copies that stream into the Any under the struct
     * TypeCode.
     */
    public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.InvoicePosition that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads from the Any without checking its TypeCode, so it relies on the Any holding an
     * InvoicePosition.
     */
    public static inet.idl.ikerg.InvoicePosition extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Guards against re-entry while the TypeCode is being built; a nested call on the same thread
     * then receives a recursive TypeCode for this id.
     */
    private static boolean __active = false;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                // Rechecked under the TypeCode.class lock so that only one thread builds and
                // stores the TypeCode.
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[0] = new org.omg.CORBA.StructMember ("description", _tcOf_members0, null);
					// quantity is the only floating-point field and is sent as an IDL double.
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
					_members0[1] = new org.omg.CORBA.StructMember ("quantity", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[2] = new org.omg.CORBA.StructMember ("unitName", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[3] = new org.omg.CORBA.StructMember ("factor", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember ("amountInt", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[5] = new org.omg.CORBA.StructMember ("amountPart", _tcOf_members0, null);
					// vat is carried as text, not as a number.
					_tcOf_members0 = org.omg.CORBA.ORB.init().create_wstring_tc (0);
					_members0[6] = new org.omg.CORBA.StructMember ("vat", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[7] = new org.omg.CORBA.StructMember ("amountTaxInt", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
					_members0[8] = new org.omg.CORBA.StructMember ("amountTaxPart", _tcOf_members0, null);
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.InvoicePositionHelper.id (), "InvoicePosition", _members0);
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
     * Decodes by position: reading a field out of write's order would shift every later value.
     */
    public static inet.idl.ikerg.InvoicePosition read (org.omg.CORBA.portable.InputStream istream)
    {
        inet.idl.ikerg.InvoicePosition value = new inet.idl.ikerg.InvoicePosition ();
        value.description = istream.read_wstring ();
        value.quantity = istream.read_double ();
        value.unitName = istream.read_wstring ();
        value.factor = istream.read_wstring ();
        value.amountInt = istream.read_long ();
        value.amountPart = istream.read_long ();
        value.vat = istream.read_wstring ();
        value.amountTaxInt = istream.read_long ();
        value.amountTaxPart = istream.read_long ();
        return value;
    }

    /**
     * Each amount is written as a pair of 32-bit IDL longs, for example amountInt then amountPart,
     * in the order read uses.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.InvoicePosition value)
    {
        ostream.write_wstring (value.description);
        ostream.write_double (value.quantity);
        ostream.write_wstring (value.unitName);
        ostream.write_wstring (value.factor);
        ostream.write_long (value.amountInt);
        ostream.write_long (value.amountPart);
        ostream.write_wstring (value.vat);
        ostream.write_long (value.amountTaxInt);
        ostream.write_long (value.amountTaxPart);
    }

}
