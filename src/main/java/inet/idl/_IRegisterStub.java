/*
 * Client-side CORBA stub for the IDL interface IRegister. Each of the six operations follows the
 * same sequence: it opens a request named after the operation that expects a reply, writes the
 * arguments in declaration order, invokes through the delegate, then decodes the result with the
 * matching helper or wire primitive. A DBServerException reply is rethrown as that type, a
 * remarshal request repeats the call, and the reply stream is handed to _releaseReply on every
 * path. Serialization works as a stringified object reference resolved through a temporary ORB.
 */
package inet.idl;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _IRegisterStub extends org.omg.CORBA.portable.ObjectImpl implements IRegister
{
  public IdentifableItem[] getDocumentsKinds () throws DBServerException
  {
    InputStream $in = null;
    try {
      // No arguments are written; the request carries only the operation name.
      OutputStream $out = _request ("getDocumentsKinds", true);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDocumentsKinds ();
    } finally {
      // $in is still null if the call failed before any reply stream was obtained; this release
      // runs on every path, including the rethrows above.
      _releaseReply ($in);
    }
  }

  public TObjectInfo[] getObjectByQuery (int mapConfigId, StringStringItem[] filter, StringStringItem[][] parameters) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectByQuery", true);
      // The write order must match the IDL operation signature, because the server reads fields
      // positionally: the int as a 32-bit long, then the filter sequence, then the sequence of
      // sequences.
      $out.write_long (mapConfigId);
      StringStringItemSeqHelper.write ($out, filter);
      StringStringItemSeqSeqHelper.write ($out, parameters);
      $in = _invoke ($out);
      // The TObjectInfo[] result is decoded by STObjectInfoHelper, the same helper
      // getAllotmentForOwner uses.
      return STObjectInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // Resends the same three arguments as a fresh request.
      return getObjectByQuery (mapConfigId, filter, parameters);
    } finally {
      _releaseReply ($in);
    }
  }

  public String getRealStateRegister (int mapId, String geometryId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRealStateRegister", true);
      $out.write_long (mapId);
      // The geometry id goes as a wide string after the map id; getOwnerInfo sends the same two
      // arguments in the same order.
      $out.write_wstring (geometryId);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getRealStateRegister (mapId, geometryId);
    } finally {
      _releaseReply ($in);
    }
  }

  public OwnerInfo[] getOwnerInfo (int mapId, String geometryId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getOwnerInfo", true);
      $out.write_long (mapId);
      $out.write_wstring (geometryId);
      $in = _invoke ($out);
      return OwnerInfoSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getOwnerInfo (mapId, geometryId);
    } finally {
      _releaseReply ($in);
    }
  }

  public IdentifableItem[] getDictionary (String dictName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDictionary", true);
      $out.write_wstring (dictName);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDictionary (dictName);
    } finally {
      _releaseReply ($in);
    }
  }

  public TObjectInfo[] getAllotmentForOwner (int mapConfigId, String owners, boolean check) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getAllotmentForOwner", true);
      $out.write_long (mapConfigId);
      // owners travels as a single wide string, not as a sequence.
      $out.write_wstring (owners);
      $out.write_boolean (check);
      $in = _invoke ($out);
      return STObjectInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getAllotmentForOwner (mapConfigId, owners, check);
    } finally {
      _releaseReply ($in);
    }
  }

  private static String[] __ids = {"IDL:inet/idl/IRegister:1.0"};

  public String[] _ids ()
  {
    // A copy is returned so callers cannot change the shared static id list.
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      // Resolves the saved reference string to a fresh object and adopts its delegate, so this
      // stub talks to the same remote object.
      _set_delegate (((org.omg.CORBA.portable.ObjectImpl)orb.string_to_object (s.readUTF ()))._get_delegate ());
    } finally {
      orb.destroy ();
    }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      // Only the stringified reference is written, not stub state; the ORB is destroyed right
      // after in the finally block.
      s.writeUTF (orb.object_to_string (this));
    } finally {
      orb.destroy ();
    }
  }
}
