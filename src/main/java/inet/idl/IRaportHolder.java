/*
 * Holds an IRaport reference in a mutable public field so it can be passed as an out or inout
 * parameter; streaming and the TypeCode both come from IRaportHelper.
 */
package inet.idl;

public final class IRaportHolder implements org.omg.CORBA.portable.Streamable {
    public IRaport value = null;

    public IRaportHolder() {
    }

    public IRaportHolder(IRaport initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IRaportHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IRaportHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IRaportHelper.type();
    }

}
