/*
 * Servant that forwards each Version operation to a separate VersionOperations object, so the
 * implementation does not need to extend VersionPOA. The delegate can be replaced through
 * _delegate. A POA passed to the constructor overrides the default POA.
 */
package inet.idl;

public class VersionPOATie extends inet.idl.VersionPOA
{

  // Constructors
  public VersionPOATie (inet.idl.VersionOperations delegate)
  {
    // No POA is given here, so _default_POA falls back to the superclass.
    this._impl = delegate;
  }

  public VersionPOATie (inet.idl.VersionOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }

  public inet.idl.VersionOperations _delegate ()
  {
    return this._impl;
  }

  public void _delegate (inet.idl.VersionOperations delegate)
  {
    this._impl = delegate;
  }

  public org.omg.PortableServer.POA _default_POA ()
  {
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA ();
  }

  public String getDatabaseVersion () throws inet.idl.DBServerException
  {
    // Each forwarding call dereferences _impl, so it throws NullPointerException if the delegate
    // was set to null.
    return this._impl.getDatabaseVersion ();
  }

  public String getServerVersion () throws inet.idl.DBServerException
  {
    return this._impl.getServerVersion ();
  }

  public boolean isValid ()
  {
    return this._impl.isValid ();
  }

  private inet.idl.VersionOperations _impl;
  private org.omg.PortableServer.POA _poa;

} // class VersionPOATie
