/*
 * Lets an Invoice array travel as a CORBA out or inout argument, delegating decoding, encoding and
 * type lookup to InvoiceSeqHelper.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvoiceSeqHolder implements Streamable {
    public Invoice[] value = null;

    public InvoiceSeqHolder() {}

    public InvoiceSeqHolder(Invoice[] initialValue) {
        this.value = initialValue;
    }

    /**
     * Replaces the held reference with the decoded array.
     */
    public void _read(InputStream i) {
        value = InvoiceSeqHelper.read(i);
    }

    public void _write(OutputStream o) {
        InvoiceSeqHelper.write(o, value);
    }

    public TypeCode _type() {
        return InvoiceSeqHelper.type();
    }

}
