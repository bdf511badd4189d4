/*
 * Wraps one IdArea so it can be passed as a CORBA out or inout argument; _read and _write hand the
 * value to IdAreaHelper for decoding and encoding, and _type reports that helper's TypeCode.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IdAreaHolder implements Streamable {
    public IdArea value = null;

    public IdAreaHolder() {}

    public IdAreaHolder(IdArea initialValue) {
        this.value = initialValue;
    }

    public void _read(InputStream i) {
        value = IdAreaHelper.read(i);
    }

    public void _write(OutputStream o) {
        IdAreaHelper.write(o, value);
    }

    public TypeCode _type() {
        return IdAreaHelper.type();
    }

}
