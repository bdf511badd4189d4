/*
 * Client-side CORBA stub for the Backorder interface. Every remote method opens a request that
 * expects a reply, writes its arguments to the output stream in declared order, invokes it through
 * the delegate, and reads the result from the reply stream. A user exception carrying the
 * DBServerException repository id is unmarshalled and rethrown as that type, and any other id
 * becomes a MARSHAL system exception. A RemarshalException restarts the call, and the reply stream
 * is released in finally on every path. Java serialization stores the stub as a stringified object
 * reference and rebuilds its delegate from that string.
 */
package inet.idl.backorder;

import inet.idl.DBServerExceptionHelper;
import inet.idl.EdiPoint;
import inet.idl.EdiPointSeqHelper;
import inet.idl.IntIntItem;
import inet.idl.IntIntItemHelper;
import inet.idl.PaymentConfiguration;
import inet.idl.PaymentConfigurationHelper;
import inet.idl.STObjectInfoHelper;
import inet.idl.TObjectInfo;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * ObjectImpl supplies _request, _invoke and _releaseReply, all of which forward to the delegate,
 * so a delegate must be set, for example by readObject, before any remote method is called.
 */
public class _BackorderStub
	extends ObjectImpl
	implements Backorder
{
	public UserData checkLogin (String user, String pwd)
		throws inet.idl.DBServerException
	{
			final String _opName = "checkLogin";

			// Starts as null so the finally block can run even when no reply stream was obtained;
			// _releaseReply does nothing when given null.
			InputStream _in = null;
			try {
					// Passing true makes the request two-way, so _invoke blocks and returns the
					// reply stream.
					OutputStream _out = _request (_opName, true);
					// Arguments go out in IDL parameter order and the server reads them in that
					// same order, so reordering these writes corrupts the call.
					_out.write_wstring (user);
					_out.write_wstring (pwd);
					_in = _invoke (_out);
					UserData _result = UserDataHelper.read (_in);
					return _result;
			}
			catch (ApplicationException _ax)
			{
					// On a user exception the reply body holds the exception data, so _in now
					// points at that stream and the finally block releases it.
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					// The comparison is exact against the full repository id, including its
					// version suffix.
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					// A user exception id that the interface does not declare cannot be thrown as
					// a checked type here, so it surfaces as an unchecked MARSHAL whose message is
					// that id.
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					// The ORB asks for the request to be sent again, for example after a location
					// forward, so the method calls itself with the same arguments and rebuilds the
					// whole request.
					return checkLogin (user, pwd);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public int checkUserData (UserData userData)
		throws inet.idl.DBServerException
	{
			final String _opName = "checkUserData";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					UserDataHelper.write (_out, userData);
					_in = _invoke (_out);
					// read_long reads a 32-bit IDL long into the Java int result.
					int _result = _in.read_long ();
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return checkUserData (userData);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public int createUpdateUser (String user, String pwdd, UserData userData)
		throws inet.idl.DBServerException
	{
			final String _opName = "createUpdateUser";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					_out.write_wstring (user);
					_out.write_wstring (pwdd);
					UserDataHelper.write (_out, userData);
					_in = _invoke (_out);
					int _result = _in.read_long ();
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return createUpdateUser (user, pwdd, userData);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public AssortmentDef[] getAssortment ()
		throws inet.idl.DBServerException
	{
			final String _opName = "getAssortment";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					// With no arguments, only the operation name is sent.
					_in = _invoke (_out);
					AssortmentDef[] _result = AssortmentDefSeqHelper.read (_in);
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return getAssortment ();
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public float checkMapRange4AreaAndAssortmentarg (String assortment, EdiPoint[] borderPnts, IntHolder scale)
		throws inet.idl.DBServerException
	{
			final String _opName = "checkMapRange4AreaAndAssortmentarg";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					_out.write_wstring (assortment);
					EdiPointSeqHelper.write (_out, borderPnts);
					_in = _invoke (_out);
					// The reply carries the return value first and then the out parameters, so the
					// float must be read before scale.
					float _result = _in.read_float ();
					// scale is an out parameter: its incoming value is never sent, and only its
					// value field is overwritten when a reply arrives.
					scale.value = _in.read_long ();
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return checkMapRange4AreaAndAssortmentarg (assortment, borderPnts, scale);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public IntIntItem getCostCalculation (Assortment[] assortments)
		throws inet.idl.DBServerException
	{
			final String _opName = "getCostCalculation";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					AssortmentSeqHelper.write (_out, assortments);
					_in = _invoke (_out);
					IntIntItem _result = IntIntItemHelper.read (_in);
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return getCostCalculation (assortments);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public String completeOrder (String user, String pwd, String saleRef, UserData userData, OrderItem[] orderItems)
		throws inet.idl.DBServerException
	{
			final String _opName = "completeOrder";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					_out.write_wstring (user);
					_out.write_wstring (pwd);
					_out.write_wstring (saleRef);
					UserDataHelper.write (_out, userData);
					OrderItemSeqHelper.write (_out, orderItems);
					_in = _invoke (_out);
					// The whole reply is a single wstring.
					String _result = _in.read_wstring ();
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return completeOrder (user, pwd, saleRef, userData, orderItems);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public PaymentConfiguration getPaymentConfiguration ()
		throws inet.idl.DBServerException
	{
			final String _opName = "getPaymentConfiguration";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					_in = _invoke (_out);
					PaymentConfiguration _result = PaymentConfigurationHelper.read (_in);
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return getPaymentConfiguration ();
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public TObjectInfo[] getAllotmentsByNumber (int mapConfigId, int gmi, int obr, int ar, String nr)
		throws inet.idl.DBServerException
	{
			final String _opName = "getAllotmentsByNumber";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					_out.write_long (mapConfigId);
					_out.write_long (gmi);
					_out.write_long (obr);
					_out.write_long (ar);
					_out.write_wstring (nr);
					_in = _invoke (_out);
					TObjectInfo[] _result = STObjectInfoHelper.read (_in);
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return getAllotmentsByNumber (mapConfigId, gmi, obr, ar, nr);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	public TObjectInfo[] getAllotmentsByAddress (int mapConfigId, int mjs, int uli, String npd, boolean entireNr)
		throws inet.idl.DBServerException
	{
			final String _opName = "getAllotmentsByAddress";

			InputStream _in = null;
			try {
					OutputStream _out = _request (_opName, true);
					_out.write_long (mapConfigId);
					_out.write_long (mjs);
					_out.write_long (uli);
					_out.write_wstring (npd);
					// The boolean is marshalled after the wstring, matching its position in the
					// parameter list.
					_out.write_boolean (entireNr);
					_in = _invoke (_out);
					TObjectInfo[] _result = STObjectInfoHelper.read (_in);
					return _result;
			}
			catch (ApplicationException _ax)
			{
					_in = _ax.getInputStream ();
					String _idFound = _ax.getId ();
					if (_idFound.equals ("IDL:inet/idl/DBServerException:1.0"))
							throw DBServerExceptionHelper.read (_in);
					throw new MARSHAL (_idFound);
			}
			catch (RemarshalException _rx)
			{
					return getAllotmentsByAddress (mapConfigId, mjs, uli, npd, entireNr);
			}
			finally
			{
					_releaseReply (_in);
			}
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:inet/idl/backorder/Backorder:1.0"};

	/**
	 * Returns a copy so that callers cannot alter the shared static id array.
	 */
	public String[] _ids ()
	{ return (String[])__ids.clone (); }

	/**
	 * Restores a deserialized stub from the stringified reference that writeObject stored.
	 */
	private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
	{
		 String str = s.readUTF ();
		 String[] args = null;
		 java.util.Properties props = null;
		 // Null arguments and properties start an ORB with default settings.
		 ORB orb = ORB.init (args, props);
		 try {
			  org.omg.CORBA.Object obj = orb.string_to_object (str);
			  // Only the resolved reference's delegate is kept, and from then on this stub routes
			  // its calls through it.
			  Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
			  _set_delegate (delegate);
		 } finally {
			  orb.destroy() ;
		 }
	}

	private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
	{
		 String[] args = null;
		 java.util.Properties props = null;
		 ORB orb = ORB.init (args, props);
		 try {
			  // object_to_string needs this stub's delegate and yields the string that readObject
			  // turns back into a reference.
			  String str = orb.object_to_string (this);
			  s.writeUTF (str);
		 } finally {
			  orb.destroy() ;
		 }
	}
}
