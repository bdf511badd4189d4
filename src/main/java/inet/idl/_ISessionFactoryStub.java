/*
 * Client-side proxy that turns each ISessionFactory call into one remote request. Each method
 * opens a request for the operation name, writes its arguments in declaration order, sends it and
 * decodes the reply in the order the server wrote it. A DBServerException sent back by the server
 * is rebuilt from the reply stream and thrown. Any other user-exception id surfaces as MARSHAL,
 * and a RemarshalException makes the method call itself again with the same arguments. The reply
 * stream is released in finally on every path, and the stub passes through Java serialization as a
 * stringified object reference.
 */
package inet.idl;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _ISessionFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements ISessionFactory
{
  /**
   * Sends only the user name, as a wide string, and returns the octet sequence in the reply,
   * decoded by SOctetHelper.
   */
  public byte[] preConnect (String user) throws DBServerException
  {
    InputStream $in = null;
    try {
      // Passing true marks the request as expecting a response, which is what lets _invoke hand
      // back a reply stream to read the result from.
      OutputStream $out = _request ("preConnect", true);
      $out.write_wstring (user);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      // $in is switched to the exception's stream so that the finally block releases this reply as
      // well.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Only this repository id matches the exception the method declares; the helper reads that
      // exception's fields from the same stream.
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      // Any other user-exception id is outside the signature, so it is reported as MARSHAL
      // carrying that id.
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The ORB signalled that the request must be marshalled again; the retry rebuilds the whole
      // request from the same arguments.
      return preConnect (user);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Arguments go out as long, wide string, octet sequence, string sequence and boolean, in exactly
   * this order, which the server reads back the same way. The reply holds the session first and
   * then the out flag. needChangePassword must be non-null because its value field is assigned.
   */
  public ISession connect (int sessionToDisconnectId, String user, byte[] password, String[] ips, boolean forcePassword, org.omg.CORBA.BooleanHolder needChangePassword) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("connect", true);
      $out.write_long (sessionToDisconnectId);
      $out.write_wstring (user);
      SOctetHelper.write ($out, password);
      SStringHelper.write ($out, ips);
      $out.write_boolean (forcePassword);
      $in = _invoke ($out);
      ISession $result = ISessionHelper.read ($in);
      // The out parameter follows the return value in the reply body, so it can only be read after
      // the session has been decoded.
      needChangePassword.value = $in.read_boolean ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The same holder is passed on, so it is filled only by the attempt whose reply is finally
      // decoded.
      return connect (sessionToDisconnectId, user, password, ips, forcePassword, needChangePassword);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The user name comes first, then the old and the new password as two octet sequences; the
   * result is the single boolean in the reply.
   */
  public boolean changePassword (String user, byte[] oldPassword, byte[] newPassword) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("changePassword", true);
      $out.write_wstring (user);
      SOctetHelper.write ($out, oldPassword);
      SOctetHelper.write ($out, newPassword);
      $in = _invoke ($out);
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return changePassword (user, oldPassword, newPassword);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The operation has no result, so nothing is read after _invoke; returning normally is the only
   * sign of success.
   */
  public void disconnect (int id) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("disconnect", true);
      $out.write_long (id);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The retry's outcome is the outcome of the call, so this branch simply falls through to
      // finally.
      disconnect (id);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The key goes out as a wide string and the value comes back as one.
   */
  public String getProperty (String key) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getProperty", true);
      $out.write_wstring (key);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getProperty (key);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The argument is sent as a wide string; the reply is decoded by VersionHelper into a Version.
   */
  public Version getVersion (String version) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getVersion", true);
      $out.write_wstring (version);
      $in = _invoke ($out);
      return VersionHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getVersion (version);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Repository ids this stub answers to; _ids hands out a clone so that callers cannot change this
   * shared array.
   */
  private static String[] __ids = {"IDL:inet/idl/ISessionFactory:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Counterpart of writeObject: it reads the one UTF string written there, turns it back into an
   * object reference through a temporary ORB, and adopts that reference's delegate so that this
   * stub reaches the same remote object.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      _set_delegate (((org.omg.CORBA.portable.ObjectImpl)orb.string_to_object (s.readUTF ()))._get_delegate ());
    } finally {
      // The temporary ORB is destroyed whether or not the conversion succeeded.
      orb.destroy ();
    }
  }

  /**
   * Stores the reference as a single UTF string from object_to_string, which readObject expects to
   * find as the only data.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      s.writeUTF (orb.object_to_string (this));
    } finally {
      orb.destroy ();
    }
  }
}
