/*
 * Moves IRegister references through CORBA streams and Any values and converts untyped object
 * references into IRegister. Reading always passes through narrow, which reuses an existing
 * IRegister or builds a _IRegisterStub on the reference's delegate. insert and IRegisterHolder
 * depend on the TypeCode that type() creates once from the repository id.
 */
package inet.idl;

abstract public class IRegisterHelper {
    /**
     * Repository id compared by narrow's _is_a check and used as the TypeCode id.
     */
    private static String _id = "IDL:inet/idl/IRegister:1.0";

    public static void insert(org.omg.CORBA.Any a, IRegister that) {
        // insert first sets the Any's TypeCode, then writes the reference into a temporary stream
        // and loads that stream back into the Any with the same TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static IRegister extract(org.omg.CORBA.Any a) {
        // The Any's stream is read as an object reference without checking its TypeCode first.
        return read(a.create_input_stream());
    }

    /**
     * Cache for type(); null only until the first call.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // Created from the singleton ORB on the first call; synchronized so concurrent first
            // callers share one instance.
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(IRegisterHelper.id(), "IRegister");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static IRegister read(org.omg.CORBA.portable.InputStream istream) {
        // The stub class lets the ORB build a proxy, and narrow then checks and types it.
        return narrow(istream.read_Object(_IRegisterStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, IRegister value) {
        ostream.write_Object(value);
    }

    public static IRegister narrow(org.omg.CORBA.Object obj) {
        // Order of cases: null returns null, an existing IRegister is cast, a failed _is_a throws
        // BAD_PARAM, and anything else becomes a new stub sharing the original delegate, so calls
        // go to the same remote object.
        if (obj == null)
            return null;
        else if (obj instanceof IRegister)
            return (IRegister) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _IRegisterStub stub = new _IRegisterStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static IRegister unchecked_narrow(org.omg.CORBA.Object obj) {
        // Skips the _is_a test, so the type is never verified. obj has to be an ObjectImpl,
        // because its delegate is read directly.
        if (obj == null)
            return null;
        else if (obj instanceof IRegister)
            return (IRegister) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _IRegisterStub stub = new _IRegisterStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
