package inet.idl;

/**
 * Tie servant: it subclasses the POA skeleton and forwards every operation to an
 * IGraphicsOperations delegate, so the implementation does not have to extend IGraphicsPOA.
 */
public class IGraphicsPOATie extends IGraphicsPOA
{

  // Constructors

    // default delegate
  private IGraphicsOperations _impl;
  private org.omg.PortableServer.POA _poa;
  public IGraphicsPOATie (IGraphicsOperations delegate)
  {
    this._impl = delegate;
  }
  /**
   * Supplying a POA here fixes which POA _default_POA reports for this servant.
   */
  public IGraphicsPOATie (IGraphicsOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._impl = delegate;
    this._poa = poa;
  }
  public IGraphicsOperations _delegate ()
  {
    return this._impl;
  }
  /**
   * Replacing the delegate takes effect for the very next request, because each call reads _impl
   * fresh and there is no locking.
   */
  public void _delegate (IGraphicsOperations delegate)
  {
    this._impl = delegate;
  }
  /**
   * Falls back to the superclass default only when no POA was given to the constructor.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (_poa != null)
      {
        return _poa;
      }
    return super._default_POA ();
  }

  // Methods from ::inet::idl::IGraphics

  public inet.idl.Map[] getMaps () throws inet.idl.DBServerException
  {
    return _impl.getMaps ();
  }

  public inet.idl.Category[] getCategories () throws inet.idl.DBServerException
  {
    return _impl.getCategories ();
  }

  public inet.idl.TRect getRect (int id_map_config)
  {
    return _impl.getRect (id_map_config);
  }

  public inet.idl.Group[] getGroups (int id_map_config) throws inet.idl.DBServerException
  {
    return _impl.getGroups (id_map_config);
  }

  public String getProperty (String name) throws inet.idl.DBServerException
  {
    return _impl.getProperty (name);
  }

  public inet.idl.AttrName[] getMapsAttrs (int id_map_config)
  {
    return _impl.getMapsAttrs (id_map_config);
  }

  /**
   ** Metoda do pobierania atrybutów 
   */
  public inet.idl.AttributeDef[] getAttributeDefs (int groupId, int categoryId, boolean global) throws inet.idl.DBServerException
  {
    return _impl.getAttributeDefs (groupId, categoryId, global);
  }

  public inet.idl.AttributeDef getAttributeDef (int groupId, String categoryId, String attributeName) throws inet.idl.DBServerException
  {
    return _impl.getAttributeDef (groupId, categoryId, attributeName);
  }

  public inet.idl.DictionaryEntry[] getDictionaryEntries (int dictionaryDefId, int lang) throws inet.idl.DBServerException
  {
    return _impl.getDictionaryEntries (dictionaryDefId, lang);
  }

  public inet.idl.DictionaryEntry[] getDictionaryEntriesAttrName (int idMapConfig, String attr) throws inet.idl.DBServerException
  {
    return _impl.getDictionaryEntriesAttrName (idMapConfig, attr);
  }

  public inet.idl.DictionaryEntry[] getGroupCodes (int id_map_config, String group) throws inet.idl.DBServerException
  {
    return _impl.getGroupCodes (id_map_config, group);
  }

  public inet.idl.Unit getUnit (int info) throws inet.idl.DBServerException
  {
    return _impl.getUnit (info);
  }

  public inet.idl.TObAttrValue[] getObjectAttrValues (String id) throws inet.idl.DBServerException
  {
    return _impl.getObjectAttrValues (id);
  }

  public inet.idl.AttributeValue[] getObjectAttributesValues (String id) throws inet.idl.DBServerException
  {
    return _impl.getObjectAttributesValues (id);
  }

  /**
   ** Metody do okreslania zwiazkow miedzy obiektami
   */
  public inet.idl.IdentifableItem[] getObjectRelationDef (String code) throws inet.idl.DBServerException
  {
    return _impl.getObjectRelationDef (code);
  }

  public inet.idl.TObjectInfo[] getObjectRelations (String id, int level) throws inet.idl.DBServerException
  {
    return _impl.getObjectRelations (id, level);
  }

  /**
   ** Metody odpowiedzialne za pobieranie obiektów w Gi
   */
  public inet.idl.TObject getObject (String code, byte idMap) throws inet.idl.DBServerException
  {
    return _impl.getObject (code, idMap);
  }

  /**
   ** Metoda pobierające informacje na temat opisu dziennika
   */
  public inet.idl.IdentifableItem[] getDocumentsList (String objectID) throws inet.idl.DBServerException
  {
    return _impl.getDocumentsList (objectID);
  }

