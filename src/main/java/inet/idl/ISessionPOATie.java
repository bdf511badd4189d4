/*
 * Tie servant for the session interface, letting an object that implements ISessionOperations
 * serve requests without extending ISessionPOA. The inherited _invoke decodes each call and
 * invokes the methods here. Each method forwards unchanged to the delegate in _impl and lets any
 * DBServerException pass back for the dispatcher to report. An optional POA given at construction
 * replaces the default POA.
 */
package inet.idl;

import org.omg.PortableServer.POA;

// Wrapper class for tie model
public class ISessionPOATie extends ISessionPOA
{
  /**
   * Target of every forwarded call; it has to be set before the first request, and swapping it
   * through _delegate affects only calls made afterwards.
   */
  private ISessionOperations _impl;
  private POA _poa;

  /**
   * This constructor leaves _poa null, so _default_POA falls back to Servant's default.
   */
  public ISessionPOATie (ISessionOperations delegate)
  {
    this._impl = delegate;
  }

  public ISessionPOATie (ISessionOperations delegate, POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }

  public ISessionOperations _delegate()
  {
    return this._impl;
  }

  public void _delegate (ISessionOperations delegate)
  {
    this._impl = delegate;
  }

  public POA _default_POA()
  {
    // With no POA given to the constructor, Servant's own default POA is returned.
    if (this._poa != null)
    {
      return this._poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public int getId()
      throws inet.idl.DBServerException
  {
    return this._impl.getId ();
  } // getId

  public inet.idl.IGraphics getGraphics()
      throws inet.idl.DBServerException
  {
    return this._impl.getGraphics ();
  } // getGraphics

  public inet.idl.IRaport getRaport()
      throws inet.idl.DBServerException
  {
    return this._impl.getRaport ();
  } // getRaport

  public inet.idl.IRegister getRegister()
      throws inet.idl.DBServerException
  {
    return this._impl.getRegister ();
  } // getRegister

  public inet.idl.ikerg.IKerg getIKerg2()
      throws inet.idl.DBServerException
  {
    return this._impl.getIKerg2 ();
  } // getIKerg2

  public inet.idl.backorder.Backorder getBackorder()
      throws inet.idl.DBServerException
  {
    return this._impl.getBackorder ();
  } // getBackorder

  public void clientNotify()
      throws inet.idl.DBServerException
  {
    this._impl.clientNotify ();
  } // clientNotify

  public boolean isFeature (String name)
      throws inet.idl.DBServerException
  {
    return this._impl.isFeature (name);
  } // isFeature

  public String getProperty (String name)
      throws inet.idl.DBServerException
  {
    return this._impl.getProperty (name);
  } // getProperty

  public inet.idl.IntIntItem[] getRights (int instanceType, int instanceId)
      throws inet.idl.DBServerException
  {
    return this._impl.getRights (instanceType, instanceId);
  } // getRights

  public String getUserDescription()
      throws inet.idl.DBServerException
  {
    return this._impl.getUserDescription ();
  } // getUserDescription

  public inet.idl.User getUser()
      throws inet.idl.DBServerException
  {
    return this._impl.getUser ();
  } // getUser

} // class ISessionPOATie
