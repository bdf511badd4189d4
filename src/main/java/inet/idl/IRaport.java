/*
 * Remote IRaport type: the IRaportOperations methods combined with a CORBA object reference.
 */
package inet.idl;

public interface IRaport extends IRaportOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface IRaport
