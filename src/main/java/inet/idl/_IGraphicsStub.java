/*
 * Client-side proxy for the remote IGraphics interface: each method writes its in-arguments, in
 * parameter order, into a request named after the method, sends it with _invoke, and decodes the
 * result and any out values from the reply through the type helpers. A DBServerException raised by
 * the server is rebuilt from the reply and rethrown, other user exceptions surface as MARSHAL, and
 * a RemarshalException restarts the call from the beginning. The calls run through the delegate
 * held by ObjectImpl, which readObject restores from a stringified reference after Java
 * deserialization.
 */
package inet.idl;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * _request, _invoke and _releaseReply all come from ObjectImpl and act through its delegate, which
 * is set either by the ORB or by readObject below.
 */
public class _IGraphicsStub extends org.omg.CORBA.portable.ObjectImpl implements IGraphics
{
  /**
   * Takes no arguments, so the request carries only the operation name; the reply holds a Map
   * sequence decoded by MapSeqHelper.
   */
  public Map[] getMaps () throws DBServerException
  {
    // $in is declared outside the try block so that finally can reach it; it is still null if the
    // failure came before any reply or exception stream existed.
    InputStream $in = null;
    try {
      // The operation string must match the server's IDL operation name exactly, and true asks for
      // a reply rather than a one-way send.
      OutputStream $out = _request ("getMaps", true);
      // Sends the request and waits; a normal reply comes back as the stream the result is decoded
      // from.
      $in = _invoke ($out);
      return MapSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // DBServerException is the one user exception declared for this operation, so it is the only
      // one decoded from the stream and rethrown with its fields.
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      // Any other user exception ID is unexpected here and is reported as a MARSHAL system
      // exception that carries the ID.
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getMaps ();
    } finally {
      // The reply stream is released whether the method returned, threw or retried.
      _releaseReply ($in);
    }
  }

