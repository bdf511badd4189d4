package inet.server;

import inet.common.StringHolder;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Attribute;
import inet.common.struct.Group;
import inet.common.struct.GroupImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Narzędzia związane z bazą danych.
 * 
 */
public class DataSourceTools
{

  private static final Logger log = Logger.getLogger(DataSourceTools.class
      .getPackage().getName());

  /**
   * Single shared instance, replaced whenever getInstance is called with a different data source
   * reference. Access is not synchronized here, so concurrent callers passing different sources
   * can each build their own instance.
   */
  private static DataSourceTools dataSourceTools = null;

  private DataSource dataSource;

  /**
   * The line, symbol and hatch caches are plain HashMaps, unlike the synchronized maps below; they
   * are filled only through the put*InCache methods by callers.
   */
  private Map<String, Integer> lineIdCache = new HashMap<String, Integer>();

  private Map<String, Integer> symbolIdCache = new HashMap<String, Integer>();

  private Map<String, Integer> hatchIdCache = new HashMap<String, Integer>();

  /**
   * Groups are cached under both name and id; both maps are filled together by putGroupToCache and
   * emptied together by clearCaches.
   */
  private Map<String, Group> groupsByName = Collections
      .synchronizedMap(new HashMap<String, Group>());

  private Map<Integer, Group> groupsById = Collections
      .synchronizedMap(new HashMap<Integer, Group>());

  private Map<String, Integer> codesByName = Collections
      .synchronizedMap(new HashMap<String, Integer>());

  private Map<String, Attribute> attributesByName = Collections
      .synchronizedMap(new HashMap<String, Attribute>());

  private Map<String, Integer> relationsByName = Collections
      .synchronizedMap(new HashMap<String, Integer>());

