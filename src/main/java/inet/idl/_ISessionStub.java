/*
 * Client-side proxy for a remote session. Each method sends one named operation with its arguments
 * and decodes the typed reply. Several getters return Graphics, Raport, Register, IKerg and
 * Backorder objects decoded by their own helper classes, so a session is the route to those
 * further objects. Errors are handled the same way in every method: the DBServerException id is
 * rethrown as that exception, other user-exception ids become MARSHAL, and a RemarshalException
 * re-invokes the same method. The reply stream is always released in finally, and serialization
 * stores the stringified reference.
 */
package inet.idl;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _ISessionStub extends org.omg.CORBA.portable.ObjectImpl implements ISession
{
  /**
   * Takes no arguments; the reply body is one IDL long, read into a Java int.
   */
  public int getId () throws DBServerException
  {
    InputStream $in = null;
    try {
      // With no arguments the request body is empty, so only the operation name tells the server
      // which call this is.
      OutputStream $out = _request ("getId", true);
      $in = _invoke ($out);
      return $in.read_long ();
    } catch (ApplicationException $ex) {
      // $in is reassigned so that the reply carried by the exception is released in finally too.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      // An id other than DBServerException's is not declared here, so it is reported as MARSHAL
      // with that id.
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The ORB asked for re-marshalling; calling the method again builds a fresh request.
      return getId ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The reply holds one value, which IGraphicsHelper decodes; the Raport, Register, IKerg2 and
   * Backorder getters below follow the same pattern with their own helpers.
   */
  public IGraphics getGraphics () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getGraphics", true);
      $in = _invoke ($out);
      return IGraphicsHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getGraphics ();
    } finally {
      _releaseReply ($in);
    }
  }

  public IRaport getRaport () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRaport", true);
      $in = _invoke ($out);
      return IRaportHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getRaport ();
    } finally {
      _releaseReply ($in);
    }
  }

  public IRegister getRegister () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRegister", true);
      $in = _invoke ($out);
      return IRegisterHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getRegister ();
    } finally {
      _releaseReply ($in);
    }
  }

  public inet.idl.ikerg.IKerg getIKerg2 () throws DBServerException
  {
    InputStream $in = null;
    try {
      // The server dispatches on this operation string, not on the Java method name, so the string
      // must match the remote interface exactly.
      OutputStream $out = _request ("getIKerg2", true);
      $in = _invoke ($out);
      return inet.idl.ikerg.IKergHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getIKerg2 ();
    } finally {
      _releaseReply ($in);
    }
  }

  public inet.idl.backorder.Backorder getBackorder () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getBackorder", true);
      $in = _invoke ($out);
      // The Backorder type lives in the backorder package, whose helpers encode the Assortment,
      // Unit and OrderItem structures.
      return inet.idl.backorder.BackorderHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getBackorder ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Has no arguments and no result, yet the request still expects a response, so the call waits
   * for the server and can still receive a DBServerException.
   */
  public void clientNotify () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("clientNotify", true);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The retry's outcome becomes this call's outcome; there is no value to return.
      clientNotify ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The feature name is sent as a wide string and the answer is the single boolean in the reply.
   */
  public boolean isFeature (String name) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("isFeature", true);
      $out.write_wstring (name);
      $in = _invoke ($out);
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return isFeature (name);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same wire shape as the factory's getProperty, but the request is sent through this session's
   * reference.
   */
  public String getProperty (String name) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getProperty", true);
      $out.write_wstring (name);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getProperty (name);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The two ids are written as IDL longs, instanceType before instanceId; the reply is decoded as
   * an IntIntItem sequence.
   */
  public IntIntItem[] getRights (int instanceType, int instanceId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRights", true);
      $out.write_long (instanceType);
      $out.write_long (instanceId);
      $in = _invoke ($out);
      return IntIntItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getRights (instanceType, instanceId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No arguments; the description comes back as one wide string.
   */
  public String getUserDescription () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getUserDescription", true);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getUserDescription ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The whole User value in the reply is decoded by UserHelper.
   */
  public User getUser () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getUser", true);
      $in = _invoke ($out);
      return UserHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getUser ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Repository ids for this stub; _ids returns a clone so that this static array stays unchanged.
   */
  private static String[] __ids = {"IDL:inet/idl/ISession:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the remote reference from the UTF string that writeObject stored, using a short-lived
   * ORB that is destroyed afterwards, and takes over its delegate.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      _set_delegate (((org.omg.CORBA.portable.ObjectImpl)orb.string_to_object (s.readUTF ()))._get_delegate ());
    } finally {
      orb.destroy ();
    }
  }

  /**
   * The stringified reference is the only data written, and readObject reads back exactly one UTF
   * string.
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
