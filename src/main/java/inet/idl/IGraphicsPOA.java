/*
 * Serves the IGraphics remote interface on the server side by turning each incoming CORBA request
 * into a call on an abstract operation and its result into a reply. _invoke looks up the request's
 * operation name in the static _methods table to get a case index. The matching case reads the
 * arguments from the input stream in order, calls the operation, then writes the return value and
 * any out values into a reply built by the ResponseHandler. Most cases turn a DBServerException
 * from the operation into an exception reply instead. The static id array feeds _all_interfaces,
 * and the two _this methods narrow this servant's object reference to IGraphics.
 */
package inet.idl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;

/**
 * Abstract servant: every IGraphicsOperations method stays abstract here, so a concrete subclass
 * supplies the behaviour while this class handles only unmarshalling, dispatch and reply writing
 * for requests the POA routes to it.
 */
public abstract class IGraphicsPOA extends org.omg.PortableServer.Servant
 implements IGraphicsOperations, InvokeHandler
{

  /**
   * Maps each operation name a client can send to the Integer label of its case in _invoke. It is
   * filled once in the static initializer and only read afterwards. The keys must equal the wire
   * operation names exactly, because Hashtable lookup uses String.equals and is case-sensitive.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();
  /**
   * Gives the 66 operation names the distinct indexes 0 to 65, one per case in _invoke. To add an
   * operation, add an entry here and a case with the same number below; with only the entry, the
   * request reaches the default branch, and with only the case, the lookup returns null. Either
   * way the request fails with BAD_OPERATION.
   */
  static
  {
    // Example of the name-to-case link: a request named "getMaps" looks up Integer 0, and _invoke
    // then runs case 0, which reads no arguments and calls getMaps.
    _methods.put ("getMaps", new Integer (0));
    _methods.put ("getCategories", new Integer (1));
    _methods.put ("getRect", new Integer (2));
    _methods.put ("getGroups", new Integer (3));
    _methods.put ("getProperty", new Integer (4));
    _methods.put ("getMapsAttrs", new Integer (5));
    _methods.put ("getAttributeDefs", new Integer (6));
    _methods.put ("getAttributeDef", new Integer (7));
    _methods.put ("getDictionaryEntries", new Integer (8));
    _methods.put ("getDictionaryEntriesAttrName", new Integer (9));
    _methods.put ("getGroupCodes", new Integer (10));
    _methods.put ("getUnit", new Integer (11));
    _methods.put ("getObjectAttrValues", new Integer (12));
    _methods.put ("getObjectAttributesValues", new Integer (13));
    _methods.put ("getObjectRelationDef", new Integer (14));
    _methods.put ("getObjectRelations", new Integer (15));
    _methods.put ("getObject", new Integer (16));
    _methods.put ("getDocumentsList", new Integer (17));
    _methods.put ("getDocument", new Integer (18));
    _methods.put ("releaseDocument", new Integer (19));
    _methods.put ("getDocuments", new Integer (20));
    _methods.put ("getFiles4Object", new Integer (21));
    _methods.put ("getFile", new Integer (22));
    _methods.put ("getAttrValuesInfo", new Integer (23));
    _methods.put ("wrgCreate", new Integer (24));
    _methods.put ("createAllotmentListRaport", new Integer (25));
    _methods.put ("getOwnerForAllotment", new Integer (26));
    _methods.put ("getManagerForAllotment", new Integer (27));
    _methods.put ("getObjectByQuery", new Integer (28));
    _methods.put ("getObjectsByBoundary", new Integer (29));
    _methods.put ("getObjectsById", new Integer (30));
    // Same index order as the wire name table: "getStreamedObjectsByBoundary" gets 31, separate
    // from "getObjectsByBoundary" at 29, although both cases read identical arguments.
    _methods.put ("getStreamedObjectsByBoundary", new Integer (31));
    _methods.put ("getSymbolById", new Integer (32));
    _methods.put ("getSymbols", new Integer (33));
    _methods.put ("getLines", new Integer (34));
    _methods.put ("getHatches", new Integer (35));
    _methods.put ("isGIMapServiceAvailable", new Integer (36));
    _methods.put ("getSize", new Integer (37));
    _methods.put ("getMapName", new Integer (38));
    _methods.put ("getVertices", new Integer (39));
    _methods.put ("getMapEmblemArrFromArea", new Integer (40));
    _methods.put ("getSectionNeighbour", new Integer (41));
    _methods.put ("getSystematicsLevel", new Integer (42));
    _methods.put ("describeFreestyleReportAttrs", new Integer (43));
    _methods.put ("freestyleRaport", new Integer (44));
    _methods.put ("getPredefinedReportList", new Integer (45));
    _methods.put ("getPredefinedReport", new Integer (46));
    _methods.put ("isGIIntegraServiceAvailable", new Integer (47));
    _methods.put ("integraGetOwnerForAllotment", new Integer (48));
    _methods.put ("getClause", new Integer (49));
    _methods.put ("integraWRGCreate", new Integer (50));
    _methods.put ("integraRCiWNCreate", new Integer (51));
    _methods.put ("integraGetSubjectsList", new Integer (52));
    _methods.put ("integraGroundclassRaport", new Integer (53));
    _methods.put ("getRasterWMSBaseURL", new Integer (54));
    _methods.put ("getRastersDefs", new Integer (55));
    _methods.put ("getSysLayersConfig", new Integer (56));
    _methods.put ("insertEvent", new Integer (57));
    _methods.put ("getCodeObjects", new Integer (58));
    _methods.put ("getSubjects", new Integer (59));
    _methods.put ("getTrasformSystemList", new Integer (60));
    _methods.put ("getTransformedMapEmblemAndSection", new Integer (61));
    _methods.put ("getXYTransformedToAllCoordSystems", new Integer (62));
    _methods.put ("getSystematicsData", new Integer (63));
    _methods.put ("checkObjectsExists", new Integer (64));
    _methods.put ("getCodesDirect", new Integer (65));
  }

  /**
   * Entry point the ORB calls for each request on this servant. $method is the operation name, in
   * is positioned at the first marshalled argument, and $rh creates the reply stream. Returns the
   * stream holding either the normal reply or a user-exception reply; anything that is not a
   * DBServerException leaves this method as a thrown exception instead.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, 
                                org.omg.CORBA.portable.InputStream in, 
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Starts as null; every case sets it to a reply or exception-reply stream before break, and
    // the default branch throws, so a normal return never carries the initial null.
    org.omg.CORBA.portable.OutputStream out = null;
    // Resolves the name to its case index. For example "getGroups" yields 3, but "GetGroups"
    // yields null because the lookup is case-sensitive.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name is rejected with BAD_OPERATION, minor code 0 and COMPLETED_MAYBE, before a
    // single argument is read from the stream.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

    // Each case reads arguments in exactly the order the client wrote them, because the stream
    // carries values without names; reading them in another order or type would misparse
    // everything after the first mismatch.
    switch (__method.intValue ())
    {
       // getMaps takes no arguments, so the input stream is left unread.
       case 0:
       {
         try {
           Map $result[] = null;
           // The operation is called before createReply so that, if it throws DBServerException,
           // no normal reply has been started and the catch block can build an exception reply
           // instead.
           $result = this.getMaps ();
           out = $rh.createReply();
           MapSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           // The exception object is marshalled by its helper into the exception reply, so the
           // client receives it as a typed user exception rather than as a plain failure.
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 1:
       {
         try {
           Category $result[] = null;
           $result = this.getCategories ();
           out = $rh.createReply();
           CategorySeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       // No try block here: getRect declares no DBServerException, so there is no exception-reply
       // path, and anything it throws propagates out of _invoke.
       case 2:
       {
         // read_long yields a 32-bit Java int, the CORBA long.
         int mapConfigId = in.read_long ();
         TRect $result = null;
         $result = this.getRect (mapConfigId);
         out = $rh.createReply();
         TRectHelper.write (out, $result);
         break;
       }

       case 3:
       {
         try {
           int mapConfigId = in.read_long ();
           Group $result[] = null;
           $result = this.getGroups (mapConfigId);
           out = $rh.createReply();
           GroupSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:
       {
         try {
           // Read as a wide string; the client must send it with write_wstring, or the stream is
           // misread.
           String name = in.read_wstring ();
           String $result = null;
           $result = this.getProperty (name);
           out = $rh.createReply();
           // The property value goes back as a wide string, matching the argument's encoding.
           out.write_wstring ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Like case 2, this case has no DBServerException handling, so any exception from
       // getMapsAttrs propagates out of _invoke.
       case 5:
       {
         int mapConfigId = in.read_long ();
         AttrName $result[] = null;
         $result = this.getMapsAttrs (mapConfigId);
         out = $rh.createReply();
         AttrNameSeqHelper.write (out, $result);
         break;
       }

       case 6:
       {
         try {
           int mapConfigId = in.read_long ();
           int groupCodeId = in.read_long ();
           // The boolean follows the two longs on the wire; it is the third value read, after
           // mapConfigId and groupCodeId.
           boolean isGroup = in.read_boolean ();
           AttributeDef $result[] = null;
           // The three values are passed to the operation in the same order they were read.
           $result = this.getAttributeDefs (mapConfigId, groupCodeId, isGroup);
           out = $rh.createReply();
           AttributeDefSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 7:
       {
         try {
           int mapConfigId = in.read_long ();
           // Two wide strings follow the long: first the group code name, then the attribute name.
           String groupCodeName = in.read_wstring ();
           String attributeName = in.read_wstring ();
           AttributeDef $result = null;
           $result = this.getAttributeDef (mapConfigId, groupCodeName, attributeName);
           out = $rh.createReply();
           AttributeDefHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:
       {
         try {
           int mapConfigId = in.read_long ();
           int dictionaryDefId = in.read_long ();
           DictionaryEntry $result[] = null;
           // Both ids are read as longs before the call; the reply carries a DictionaryEntry
           // sequence.
           $result = this.getDictionaryEntries (mapConfigId, dictionaryDefId);
           out = $rh.createReply();
           DictionaryEntrySeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 9:
       {
         try {
           int mapConfigId = in.read_long ();
           String attributeName = in.read_wstring ();
           DictionaryEntry $result[] = null;
           // Same reply type as case 8, but the dictionary is selected by an attribute name string
           // instead of a numeric definition id.
           $result = this.getDictionaryEntriesAttrName (mapConfigId, attributeName);
           out = $rh.createReply();
           DictionaryEntrySeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 10:
       {
         try {
           int mapConfigId = in.read_long ();
           String groupName = in.read_wstring ();
           DictionaryEntry $result[] = null;
           // Another lookup that answers with a DictionaryEntry sequence, here keyed by
           // mapConfigId and a group name.
           $result = this.getGroupCodes (mapConfigId, groupName);
           out = $rh.createReply();
           DictionaryEntrySeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 11:
       {
         try {
           int unitId = in.read_long ();
           Unit $result = null;
           // The single unit id is the only argument; the reply is one Unit struct written by
           // UnitHelper.
           $result = this.getUnit (unitId);
           out = $rh.createReply();
           UnitHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 12:
       {
         try {
           String objectId = in.read_wstring ();
           TObAttrValue $result[] = null;
           // The object id travels as a wide string here, unlike the numeric ids used in most
           // earlier cases.
           $result = this.getObjectAttrValues (objectId);
           out = $rh.createReply();
           STObAttrValueHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:
       {
         try {
           String objectId = in.read_wstring ();
           AttributeValue $result[] = null;
           // Takes the same single wide-string object id as case 12, but answers with
           // AttributeValue records through AttributeValueSeqHelper.
           $result = this.getObjectAttributesValues (objectId);
           out = $rh.createReply();
           AttributeValueSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 14:
       {
         try {
           String objectId = in.read_wstring ();
           IdentifableItem $result[] = null;
           // The reply reuses the IdentifableItem sequence type that cases 17, 33, 34, 35 and 59
           // also return.
           $result = this.getObjectRelationDef (objectId);
           out = $rh.createReply();
           IdentifableItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 15:
       {
         try {
           String objectId = in.read_wstring ();
           // The relation id is a long read after the wide-string object id; the pair selects
           // which relations getObjectRelations returns.
           int relationId = in.read_long ();
           TObjectInfo $result[] = null;
           $result = this.getObjectRelations (objectId, relationId);
           out = $rh.createReply();
           STObjectInfoHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 16:
       {
         try {
           String objectId = in.read_wstring ();
           // read_octet returns a signed Java byte, so wire values from 128 to 255 arrive here as
           // negative numbers.
           byte type = in.read_octet ();
           TObject $result = null;
           $result = this.getObject (objectId, type);
           out = $rh.createReply();
           TObjectHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 17:
       {
         try {
           String objectId = in.read_wstring ();
           IdentifableItem $result[] = null;
           // Returns identifiers for documents of the object; the document ids this case's caller
           // gets can feed getDocument and releaseDocument.
           $result = this.getDocumentsList (objectId);
           out = $rh.createReply();
           IdentifableItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 18:
       {
         try {
           // The document id is a long, unlike the wide-string object ids of the neighbouring
           // cases.
           int documentId = in.read_long ();
           String $result = null;
           $result = this.getDocument (documentId);
           out = $rh.createReply();
           // The result is written as a narrow string with write_string, unlike the wide strings
           // of other cases, so the client must read it with read_string.
           out.write_string ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 19:
       {
         try {
           int documentId = in.read_long ();
           // releaseDocument returns nothing, so the normal reply created next carries no body and
           // only tells the client the call completed.
           this.releaseDocument (documentId);
           out = $rh.createReply();
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 20:
       {
         try {
           String objectId = in.read_wstring ();
           TDocument $result[] = null;
           // Answers with a TDocument sequence written by STDocumentHelper.
           $result = this.getDocuments (objectId);
           out = $rh.createReply();
           STDocumentHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 21:
       {
         try {
           String objectId = in.read_wstring ();
           Document $result[] = null;
           // Answers with Document structs written by DocumentSeqHelper; one of these can be sent
           // back unchanged as the argument of getFile.
           $result = this.getFiles4Object (objectId);
           out = $rh.createReply();
           DocumentSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 22:
       {
         try {
           // A whole Document struct is unmarshalled by its helper, field by field, rather than a
           // single id.
           Document document = DocumentHelper.read (in);
           byte $result[] = null;
           $result = this.getFile (document);
           out = $rh.createReply();
           // The file contents return as an octet sequence, which arrives on the Java side as a
           // byte array.
           SOctetHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 23:
       {
         try {
           int mapConfigId = in.read_long ();
           TAttrValuesInfo $result[] = null;
           // Only the map configuration id is read; the reply is a TAttrValuesInfo sequence.
           $result = this.getAttrValuesInfo (mapConfigId);
           out = $rh.createReply();
           STAttrValuesInfoHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 24:
       {
         try {
           int mapConfigId = in.read_long ();
           // Sequence arguments are read through their helpers; each consumes its whole sequence
           // from the stream before the next argument is read.
           int regUnitIds[] = SLongHelper.read (in);
           String allotmentsIds[] = SStringHelper.read (in);
           String ownerId = in.read_wstring ();
           boolean addAllAllotments = in.read_boolean ();
           boolean addManagers = in.read_boolean ();
           // The last input is an octet, so it too arrives as a signed Java byte.
           byte type = in.read_octet ();
           // Holder for an out parameter: it is created empty here, handed to the operation, and
           // its value is read back after the call returns.
           org.omg.CORBA.StringHolder message = new org.omg.CORBA.StringHolder ();
           String $result[] = null;
           // Eight arguments are passed in read order, with the holder last to receive the out
           // message.
           $result = this.wrgCreate (mapConfigId, regUnitIds, allotmentsIds, ownerId, addAllAllotments, addManagers, type, message);
           out = $rh.createReply();
           SStringHelper.write (out, $result);
           // The out message is written after the returned string sequence, so the client must
           // read the sequence first and then this wide string.
           out.write_wstring (message.value);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 25:
       {
         try {
           int mapConfigId = in.read_long ();
           // Despite the single-value name, this argument is a whole string sequence read through
           // SStringHelper.
           String ownerId[] = SStringHelper.read (in);
           String $result[] = null;
           $result = this.createAllotmentListRaport (mapConfigId, ownerId);
           out = $rh.createReply();
           SStringHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 26:
       {
         try {
           int mapConfigId = in.read_long ();
           String allotmentId = in.read_wstring ();
           TOwnerObjectInfo $result[] = null;
           // Answers with TOwnerObjectInfo records for one allotment id within a map
           // configuration.
           $result = this.getOwnerForAllotment (mapConfigId, allotmentId);
           out = $rh.createReply();
           STOwnerObjectInfoHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 27:
       {
         try {
           int mapConfigId = in.read_long ();
           String allotmentId = in.read_wstring ();
           TOwnerObjectInfo $result[] = null;
           // Same inputs and reply type as case 26; only the called operation differs.
           $result = this.getManagerForAllotment (mapConfigId, allotmentId);
           out = $rh.createReply();
           STOwnerObjectInfoHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 28:
       {
         try {
           int mapConfigId = in.read_long ();
           String query = in.read_wstring ();
           // After the long id and the wide-string query, the last argument is a sequence of
           // EdiPoint values read through its helper.
           EdiPoint area[] = EdiPointSeqHelper.read (in);
           TObjectInfo $result[] = null;
           $result = this.getObjectByQuery (mapConfigId, query, area);
           out = $rh.createReply();
           STObjectInfoHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 29:
       {
         try {
           int mapConfigId = in.read_long ();
           // The boundaries arrive as a TCodeBoundary sequence; the reply is a TResultObject
           // sequence.
           TCodeBoundary codeBoundaries[] = STCodeBoundaryHelper.read (in);
           TResultObject $result[] = null;
           $result = this.getObjectsByBoundary (mapConfigId, codeBoundaries);
           out = $rh.createReply();
           STResultObjectHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 30:
       {
         try {
           int mapConfigId = in.read_long ();
           String objectId = in.read_wstring ();
           TResultObject $result[] = null;
           // Takes a wide-string object id together with the map configuration id, and replies
           // with the same TResultObject sequence type as case 29.
           $result = this.getObjectsById (mapConfigId, objectId);
           out = $rh.createReply();
           STResultObjectHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 31:
       {
         try {
           int mapConfigId = in.read_long ();
           TCodeBoundary codeBoundaries[] = STCodeBoundaryHelper.read (in);
           byte $result[] = null;
           // Reads the same inputs as case 29, but the result is a byte array rather than
           // structured objects.
           $result = this.getStreamedObjectsByBoundary (mapConfigId, codeBoundaries);
           out = $rh.createReply();
           // The byte array is marshalled by TResultStreamedObjectsHelper, so the client must
           // unmarshal it with the matching helper, not as a plain octet sequence.
           TResultStreamedObjectsHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 32:
       {
         try {
           int symbolId = in.read_long ();
           TResultSymbol $result = null;
           // The symbol id is a long; the reply is a single TResultSymbol struct.
           $result = this.getSymbolById (symbolId);
           out = $rh.createReply();
           TResultSymbolHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 33:
       {
         try {
           IdentifableItem $result[] = null;
           // Takes no arguments; cases 33, 34 and 35 differ only in which operation they call.
           $result = this.getSymbols ();
           out = $rh.createReply();
           IdentifableItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 34:
       {
         try {
           IdentifableItem $result[] = null;
           $result = this.getLines ();
           out = $rh.createReply();
           IdentifableItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 35:
       {
         try {
           IdentifableItem $result[] = null;
           $result = this.getHatches ();
           out = $rh.createReply();
           IdentifableItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 36:
       {
         try {
           // The false initial value is always overwritten by the call; it only gives the local a
           // value before the assignment.
           boolean $result = false;
           $result = this.isGIMapServiceAvailable ();
           out = $rh.createReply();
           // A single boolean forms the whole reply body.
           out.write_boolean ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 37:
       {
         try {
           TCoor $result = null;
           // No arguments; the reply is one TCoor struct.
           $result = this.getSize ();
           out = $rh.createReply();
           TCoorHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 38:
       {
         try {
           // A single EdiVertex struct is read first, then the scale as a long.
           EdiVertex vertex = EdiVertexHelper.read (in);
           int scale = in.read_long ();
           String $result = null;
           $result = this.getMapName (vertex, scale);
           out = $rh.createReply();
           // The map name comes back as a wide string, and it can be passed as the argument of
           // getVertices in case 39.
           out.write_wstring ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 39:
       {
         try {
           String mapName = in.read_wstring ();
           EdiVertex $result[] = null;
           // Maps a name back to an EdiVertex sequence, the reverse direction of case 38.
           $result = this.getVertices (mapName);
           out = $rh.createReply();
           EdiVertexSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 40:
       {
         try {
           // Here the area is a whole EdiVertex sequence, read before the scale.
           EdiVertex vertices[] = EdiVertexSeqHelper.read (in);
           int scale = in.read_long ();
           String $result[] = null;
           $result = this.getMapEmblemArrFromArea (vertices, scale);
           out = $rh.createReply();
           SStringHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 41:
       {
         try {
           EdiVertex vertices[] = EdiVertexSeqHelper.read (in);
           int scale = in.read_long ();
           // direction is a plain long read after the scale; this class passes it through without
           // checking its range.
           int direction = in.read_long ();
           String $result = null;
           $result = this.getSectionNeighbour (vertices, scale, direction);
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 42:
       {
         try {
           EdiVertex vertices[] = EdiVertexSeqHelper.read (in);
           // The level is read as a long after the vertex sequence, and the reply pairs strings in
           // StringStringItem records.
           int level = in.read_long ();
           StringStringItem $result[] = null;
           $result = this.getSystematicsLevel (vertices, level);
           out = $rh.createReply();
           StringStringItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 43:
       {
         try {
           String codes[] = SStringHelper.read (in);
           FreestyleRaportAttribute $result[] = null;
           // Takes a string sequence of codes and replies with FreestyleRaportAttribute records
           // through their sequence helper.
           $result = this.describeFreestyleReportAttrs (codes);
           out = $rh.createReply();
           FreestyleRaportAttributeSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 44:
       {
         try {
           // Two sequences are read first, then two longs; this fixed order must match the
           // client's argument order.
           StringStringItem objectCodes[] = StringStringItemSeqHelper.read (in);
           FreestyleRaportAttribute attributes[] = FreestyleRaportAttributeSeqHelper.read (in);
           int separatorLine = in.read_long ();
           int mode = in.read_long ();
           String $result = null;
           // The four values are passed in read order, and the report comes back as one wide
           // string.
           $result = this.freestyleRaport (objectCodes, attributes, separatorLine, mode);
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 45:
       {
         try {
           int codes[] = SLongHelper.read (in);
           int flags = in.read_long ();
           String $result[] = null;
           // Both inputs are numeric: an int sequence of codes and a flags long.
           $result = this.getPredefinedReportList (codes, flags);
           out = $rh.createReply();
           SStringHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 46:
       {
         try {
           String identifiers[] = SStringHelper.read (in);
           int flags = in.read_long ();
           String name = in.read_wstring ();
           // Out parameter for the file name, filled by the operation during the call.
           org.omg.CORBA.StringHolder fileName = new org.omg.CORBA.StringHolder ();
           byte $result[] = null;
           $result = this.getPredefinedReport (identifiers, flags, name, fileName);
           out = $rh.createReply();
           SOctetHelper.write (out, $result);
           // The file name is written after the report bytes, so the client reads the octet
           // sequence first and then this string.
           out.write_wstring (fileName.value);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 47:
       {
         try {
           boolean $result = false;
           // Same shape as case 36: no arguments and a bare boolean reply.
           $result = this.isGIIntegraServiceAvailable ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 48:
       {
         try {
           int mapConfigId = in.read_long ();
           String allotmentsIds[] = SStringHelper.read (in);
           // Out flag for the operation to set; its value follows the owner sequence in the reply.
           org.omg.CORBA.BooleanHolder noRights = new org.omg.CORBA.BooleanHolder ();
           IntegraOwner $result[] = null;
           $result = this.integraGetOwnerForAllotment (mapConfigId, allotmentsIds, noRights);
           out = $rh.createReply();
           IntegraOwnerSeqHelper.write (out, $result);
           // The boolean out value is appended after IntegraOwnerSeqHelper has written the result
           // sequence.
           out.write_boolean (noRights.value);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 49:
       {
         try {
           Clause $result[] = null;
           // No arguments; the returned Clause sequence has the same type that case 50 reads as
           // its clauses argument.
           $result = this.getClause ();
           out = $rh.createReply();
           ClauseSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 50:
       {
         try {
           // The boolean comes first here, before the map configuration id, unlike the cases where
           // the id leads.
           boolean ownerOriented = in.read_boolean ();
           int mapConfigId = in.read_long ();
           String allotmentsIds[] = SStringHelper.read (in);
           String ownersIds[] = SStringHelper.read (in);
           Clause clauses[] = ClauseSeqHelper.read (in);
           int flags = in.read_long ();
           byte $result[] = null;
           // Six arguments are passed in read order; the result is returned as raw bytes.
           $result = this.integraWRGCreate (ownerOriented, mapConfigId, allotmentsIds, ownersIds, clauses, flags);
           out = $rh.createReply();
           SOctetHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 51:
       {
         try {
           int mapConfigId = in.read_long ();
           String allotmentsIds[] = SStringHelper.read (in);
           byte $result[] = null;
           // Takes only the map configuration id and allotment ids, and also answers with an octet
           // sequence.
           $result = this.integraRCiWNCreate (mapConfigId, allotmentsIds);
           out = $rh.createReply();
           SOctetHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 52:
       {
         try {
           int $result[] = null;
           // No arguments; the reply is a sequence of longs written by SLongHelper.
           $result = this.integraGetSubjectsList ();
           out = $rh.createReply();
           SLongHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 53:
       {
         try {
           String allotmentIds[] = SStringHelper.read (in);
           String ownerIds[] = SStringHelper.read (in);
           org.omg.CORBA.BooleanHolder noRights = new org.omg.CORBA.BooleanHolder ();
           byte $result[] = null;
           // Two string sequences are passed with the out flag; as in case 48, the flag is written
           // after the byte result.
           $result = this.integraGroundclassRaport (allotmentIds, ownerIds, noRights);
           out = $rh.createReply();
           SOctetHelper.write (out, $result);
           out.write_boolean (noRights.value);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 54:
       {
         try {
           String $result = null;
           // No arguments; the reply is a single wide string.
           $result = this.getRasterWMSBaseURL ();
           out = $rh.createReply();
           out.write_wstring ($result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 55:
       {
         try {
           int mapConfigId = in.read_long ();
           int codesIds[] = SLongHelper.read (in);
           RasterDef $result[] = null;
           // The code ids arrive as an int sequence after the map configuration id.
           $result = this.getRastersDefs (mapConfigId, codesIds);
           out = $rh.createReply();
           RasterDefSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 56:
       {
         try {
           LayerConfig $result[] = null;
           // No arguments; the reply is a LayerConfig sequence.
           $result = this.getSysLayersConfig ();
           out = $rh.createReply();
           LayerConfigSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 57:
       {
         try {
           String eventDef = in.read_wstring ();
           String auxMessage = in.read_wstring ();
           // A void call with two wide-string inputs, so the reply created next has no body, as in
           // case 19.
           this.insertEvent (eventDef, auxMessage);
           out = $rh.createReply();
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 58:
       {
         try {
           int mapConfigId = in.read_long ();
           int codeId = in.read_long ();
           TResultObject $result[] = null;
           // Both the map configuration id and the code id are read as longs; the reply type
           // matches cases 29 and 30.
           $result = this.getCodeObjects (mapConfigId, codeId);
           out = $rh.createReply();
           STResultObjectHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 59:
       {
         try {
           IdentifableItem $result[] = null;
           // Another no-argument call answering with an IdentifableItem sequence.
           $result = this.getSubjects ();
           out = $rh.createReply();
           IdentifableItemSeqHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 60:
       {
         try {
           String $result[] = null;
           // No arguments; the reply is a plain string sequence.
           $result = this.getTrasformSystemList ();
           out = $rh.createReply();
           SStringHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 61:
       {
         try {
           // The order on the wire is scale, then coordinate system name, then the point struct.
           int scale = in.read_long ();
           String coordinateSystem = in.read_wstring ();
           EdiVertex point = EdiVertexHelper.read (in);
           // Out parameter holding an EdiVertex sequence, written after the string result.
           EdiVertexSeqHolder emblemGeometry = new EdiVertexSeqHolder ();
           String $result = null;
           $result = this.getTransformedMapEmblemAndSection (scale, coordinateSystem, point, emblemGeometry);
           out = $rh.createReply();
           out.write_wstring ($result);
           // The holder's vertex sequence follows the wide-string result, so the client reads the
           // string first.
           EdiVertexSeqHelper.write (out, emblemGeometry.value);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 62:
       {
         try {
           EdiVertex point = EdiVertexHelper.read (in);
           TransformedPoint $result = null;
           // One EdiVertex goes in, and one TransformedPoint struct comes back.
           $result = this.getXYTransformedToAllCoordSystems (point);
           out = $rh.createReply();
           TransformedPointHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 63:
       {
         try {
           int mapConfigId = in.read_long ();
           SystematicsData $result = null;
           // Takes only the map configuration id and replies with one SystematicsData struct.
           $result = this.getSystematicsData (mapConfigId);
           out = $rh.createReply();
           SystematicsDataHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 64:
       {
         try {
           int mapObjectId = in.read_long ();
           int systematicsType = in.read_long ();
           String identifiersG5[] = SStringHelper.read (in);
           // Out parameter for identifiers, filled by the operation and written after the found
           // objects.
           SStringHolder absentIdentifiersG5 = new SStringHolder ();
           TObjectInfo $result[] = null;
           $result = this.checkObjectsExists (mapObjectId, systematicsType, identifiersG5, absentIdentifiersG5);
           out = $rh.createReply();
           STObjectInfoHelper.write (out, $result);
           // The absent identifiers follow the TObjectInfo sequence in the reply, so the client
           // reads both in that order.
           SStringHelper.write (out, absentIdentifiersG5.value);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 65:
       {
         try {
           String codeNames[] = SStringHelper.read (in);
           TCode $result[] = null;
           // Takes a string sequence of code names and returns TCode records through STCodeHelper.
           $result = this.getCodesDirect (codeNames);
           out = $rh.createReply();
           STCodeHelper.write (out, $result);
         } catch (DBServerException $ex) {
           out = $rh.createExceptionReply ();
           DBServerExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Each index from 0 to 65 in _methods has a case above, so this branch runs only if the
       // table gains an entry without a matching case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
    }

    // Hands the reply or exception-reply stream back to the ORB, which sends it to the client.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:inet/idl/IGraphics:1.0"};

  /**
   * Ignores both arguments and returns the repository ids this servant supports. The array is
   * cloned so that a caller changing the result cannot alter the shared static copy used by later
   * calls.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * Gets an object reference for this servant from Servant._this_object and narrows it through
   * IGraphicsHelper into the typed IGraphics stub clients call.
   */
  public IGraphics _this() 
  {
    return IGraphicsHelper.narrow(
    super._this_object());
  }

  /**
   * Same narrowing as _this(), but the reference comes from _this_object(orb), tied to the
   * supplied ORB.
   */
  public IGraphics _this(org.omg.CORBA.ORB orb) 
  {
    return IGraphicsHelper.narrow(
    super._this_object(orb));
  }


} // class IGraphicsPOA
