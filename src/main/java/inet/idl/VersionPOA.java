/*
 * Server-side skeleton for Version. _invoke looks up the requested operation name in _methods to
 * get an index, calls the matching abstract operation on this servant, and writes either the
 * result or a DBServerException into a reply created by the ResponseHandler. Subclasses supply the
 * three operations, and _this narrows the servant's activated reference to Version.
 */
package inet.idl;

public abstract class VersionPOA extends org.omg.PortableServer.Servant
 implements inet.idl.VersionOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to a switch index; the numbers must match the case labels in _invoke.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getDatabaseVersion", new java.lang.Integer (0));
    _methods.put ("getServerVersion", new java.lang.Integer (1));
    _methods.put ("isValid", new java.lang.Integer (2));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown operation name is rejected before any dispatch, with completion status maybe.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // inet/idl/Version/getDatabaseVersion
       {
         try {
           String $result = null;
           $result = this.getDatabaseVersion ();
           // The reply stream is created only after the call returns, so a thrown
           // DBServerException leads to an exception reply instead of a half-written normal reply.
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // inet/idl/Version/getServerVersion
       {
         try {
           String $result = null;
           $result = this.getServerVersion ();
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       // isValid declares no user exception, so this case has no catch and any runtime exception
       // propagates out of _invoke.
       case 2:  // inet/idl/Version/isValid
       {
         boolean $result = false;
         $result = this.isValid ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:inet/idl/Version:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so that callers cannot alter the shared id array.
    return (String[])__ids.clone ();
  }

  public inet.idl.Version _this () 
  {
    return inet.idl.VersionHelper.narrow (
    super._this_object ());
  }

  public inet.idl.Version _this (org.omg.CORBA.ORB orb) 
  {
    return inet.idl.VersionHelper.narrow (
    super._this_object (orb));
  }


} // class VersionPOA
