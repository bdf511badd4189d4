/*
 * Wraps an IRegister reference in a mutable field for out and inout parameters; _read and _write
 * delegate to IRegisterHelper, and _type returns its TypeCode.
 */
package inet.idl;

public final class IRegisterHolder implements org.omg.CORBA.portable.Streamable {
    public IRegister value = null;

    public IRegisterHolder() {
    }

    public IRegisterHolder(IRegister initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IRegisterHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IRegisterHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IRegisterHelper.type();
    }

}
