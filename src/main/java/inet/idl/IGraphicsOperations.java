package inet.idl;

/**
 * Server operations behind IGraphics. Every method that declares DBServerException can raise it as
 * a user exception across the wire, and getRect and getMapsAttrs declare none.
 */
public interface IGraphicsOperations 
{
  inet.idl.Map[] getMaps () throws inet.idl.DBServerException;
  inet.idl.Category[] getCategories () throws inet.idl.DBServerException;
  /**
   * Unlike most calls here, this declares no DBServerException, so an implementation can only
   * report failure through a system exception or the returned value.
   */
  inet.idl.TRect getRect (int id_map_config);
  inet.idl.Group[] getGroups (int id_map_config) throws inet.idl.DBServerException;
  String getProperty (String name) throws inet.idl.DBServerException;
  /**
   * Also declares no DBServerException, like getRect.
   */
  inet.idl.AttrName[] getMapsAttrs (int id_map_config);

  /**
  * Metoda do pobierania atrybutów 
  */
  inet.idl.AttributeDef[] getAttributeDefs (int groupId, int categoryId, boolean global) throws inet.idl.DBServerException;
  /**
   * categoryId is a String here, while getAttributeDefs takes it as an int.
   */
  inet.idl.AttributeDef getAttributeDef (int groupId, String categoryId, String attributeName) throws inet.idl.DBServerException;
  inet.idl.DictionaryEntry[] getDictionaryEntries (int dictionaryDefId, int lang) throws inet.idl.DBServerException;
  inet.idl.DictionaryEntry[] getDictionaryEntriesAttrName (int idMapConfig, String attr) throws inet.idl.DBServerException;
  inet.idl.DictionaryEntry[] getGroupCodes (int id_map_config, String group) throws inet.idl.DBServerException;
  inet.idl.Unit getUnit (int info) throws inet.idl.DBServerException;

  /**
  * Metoda do pobierania atrybutów obiektu 
  */
  inet.idl.TObAttrValue[] getObjectAttrValues (String id) throws inet.idl.DBServerException;
  inet.idl.AttributeValue[] getObjectAttributesValues (String id) throws inet.idl.DBServerException;

  /**
  * Metody do okreslania zwiazkow miedzy obiektami
  */
  inet.idl.IdentifableItem[] getObjectRelationDef (String code) throws inet.idl.DBServerException;
  /**
   * level is passed unchanged to the implementation; how deep the relations go is decided there.
   */
  inet.idl.TObjectInfo[] getObjectRelations (String id, int level) throws inet.idl.DBServerException;

  /**
  * Metody odpowiedzialne za pobieranie obiektów w Gi
  */
  inet.idl.TObject getObject (String code, byte idMap) throws inet.idl.DBServerException;

  /**
  * Metoda pobierające informacje na temat opisu dziennika
  */
  inet.idl.IdentifableItem[] getDocumentsList (String objectID) throws inet.idl.DBServerException;

  /**
  * Metoda do pobierania dokumentów w postaci XML
  */
  String getDocument (int idDocument) throws inet.idl.DBServerException;

  /**
  * Metoda informująca serwer, że dokument został pobrany
  */
  void releaseDocument (int idDocument) throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca listę dokumentów właściwych obiektowi
  */
  inet.idl.TDocument[] getDocuments (String objectUID) throws inet.idl.DBServerException;
  inet.idl.Document[] getFiles4Object (String objectUID) throws inet.idl.DBServerException;
  public byte[] getFile (inet.idl.Document aFile) throws inet.idl.DBServerException;

  /**
  * Metoda sprawdzająca, które encji z relacji typ-wartość istnieją dla danego zbioru obiektów
  */
  inet.idl.TAttrValuesInfo[] getAttrValuesInfo (int mapConfigId) throws inet.idl.DBServerException;