  /**
   ** Metoda do pobierania dokumentów w postaci XML
   */
  public String getDocument (int idDocument) throws inet.idl.DBServerException
  {
    return _impl.getDocument (idDocument);
  }

  /**
   ** Metoda informująca serwer, że dokument został pobrany
   */
  public void releaseDocument (int idDocument) throws inet.idl.DBServerException
  {
    _impl.releaseDocument (idDocument);
  }

  /**
   ** Metoda pobierająca listę dokumentów właściwych obiektowi
   */
  public inet.idl.TDocument[] getDocuments (String objectUID) throws inet.idl.DBServerException
  {
    return _impl.getDocuments (objectUID);
  }

  public inet.idl.Document[] getFiles4Object (String objectUID) throws inet.idl.DBServerException
  {
    return _impl.getFiles4Object (objectUID);
  }

  public byte[] getFile (inet.idl.Document aFile) throws inet.idl.DBServerException
  {
    return _impl.getFile (aFile);
  }

  /**
   ** Metoda sprawdzająca, które encji z relacji typ-wartość istnieją dla danego zbioru obiektów
   */
  public inet.idl.TAttrValuesInfo[] getAttrValuesInfo (int mapConfigId) throws inet.idl.DBServerException
  {
    return _impl.getAttrValuesInfo (mapConfigId);
  }

  /**
   ** Metoda pozwalającą na generowanie wypisów
   */
  public String[] wrgCreate (int reportDefId, int[] oi, String[] allotments, String owner, boolean allAllotmentsChosen, boolean pa, byte natOrt, org.omg.CORBA.StringHolder msg) throws inet.idl.DBServerException
  {
    // msg is handed through untouched, so whatever the delegate writes into msg.value reaches the
    // client.
    return _impl.wrgCreate (reportDefId, oi, allotments, owner, allAllotmentsChosen, pa, natOrt, msg);
  }

  public String[] createAllotmentListRaport (int oi, String[] allotments) throws inet.idl.DBServerException
  {
    return _impl.createAllotmentListRaport (oi, allotments);
  }

  public inet.idl.TOwnerObjectInfo[] getOwnerForAllotment (int oi, String allotment) throws inet.idl.DBServerException
  {
    return _impl.getOwnerForAllotment (oi, allotment);
  }

  public inet.idl.TOwnerObjectInfo[] getManagerForAllotment (int oi, String allotment) throws inet.idl.DBServerException
  {
    return _impl.getManagerForAllotment (oi, allotment);
  }

  /**
   ** Metody do zaawansowanego wyszukiwania obiektow
   */
  public inet.idl.TObjectInfo[] getObjectByQuery (int info, String query, inet.idl.EdiPoint[] clip) throws inet.idl.DBServerException
  {
    return _impl.getObjectByQuery (info, query, clip);
  }

  /**
   ** Metoda pobierająca obiekty. Jako parametr podawana jest tablica punktów opisująca
   ** granice obiektów
   */
  public inet.idl.TResultObject[] getObjectsByBoundary (int id_map_config, inet.idl.TCodeBoundary[] layerCodes) throws inet.idl.DBServerException
  {
    return _impl.getObjectsByBoundary (id_map_config, layerCodes);
  }

  /**
   ** Metoda pobierajaca obiekty na podstawie podanych identyfikatorow oraz Kodow
   ** geodezyjnych
   */
  public inet.idl.TResultObject[] getObjectsById (int info, String objects) throws inet.idl.DBServerException
  {
    return _impl.getObjectsById (info, objects);
  }

  /**
   ** Metoda pobierająca obiekty z bazy danych. Jako parametr podawana jest tablica
   ** punktów opisująca granice obiektów.
   ** Wynik, jako byte (wskazywanie że ma być przesłany jako stream)
   */
  public byte[] getStreamedObjectsByBoundary (int id_map_config, inet.idl.TCodeBoundary[] layerCodes) throws inet.idl.DBServerException
  {
    return _impl.getStreamedObjectsByBoundary (id_map_config, layerCodes);
  }

  /**
   ** Metoda pobierająca opis symbolu dla podanego kodu
   */
  public inet.idl.TResultSymbol getSymbolById (int code) throws inet.idl.DBServerException
  {
    return _impl.getSymbolById (code);
  }

  /**
   ** Metoda pobierająca listę dostępnych symboli
   */
  public inet.idl.IdentifableItem[] getSymbols () throws inet.idl.DBServerException
  {
    return _impl.getSymbols ();
  }

