/*
 * Serves the Backorder interface by forwarding each operation, with its arguments unchanged, to a
 * BackorderOperations delegate held in _impl, so the implementation need not extend the servant
 * class. The delegate can be replaced through the _delegate setter. A POA given at construction
 * overrides the inherited default POA.
 */
package inet.idl.backorder;

/* Interfejs skladania redniowyyj
 */
public class BackorderPOATie extends BackorderPOA
{

  // Constructors
  public BackorderPOATie (inet.idl.backorder.BackorderOperations delegate)
  {
    // This form leaves _poa null, so _default_POA falls back to the inherited default.
    this._impl = delegate;
  }
  public BackorderPOATie (inet.idl.backorder.BackorderOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }
  public inet.idl.backorder.BackorderOperations _delegate() 
  {
    return this._impl;
  }
  /**
   * Replaces the delegate; each later forwarded call on this servant goes to the new one.
   */
  public void _delegate (inet.idl.backorder.BackorderOperations delegate)
  {
    this._impl = delegate;
  }
  /**
   * Returns the POA given to the two-argument constructor if there was one, otherwise the
   * inherited default.
   */
  public org.omg.PortableServer.POA _default_POA() 
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public inet.idl.backorder.UserData checkLogin (String login, String password) throws inet.idl.DBServerException
  {
    return _impl.checkLogin (login, password);
  } // checkLogin

  public int checkUserData (inet.idl.backorder.UserData userData) throws inet.idl.DBServerException
  {
    return _impl.checkUserData (userData);
  } // checkUserData

  public int createUpdateUser (String login, String password, inet.idl.backorder.UserData userData) throws inet.idl.DBServerException
  {
    return _impl.createUpdateUser (login, password, userData);
  } // createUpdateUser

  public inet.idl.backorder.AssortmentDef[] getAssortment () throws inet.idl.DBServerException
  {
    return _impl.getAssortment ();
  } // getAssortment

  /**
   * The same IntHolder is passed through, so a value the delegate stores in scale.value is what
   * _invoke writes into the reply.
   */
  public float checkMapRange4AreaAndAssortmentarg (String assortmentName, inet.idl.EdiPoint[] area, org.omg.CORBA.IntHolder scale) throws inet.idl.DBServerException
  {
    return _impl.checkMapRange4AreaAndAssortmentarg (assortmentName, area, scale);
  } // checkMapRange4AreaAndAssortmentarg

  public inet.idl.IntIntItem getCostCalculation (inet.idl.backorder.Assortment[] assortments) throws inet.idl.DBServerException
  {
    return _impl.getCostCalculation (assortments);
  } // getCostCalculation

  public String completeOrder (String login, String password, String sessionId, inet.idl.backorder.UserData userData, inet.idl.backorder.OrderItem[] orderItems) throws inet.idl.DBServerException
  {
    return _impl.completeOrder (login, password, sessionId, userData, orderItems);
  } // completeOrder

  public inet.idl.PaymentConfiguration getPaymentConfiguration () throws inet.idl.DBServerException
  {
    return _impl.getPaymentConfiguration ();
  } // getPaymentConfiguration

  public inet.idl.TObjectInfo[] getAllotmentsByNumber (int mapConfigId, int gmi, int obr, int ar, String nr) throws inet.idl.DBServerException
  {
    return _impl.getAllotmentsByNumber (mapConfigId, gmi, obr, ar, nr);
  } // getAllotmentsByNumber

  public inet.idl.TObjectInfo[] getAllotmentsByAddress (int mapConfigId, int mjs, int uli, String npd, boolean entireNr) throws inet.idl.DBServerException
  {
    return _impl.getAllotmentsByAddress (mapConfigId, mjs, uli, npd, entireNr);
  } // getAllotmentsByAddress

  /**
   * Target of every forwarded operation; set by both constructors and by the _delegate setter.
   */
  private inet.idl.backorder.BackorderOperations _impl;
  private org.omg.PortableServer.POA _poa;

} // class BackorderPOATie
