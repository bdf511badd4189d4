/*
 * Carries one Invoice as a CORBA out or inout argument, encoding and decoding it through
 * InvoiceHelper and reporting InvoiceHelper's TypeCode as its type.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvoiceHolder implements Streamable {
    public Invoice value = null;

    public InvoiceHolder() {}

    public InvoiceHolder(Invoice initialValue) {
        this.value = initialValue;
    }

    /**
     * Replaces the held reference with a newly decoded Invoice.
     */
    public void _read(InputStream i) {
        value = InvoiceHelper.read(i);
    }

    public void _write(OutputStream o) {
        InvoiceHelper.write(o, value);
    }

    public TypeCode _type() {
        return InvoiceHelper.type();
    }

}
