/*
 * Backorder object reference type: combines BackorderOperations with CORBA object behavior.
 */
package inet.idl.backorder;

public interface Backorder extends BackorderOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Backorder
