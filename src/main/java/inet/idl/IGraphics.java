/*
 * Remote IGraphics type: the IGraphicsOperations methods combined with a CORBA object reference.
 */
package inet.idl;

public interface IGraphics extends IGraphicsOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface IGraphics
