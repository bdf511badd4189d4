/*
 * A data-less IDL struct with no fields and a no-argument constructor.
 */
package inet.idl;


public final class TRegistrationUnit implements org.omg.CORBA.portable.IDLEntity
{
  public TRegistrationUnit ()
  {
  } // ctor

} // class TRegistrationUnit