  /**
   ** Metoda pobierająca listę dostępnych połączeń linii
   */
  public inet.idl.IdentifableItem[] getLines () throws inet.idl.DBServerException
  {
    return _impl.getLines ();
  }

  /**
   ** Metoda pobierająca listę dostępnych wypełnień
   */
  public inet.idl.IdentifableItem[] getHatches () throws inet.idl.DBServerException
  {
    return _impl.getHatches ();
  }

  public boolean isGIMapServiceAvailable () throws inet.idl.DBServerException
  {
    return _impl.isGIMapServiceAvailable ();
  }

  public inet.idl.TCoor getSize () throws inet.idl.DBServerException
  {
    return _impl.getSize ();
  }

  /**
   ** Metoda pobierająca nazwę mapy na podstawie podanych współ. oraz skali
   */
  public String getMapName (inet.idl.EdiVertex index, int scale) throws inet.idl.DBServerException
  {
    return _impl.getMapName (index, scale);
  }

  public inet.idl.EdiVertex[] getVertices (String code) throws inet.idl.DBServerException
  {
    return _impl.getVertices (code);
  }

  public String[] getMapEmblemArrFromArea (inet.idl.EdiVertex[] area, int scale) throws inet.idl.DBServerException
  {
    return _impl.getMapEmblemArrFromArea (area, scale);
  }

  public String getSectionNeighbour (inet.idl.EdiVertex[] area, int scale, int dir) throws inet.idl.DBServerException
  {
    return _impl.getSectionNeighbour (area, scale, dir);
  }

  /**
   ** Metoda pobierająca opis poziomu systematyki
   */
  public inet.idl.StringStringItem[] getSystematicsLevel (inet.idl.EdiVertex[] area, int poziom) throws inet.idl.DBServerException
  {
    return _impl.getSystematicsLevel (area, poziom);
  }

  public inet.idl.FreestyleRaportAttribute[] describeFreestyleReportAttrs(String[] attributes) throws inet.idl.DBServerException
  {
    // Pure pass-through; any DBServerException from the delegate goes straight back to the client.
    return _impl.describeFreestyleReportAttrs(attributes);  
  }

  /**
   ** Metoda generujaca dowolny raport
   */
  public String freestyleRaport(inet.idl.StringStringItem[] regUnitsIds, inet.idl.FreestyleRaportAttribute[] attributes, int objectType, int objectOwner) throws inet.idl.DBServerException
  {
    return _impl.freestyleRaport(regUnitsIds, attributes, objectType, objectOwner);
  }

  /**
   * Metoda pobierajaca liste raportów predefiniowanych
   */
  public String[] getPredefinedReportList(int[] summaryVersions, int groundClassVersion) throws inet.idl.DBServerException
  {
    return _impl.getPredefinedReportList(summaryVersions, groundClassVersion);
  }

  /**
   * Metoda generujaca raport predefiniowany
   */
  public byte[] getPredefinedReport(String[] dataIds, int dataType, String reportName, org.omg.CORBA.StringHolder module)
    throws inet.idl.DBServerException
  {
    // The module holder goes through as the same object, so the delegate's changes to module.value
    // reach the caller.
    return _impl.getPredefinedReport(dataIds, dataType, reportName, module);
  }

  /**
  * Metoda sprawdza czy mapa Gi posiada wlaczone wsparcie dla Integry
  */                            
  public boolean isGIIntegraServiceAvailable() throws inet.idl.DBServerException
  {                            
    return _impl.isGIIntegraServiceAvailable();
  }                            

  /**                   
  *	Metoda pobierajaca liste wlascicieli na podstawie listy numerow dzialek
  */                           
  public inet.idl.IntegraOwner[] integraGetOwnerForAllotment(int mapConfigId,String[] allotmentsIds,org.omg.CORBA.BooleanHolder noRights) throws inet.idl.DBServerException
  {
    // noRights is the same holder the interface names allowGIntegra; the value the delegate sets
    // there is what the client receives.
    return _impl.integraGetOwnerForAllotment(mapConfigId,allotmentsIds,noRights);
  }                            
                               
  /**
  *	Metoda pobierajaca liste ograniczen
  */                           
  public inet.idl.Clause[] getClause() throws inet.idl.DBServerException
  {                             
    return _impl.getClause();  
  }                             
                                
  /**                           
  *	Metoda do generowania wypisu Gi
  *	owner : czy to wypis wlasciciela
  *	map : nr mapy ktorej wypis dotyczy
  *	allotmentList : lista dzialek
  */                           
  public byte[] integraWRGCreate(boolean owner, int map, String[] allotmentList, String[] ownerList, inet.idl.Clause[] restrict, int flags) throws inet.idl.DBServerException 
  {
    return _impl.integraWRGCreate(owner, map, allotmentList, ownerList, restrict, flags);  
  }                             
                                
