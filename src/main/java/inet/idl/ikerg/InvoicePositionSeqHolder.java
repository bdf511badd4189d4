/*
 * Lets an InvoicePosition array travel as a CORBA out or inout argument; InvoicePositionSeqHelper
 * reads, writes and describes the sequence.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvoicePositionSeqHolder implements Streamable {
    public InvoicePosition[] value = null;

    public InvoicePositionSeqHolder() {}

    public InvoicePositionSeqHolder(InvoicePosition[] initialValue) {
        this.value = initialValue;
    }

    /**
     * Replaces the held reference with the decoded array instead of filling the old one.
     */
    public void _read(InputStream i) {
        value = InvoicePositionSeqHelper.read(i);
    }

    public void _write(OutputStream o) {
        InvoicePositionSeqHelper.write(o, value);
    }

    public TypeCode _type() {
        return InvoicePositionSeqHelper.type();
    }

}
