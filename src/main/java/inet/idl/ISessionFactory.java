package inet.idl;

/**
 * Интерфейс фабрики сессии
 */
public interface ISessionFactory extends inet.idl.ISessionFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} // interface ISessionFactory
