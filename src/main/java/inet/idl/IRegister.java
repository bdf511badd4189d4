/*
 * Typed reference to the register service, joining its operations with CORBA object behaviour.
 */
package inet.idl;

public interface IRegister extends IRegisterOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {

}