  /**
   * Same exchange as getMaps with an empty request body; the result is a Category sequence.
   */
  public Category[] getCategories () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getCategories", true);
      $in = _invoke ($out);
      return CategorySeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getCategories ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No user exception is declared for getRect, so the ApplicationException branch below has no
   * DBServerException case.
   */
  public TRect getRect (int mapConfigId)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRect", true);
      // mapConfigId is the only argument and goes out as a 32-bit IDL long.
      $out.write_long (mapConfigId);
      $in = _invoke ($out);
      return TRectHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      // Every user exception, a DBServerException included, reaches the caller as MARSHAL with the
      // reported ID.
      throw new MARSHAL ($ex.getId ());
    } catch (RemarshalException $rm) {
      // The retry passes mapConfigId unchanged, so the new request body is identical to the first.
      return getRect (mapConfigId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Writes mapConfigId and returns the server's Group sequence; a DBServerException is rethrown as
   * itself.
   */
  public Group[] getGroups (int mapConfigId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getGroups", true);
      $out.write_long (mapConfigId);
      $in = _invoke ($out);
      return GroupSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getGroups (mapConfigId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The property name goes out and its value comes back as IDL wide strings, so both sides must
   * use wstring for this operation.
   */
  public String getProperty (String name) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getProperty", true);
      $out.write_wstring (name);
      $in = _invoke ($out);
      // The reply body is just the wide string; no other value follows it.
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
   * Like getRect, declares no user exception, so any one the server raises is turned into MARSHAL.
   */
  public AttrName[] getMapsAttrs (int mapConfigId)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getMapsAttrs", true);
      $out.write_long (mapConfigId);
      $in = _invoke ($out);
      return AttrNameSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      throw new MARSHAL ($ex.getId ());
    } catch (RemarshalException $rm) {
      return getMapsAttrs (mapConfigId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The request body is mapConfigId, groupCodeId, isGroup in that order; for example
   * getAttributeDefs(3, 17, true) sends long 3, long 17, boolean true, and swapping the two long
   * writes would make the server read 17 as the map configuration.
   */
  public AttributeDef[] getAttributeDefs (int mapConfigId, int groupCodeId, boolean isGroup) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getAttributeDefs", true);
      $out.write_long (mapConfigId);
      $out.write_long (groupCodeId);
      $out.write_boolean (isGroup);
      $in = _invoke ($out);
      return AttributeDefSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getAttributeDefs (mapConfigId, groupCodeId, isGroup);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Looks the definition up by name rather than by id: mapConfigId, then two wide strings, with
   * groupCodeName before attributeName; the reply is a single AttributeDef.
   */
  public AttributeDef getAttributeDef (int mapConfigId, String groupCodeName, String attributeName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getAttributeDef", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (groupCodeName);
      $out.write_wstring (attributeName);
      $in = _invoke ($out);
      return AttributeDefHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getAttributeDef (mapConfigId, groupCodeName, attributeName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Two longs, mapConfigId then dictionaryDefId, pick the dictionary; the reply is decoded by
   * DictionaryEntrySeqHelper.
   */
  public DictionaryEntry[] getDictionaryEntries (int mapConfigId, int dictionaryDefId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDictionaryEntries", true);
      $out.write_long (mapConfigId);
      $out.write_long (dictionaryDefId);
      $in = _invoke ($out);
      return DictionaryEntrySeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDictionaryEntries (mapConfigId, dictionaryDefId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Differs from getDictionaryEntries in the second argument, a wide-string attribute name instead
   * of a long id; the reply has the same DictionaryEntry sequence layout.
   */
  public DictionaryEntry[] getDictionaryEntriesAttrName (int mapConfigId, String attributeName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDictionaryEntriesAttrName", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (attributeName);
      $in = _invoke ($out);
      return DictionaryEntrySeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDictionaryEntriesAttrName (mapConfigId, attributeName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Also answers with DictionaryEntry records, read with the same helper as the dictionary
   * lookups; the group is passed by name as a wide string.
   */
  public DictionaryEntry[] getGroupCodes (int mapConfigId, String groupName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getGroupCodes", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (groupName);
      $in = _invoke ($out);
      return DictionaryEntrySeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getGroupCodes (mapConfigId, groupName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The reply is decoded by UnitHelper.read, so it must hold id, name, converter, isclockwise and
   * zeroAngle in that order.
   */
  public Unit getUnit (int unitId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getUnit", true);
      $out.write_long (unitId);
      $in = _invoke ($out);
      return UnitHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getUnit (unitId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * objectId is a wide string; the reply is a TObAttrValue sequence read through
   * STObAttrValueHelper.
   */
  public TObAttrValue[] getObjectAttrValues (String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectAttrValues", true);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return STObAttrValueHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectAttrValues (objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same request body as getObjectAttrValues, a single wide-string objectId, but a different
   * operation name and an AttributeValue sequence in the reply.
   */
  public AttributeValue[] getObjectAttributesValues (String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectAttributesValues", true);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return AttributeValueSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectAttributesValues (objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Returns the relation definitions of an object as IdentifableItem records, the same element
   * type getDocumentsList and getSymbols return.
   */
  public IdentifableItem[] getObjectRelationDef (String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectRelationDef", true);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectRelationDef (objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * objectId precedes relationId on the wire; the results are TObjectInfo records.
   */
  public TObjectInfo[] getObjectRelations (String objectId, int relationId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectRelations", true);
      $out.write_wstring (objectId);
      $out.write_long (relationId);
      $in = _invoke ($out);
      return STObjectInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectRelations (objectId, relationId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * type goes out as one octet, so all 8 bits pass unchanged; for example (byte) -1 is sent as
   * 0xFF.
   */
  public TObject getObject (String objectId, byte type) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObject", true);
      $out.write_wstring (objectId);
      $out.write_octet (type);
      $in = _invoke ($out);
      return TObjectHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObject (objectId, type);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Single wide-string argument; the reply is decoded as an IdentifableItem sequence.
   */
  public IdentifableItem[] getDocumentsList (String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDocumentsList", true);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDocumentsList (objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Unlike the wide-string results elsewhere in this class, the document body is read with
   * read_string, so the server must reply with a narrow IDL string.
   */
  public String getDocument (int documentId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDocument", true);
      $out.write_long (documentId);
      $in = _invoke ($out);
      return $in.read_string ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDocument (documentId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Has no result: nothing is read from the reply after _invoke, and a remarshal retry just calls
   * the method again without a value to return.
   */
  public void releaseDocument (int documentId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("releaseDocument", true);
      $out.write_long (documentId);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      releaseDocument (documentId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the same argument as getDocumentsList under its own operation name and receives
   * TDocument records instead of IdentifableItem records.
   */
  public TDocument[] getDocuments (String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDocuments", true);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return STDocumentHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDocuments (objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * One wide-string objectId in, a Document sequence out; Document is also the type getFile takes
   * as its argument.
   */
  public Document[] getFiles4Object (String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getFiles4Object", true);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return DocumentSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getFiles4Object (objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The whole Document struct is marshalled by DocumentHelper.write as the request body, and the
   * file content comes back as an octet sequence returned as byte[].
   */
  public byte[] getFile (Document document) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getFile", true);
      DocumentHelper.write ($out, document);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getFile (document);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Single mapConfigId in; TAttrValuesInfo sequence out.
   */
  public TAttrValuesInfo[] getAttrValuesInfo (int mapConfigId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getAttrValuesInfo", true);
      $out.write_long (mapConfigId);
      $in = _invoke ($out);
      return STAttrValuesInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getAttrValuesInfo (mapConfigId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Writes seven in-arguments in parameter order: a long, a long sequence, a string sequence, a
   * wide string, two booleans and an octet; message is an out parameter and is not sent.
   */
  public String[] wrgCreate (int mapConfigId, int[] regUnitIds, String[] allotmentsIds, String ownerId, boolean addAllAllotments, boolean addManagers, byte type, org.omg.CORBA.StringHolder message) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("wrgCreate", true);
      $out.write_long (mapConfigId);
      SLongHelper.write ($out, regUnitIds);
      SStringHelper.write ($out, allotmentsIds);
      $out.write_wstring (ownerId);
      $out.write_boolean (addAllAllotments);
      $out.write_boolean (addManagers);
      $out.write_octet (type);
      $in = _invoke ($out);
      // The reply carries the returned string sequence first and the out value second, so they
      // have to be read in this order.
      String[] $result = SStringHelper.read ($in);
      // message.value is set only when the call succeeds, and the holder is dereferenced here, so
      // the caller must pass a non-null holder.
      message.value = $in.read_wstring ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The same holder is handed to the retry, which fills it if that attempt succeeds.
      return wrgCreate (mapConfigId, regUnitIds, allotmentsIds, ownerId, addAllAllotments, addManagers, type, message);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * mapConfigId is followed by ownerId as a string sequence; the result is also a string sequence.
   */
  public String[] createAllotmentListRaport (int mapConfigId, String[] ownerId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("createAllotmentListRaport", true);
      $out.write_long (mapConfigId);
      SStringHelper.write ($out, ownerId);
      $in = _invoke ($out);
      return SStringHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return createAllotmentListRaport (mapConfigId, ownerId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * mapConfigId is followed by allotmentId as a wide string, and the answer is a sequence of
   * TOwnerObjectInfo records.
   */
  public TOwnerObjectInfo[] getOwnerForAllotment (int mapConfigId, String allotmentId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getOwnerForAllotment", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (allotmentId);
      $in = _invoke ($out);
      return STOwnerObjectInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getOwnerForAllotment (mapConfigId, allotmentId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Has the same request and reply layout as getOwnerForAllotment; only the operation name sent
   * differs.
   */
  public TOwnerObjectInfo[] getManagerForAllotment (int mapConfigId, String allotmentId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getManagerForAllotment", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (allotmentId);
      $in = _invoke ($out);
      return STOwnerObjectInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getManagerForAllotment (mapConfigId, allotmentId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * query travels as a wide string after mapConfigId, followed by the area as an EdiPoint
   * sequence; matches return as TObjectInfo records.
   */
  public TObjectInfo[] getObjectByQuery (int mapConfigId, String query, EdiPoint[] area) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectByQuery", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (query);
      EdiPointSeqHelper.write ($out, area);
      $in = _invoke ($out);
      return STObjectInfoHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectByQuery (mapConfigId, query, area);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The request is mapConfigId followed by the TCodeBoundary sequence; results are TResultObject
   * records.
   */
  public TResultObject[] getObjectsByBoundary (int mapConfigId, TCodeBoundary[] codeBoundaries) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectsByBoundary", true);
      $out.write_long (mapConfigId);
      STCodeBoundaryHelper.write ($out, codeBoundaries);
      $in = _invoke ($out);
      return STResultObjectHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectsByBoundary (mapConfigId, codeBoundaries);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same TResultObject reply type as getObjectsByBoundary, but the objects are selected by a
   * single wide-string objectId.
   */
  public TResultObject[] getObjectsById (int mapConfigId, String objectId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getObjectsById", true);
      $out.write_long (mapConfigId);
      $out.write_wstring (objectId);
      $in = _invoke ($out);
      return STResultObjectHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getObjectsById (mapConfigId, objectId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Sends exactly what getObjectsByBoundary sends, under its own operation name, and takes the
   * reply as raw bytes through TResultStreamedObjectsHelper instead of as decoded records.
   */
  public byte[] getStreamedObjectsByBoundary (int mapConfigId, TCodeBoundary[] codeBoundaries) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getStreamedObjectsByBoundary", true);
      $out.write_long (mapConfigId);
      STCodeBoundaryHelper.write ($out, codeBoundaries);
      $in = _invoke ($out);
      return TResultStreamedObjectsHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getStreamedObjectsByBoundary (mapConfigId, codeBoundaries);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * symbolId goes out as a long; the reply is a single TResultSymbol, not a sequence.
   */
  public TResultSymbol getSymbolById (int symbolId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSymbolById", true);
      $out.write_long (symbolId);
      $in = _invoke ($out);
      return TResultSymbolHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSymbolById (symbolId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * getSymbols, getLines and getHatches share one shape: no arguments and an IdentifableItem
   * sequence in the reply.
   */
  public IdentifableItem[] getSymbols () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSymbols", true);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSymbols ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Only the operation name differs from getSymbols.
   */
  public IdentifableItem[] getLines () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getLines", true);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getLines ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same shape again, for the getHatches operation.
   */
  public IdentifableItem[] getHatches () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getHatches", true);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getHatches ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Returns the single boolean in the reply; a DBServerException from the server propagates to the
   * caller in place of a false result.
   */
  public boolean isGIMapServiceAvailable () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("isGIMapServiceAvailable", true);
      $in = _invoke ($out);
      // The reply body is one boolean and nothing else.
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return isGIMapServiceAvailable ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No arguments; the reply is a single TCoor value.
   */
  public TCoor getSize () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSize", true);
      $in = _invoke ($out);
      return TCoorHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSize ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * vertex is written by EdiVertexHelper before scale, and the map name is read back as a wide
   * string.
   */
  public String getMapName (EdiVertex vertex, int scale) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getMapName", true);
      EdiVertexHelper.write ($out, vertex);
      $out.write_long (scale);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getMapName (vertex, scale);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * A wide-string map name in, an EdiVertex sequence out.
   */
  public EdiVertex[] getVertices (String mapName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getVertices", true);
      $out.write_wstring (mapName);
      $in = _invoke ($out);
      return EdiVertexSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getVertices (mapName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * vertices go first as an EdiVertex sequence, then scale; the emblems come back as a string
   * sequence.
   */
  public String[] getMapEmblemArrFromArea (EdiVertex[] vertices, int scale) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getMapEmblemArrFromArea", true);
      EdiVertexSeqHelper.write ($out, vertices);
      $out.write_long (scale);
      $in = _invoke ($out);
      return SStringHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getMapEmblemArrFromArea (vertices, scale);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * direction follows scale, and both longs come after the vertex sequence; for example (v, 500,
   * 2) sends the sequence v, then 500, then 2.
   */
  public String getSectionNeighbour (EdiVertex[] vertices, int scale, int direction) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSectionNeighbour", true);
      EdiVertexSeqHelper.write ($out, vertices);
      $out.write_long (scale);
      $out.write_long (direction);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSectionNeighbour (vertices, scale, direction);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the vertex sequence and a level long; the reply holds StringStringItem records.
   */
  public StringStringItem[] getSystematicsLevel (EdiVertex[] vertices, int level) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSystematicsLevel", true);
      EdiVertexSeqHelper.write ($out, vertices);
      $out.write_long (level);
      $in = _invoke ($out);
      return StringStringItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSystematicsLevel (vertices, level);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * codes go out as a string sequence and come back as FreestyleRaportAttribute records, the same
   * type freestyleRaport takes as input.
   */
  public FreestyleRaportAttribute[] describeFreestyleReportAttrs (String[] codes) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("describeFreestyleReportAttrs", true);
      SStringHelper.write ($out, codes);
      $in = _invoke ($out);
      return FreestyleRaportAttributeSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return describeFreestyleReportAttrs (codes);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The request has four parts in order: the object code pairs, the attribute descriptions,
   * separatorLine and mode; the report text comes back as one wide string.
   */
  public String freestyleRaport (StringStringItem[] objectCodes, FreestyleRaportAttribute[] attributes, int separatorLine, int mode) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("freestyleRaport", true);
      StringStringItemSeqHelper.write ($out, objectCodes);
      FreestyleRaportAttributeSeqHelper.write ($out, attributes);
      $out.write_long (separatorLine);
      $out.write_long (mode);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return freestyleRaport (objectCodes, attributes, separatorLine, mode);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Here codes is a long sequence, followed by flags; the report list comes back as strings.
   */
  public String[] getPredefinedReportList (int[] codes, int flags) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getPredefinedReportList", true);
      SLongHelper.write ($out, codes);
      $out.write_long (flags);
      $in = _invoke ($out);
      return SStringHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getPredefinedReportList (codes, flags);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * identifiers, flags and name are sent in that order; fileName is an out parameter and is not
   * sent.
   */
  public byte[] getPredefinedReport (String[] identifiers, int flags, String name, org.omg.CORBA.StringHolder fileName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getPredefinedReport", true);
      SStringHelper.write ($out, identifiers);
      $out.write_long (flags);
      $out.write_wstring (name);
      $in = _invoke ($out);
      byte[] $result = SOctetHelper.read ($in);
      // The reply holds the result bytes first and the file name second, so fileName is assigned
      // only after both have decoded.
      fileName.value = $in.read_wstring ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getPredefinedReport (identifiers, flags, name, fileName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same request and reply shape as isGIMapServiceAvailable, under a different operation name.
   */
  public boolean isGIIntegraServiceAvailable () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("isGIIntegraServiceAvailable", true);
      $in = _invoke ($out);
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return isGIIntegraServiceAvailable ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * mapConfigId and the allotment ids are sent; noRights is an out boolean that is not sent.
   */
  public IntegraOwner[] integraGetOwnerForAllotment (int mapConfigId, String[] allotmentsIds, org.omg.CORBA.BooleanHolder noRights) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("integraGetOwnerForAllotment", true);
      $out.write_long (mapConfigId);
      SStringHelper.write ($out, allotmentsIds);
      $in = _invoke ($out);
      IntegraOwner[] $result = IntegraOwnerSeqHelper.read ($in);
      // noRights is read after the IntegraOwner sequence and is set only when the call succeeds.
      noRights.value = $in.read_boolean ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return integraGetOwnerForAllotment (mapConfigId, allotmentsIds, noRights);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No arguments; the reply is a Clause sequence, the same type integraWRGCreate sends in its
   * clauses argument.
   */
  public Clause[] getClause () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getClause", true);
      $in = _invoke ($out);
      return ClauseSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getClause ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Six arguments in this order: ownerOriented, mapConfigId, the two id sequences, clauses, flags;
   * the result is an octet sequence returned as byte[].
   */
  public byte[] integraWRGCreate (boolean ownerOriented, int mapConfigId, String[] allotmentsIds, String[] ownersIds, Clause[] clauses, int flags) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("integraWRGCreate", true);
      $out.write_boolean (ownerOriented);
      $out.write_long (mapConfigId);
      SStringHelper.write ($out, allotmentsIds);
      SStringHelper.write ($out, ownersIds);
      ClauseSeqHelper.write ($out, clauses);
      $out.write_long (flags);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return integraWRGCreate (ownerOriented, mapConfigId, allotmentsIds, ownersIds, clauses, flags);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * mapConfigId plus the allotment ids in, an octet sequence out.
   */
  public byte[] integraRCiWNCreate (int mapConfigId, String[] allotmentsIds) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("integraRCiWNCreate", true);
      $out.write_long (mapConfigId);
      SStringHelper.write ($out, allotmentsIds);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return integraRCiWNCreate (mapConfigId, allotmentsIds);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The reply is a long sequence returned as int[], since an IDL long is 32 bits.
   */
  public int[] integraGetSubjectsList () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("integraGetSubjectsList", true);
      $in = _invoke ($out);
      return SLongHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return integraGetSubjectsList ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No mapConfigId is sent here, only the two id sequences, allotmentIds before ownerIds; noRights
   * is an out boolean.
   */
  public byte[] integraGroundclassRaport (String[] allotmentIds, String[] ownerIds, org.omg.CORBA.BooleanHolder noRights) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("integraGroundclassRaport", true);
      SStringHelper.write ($out, allotmentIds);
      SStringHelper.write ($out, ownerIds);
      $in = _invoke ($out);
      byte[] $result = SOctetHelper.read ($in);
      // Read after the report bytes, matching the order the reply is laid out in.
      noRights.value = $in.read_boolean ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return integraGroundclassRaport (allotmentIds, ownerIds, noRights);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No arguments; the base URL comes back as a wide string.
   */
  public String getRasterWMSBaseURL () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRasterWMSBaseURL", true);
      $in = _invoke ($out);
      return $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getRasterWMSBaseURL ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * codesIds is sent as a long sequence after mapConfigId; RasterDef records come back.
   */
  public RasterDef[] getRastersDefs (int mapConfigId, int[] codesIds) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getRastersDefs", true);
      $out.write_long (mapConfigId);
      SLongHelper.write ($out, codesIds);
      $in = _invoke ($out);
      return RasterDefSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getRastersDefs (mapConfigId, codesIds);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No arguments; the reply is a LayerConfig sequence.
   */
  public LayerConfig[] getSysLayersConfig () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSysLayersConfig", true);
      $in = _invoke ($out);
      return LayerConfigSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSysLayersConfig ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Has no result, like releaseDocument: two wide strings are sent, eventDef before auxMessage,
   * and nothing is read from the reply.
   */
  public void insertEvent (String eventDef, String auxMessage) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("insertEvent", true);
      $out.write_wstring (eventDef);
      $out.write_wstring (auxMessage);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      insertEvent (eventDef, auxMessage);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Two longs, mapConfigId then codeId; the reply is TResultObject records, as in
   * getObjectsByBoundary.
   */
  public TResultObject[] getCodeObjects (int mapConfigId, int codeId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getCodeObjects", true);
      $out.write_long (mapConfigId);
      $out.write_long (codeId);
      $in = _invoke ($out);
      return STResultObjectHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getCodeObjects (mapConfigId, codeId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * No arguments; an IdentifableItem sequence, as with getSymbols.
   */
  public IdentifableItem[] getSubjects () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSubjects", true);
      $in = _invoke ($out);
      return IdentifableItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSubjects ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The operation string must match the server's operation name character for character; the list
   * comes back as a string sequence.
   */
  public String[] getTrasformSystemList () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getTrasformSystemList", true);
      $in = _invoke ($out);
      return SStringHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getTrasformSystemList ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * scale, coordinateSystem and point go out in that order; the reply holds the wide-string result
   * first and then the vertex sequence for the emblemGeometry holder.
   */
  public String getTransformedMapEmblemAndSection (int scale, String coordinateSystem, EdiVertex point, EdiVertexSeqHolder emblemGeometry) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getTransformedMapEmblemAndSection", true);
      $out.write_long (scale);
      $out.write_wstring (coordinateSystem);
      EdiVertexHelper.write ($out, point);
      $in = _invoke ($out);
      String $result = $in.read_wstring ();
      // The holder is assigned only after the result string has been read, so if an earlier read
      // throws it keeps its old value.
      emblemGeometry.value = EdiVertexSeqHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getTransformedMapEmblemAndSection (scale, coordinateSystem, point, emblemGeometry);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * One EdiVertex in, one TransformedPoint out.
   */
  public TransformedPoint getXYTransformedToAllCoordSystems (EdiVertex point) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getXYTransformedToAllCoordSystems", true);
      EdiVertexHelper.write ($out, point);
      $in = _invoke ($out);
      return TransformedPointHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getXYTransformedToAllCoordSystems (point);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * mapConfigId in; a single SystematicsData struct out.
   */
  public SystematicsData getSystematicsData (int mapConfigId) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getSystematicsData", true);
      $out.write_long (mapConfigId);
      $in = _invoke ($out);
      return SystematicsDataHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getSystematicsData (mapConfigId);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * identifiersG5 is sent as a string sequence after the two longs; absentIdentifiersG5 is an out
   * holder and is not sent.
   */
  public TObjectInfo[] checkObjectsExists (int mapObjectId, int systematicsType, String[] identifiersG5, SStringHolder absentIdentifiersG5) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("checkObjectsExists", true);
      $out.write_long (mapObjectId);
      $out.write_long (systematicsType);
      SStringHelper.write ($out, identifiersG5);
      $in = _invoke ($out);
      TObjectInfo[] $result = STObjectInfoHelper.read ($in);
      // The reply lists the found objects first, then the absent identifiers, so this read has to
      // come second.
      absentIdentifiersG5.value = SStringHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return checkObjectsExists (mapObjectId, systematicsType, identifiersG5, absentIdentifiersG5);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * codeNames go out as a string sequence; TCode records are decoded by STCodeHelper.
   */
  public TCode[] getCodesDirect (String[] codeNames) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getCodesDirect", true);
      SStringHelper.write ($out, codeNames);
      $in = _invoke ($out);
      return STCodeHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getCodesDirect (codeNames);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The repository IDs this stub reports; the single entry names IGraphics.
   */
  private static String[] __ids = {"IDL:inet/idl/IGraphics:1.0"};

  /**
   * Returns a copy so that callers cannot change the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization reads the stringified reference that writeObject wrote, resolves it with
   * a temporary ORB and takes over that object's delegate; the ORB is destroyed in finally even if
   * resolution fails.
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
   * Java serialization stores only the reference, as the string object_to_string produces, written
   * with writeUTF.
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
