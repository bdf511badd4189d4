package inet.idl;

/**
 * Интерфейс транзакции
 * Интерфейс ISession возвращается при подключении к серверу с помощью
 * метода connect фабрики ISessionFactory.
 */
public interface ISession extends inet.idl.ISessionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} // interface ISession