  /**
  * Metoda pozwalającą na generowanie wypisów
  */
  String[] wrgCreate (int reportDefId, int[] oi, String[] allotments, String owner, boolean allAllotmentsChosen, boolean pa, byte natOrt, org.omg.CORBA.StringHolder msg) throws inet.idl.DBServerException;
  String[] createAllotmentListRaport (int oi, String[] allotments) throws inet.idl.DBServerException;
  public inet.idl.TOwnerObjectInfo[] getOwnerForAllotment (int oi, String allotment) throws inet.idl.DBServerException;
  public inet.idl.TOwnerObjectInfo[] getManagerForAllotment (int oi, String allotment) throws inet.idl.DBServerException;

  /**
  * Metody do zaawansowanego wyszukiwania obiektow
  */
  inet.idl.TObjectInfo[] getObjectByQuery (int info, String query, inet.idl.EdiPoint[] clip) throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca obiekty. Jako parametr podawana jest tablica punktów opisująca
  * granice obiektów
  */
  inet.idl.TResultObject[] getObjectsByBoundary (int id_map_config, inet.idl.TCodeBoundary[] layerCodes) throws inet.idl.DBServerException;

  /**
  * Metoda pobierajaca obiekty na podstawie podanych identyfikatorow oraz Kodow
  * geodezyjnych
  */
  inet.idl.TResultObject[] getObjectsById (int info, String objects) throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca obiekty z bazy danych. Jako parametr podawana jest tablica
  * punktów opisująca granice obiektów.
  * Wynik, jako byte (wskazywanie że ma być przesłany jako stream)
  */
  byte[] getStreamedObjectsByBoundary (int id_map_config, inet.idl.TCodeBoundary[] layerCodes) throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca opis symbolu dla podanego kodu
  */
  inet.idl.TResultSymbol getSymbolById (int code) throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca listę dostępnych symboli
  */
  inet.idl.IdentifableItem[] getSymbols () throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca listę dostępnych połączeń linii
  */
  inet.idl.IdentifableItem[] getLines () throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca listę dostępnych wypełnień
  */
  inet.idl.IdentifableItem[] getHatches () throws inet.idl.DBServerException;
  boolean isGIMapServiceAvailable () throws inet.idl.DBServerException;
  inet.idl.TCoor getSize () throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca nazwę mapy na podstawie podanych współ. oraz skali
  */
  String getMapName (inet.idl.EdiVertex index, int scale) throws inet.idl.DBServerException;
  inet.idl.EdiVertex[] getVertices (String code) throws inet.idl.DBServerException;
  String[] getMapEmblemArrFromArea (inet.idl.EdiVertex[] area, int scale) throws inet.idl.DBServerException;
  /**
   * dir selects which neighbouring section to return; its meaning lives in the implementation.
   */
  String getSectionNeighbour (inet.idl.EdiVertex[] area, int scale, int dir) throws inet.idl.DBServerException;

  /**
  * Metoda pobierająca opis poziomu systematyki
  */
  inet.idl.StringStringItem[] getSystematicsLevel (inet.idl.EdiVertex[] area, int poziom) throws inet.idl.DBServerException;

  public inet.idl.FreestyleRaportAttribute[] describeFreestyleReportAttrs(String[] attributes) throws inet.idl.DBServerException;

  /**
  * Metoda generujaca dowolny raport
  */
  public String freestyleRaport(inet.idl.StringStringItem[] regUnitsIds, inet.idl.FreestyleRaportAttribute[] attributes, int objectType, int objectOwner) throws inet.idl.DBServerException;

  /**
   * Metoda pobierajaca liste raportów predefiniowanych
   */
  public String[] getPredefinedReportList(int[] summaryVersions, int groundClassVersion) throws inet.idl.DBServerException;

  /**
   * Metoda generujaca raport predefiniowany
   */
  public byte[] getPredefinedReport(String[] dataIds, int dataType, String reportName, org.omg.CORBA.StringHolder module) throws inet.idl.DBServerException;

