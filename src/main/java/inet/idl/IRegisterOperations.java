package inet.idl;

/**
 * Server-side IRegister operations, shared by the servant base and the tie.
 */
public interface IRegisterOperations {
    /** 
     * Возвращает список видов документов.  
     */
    IdentifableItem[] getDocumentsKinds() throws DBServerException;

    /** 
     * Возвращает список объектов на основе результата запроса  
     */
    TObjectInfo[] getObjectByQuery(int mapConfigId, StringStringItem[] filter, StringStringItem[][] parameters) throws DBServerException;

    /** 
     * Возвращает текст выписки для точки mapId  
     */
    String getRealStateRegister(int mapId, String geometryId) throws DBServerException;

    /** 
     * Возвращает список правообладателей для точки mapId  
     */
    OwnerInfo[] getOwnerInfo(int mapId, String geometryId) throws DBServerException;

    /** 
     * Возвращает содержимое справочника dictName  
     */
    IdentifableItem[] getDictionary(String dictName) throws DBServerException;

    /** 
     * Возвращает список объектов, которые находятся в собственности правообладателя  
     */
    TObjectInfo[] getAllotmentForOwner(int mapConfigId, String owners, boolean check) throws DBServerException;

}
