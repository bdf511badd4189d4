/*
 * Dispatches incoming requests for the session interface to the abstract operations that a
 * subclass or tie supplies. The ORB passes each request to _invoke by operation name, and a static
 * table turns that name into a case number. The case reads any arguments off the stream, calls the
 * operation and writes its result into a normal reply. A DBServerException thrown by the operation
 * is sent back as an exception reply instead. The class also reports its single repository id and
 * yields a typed reference to itself.
 */
package inet.idl;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ISessionPOA extends Servant implements ISessionOperations, InvokeHandler
{
  /**
   * Maps operation names to case numbers, twelve entries from 0 to 11. It is filled once at class
   * load and only read afterwards, so each number must match a case label in _invoke.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    _methods.put ("getId", new Integer (0));
    _methods.put ("getGraphics", new Integer (1));
    _methods.put ("getRaport", new Integer (2));
    _methods.put ("getRegister", new Integer (3));
    _methods.put ("getIKerg2", new Integer (4));
    _methods.put ("getBackorder", new Integer (5));
    _methods.put ("clientNotify", new Integer (6));
    _methods.put ("isFeature", new Integer (7));
    _methods.put ("getProperty", new Integer (8));
    _methods.put ("getRights", new Integer (9));
    _methods.put ("getUserDescription", new Integer (10));
    _methods.put ("getUser", new Integer (11));
  }

  public OutputStream _invoke (String $method,
                               InputStream in,
                               ResponseHandler $rh)
  {
    OutputStream out = null;
    Integer __method = (Integer)_methods.get ($method);
    // An operation name not in the table is rejected with BAD_OPERATION before anything is read or
    // called.
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // inet/idl/ISession/getId
       {
         try {
           // getId returns a Java int, which is written as an IDL long; both are 32 bits, so the
           // value passes unchanged.
           int $result = 0;
           $result = this.getId ();
           out = $rh.createReply();
           out.write_long ($result);
         } catch (inet.idl.DBServerException $ex) {
           // Only DBServerException is turned into an exception reply; any other exception leaves
           // _invoke without a reply built here.
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // inet/idl/ISession/getGraphics
       {
         try {
           // Cases 1 to 5 take no arguments and each returns an object reference, which the helper
           // of that interface writes onto the reply stream.
           inet.idl.IGraphics $result = null;
           $result = this.getGraphics ();
           out = $rh.createReply();
           inet.idl.IGraphicsHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // inet/idl/ISession/getRaport
       {
         try {
           inet.idl.IRaport $result = null;
           $result = this.getRaport ();
           out = $rh.createReply();
           inet.idl.IRaportHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // inet/idl/ISession/getRegister
       {
         try {
           inet.idl.IRegister $result = null;
           $result = this.getRegister ();
           out = $rh.createReply();
           inet.idl.IRegisterHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // inet/idl/ISession/getIKerg2
       {
         try {
           inet.idl.ikerg.IKerg $result = null;
           $result = this.getIKerg2 ();
           out = $rh.createReply();
           inet.idl.ikerg.IKergHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // inet/idl/ISession/getBackorder
       {
         try {
           inet.idl.backorder.Backorder $result = null;
           $result = this.getBackorder ();
           out = $rh.createReply();
           inet.idl.backorder.BackorderHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // inet/idl/ISession/clientNotify
       {
         try {
           // clientNotify returns nothing, so the reply is created and left empty.
           this.clientNotify ();
           out = $rh.createReply();
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // inet/idl/ISession/isFeature
       {
         try {
           // isFeature and getProperty each read one wide string, the name, before calling the
           // operation.
           String name = in.read_wstring ();
           boolean $result = false;
           $result = this.isFeature (name);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // inet/idl/ISession/getProperty
       {
         try {
           String name = in.read_wstring ();
           String $result = null;
           $result = this.getProperty (name);
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // inet/idl/ISession/getRights
       {
         try {
           // The two longs are read in the order the caller wrote them, instanceType then
           // instanceId; swapping these reads would swap the arguments passed to getRights.
           int instanceType = in.read_long ();
           int instanceId = in.read_long ();
           inet.idl.IntIntItem[] $result = null;
           $result = this.getRights (instanceType, instanceId);
           out = $rh.createReply();
           // The result array goes out as a sequence through IntIntItemSeqHelper.
           inet.idl.IntIntItemSeqHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 10:  // inet/idl/ISession/getUserDescription
       {
         try {
           String $result = null;
           $result = this.getUserDescription ();
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // inet/idl/ISession/getUser
       {
         try {
           inet.idl.User $result = null;
           // getUser answers with a User value written by UserHelper, whereas getUserDescription
           // writes a plain wide string.
           $result = this.getUser ();
           out = $rh.createReply();
           inet.idl.UserHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if a table entry has no matching case label.
       default:
         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:inet/idl/ISession:1.0"};

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // A copy is returned so that callers cannot change the shared static id array.
    return (String[])__ids.clone ();
  }

  /**
   * Obtains the object reference for this servant with Servant._this_object and narrows it to
   * ISession through ISessionHelper.narrow; the second form names the ORB to use.
   */
  public ISession _this()
  {
    return ISessionHelper.narrow(super._this_object());
  }

  public ISession _this(ORB orb)
  {
    return ISessionHelper.narrow(super._this_object(orb));
  }


} // class ISessionPOA