  /**
   * Konstruktor wymagany statyczną metodą getInstance.
   * @param dataSource Referencja do źródła danych dla obsługi bazy danych.
   * @throws ServerException
   */
  private DataSourceTools (DataSource dataSource)
      throws ServerException
  {
    try
    {
      this.dataSource = dataSource;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera lub tworzy obiekt narzędzi dla danego źródła danych.
   * @param dataSource Referencja do źródła danych.
   * @return Obiekt narzędzi bazy danych.
   * @throws ServerException Błąd inicjalizacji.
   */
  public static DataSourceTools getInstance(DataSource dataSource)
      throws ServerException
  {
    try
    {
      // A new instance is built when the caller passes a different data source object (identity,
      // not equals), which discards all caches of the old instance.
      if (dataSourceTools == null || dataSourceTools.dataSource!=dataSource)
      {
        // The null check only runs when a new instance is needed, so a null source is rejected
        // before it can replace the current one.
        if (dataSource==null)
          throw new ServerException(
              "Nie można utworzyć obiektu DataSourceTools gdy referencja dataSource ma wartość null");
        dataSourceTools = new DataSourceTools(dataSource);
      }
      return dataSourceTools;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Ustawia referencję do obiektu obsługi bazy danych. Czyści cache.
   * @param dataSource Referencja do obiektu obsługi bazy.
   */
  public void setDataSource(DataSource dataSource)
  {
    // Caches are cleared only when the reference really changes; setting the same source again
    // keeps cached ids.
    if (this.dataSource != dataSource)
    {
      this.dataSource = dataSource;
      clearCaches();
    }
  }

  /**
   * Czyści tabele pamieci podrecnej.
   */
  private void clearCaches()
  {
    lineIdCache.clear();
    symbolIdCache.clear();
    hatchIdCache.clear();
    groupsByName.clear();
    groupsById.clear();
    codesByName.clear();
    attributesByName.clear();
    relationsByName.clear();
  }

  /**
   * Zapamietuje grupe w pamieci podrecznej
   * @param group Grupa obiektu.
   */
  private void putGroupToCache(Group group)
  {
    if (group != null)
    {
      if (group.getName() != null)
        groupsByName.put(group.getName(), group);
      // Id 0 is treated as "no id", so a group without a database id is reachable only by name.
      if (group.getId() != 0)
        groupsById.put(new Integer(group.getId()), group);
    }
  }

  /**
   * Pobiera grupę atrybutów. Jeśli nie uda się pobrać z bazy
   * danych zwraca null.
   * @param groupName Nazwa grupy atrybutów.
   * @return Referencja do obiektu grupy atrybutów lub null.
   * @throws ServerException
   */
  public Group getGroup(String groupName) throws ServerException
  {
    try
    {
      Group result = null;
      // Misses are not cached when the group is not found (putGroupToCache ignores null), so an
      // unknown name queries the database on every call.
      if (groupsByName.containsKey(groupName))
      {
        result = (Group)groupsByName.get(groupName);
      }
      else
      {
        DatabaseArrayList dbResult = dataSource.getGroup(groupName);
        if (dbResult.size() > 0)
        {
          GroupImpl resultTmp = new GroupImpl();
          // Row 0 columns are read by position: id, category id, name, optional description.
          resultTmp.setId(dbResult.getInt(0, 0));
          resultTmp.setCategoryId(dbResult.getInt(0, 1));
          resultTmp.setName(dbResult.getString(0, 2));
          resultTmp.setDescription(dbResult.getString(0, 3, null));
          result = resultTmp;
        }
        putGroupToCache(result);
      }
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera identyfikator grupy atrybutów. Jeśli nie uda się pobrać z bazy
   * danych zwróci 0.
   * @param groupName Nazwa grupy atrybutów.
   * @return Identyfikator grupy atrybutów lub 0.
   * @throws ServerException
   */
  public int getGroupId(String groupName) throws ServerException
  {
    try
    {
      // Returns 0 both when the group does not exist and when its id is 0.
      int result = 0;
      Group group = getGroup(groupName);
      if (group != null)
        result = group.getId();
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd pobierania identyfikatora grupy '"
          + groupName + "'");
    }
  }

  /**
   * Pobiera identyfikator kodu poprzez jego nazwę.
   * @param codeName Nazwa kodu.
   * @return Identyfikator kodu.
   * @throws ServerException Błąd obsługi bazy danych.
   */
  public int getCodeId(String codeName) throws ServerException
  {
    try
    {
      int result = 0;
      if (codesByName.containsKey(codeName))
      {
        Integer tempValue = (Integer)codesByName.get(codeName);
        result = tempValue.intValue();
      }
      else
      {
        result = dataSource.getCodeId(codeName);
        // A result of 0 means "not found" and is not cached, so the lookup is repeated on the next
        // call.
        if (result != 0)
        {
          codesByName.put(codeName, new Integer(result));
        }
      }
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera atrybut.
   * @param groupCodeName Nazwa grupy kodów.
   * @param attributeName Nazwa atrybutu.
   * @return Obiekt <tt>Attribute</tt>.
   * @throws ServerException
   */
  public Attribute getAttribute(String groupCodeName, String attributeName)
      throws ServerException
  {
    try
    {
      Attribute result = null;
      // Cache key is "group.attribute", for example "GESDZI.Obręb". Names containing a dot can
      // produce the same key for different pairs.
      StringBuffer key = new StringBuffer();
      key.append(groupCodeName);
      key.append('.');
      key.append(attributeName);
      if (attributesByName.containsKey(key.toString()))
      {
        result = (Attribute)attributesByName.get(key.toString());
      }
      else
      {
        DatabaseArrayList dbResult = dataSource.getAttribute(groupCodeName,
            attributeName);
        if (dbResult != null && dbResult.size() > 0)
        {
          result = new Attribute();
          result.setId(dbResult.getInt(0, 0));
          result.setAttrId(dbResult.getInt(0, 1));
          result.setType(dbResult.getByte(0, 2));
          result.setName(attributeName);
          // A null dictionary definition column becomes 0.
          result.setDictionaryDefId(dbResult.getInt(0, 3, new Integer(0))
              .intValue());
        }
        if (result != null)
          attributesByName.put(key.toString(), result);
      }
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera identyfikator atrybutu.
   * @param codeGroupName Nazwa grupy kodów.
   * @param attributeName Nazwa atrybutu.
   * @return Identyfikator artybutu.
   * @throws ServerException
   */
  public int getAttributeId(String codeGroupName, String attributeName)
      throws ServerException
  {
    try
    {
      int result = 0;
      Attribute attribute = getAttribute(codeGroupName, attributeName);
      if (attribute != null)
        result = attribute.getId();
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera identyfikator relacji (jako relacji ze źródła).
   * @param codeName Nazwa "kodu-źródła" relacji.
   * @param relationName Nazwa relacji.
   * @return Identyfikator relacji.
   * @throws ServerException
   */
  public int getRelationId(String codeName, String relationName)
      throws ServerException
  {
    try
    {
      int result = 0;
      // Same "code.relation" key scheme as attributes; 0 results are not cached.
      StringBuffer key = new StringBuffer();
      key.append(codeName);
      key.append('.');
      key.append(relationName);
      if (relationsByName.containsKey(key.toString()))
      {
        Integer tempValue = (Integer)relationsByName.get(key.toString());
        result = tempValue.intValue();
      }
      else
      {
        result = dataSource.getCodeRelationId(codeName, relationName);
        if (result != 0)
        {
          relationsByName.put(key.toString(), new Integer(result));
        }
      }
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera tablicę identyfikatorów obiektów-źródeł w relacji określonej nazwą
   * kodu-źródła i nazwą relacji oraz obiektem docelowym relacji.
   * @param sourceCode Nazwa grupy kodów, do której zalicza się relacja
   *          (i obiekty-zródła).
   * @param relationName Nazwa relacji.
   * @param targetObjectId Identyfikator obiektu, który jest docelowy w relacji.
   * @return Tablice identyfikatorów obiektów źródeł w relacji.
   * @throws ServerException
   */
  public int[] getSourceObjectIdInRel(String sourceCode, String relationName,
      int targetObjectId) throws ServerException
  {
    try
    {
      log.finest("getSourceObjectIdInRel(sourceCode='" + sourceCode
          + "', relationName='" + relationName + "', targetObjectId="
          + targetObjectId + ")");
      // If the relation is unknown the id is 0 and that 0 is still passed on to the query.
      int codeRelationId = getRelationId(sourceCode, relationName);
      log.finest("codeRelationId = " + codeRelationId);
      DatabaseArrayList dbResult = dataSource.getRelationSource(
          codeRelationId, targetObjectId);
      // An empty query result gives an empty array, never null.
      int[] result = new int[dbResult.size()];
      for (int index = 0; index < result.length; index++)
        result[index] = dbResult.getInt(index, 0);
      log.finest("getSourceObjectIdInRel()->" + Arrays.toString(result));
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera tablice identyfikatorów obiektów-celów w relacji określonej nazwą
   * kodu-źródła i nazwą relacji oraz obiektem źródłowym relacji.
   * @param sourceCode Nazwa grupy kodów, z której wychodzi relacja (i obiekty
   *          te należą do podanego kodu).
   * @param relationName Nazwa relacji.
   * @param sourceObjectId Identyfikator obiektu, który jest źródłowym relacji.
   * @return Tablica identyfikatorów obiektów-celów w relacji.
   * @throws ServerException
   */
  public int[] getTargetObjectIdInRel(String sourceCode, String relationName,
      int sourceObjectId) throws ServerException
  {
    try
    {
      log.finest("getTargetObjectIdInRel(sourceCode='" + sourceCode
          + "', relationName='" + relationName + "', sourceObjectId="
          + sourceObjectId + ")");
      int codeRelationId = getRelationId(sourceCode, relationName);
      DatabaseArrayList dbResult = dataSource.getRelationTarget(
          codeRelationId, sourceObjectId);
      int[] result = new int[dbResult.size()];
      for (int index = 0; index < result.length; index++)
        result[index] = dbResult.getInt(index, 0);
      log.finest("getTargetObjectIdInRel()->" + Arrays.toString(result));
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera wartość atrybutu. Wyszukuje atrybutu o podanej nazwie. Pobiera
   * wartość atrybutu zgodnie z jego typem. Wartości liczbowe formatuje zgodnie
   * ze zdefiniowanym formatem. Zwraca sformatowaną wartość konwertowaną do
   * String'a.
   * @param objectId Index obiektu.
   * @param attrName Nazwa atrybutu.
   * @return Wartość atrybutu konwertowana do String'a lub null.
   * @throws ServerException
   */
  public String getObjectAttrValue(int objectId, String attrName)
      throws ServerException
  {
    return getObjectAttrValue(objectId, attrName, null, null, false);
  }

  /**
   * Pobiera wartość atrybutu. Wyszukuje atrybutu o podanej nazwie. Pobiera
   * wartość atrybutu zgodnie z jego typem. Wartości liczbowe formatuje zgodnie
   * ze zdefiniowanym formatem. Zwraca sformatowaną wartość konwertowaną do
   * String'a.
   * @param objectId Index obiektu.
   * @param attrName Nazwa atrybutu.
   * @param description Obiekt, do którego zostanie przypisany opis atrybutu
   *          słownikowe.
   * @return Wartość atrybutu konwertowana do String'a lub null.
   * @throws ServerException
   */
  public String getObjectAttrValue(int objectId, String attrName,
      StringHolder description) throws ServerException
  {
    return getObjectAttrValue(objectId, attrName, null, description, false);
  }

  /**
   * Pobiera wartość atrybutu. Wyszukuje atrybutu o podanej nazwie. Pobiera
   * wartość atrybutu zgodnie z jego typem. Wartości liczbowe formatuje zgodnie
   * ze zdefiniowanym formatem. Zwraca sformatowaną wartość konwertowaną do
   * String'a.
   * @param objectId Index obiektu.
   * @param attrName Nazwa atrybutu.
   * @param defaultValue Wartość domyślna, zwracana gdy nie znaleziono wartości
   *          atrybutu.
   * @return Wartość atrybutu konwertowana do String'a lub defaultValue.
   * @throws ServerException
   */
  public String getObjectAttrValue(int objectId, String attrName,
      String defaultValue) throws ServerException
  {
    return getObjectAttrValue(objectId, attrName, defaultValue, null, false);
  }

  /**
   * Pobiera wartość atrybutu. Wyszukuje atrybutu o podanej nazwie. Pobiera
   * wartość atrybutu zgodnie z jego typem. Wartości liczbowe formatuje zgodnie
   * ze zdefiniowanym formatem. Zwraca sformatowaną wartość konwertowaną do
   * String'a.
   * @param objectId Index obiektu.
   * @param attrName Nazwa atrybutu.
   * @param defaultValue Wartość domyślna, zwracana gdy nie znaleziono wartości
   *          atrybutu.
   * @param description Obiekt, do którego zostanie przypisany opis atrybutu
   *          słownikowe.
   * @param inHA Pobierać atrybuty liczbowe bez formatowania jako ciągi
   *          tekstowe.
   * @return Wartość atrybutu konwertowana do String'a lub defaultValue.
   * @throws ServerException
   */
  public String getObjectAttrValue(int objectId, String attrName,
      String defaultValue, StringHolder description, boolean inHA)
      throws ServerException
  {
    try
    {
      String result = null;
      String format = null;
      DatabaseArrayList dbResult = dataSource.getAttributeId(objectId,
          attrName);
      if (dbResult.size() > 0)
      {
        int attrId = dbResult.getInt(0, 0);
        byte attrType = dbResult.getByte(0, 1);
        DatabaseArrayList dbResultValues = dataSource.getObAttrValue(objectId,
            attrId, attrType);
        if (dbResultValues.size() > 0)
        {
          // Column 0 holds the value, column 1 the dictionary description for type 4, column 2 an
          // optional number format.
          result = dbResultValues.getObject(0, 0).toString();
          // typ 4: atrybut słownikowy z opisem
          if (attrType == 4 && description != null)
            description.value = dbResultValues.getString(0, 1, null);
          // typ 1: atrybut liczbowy
          if (inHA)
          {
            if (attrType == 1)
              result = GraphicsImpl.inHA(result);
          }
          else
          {
            // Formatting is applied only to type 1 values that have a non-null format column.
            if (!dbResultValues.isNull(0, 2))
            {
              format = dbResultValues.getObject(0, 2).toString();
              if (attrType == 1)
                result = GraphicsImpl.useFormat(result, format);
            }
          }
        }
      }
      // The default is returned both when the attribute is missing and when the object has no
      // value for it.
      if (result == null)
        result = defaultValue;
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd obsługi bazy danych");
    }
  }

  /**
   * Pobiera nazwę kodu obiektu.
   * @param objectId Identyfikator obiektu.
   * @return Nazwa kodu obiektu.
   * @throws ServerException Błąd czytania.
   */
  public String getObjectCodeName(int objectId) throws ServerException
  {
    try
    {
      int codeId = dataSource.getCode(objectId);
      String codeName = dataSource.getCodeName(codeId);
      return codeName;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd czytania informacji o kodzie obiektu");
    }
  }

  /**
   * Pobiera identyfikator linii z pamięci podręcznej.
   * @param lineName Nazwa linii.
   * @return Id linii w razie jego posiadania przez cache, w innym przypadku
   *         null.
   */
  public Integer getLineIdFromCache(String lineName)
  {
    return (Integer)lineIdCache.get(lineName);
  }

  /**
   * Zapamiętuje identyfikator linii w pamięci podręcznej.
   * @param lineName Nazwa linii.
   * @param lineId Identyfikator linii.
   */
  public void putLineIdInCache(String lineName, int lineId)
  {
    lineIdCache.put(lineName, lineId);
  }

  /**
   * Pobiera identyfikator definicji wzoru wypełnienia z pamięci podręcznej.
   * @param hatchName Nazwa definicji wzoru wypełnienia.
   * @return Id definicji wzoru wypełnienia w razie jego posiadania przez cache,
   *         w innym przypadku null.
   */
  public Integer getHatchIdFromCache(String hatchName)
  {
    return (Integer)hatchIdCache.get(hatchName);
  }

  /**
   * Zapamiętuje identyfikator definicji wzoru wypełnienia w pamięci podręcznej.
   * @param hatchName Nazwa definicji wzoru wypełnienia.
   * @param hatchId Identyfikator definicji wzoru wypełnienia.
   */
  public void putHatchIdInCache(String hatchName, int hatchId)
  {
    hatchIdCache.put(hatchName, hatchId);
  }

  /**
   * Pobiera identyfikator definicji symbolu z pamięci podręcznej.
   * @param symbolName Nazwa definicji symbolu.
   * @return Id definicji symbolu w razie jego posiadania przez cache, w innym
   *         przypadku null.
   */
  public Integer getSymbolIdFromCache(String symbolName)
  {
    return (Integer)symbolIdCache.get(symbolName);
  }

  /**
   * Zapamiętuje identyfikator definicji symbolu w pamięci podręcznej.
   * @param symbolName Nazwa definicji symbolu.
   * @param symbolId Identyfikator definicji symbolu.
   */
  public void putSymbolIdInCache(String symbolName, int symbolId)
  {
    symbolIdCache.put(symbolName, symbolId);
  }

  /**
   * Pobiera listę działek, które mają dany numer działki na podstawie
   * numeru działki oraz identyfikatorów jednostki ewidencyjnej, obrębu
   * i arkusza.
   * @param mapId Identyfikator stanu danych.
   * @param gmi Identyfikator jednostki ewidencyjnej.
   * @param obr Identyfikator obrębu ewidencyjnego.
   * @param ar Identyfikator arkusza mapy ewidencyjnej.
   * @param nr Numer działki. 
   * @return Obiekt listy znalezionych działek.
   * @throws ServerException Błąd dostępu do danych.
   */
  public DatabaseArrayList getAllotmentsByNumber(int mapId, int gmi, int obr, int ar,
          String nr) throws ServerException
  {
    int gmiAttr = 0;
    int obrAttr = 0;
    int arAttr = 0;
    int nrAttr = 0;
    // A zero filter value leaves its attribute id at 0, which tells the query to skip that
    // condition.
    if (gmi!=0)
      gmiAttr = getAttributeId("GESDZI","Jednostka_ewidencyjna");
    if (obr!=0)
      obrAttr = getAttributeId("GESDZI","Obręb");
    if (ar!=0)
      arAttr = getAttributeId("GESDZI","Arkusz_ewidencyjny");
    // An empty or null number also leaves its attribute id at 0.
    if (nr!=null && !nr.equals(""))
      nrAttr = getAttributeId("Działki","_number");
    DatabaseArrayList result = dataSource.getAllotmentsByNumber(mapId, gmiAttr, gmi, obrAttr, obr,
            arAttr, ar, nrAttr, nr);
    return result;
  }

  /**
   * Pobiera listę działek, które są powiązane z punktem adresowym na podstawie
   * identyfikatora miejscowości, ulicy oraz numeru porządkowego.
   * @param mapId Identyfikator stanu danych.
   * @param mjs Identyfikator miejscowości. 
   * @param uli Identyfikator ulicy.
   * @param npd Numer porządkowy działki.
   * @param entireNr Czy numer działki ma być taki jak w parametrze <tt>npd</tt>
   * (true) czy <tt>npd</tt> ma być częścią poszukiwanego numeru (false).
   * @return Obiekt listy znalezionych działek.
   * @throws ServerException Błąd dostępu do danych.
   */
  public DatabaseArrayList getAllotmentsByAddress(int mapId, int mjs, int uli,
          String npd, boolean entireNr) throws ServerException
  {
    int mjsAttr = 0;
    int uliAttr = 0;
    int npdAttr = 0;
    int mjsAdrAttr = 0;
    int uliAdrAttr = 0;
    int npdAdrAttr = 0;
    // The address relation id is looked up on every call, even with no filters given.
    int addrRel = getRelationId("GESDZI","Punkty adresowe obiektu NMW");
    // Each address filter needs the attribute id on both the allotment code and the address point
    // code.
    if (mjs!=0)
    {
      mjsAttr = getAttributeId("Działki","MJS");
      mjsAdrAttr = getAttributeId("GEPADR","MJS");
    }
    if (uli!=0)
    {
      uliAttr = getAttributeId("Działki","ULI");
      uliAdrAttr = getAttributeId("GEPADR","ULI");
    }
    if (npd!=null && !npd.equals(""))
    {
      npdAttr = getAttributeId("Działki","NPD");
      npdAdrAttr = getAttributeId("GEPADR","NPD");
    }
    DatabaseArrayList result = dataSource.getAllotmentsByAddress(mapId, mjsAttr, mjsAdrAttr, mjs, uliAttr, uliAdrAttr,
            uli, npdAttr, npdAdrAttr, npd, entireNr, addrRel);
    return result;
  }

  /**
   * Pobiera identyfikatory obiektów na podstawie nazwy kodu, nazwy atrybutu oraz wartości atrybutu.
   * @param mapConfigId Identyfikator stanu danych.
   * @param codeName Nazwa kodu.
   * @param attributeName Nazwa atrybutu.
   * @param attributeValue Wartość atrybutu.
   * @return Tablica identyfikatorów obiektów spełniających określony warunek. 
   * @throws ServerException Błąd dostępu do danych.
   */
  public int[] getObjectsByAttrValue(int mapConfigId, String codeName, String attributeName,
          String attributeValue) throws ServerException
  {
    int codeId = getCodeId(codeName);
    // If the attribute is not found getAttribute returns null and a ServerException is thrown
    // here.
    Attribute attribute = getAttribute(codeName, attributeName);
    if (attribute == null)
      throw new ServerException("Nie znaleziono atrybutu '" + attributeName
          + "' dla kodu '" + codeName + "'");
    DatabaseArrayList dbResult = dataSource.getObjectsByAttrValue(mapConfigId, codeId, attribute.getId(),
            attribute.getType(), attributeValue);
    int result[] = new int[dbResult.size()];
    for (int index = 0; index < dbResult.size(); index++)
    {
      result[index] = dbResult.getInt(index, 0);
    }
    return result;
  }
}
