/*
 * Servant that forwards to a separate ConstantOperations object instead of being subclassed, and
 * can be tied to a chosen POA.
 */
package inet.idl;

public class ConstantPOATie extends ConstantPOA
{

	private ConstantOperations _impl;
	private org.omg.PortableServer.POA _poa;

	public ConstantPOATie (ConstantOperations delegate)
	{
		this._impl = delegate;
	}

	public ConstantPOATie (ConstantOperations delegate, org.omg.PortableServer.POA poa)
	{
		this._impl = delegate;
		this._poa = poa;
	}

	public ConstantOperations _delegate ()
	{
		return this._impl;
	}

	public void _delegate (ConstantOperations delegate)
	{
		this._impl = delegate;
	}

	/**
	 * Falls back to the Servant's default POA when no POA was given to the constructor.
	 */
	public org.omg.PortableServer.POA _default_POA ()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA ();
		}
	}

} // class ConstantPOATie
