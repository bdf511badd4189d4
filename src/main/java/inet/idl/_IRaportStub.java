/*
 * Client-side CORBA stub for the IDL interface IRaport: createTestRaport writes the map id into a
 * request, sends it through the object's delegate and reads a wide string back. Java serialization
 * stores the stub as a stringified object reference and rebuilds it by resolving that string
 * through a short-lived ORB.
 */
package inet.idl;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _IRaportStub extends org.omg.CORBA.portable.ObjectImpl implements IRaport
{
  public String createTestRaport (int mapId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("createTestRaport", true);
      $out.write_long (mapId);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Only the declared DBServerException is rebuilt from the reply; any other user-exception id
      // is reported as a MARSHAL error carrying that id.
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The ORB has asked for the request to be sent again, so the whole call is repeated.
      return createTestRaport (mapId);
    } finally {
      _releaseReply ($in);
    }
  }

  private static String[] __ids = {"IDL:inet/idl/IRaport:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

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
