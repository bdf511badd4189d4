/*
 * Declares the single report operation that servants implement and stubs call.
 */
package inet.idl;

public interface IRaportOperations {
    /** 
     * Возвращает тестовый Raport  
     */
    String createTestRaport(int mapConfigId) throws DBServerException;

}
