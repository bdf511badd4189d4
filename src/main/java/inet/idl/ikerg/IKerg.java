/*
 * CORBA object interface whose operations come from IKergOperations.
 */
package inet.idl.ikerg;

public interface IKerg extends IKergOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface IKerg