  /**
  * Metoda sprawdza czy mapa Gi posiada wlaczone wsparcie dla Integry
  */
  public boolean isGIIntegraServiceAvailable() throws inet.idl.DBServerException;

  /**
  * Metoda pobierajaca liste wlascicieli na podstawie listy numerow dzialek
  */
  public inet.idl.IntegraOwner[] integraGetOwnerForAllotment(int oi,String[] allotments,org.omg.CORBA.BooleanHolder allowGIntegra) throws inet.idl.DBServerException;

  /**
  * Metoda pobierajaca liste ograniczen
  */
  public inet.idl.Clause[] getClause() throws inet.idl.DBServerException;

  /**
  * Metoda do generowania wypisu Gi
  */
  public byte[] integraWRGCreate(boolean owner, int info, String[] ids, String[] owners, inet.idl.Clause[] clauses, int flags) throws inet.idl.DBServerException;

  /**
  * Metoda do generowania formularza RCiW lub NiW
  */
  public byte[] integraRCiWNCreate(int info, String[] ids) throws inet.idl.DBServerException;

  /**
  * Metoda pobierajaca liste Rodzajów Podmiotow
  */
  public int[] integraGetSubjectsList() throws inet.idl.DBServerException;

  /**
  * Metoda pobierajaca dane rejestru z kontrolowanymi wpisami oraz z dzialkorczymi
  */
  public byte[] integraGroundclassRaport(String[] dataIds,String[] adres,org.omg.CORBA.BooleanHolder checkDataIds) throws inet.idl.DBServerException;

  /**
  * Metody do obsługi źródeł Raster
  */
  public String getRasterWMSBaseURL() throws inet.idl.DBServerException;
  inet.idl.RasterDef[] getRastersDefs(int mapConfig, int[] oids) throws inet.idl.DBServerException;

  /**
  *  Metoda do pobrania konfiguracji layerow systemowych
  */
  public inet.idl.LayerConfig[] getSysLayersConfig() throws inet.idl.DBServerException;

  /**
  *  Metoda zapisująca informacje o wykonanej prazej
  */
  public void insertEvent(String ident, String message) throws inet.idl.DBServerException;

  /**
  * Metoda pobierajaca obiekty ze strefy
  */
  public inet.idl.TResultObject[] getCodeObjects(int oi, int code) throws inet.idl.DBServerException;
  inet.idl.IdentifableItem[] getSubjects() throws inet.idl.DBServerException;

  /**
  * Metody do transformowania współrzednych miedzy rzutami map
  */
  String[] getTrasformSystemList() throws inet.idl.DBServerException;
  /**
   * vertexes is an out holder; the call returns the emblem and section text and fills vertexes
   * with its geometry.
   */
  String getTransformedMapEmblemAndSection(int scale, String crs2, inet.idl.EdiVertex wsp, inet.idl.EdiVertexSeqHolder vertexes) throws inet.idl.DBServerException;

  /**
  * Metoda udostepniajaca transformacje wspolrzednych na wszystkie znane systemy, IG zwraca rowniez sekcje i godlo
  * systemu A
  */
  public inet.idl.TransformedPoint getXYTransformedToAllCoordSystems(inet.idl.EdiVertex wsp) throws inet.idl.DBServerException;

  /**
  * Metoda udostepniajaca dane systematyki
  */
  public inet.idl.SystematicsData getSystematicsData(int userId) throws inet.idl.DBServerException;

  /**
  * Metoda udostepniajaca sposob testowania istnienia obiektów z systematyki o dowolnym typie
  */
  public inet.idl.TObjectInfo[] checkObjectsExists(int mapConfig, int systematicsType, String[] aCodes, inet.idl.SStringHolder invalidCodes) throws inet.idl.DBServerException;

  /**
  * Metoda udostepniajaca informacje o objetosci i jednostce
  */
  public inet.idl.TCode[] getCodesDirect(String[] aCodesDefIds) throws inet.idl.DBServerException;
} // interface IGraphicsOperations
