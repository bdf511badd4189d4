/*
 * Client-side proxy for a Version object. It asks the server for the database and server version
 * strings and for a validity flag. Each call sends the operation name with no arguments and reads
 * one value from the reply. The getters map a DBServerException id to that exception and any other
 * id to MARSHAL. A RemarshalException triggers the same call again.
 */
package inet.idl;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VersionStub extends org.omg.CORBA.portable.ObjectImpl implements Version
{
  public String getDatabaseVersion () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDatabaseVersion", true);
      $in = _invoke ($out);
      // The version text is the single wide string in the reply; getServerVersion below reads the
      // same shape.
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDatabaseVersion ();
    } finally {
      _releaseReply ($in);
    }
  }

  public String getServerVersion () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getServerVersion", true);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getServerVersion ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Declares no user exception, so every ApplicationException, whatever its id, becomes MARSHAL.
   */
  public boolean isValid ()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("isValid", true);
      $in = _invoke ($out);
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      // The exception's stream is still assigned so that finally releases that reply.
      $in = $ex.getInputStream ();
      throw new MARSHAL ($ex.getId ());
    } catch (RemarshalException $rm) {
      return isValid ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Repository id list, cloned in _ids so that callers cannot modify it.
   */
  private static String[] __ids = {"IDL:inet/idl/Version:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores the delegate from the stringified reference written by writeObject; the temporary ORB
   * is destroyed in finally.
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
