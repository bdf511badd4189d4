/*
 * Carries one InvoicePosition as a CORBA out or inout argument, with InvoicePositionHelper doing
 * the stream decoding, encoding and TypeCode lookup.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvoicePositionHolder implements Streamable {
    public InvoicePosition value = null;

    public InvoicePositionHolder() {}

    public InvoicePositionHolder(InvoicePosition initialValue) {
        this.value = initialValue;
    }

    /**
     * Replaces the held reference with the newly decoded position.
     */
    public void _read(InputStream i) {
        value = InvoicePositionHelper.read(i);
    }

    public void _write(OutputStream o) {
        InvoicePositionHelper.write(o, value);
    }

    public TypeCode _type() {
        return InvoicePositionHelper.type();
    }

}
