/*
 * Dispatches incoming session-factory requests. The ORB calls _invoke with the operation name, the
 * argument stream and a reply handler. A static table turns the name into a case number. That case
 * reads the arguments in wire order, calls the abstract operation that a subclass or tie supplies,
 * and writes the result into a normal reply. If the operation throws a DBServerException, that
 * exception is written into an exception reply instead.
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

public abstract class ISessionFactoryPOA extends Servant implements ISessionFactoryOperations, InvokeHandler
{
  /**
   * Maps each operation name to a case number for the switch in _invoke. It is filled once at
   * class load and only read afterwards, so each number here must match a case label below.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    _methods.put ("preConnect", new Integer (0));
    _methods.put ("connect", new Integer (1));
    _methods.put ("changePassword", new Integer (2));
    _methods.put ("disconnect", new Integer (3));
    _methods.put ("getProperty", new Integer (4));
    _methods.put ("getVersion", new Integer (5));
  }

  public OutputStream _invoke (String $method,
                               InputStream in,
                               ResponseHandler $rh)
  {
    OutputStream out = null;
    Integer __method = (Integer)_methods.get ($method);
    // A name that is not in the table, such as a misspelled one, is rejected with BAD_OPERATION
    // before any argument is read.
    if (__method == null)
      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // inet/idl/ISessionFactory/preConnect
       {
         try {
           String user = in.read_wstring ();
           byte[] $result = null;
           $result = this.preConnect (user);
           out = $rh.createReply();
           SOctetHelper.write (out, $result);
         } catch (inet.idl.DBServerException $ex) {
           // Only DBServerException is turned into an exception reply; anything else thrown by the
           // operation leaves _invoke without a reply built here.
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // inet/idl/ISessionFactory/connect
       {
         try {
           // Arguments are read in the exact order the caller wrote them; reading them in any
           // other order would misread every later value on the stream.
           int sessionToDisconnectId = in.read_long ();
           String user = in.read_wstring ();
           byte[] password = SOctetHelper.read (in);
           String[] ips = SStringHelper.read (in);
           boolean forcePassword = in.read_boolean ();
           // needChangePassword is an out parameter: the operation sets its value, and that value
           // is written into the reply after the returned session reference, in the order the
           // caller reads them.
           org.omg.CORBA.BooleanHolder needChangePassword = new org.omg.CORBA.BooleanHolder ();
           inet.idl.ISession $result = null;
           $result = this.connect (sessionToDisconnectId, user, password, ips, forcePassword, needChangePassword);
           out = $rh.createReply();
           inet.idl.ISessionHelper.write (out, $result);
           out.write_boolean (needChangePassword.value);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // inet/idl/ISessionFactory/changePassword
       {
         try {
           String user = in.read_wstring ();
           byte[] oldPassword = SOctetHelper.read (in);
           byte[] newPassword = SOctetHelper.read (in);
           boolean $result = false;
           $result = this.changePassword (user, oldPassword, newPassword);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // inet/idl/ISessionFactory/disconnect
       {
         try {
           int id = in.read_long ();
           this.disconnect (id);
           // disconnect returns nothing, so the reply is created and nothing is written into it.
           out = $rh.createReply();
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // inet/idl/ISessionFactory/getProperty
       {
         try {
           String key = in.read_wstring ();
           String $result = null;
           $result = this.getProperty (key);
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (inet.idl.DBServerException $ex) {
           out = $rh.createExceptionReply ();
           inet.idl.DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // inet/idl/ISessionFactory/getVersion
       {
         try {
           String version = in.read_wstring ();
           inet.idl.Version $result = null;
           $result = this.getVersion (version);
           out = $rh.createReply();
           inet.idl.VersionHelper.write (out, $result);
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
    "IDL:inet/idl/ISessionFactory:1.0"};

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // A copy is returned so that callers cannot change the shared static id array.
    return (String[])__ids.clone ();
  }

  /**
   * Gets the object reference for this servant through Servant._this_object and narrows it to the
   * typed factory interface; the second form names the ORB to use.
   */
  public ISessionFactory _this()
  {
    return ISessionFactoryHelper.narrow(super._this_object());
  }

  public ISessionFactory _this(ORB orb)
  {
    return ISessionFactoryHelper.narrow(super._this_object(orb));
  }


} // class ISessionFactoryPOA
