/*
 * Dispatches incoming requests for the Backorder interface to the abstract operations a subclass
 * supplies. _invoke looks up the request's operation name in _methods to get a case index. It then
 * reads that operation's arguments from the request stream in the declared order and calls the
 * matching method on this. The result goes into a reply created by the ResponseHandler, and a
 * DBServerException thrown by an operation is written as an exception reply instead. The _this
 * methods return a typed reference to the servant.
 */
package inet.idl.backorder;

/* Interfejs skladania redniowyyj
 */
public abstract class BackorderPOA extends org.omg.PortableServer.Servant
 implements inet.idl.backorder.BackorderOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to the case number _invoke switches on. The static block below fills
   * it once, and it is only read afterwards. Names are matched exactly, so each key must equal the
   * name clients send and each number must match its case label; otherwise the request ends in
   * BAD_OPERATION or runs the wrong branch.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("checkLogin", new java.lang.Integer (0));
    _methods.put ("checkUserData", new java.lang.Integer (1));
    _methods.put ("createUpdateUser", new java.lang.Integer (2));
    _methods.put ("getAssortment", new java.lang.Integer (3));
    _methods.put ("checkMapRange4AreaAndAssortmentarg", new java.lang.Integer (4));
    _methods.put ("getCostCalculation", new java.lang.Integer (5));
    _methods.put ("completeOrder", new java.lang.Integer (6));
    _methods.put ("getPaymentConfiguration", new java.lang.Integer (7));
    _methods.put ("getAllotmentsByNumber", new java.lang.Integer (8));
    _methods.put ("getAllotmentsByAddress", new java.lang.Integer (9));
  }

  /**
   * Returns the reply stream for one request. An operation name absent from _methods throws
   * BAD_OPERATION with COMPLETED_MAYBE before anything is read. Each case reads arguments in
   * exactly the order and types the client wrote them, and reading one field too many or too few
   * shifts every later value.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // backorder/Backorder/checkLogin
       {
         try {
           String login = in.read_wstring ();
           String password = in.read_wstring ();
           inet.idl.backorder.UserData $result = null;
           $result = this.checkLogin (login, password);
           // The reply is created only after the operation returns. So when the operation throws
           // DBServerException, no normal reply has been started and the catch block can create an
           // exception reply instead.
           out = $rh.createReply();
           inet.idl.backorder.UserDataHelper.write (out, $result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 1:  // backorder/Backorder/checkUserData
       {
         try {
           inet.idl.backorder.UserData userData = inet.idl.backorder.UserDataHelper.read (in);
           // The zero is only a placeholder; it is replaced by the operation's return value before
           // being written as a 32-bit long.
           int $result = (int)0;
           $result = this.checkUserData (userData);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 2:  // backorder/Backorder/createUpdateUser
       {
         try {
           String login = in.read_wstring ();
           String password = in.read_wstring ();
           inet.idl.backorder.UserData userData = inet.idl.backorder.UserDataHelper.read (in);
           int $result = (int)0;
           $result = this.createUpdateUser (login, password, userData);
           out = $rh.createReply();
           out.write_long ($result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 3:  // backorder/Backorder/getAssortment
       {
         try {
           inet.idl.backorder.AssortmentDef $result[] = null;
           $result = this.getAssortment ();
           out = $rh.createReply();
           inet.idl.backorder.AssortmentDefSeqHelper.write (out, $result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 4:  // backorder/Backorder/checkMapRange4AreaAndAssortmentarg
       {
         try {
           String assortmentName = in.read_wstring ();
           inet.idl.EdiPoint area[] = inet.idl.EdiPointSeqHelper.read (in);
           // scale is an out parameter: a fresh IntHolder starts at 0 and the operation may set
           // scale.value. The reply carries the float result first and scale.value second, the
           // order the client must read them in.
           org.omg.CORBA.IntHolder scale = new org.omg.CORBA.IntHolder ();
           float $result = (float)0;
           $result = this.checkMapRange4AreaAndAssortmentarg (assortmentName, area, scale);
           out = $rh.createReply();
           out.write_float ($result);
           out.write_long (scale.value);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 5:  // backorder/Backorder/getCostCalculation
       {
         try {
           inet.idl.backorder.Assortment assortments[] = inet.idl.backorder.AssortmentSeqHelper.read (in);
           inet.idl.IntIntItem $result = null;
           $result = this.getCostCalculation (assortments);
           out = $rh.createReply();
           inet.idl.IntIntItemHelper.write (out, $result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 6:  // backorder/Backorder/completeOrder
       {
         try {
           // completeOrder reads five arguments in this order: three wide strings (login,
           // password, sessionId), one UserData struct, then the OrderItem sequence.
           String login = in.read_wstring ();
           String password = in.read_wstring ();
           String sessionId = in.read_wstring ();
           inet.idl.backorder.UserData userData = inet.idl.backorder.UserDataHelper.read (in);
           inet.idl.backorder.OrderItem orderItems[] = inet.idl.backorder.OrderItemSeqHelper.read (in);
           String $result = null;
           $result = this.completeOrder (login, password, sessionId, userData, orderItems);
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 7:  // backorder/Backorder/getPaymentConfiguration
       {
         try {
           inet.idl.PaymentConfiguration $result = null;
           $result = this.getPaymentConfiguration ();
           out = $rh.createReply();
           inet.idl.PaymentConfigurationHelper.write (out, $result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 8:  // backorder/Backorder/getAllotmentsByNumber
       {
         try {
           // Reads four longs and then a wide string, in the same order they are passed to
           // getAllotmentsByNumber.
           int mapConfigId = in.read_long ();
           int gmi = in.read_long ();
           int obr = in.read_long ();
           int ar = in.read_long ();
           String nr = in.read_wstring ();
           inet.idl.TObjectInfo $result[] = null;
           $result = this.getAllotmentsByNumber (mapConfigId, gmi, obr, ar, nr);
           out = $rh.createReply();
           inet.idl.STObjectInfoHelper.write (out, $result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       case 9:  // backorder/Backorder/getAllotmentsByAddress
       {
         try {
           int mapConfigId = in.read_long ();
           int mjs = in.read_long ();
           int uli = in.read_long ();
           String npd = in.read_wstring ();
           // The boolean comes last, after two more longs and the wide string, matching the order
           // of getAllotmentsByAddress's parameters.
           boolean entireNr = in.read_boolean ();
           inet.idl.TObjectInfo $result[] = null;
           $result = this.getAllotmentsByAddress (mapConfigId, mjs, uli, npd, entireNr);
           out = $rh.createReply();
           inet.idl.STObjectInfoHelper.write (out, $result);
         } catch (inet.idl.DBServerException ex) {
           out = $rh.createExceptionReply();
           inet.idl.DBServerExceptionHelper.write (out, ex);
         }
         break;
       }

       // Every index in _methods has a case above, so this branch is reached only if the table and
       // the switch fall out of step.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out holds either the normal reply or the exception reply of the case that ran; both the try
    // and the catch of every case assign it.
    return out;
  } // _invoke

  // Type strings for this class.
  private static final String[] ids = {
    "IDL:inet/idl/backorder/Backorder:1.0"};

  /**
   * Returns a copy of ids, so a caller changing the returned array cannot alter the shared list of
   * repository ids.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])ids.clone ();
  }

  /**
   * Narrows this servant's object reference to Backorder. The no-argument form relies on the
   * servant already being associated with an ORB or being called during a request, while the
   * overload below supplies the ORB itself.
   */
  public inet.idl.backorder.Backorder _this() 
  {
    return BackorderHelper.narrow(
    super._this_object());
  }

  public inet.idl.backorder.Backorder _this(org.omg.CORBA.ORB orb) 
  {
    return BackorderHelper.narrow(
    super._this_object(orb));
  }

} // class BackorderPOA
