/*
 * Adapts any IRegisterOperations implementation into an IRegister servant. The requests that
 * IRegisterPOA dispatches reach these overrides, and each override passes its arguments unchanged
 * to _impl and returns that object's result or exception. The optional _poa field changes which
 * POA _default_POA reports.
 */
package inet.idl;

public class IRegisterPOATie extends IRegisterPOA {

    /**
     * Target of every forwarded call. It can be replaced at runtime through
     * _delegate(IRegisterOperations), so calls already running may still use the old object.
     */
    private IRegisterOperations _impl;
    private org.omg.PortableServer.POA _poa;

    public IRegisterPOATie(IRegisterOperations delegate) {
        // This constructor leaves _poa null, so _default_POA falls back to the inherited POA.
        this._impl = delegate;
    }

    public IRegisterPOATie(IRegisterOperations delegate, org.omg.PortableServer.POA poa) {
        this._impl = delegate;
        this._poa = poa;
    }

    public IRegisterOperations _delegate() {
        return this._impl;
    }

    public void _delegate(IRegisterOperations delegate) {
        this._impl = delegate;
    }

    public org.omg.PortableServer.POA _default_POA() {
        // The POA given at construction wins when present; otherwise the Servant's default is
        // used.
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    /** 
     * Возвращает список видов документов.  
     */
    public IdentifableItem[] getDocumentsKinds() throws DBServerException {
        // Forwards to _impl. A DBServerException from the delegate reaches IRegisterPOA._invoke,
        // which sends it as an exception reply.
        return this._impl.getDocumentsKinds();
    }

    /** 
     * Возвращает список объектов на основе результата запроса  
     */
    public TObjectInfo[] getObjectByQuery(int mapConfigId, StringStringItem[] filter, StringStringItem[][] parameters) throws DBServerException {
        // The filter and parameters arrays are handed to the delegate exactly as unmarshalled,
        // with no copying or checks.
        return this._impl.getObjectByQuery(mapConfigId, filter, parameters);
    }

    /** 
     * Возвращает текст выписки для точки mapId  
     */
    public String getRealStateRegister(int mapId, String geometryId) throws DBServerException {
        return this._impl.getRealStateRegister(mapId, geometryId);
    }

    /** 
     * Возвращает список правообладателей для точки mapId  
     */
    public OwnerInfo[] getOwnerInfo(int mapId, String geometryId) throws DBServerException {
        return this._impl.getOwnerInfo(mapId, geometryId);
    }

    /** 
     * Возвращает содержимое справочника dictName  
     */
    public IdentifableItem[] getDictionary(String dictName) throws DBServerException {
        return this._impl.getDictionary(dictName);
    }

    /** 
     * Возвращает список объектов, которые находятся в собственности правообладателя  
     */
    public TObjectInfo[] getAllotmentForOwner(int mapConfigId, String owners, boolean check) throws DBServerException {
        // The owners string and the check flag pass through untouched, so their meaning is decided
        // by the delegate.
        return this._impl.getAllotmentForOwner(mapConfigId, owners, check);
    }

}
