/*
 * Tie servant for the session factory. The inherited _invoke decodes each request and calls the
 * methods here. Each of them forwards unchanged to the ISessionFactoryOperations delegate in
 * _impl, including any DBServerException it throws.
 */
package inet.idl;

import org.omg.PortableServer.POA;

// Wrapper class for tie model
public class ISessionFactoryPOATie extends ISessionFactoryPOA
{
  /**
   * Target of every forwarded call; it must be set before the first request, and replacing it
   * through _delegate affects only later calls.
   */
  private ISessionFactoryOperations _impl;
  private POA _poa;

  public ISessionFactoryPOATie (ISessionFactoryOperations delegate)
  {
    this._impl = delegate;
  }

  public ISessionFactoryPOATie (ISessionFactoryOperations delegate, POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }

  public ISessionFactoryOperations _delegate()
  {
    return this._impl;
  }

  public void _delegate (ISessionFactoryOperations delegate)
  {
    this._impl = delegate;
  }

  public POA _default_POA()
  {
    // _poa is null when the one-argument constructor is used, and then Servant's own default POA
    // is returned.
    if (this._poa != null)
    {
      return this._poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public byte[] preConnect (String user)
      throws inet.idl.DBServerException
  {
    return this._impl.preConnect (user);
  } // preConnect

  public inet.idl.ISession connect (int sessionToDisconnectId, String user, byte[] password, String[] ips, boolean forcePassword, org.omg.CORBA.BooleanHolder needChangePassword)
      throws inet.idl.DBServerException
  {
    // The same holder is passed through, so the value the delegate assigns to it reaches the reply
    // that _invoke writes.
    return this._impl.connect (sessionToDisconnectId, user, password, ips, forcePassword, needChangePassword);
  } // connect

  public boolean changePassword (String user, byte[] oldPassword, byte[] newPassword)
      throws inet.idl.DBServerException
  {
    return this._impl.changePassword (user, oldPassword, newPassword);
  } // changePassword

  public void disconnect (int id)
      throws inet.idl.DBServerException
  {
    this._impl.disconnect (id);
  } // disconnect

  public String getProperty (String key)
      throws inet.idl.DBServerException
  {
    return this._impl.getProperty (key);
  } // getProperty

  public inet.idl.Version getVersion (String version)
      throws inet.idl.DBServerException
  {
    return this._impl.getVersion (version);
  } // getVersion

} // class ISessionFactoryPOATie
