package inet.idl;

/**
 * Server-side session factory operations; connect reports a change to readOnly through the
 * BooleanHolder.
 */
public interface ISessionFactoryOperations {
    /** 
     * Получить ключ шифрования соединения
     */
    byte[] preConnect(String userName) throws DBServerException;

    /** 
     * Подключиться
     */
    inet.idl.ISession connect(int mapConfigId, String userName, byte[] password, String[] groups, boolean readOnly, org.omg.CORBA.BooleanHolder readOnlyWasChanged) throws DBServerException;

    /** 
     * Сменить пароль пользователя
     */
    boolean changePassword(String userName, byte[] oldPassword, byte[] newPassword) throws DBServerException;

    /** 
     * Отсоединиться
     */
    void disconnect(int SessionId) throws DBServerException;

    /** 
     * Получить значение свойства сервера
     */
    String getProperty(String propName) throws DBServerException;

    /** 
     * Получить версию компонента
     */
    Version getVersion(String componentName) throws DBServerException;

} // interface ISessionFactoryOperations
