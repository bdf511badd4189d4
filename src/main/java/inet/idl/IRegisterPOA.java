/*
 * Server-side dispatcher for IRegister. The ORB calls _invoke with an operation name; _methods
 * turns the name into an index, and the matching case reads the arguments in wire order, calls the
 * abstract operation, and writes the result with the matching sequence helper. Each case turns a
 * DBServerException into an exception reply. The _this methods return a typed reference to the
 * servant.
 */
package inet.idl;

public abstract class IRegisterPOA extends org.omg.PortableServer.Servant
        implements IRegisterOperations, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps each operation name to the case label in _invoke. Adding an operation means adding an
     * entry here and a case with the same index.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        _methods.put("getDocumentsKinds", new java.lang.Integer(0));
        _methods.put("getObjectByQuery", new java.lang.Integer(1));
        _methods.put("getRealStateRegister", new java.lang.Integer(2));
        _methods.put("getOwnerInfo", new java.lang.Integer(3));
        _methods.put("getDictionary", new java.lang.Integer(4));
        _methods.put("getAllotmentForOwner", new java.lang.Integer(5));
    }

    private static String[] __ids = {"IDL:inet/idl/IRegister:1.0"};

    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler $rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unregistered name yields null and ends in BAD_OPERATION with COMPLETED_MAYBE. For
        // example, "getOwnerInfo" maps to 3, which dispatches to the getOwnerInfo case.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            case 0:  // IRegister/getDocumentsKinds
            {
                try {
                    // This operation takes no arguments, so nothing is read from in.
                    IdentifableItem[] $result = null;
                    $result = this.getDocumentsKinds();
                    // createReply comes only after the call succeeds, so an exception thrown by
                    // the operation never leaves a partly written normal reply.
                    out = $rh.createReply();
                    IdentifableItemSeqHelper.write(out, $result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 1:  // IRegister/getObjectByQuery
            {
                try {
                    // Wire order is a long, then a sequence of string pairs, then a sequence of
                    // such sequences, matching the order in which the caller writes them.
                    int mapConfigId = in.read_long();
                    StringStringItem[] filter = StringStringItemSeqHelper.read(in);
                    StringStringItem[][] parameters = StringStringItemSeqSeqHelper.read(in);
                    TObjectInfo[] $result = null;
                    $result = this.getObjectByQuery(mapConfigId, filter, parameters);
                    out = $rh.createReply();
                    // The TObjectInfo array is written with STObjectInfoHelper, the same helper
                    // that case 5 uses for its result.
                    STObjectInfoHelper.write(out, $result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 2:  // IRegister/getRealStateRegister
            {
                try {
                    // Reads the long map id and then the wide-string geometry id; the result comes
                    // back as a wide string.
                    int mapId = in.read_long();
                    String geometryId = in.read_wstring();
                    String $result = null;
                    $result = this.getRealStateRegister(mapId, geometryId);
                    out = $rh.createReply();
                    out.write_wstring($result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 3:  // IRegister/getOwnerInfo
            {
                try {
                    // Same two arguments as getRealStateRegister, but the result is an OwnerInfo
                    // sequence.
                    int mapId = in.read_long();
                    String geometryId = in.read_wstring();
                    OwnerInfo[] $result = null;
                    $result = this.getOwnerInfo(mapId, geometryId);
                    out = $rh.createReply();
                    OwnerInfoSeqHelper.write(out, $result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 4:  // IRegister/getDictionary
            {
                try {
                    // The dictionary name is the only argument, sent as a wide string.
                    String dictName = in.read_wstring();
                    IdentifableItem[] $result = null;
                    $result = this.getDictionary(dictName);
                    out = $rh.createReply();
                    IdentifableItemSeqHelper.write(out, $result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            case 5:  // IRegister/getAllotmentForOwner
            {
                try {
                    // Three arguments in this order: a long, a wide string, and a boolean.
                    int mapConfigId = in.read_long();
                    String owners = in.read_wstring();
                    boolean check = in.read_boolean();
                    TObjectInfo[] $result = null;
                    $result = this.getAllotmentForOwner(mapConfigId, owners, check);
                    out = $rh.createReply();
                    STObjectInfoHelper.write(out, $result);
                } catch (DBServerException $ex) {
                    out = $rh.createExceptionReply();
                    DBServerExceptionHelper.write(out, $ex);
                }
                break;
            }

            default:
                // Reached only if _methods holds an index with no matching case.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        // A clone is returned so the static id array cannot be changed by callers.
        return (String[]) __ids.clone();
    }

    public IRegister _this() {
        // Gets the servant's object reference from the POA machinery and types it through
        // IRegisterHelper.narrow.
        return IRegisterHelper.narrow(super._this_object());
    }

    public IRegister _this(org.omg.CORBA.ORB orb) {
        return IRegisterHelper.narrow(super._this_object(orb));
    }


} // class IRegisterPOA
