/*
 * Lets any object that implements IRaportOperations act as an IRaport servant without extending
 * IRaportPOA. Every operation is forwarded to the held delegate, which can be replaced at runtime
 * through _delegate(...), and an optional POA overrides the default one.
 */
package inet.idl;

public class IRaportPOATie extends IRaportPOA {

    private IRaportOperations _impl;
    private org.omg.PortableServer.POA _poa;

    public IRaportPOATie(IRaportOperations delegate) {
        // _impl must be set before a request arrives, since every operation is forwarded to it.
        this._impl = delegate;
    }

    public IRaportPOATie(IRaportOperations delegate, org.omg.PortableServer.POA poa) {
        this._impl = delegate;
        this._poa = poa;
    }

    public IRaportOperations _delegate() {
        return this._impl;
    }

    public void _delegate(IRaportOperations delegate) {
        this._impl = delegate;
    }

    public org.omg.PortableServer.POA _default_POA() {
        // A POA given to the constructor wins; otherwise the inherited default POA is used.
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    /** 
     * Возвращает тестовый Raport  
     */
    public String createTestRaport(int mapId) throws DBServerException {
        return this._impl.createTestRaport(mapId);
    }

}
