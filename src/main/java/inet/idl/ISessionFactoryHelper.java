/*
 * Marshals ISessionFactory references, stores them in and takes them out of Any values, and types
 * untyped CORBA references as ISessionFactory. read and extract go through narrow, which either
 * keeps an object that is already an ISessionFactory or places the reference's delegate inside a
 * new _ISessionFactoryStub. type() lazily builds the interface TypeCode that insert and
 * ISessionFactoryHolder use.
 */
package inet.idl;

abstract public class ISessionFactoryHelper {
    /**
     * Repository id that narrow passes to _is_a and that type() uses for the TypeCode.
     */
    private static String _id = "IDL:inet/idl/ISessionFactory:1.0";

    public static void insert(org.omg.CORBA.Any a, ISessionFactory that) {
        // The Any gets its TypeCode before the value is copied in from a scratch stream holding
        // the marshalled reference, so type and contents match.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ISessionFactory extract(org.omg.CORBA.Any a) {
        // No TypeCode check is made; the Any's stream is read as an object reference and narrowed.
        return read(a.create_input_stream());
    }

    /**
     * Holds the TypeCode once type() has built it; before that it is null.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // Built once from the singleton ORB. The synchronized modifier keeps concurrent first
            // calls from creating two TypeCodes.
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(ISessionFactoryHelper.id(), "ISessionFactory");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ISessionFactory read(org.omg.CORBA.portable.InputStream istream) {
        // read_Object gets the stub class so the ORB can produce a proxy, and narrow then applies
        // the type check.
        return narrow(istream.read_Object(_ISessionFactoryStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ISessionFactory value) {
        ostream.write_Object(value);
    }

    public static ISessionFactory narrow(org.omg.CORBA.Object obj) {
        // null returns null, and a local ISessionFactory is returned as is. Anything else must
        // pass _is_a, or BAD_PARAM is thrown. Otherwise a new stub reuses the same delegate, so
        // calls reach the same remote factory.
        if (obj == null)
            return null;
        else if (obj instanceof ISessionFactory)
            return (ISessionFactory) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _ISessionFactoryStub stub = new _ISessionFactoryStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static ISessionFactory unchecked_narrow(org.omg.CORBA.Object obj) {
        // Same as narrow except the _is_a test is skipped, so no type check happens. obj must be
        // an ObjectImpl, since its delegate is read directly.
        if (obj == null)
            return null;
        else if (obj instanceof ISessionFactory)
            return (ISessionFactory) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _ISessionFactoryStub stub = new _ISessionFactoryStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
