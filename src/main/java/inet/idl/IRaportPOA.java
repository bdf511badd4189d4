/*
 * Server-side base class for IRaport. The ORB passes each request to _invoke, which maps the
 * operation name to an index, unmarshals the arguments, calls createTestRaport on the subclass,
 * and marshals either the string result or a DBServerException. _this gives the servant a typed
 * reference through IRaportHelper.narrow.
 */
package inet.idl;

public abstract class IRaportPOA extends org.omg.PortableServer.Servant
        implements IRaportOperations, org.omg.CORBA.portable.InvokeHandler {

    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // The Integer stored here must equal the case label in _invoke that handles the operation.
        _methods.put("createTestRaport", new java.lang.Integer(0));
    }

    private static String[] __ids = {"IDL:inet/idl/IRaport:1.0"};

    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        // A name missing from _methods means an unknown operation, which is rejected with
        // BAD_OPERATION and COMPLETED_MAYBE.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0:  // IRaport/createTestRaport
            {
                try {
                    // Arguments must be read in the order the caller wrote them; here that is a
                    // single long.
                    int mapId = in.read_long();
                    String $result = null;
                    $result = this.createTestRaport(mapId);
                    // The reply stream is created only after the call returns, so a
                    // DBServerException gets an exception reply instead. Any other exception
                    // passes through to the ORB.
                    out = $rh.createReply();
                    out.write_wstring($result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // Returns a copy, so callers cannot alter the shared id array.
        return (String[]) __ids.clone();
    }

    public IRaport _this() {
        return IRaportHelper.narrow(super._this_object());
    }

    public IRaport _this(org.omg.CORBA.ORB orb) {
        return IRaportHelper.narrow(super._this_object(orb));
    }


} // class IRaportPOA
