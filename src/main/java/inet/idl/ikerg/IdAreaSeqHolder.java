/*
 * Lets an IdArea array travel as a CORBA out or inout argument, leaving encoding, decoding and
 * type lookup to IdAreaSeqHelper.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IdAreaSeqHolder implements Streamable {
    public IdArea[] value = null;

    public IdAreaSeqHolder() {}

    public IdAreaSeqHolder(IdArea[] initialValue) {
        this.value = initialValue;
    }

    /**
     * Replaces the held reference with whatever the helper decodes; the previous array is not
     * written into.
     */
    public void _read(InputStream i) {
        value = IdAreaSeqHelper.read(i);
    }

    public void _write(OutputStream o) {
        IdAreaSeqHelper.write(o, value);
    }

    public TypeCode _type() {
        return IdAreaSeqHelper.type();
    }

}