  /**      
  *	Metoda do generowania formularza RCiW lub NiW
  */                           
  public byte[] integraRCiWNCreate(int map,String[] allotmentList) throws inet.idl.DBServerException{
    return _impl.integraRCiWNCreate(map, allotmentList);
  }
                                
  /**                          
  *	Metoda pobierajaca liste Rodzajów Podmiotow
  */                           
  public int[] integraGetSubjectsList() throws inet.idl.DBServerException
  {
    return _impl.integraGetSubjectsList();
  }                             
   
   /**
   *	Metoda pobierajaca dane rejestru z kontrolowanymi wpisami oraz z dzialkorczymi
   */
  public byte[] integraGroundclassRaport(String[] allotments, String[] adress, org.omg.CORBA.BooleanHolder errList) throws inet.idl.DBServerException
  {
    // errList corresponds to the checkDataIds out flag in the interface.
    return _impl.integraGroundclassRaport(allotments, adress, errList);
  }
      
  /**
  * Metody do obsługi źródeł Raster
  */                           
  public String getRasterWMSBaseURL() throws inet.idl.DBServerException
  {                             
    return _impl.getRasterWMSBaseURL();  
  }                             
                                
  public inet.idl.RasterDef[] getRastersDefs(int mapConfig, int[] oids) throws inet.idl.DBServerException
  {                             
    return _impl.getRastersDefs(mapConfig, oids);
  }                             
                                
  /**                           
  *  Metoda do pobrania konfiguracji layerow systemowych
  */                           
  public inet.idl.LayerConfig[] getSysLayersConfig() throws inet.idl.DBServerException
  {                             
    return _impl.getSysLayersConfig();  
  }                             
     
  /**
  *  Metoda zapisująca informacje o wykonanej prazej
  */
  public void insertEvent( String ident, String message) throws inet.idl.DBServerException
  {   
    _impl.insertEvent (ident, message);
  }   
  
  /**
  * Metoda pobierajaca obiekty ze strefy
  */
  public inet.idl.TResultObject[] getCodeObjects(int oi, int code) throws inet.idl.DBServerException {
    return _impl.getCodeObjects(oi, code);
  }                            
  
  public inet.idl.IdentifableItem[] getSubjects() throws inet.idl.DBServerException {
    return _impl.getSubjects();
  }
  
  /**
  * Metody do transformowania współrzednych miedzy rzutami map
  */             
  public String[] getTrasformSystemList() throws inet.idl.DBServerException
  {                             
    return _impl.getTrasformSystemList();
  }
 
  public String getTransformedMapEmblemAndSection(int scale,String coordinateSystem,inet.idl.EdiVertex point,inet.idl.EdiVertexSeqHolder emblemGeometry) throws inet.idl.DBServerException
  {                             
    // emblemGeometry is the vertexes out holder and is filled by the delegate.
    return _impl.getTransformedMapEmblemAndSection(scale,coordinateSystem,point,emblemGeometry);
  }
                                
  /**
  *	Metoda udostepniajaca transformacje wspolrzednych na wszystkie znane systemy, IG zwraca rowniez sekcje i godlo
  *	systemu A
  */
  public inet.idl.TransformedPoint getXYTransformedToAllCoordSystems(inet.idl.EdiVertex iv) throws inet.idl.DBServerException
  {
    return _impl.getXYTransformedToAllCoordSystems(iv);
  }

  /**
   ** Metoda udostepniajaca dane systematyki
   */
  public inet.idl.SystematicsData getSystematicsData(int userId) throws inet.idl.DBServerException
  {
    return _impl.getSystematicsData(userId);
  }

  /**
   ** Metoda udostepniajaca sposob testowania istnienia obiektów z systematyki o dowolnym typie
   */
  public inet.idl.TObjectInfo[] checkObjectsExists(int info, int systemType, String[] code, inet.idl.SStringHolder aInvalid) throws inet.idl.DBServerException
  {
    // aInvalid is the invalidCodes out holder, filled by the delegate.
    return _impl.checkObjectsExists(info, systemType, code, aInvalid);
  }

  /**
   ** Metoda udostepniajaca informacje o objetosci i jednostce
   */
  public inet.idl.TCode[] getCodesDirect(String[] codes) throws inet.idl.DBServerException
  {
    return _impl.getCodesDirect(codes);
  }



} // class IGraphicsPOATie
