/*
 * Server-side base for Constant servants: it dispatches incoming requests by operation name and
 * reports the one repository id that the servant supports.
 */
package inet.idl;

public abstract class ConstantPOA extends org.omg.PortableServer.Servant
 implements ConstantOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Maps operation names to dispatch numbers; nothing here adds any entries, which matches an
	 * interface that has no operations.
	 */
	static private java.util.Hashtable _methods = new java.util.Hashtable ();

	public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer methodId = (java.lang.Integer)_methods.get (method);
		// An unknown name raises BAD_OPERATION with COMPLETED_MAYBE; with the table empty, this
		// happens for every request.
		if (methodId == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		return out;
	}

	public Constant _this ()
	{
		return ConstantHelper.narrow(super._this_object());
	}

	public Constant _this (org.omg.CORBA.ORB orb)
	{
		return ConstantHelper.narrow(super._this_object(orb));
	}

	private static String[] __ids =
	{
		"IDL:inet/idl/Constant:1.0"
	};

	/**
	 * Returns a clone, so a caller that changes the array does not change the shared id list.
	 */
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return (String[])__ids.clone ();
	}

} // class ConstantPOA
