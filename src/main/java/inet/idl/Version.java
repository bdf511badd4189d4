/*
 * Remote Version object type, combining VersionOperations with CORBA object behaviour.
 */
package inet.idl;


public interface Version extends VersionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Version
