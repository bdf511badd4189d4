/*
 * Tie servant that forwards to a separate FileStatusOperations object and can carry its own POA;
 * _delegate swaps the target at any time.
 */
package inet.idl.ikerg;

// Статус файла

public class FileStatusPOATie extends FileStatusPOA
{
  private inet.idl.ikerg.FileStatusOperations _impl;
  private org.omg.PortableServer.POA _poa;
  public FileStatusPOATie(inet.idl.ikerg.FileStatusOperations impl)
  {
    _impl = impl;
  }
  public FileStatusPOATie(inet.idl.ikerg.FileStatusOperations impl, org.omg.PortableServer.POA poa)
  {
    _impl = impl;
    _poa = poa;
  }
  public inet.idl.ikerg.FileStatusOperations _delegate() 
  {
    return _impl;
  }
  public void _delegate(inet.idl.ikerg.FileStatusOperations delegate) 
  {
    _impl = delegate;
  }
  /**
   * A POA given at construction wins; otherwise the inherited default is used.
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
}
