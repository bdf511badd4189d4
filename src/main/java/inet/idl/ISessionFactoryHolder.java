/*
 * Holds an ISessionFactory reference in a mutable field so it can be passed as an out or inout
 * parameter. _read replaces value with a reference read from the stream, _write marshals the
 * current value, and both go through ISessionFactoryHelper.
 */
package inet.idl;

public final class ISessionFactoryHolder implements org.omg.CORBA.portable.Streamable {
    public ISessionFactory value = null;

    public ISessionFactoryHolder() {
    }

    public ISessionFactoryHolder(ISessionFactory initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = inet.idl.ISessionFactoryHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        inet.idl.ISessionFactoryHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return inet.idl.ISessionFactoryHelper.type();
    }

}
