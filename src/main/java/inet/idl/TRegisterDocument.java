/*
 * An IDL struct type with no fields, only a no-argument constructor.
 */
package inet.idl;


public final class TRegisterDocument implements org.omg.CORBA.portable.IDLEntity
{
  public TRegisterDocument ()
  {
  } // ctor

} // class TRegisterDocument
