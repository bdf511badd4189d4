/*
 * Builds PDF reports: each report bound to a data source and map version produces a DOM data
 * document and an XSL converter; the data is transformed into an XSL-FO document and rendered
 * through Apache FOP into a temp file under internalPath, and the caller gets back a URL built
 * from externalPath and that file. Construction normalises externalPath and calls
 * prepareResources, which copies a FOP font configuration and font files from the classpath into a
 * fonts directory under the working directory; renderPdf then hands that static config file to
 * each FopFactory. Two name maps filled by addCodeEntry and addAttributeEntry resolve dictionary
 * and attribute ids by name. The list queries each delegate to a fresh OnlineRaport.
 */
package inet.server;

import inet.common.util.Toolkit;
import inet.idl.DBServerException;
import inet.idl.IRaportOperations;
import inet.server.raport.AbstractRaport;
import inet.server.raport.AllotmentListRaport;
import inet.server.raport.OnlineRaport;
import inet.server.raport.Raport;
import inet.server.raport.WRGRaport;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RaportImpl implements IRaportOperations {

  /**
   * Logger is named after the package, so setting the level for inet.server also covers this
   * class.
   */
  private static final Logger log = Logger.getLogger(RaportImpl.class.getPackage().getName());

  protected SessionImpl session;

  /**
   * Taken from the session once in the constructor and bound to every report together with the
   * requested mapId.
   */
  protected DataSource dataSource;

  protected static final String CODE_NAME_DZIALKA = "DZIAŁKA";

  protected static final String CODE_NAME_OBREB = "OBRĘB";

  protected DocumentBuilderFactory factory;

  /**
   * Built from a namespace-aware factory in the constructor.
   */
  protected DocumentBuilder docBuilder;

  protected URL xslXhtmlFileURL;

  protected URL xslFopFileURL;

  protected static Document xslXhtmlWRGDocument;

  protected static Document xslFopWRGDocument;

  /**
   * A second put for the same name replaces its id, so the last registration wins; the reverse
   * lookup in getCodeName scans the values.
   */
  protected Map<String, Integer> codeName2IdMap = new HashMap<String, Integer>();

  /**
   * Keyed by attribute name; each entry keeps one attrId plus, per codeId, an item id and a type.
   */
  protected Map<String, AttrEntry> attrName2IdMap = new HashMap<String, AttrEntry>();

  protected String internalPath;

  /**
   * After the constructor this always ends with '/' or '\\', so appending a file name yields a
   * valid location.
   */
  protected String externalPath;

  protected String pdfBackgroundText = "Do użytku wewnętrznego";
  
  /**
   * Static, so shared by every instance; it goes back to false whenever the font config file is
   * missing on disk.
   */
  protected static boolean resourcesPrepared = false;
  
  /**
   * Null until preparePDFFonts first runs, then fonts/fop-config.xml relative to the working
   * directory; renderPdf checks that it exists before using it.
   */
  protected static File fontConfigFile = null;

  protected static String fontResourcePrefix = "res/font/";

  //Pliki czcionek kopiowane obok pliku konfiguracyjnego
  protected static String[] fontResourceNames = { "a.dat", "ab.dat", "ai.dat",
      "a.fm.xml", "ab.fm.xml", "ai.fm.xml" };

  public RaportImpl(SessionImpl session, String internalPath,
      String externalPath) throws ServerException {
    try {
      this.session = session;
      dataSource = session.getDataSource();
      this.internalPath = internalPath;
      this.externalPath = externalPath;
      char lastChar = externalPath.charAt(externalPath.length() - 1);
      if (lastChar != '/' && lastChar != '\\') {
        this.externalPath += '/';
      }
      factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      docBuilder = factory.newDocumentBuilder();

      // Fonts are made ready at construction time, so the first renderPdf already finds the config
      // file.
      prepareResources();
    } catch (ServerException se) {
      // ServerException passes through unchanged; any other failure is wrapped with a generic
      // report-preparation message.
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  protected synchronized void prepareResources() throws ServerException {
    try {
      // Files deleted after an earlier successful preparation (for example the fonts directory)
      // trigger a fresh copy, even though the flag is still true.
      if (fontConfigFile==null || fontConfigFile.exists() == false) {
        resourcesPrepared = false;
      }
      
      if (resourcesPrepared == false) {
        preparePDFFonts();
        // Set only after preparePDFFonts returns, so a failed copy is tried again on the next
        // construction.
        resourcesPrepared = true;
      }
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  protected void preparePDFFonts() throws ServerException {
    try {
      log.config("Przygotowuję czcionki wypisów");
      String fontConfigName = "fop-config.xml";
      // Relative to the process working directory, not to internalPath.
      File tempDir = new File(".","fonts");
      if (tempDir.exists() == false) {
        tempDir.mkdir();
      }
      fontConfigFile = new File(tempDir, fontConfigName);
      log.fine("Plik konfiguracyjny czcionek: "+ fontConfigFile.toString());
      
      // A relative resource name resolves against this class's package on the classpath, so the
      // template sits under inet/server/res/font.
      Document fontConfig = Toolkit.streamToDocument(this.getClass()
          .getResourceAsStream("res/font/" + fontConfigName));
      //modyfikacja ścieżki do czcionek
      NodeList nodeList = fontConfig.getElementsByTagName("font-base");
      // Only the first font-base element is rewritten, with the absolute file URI of the fonts
      // directory, e.g. file:/work/fonts/.
      if (nodeList.getLength() > 0) {
        // FOP 1.1 resolves a relative font-base against the folder of the config file
        ((Element) nodeList.item(0)).setTextContent(tempDir.getAbsoluteFile().toURI().toString());
      }
      //zapis pliku konfiguracyjnego        
      log.finest("Zapisywanie pliku '"+ fontConfigFile.getAbsolutePath() +"'");
      // The config is written before the font files; fontConfigFile is already assigned at this
      // point, but because the flag is set only by the caller after success, a failure in the copy
      // loop leads to a full retry.
      Toolkit.documentToFile(fontConfig, fontConfigFile, "UTF-8");

      // Copies each listed font file next to the config, where the rewritten font-base points.
      for (int index = 0; index < fontResourceNames.length; index++) {
        Toolkit.streamToFile(this.getClass().getResourceAsStream(
            "res/font/" + fontResourceNames[index]), new File(tempDir,
            fontResourceNames[index]));
      }
      log.finest("preparePDFFonts()->void");
    } catch (ServerException se) {
      // The stack trace is printed to stderr as well as being propagated to the caller.
      se.printStackTrace();
      throw se;
    } catch (Exception e) {
      e.printStackTrace();
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }

  }

  public String createTestRaport(int mapId) throws DBServerException {
    // Always throws; the final argument passed to the exception is 0.
    throw new DBServerException("Błąd tworzenia raportu",
        "Funkcja 'createTestRaport' nie została zaimplementowana",
        Toolkit.stackToString(new Throwable()), 0);
  }

  /**
   * Dodawanie wpisu dotyczacego atrybutow tekstowych. Wpis dotyczy powiazan
   * nazwy atrybutu tekstowego z jego wartoscia. Wartosc dotyczy kategorii
   * atrybutow tekstowych lub slownikow w zaleznosci od typu atrybutu.
   * @param codeName
   *            nazwa elementu slownika, ktorego atrybuty dotycz wpis
   * @param codeId
   *            identyfikator elementu slownika
   */
  public void addCodeEntry(String codeName, int codeId) throws ServerException {
    try {
      // Replaces any id previously stored under the same name.
      codeName2IdMap.put(codeName, new Integer(codeId));
    } catch (Exception e) {
      throw new ServerException(e, "Błąd podczas przygotowania raportów");
    }
  }

  /**
   * Dodawanie wpisu dotyczacego atrybutow slownikowych i tekstowych. Wpis
   * dotyczy powiazan atrybutow z wartoscia atrybutu, jego typem oraz numerem
   * elementu (w przypadku atrybutu tekstowego) lub slownika (w przypadku
   * atrybutu slownikowego). Numer elementu dotyczy kategorii atrybutów
   * tekstowych lub slownika.
   * @param attrName
   *            nazwa atrybutu
   * @param attrId
   *            identyfikator atrybutu
   * @param codeId
   *            identfikator grupy atrybuów
   * @param id
   *            identyfikator elementu slownika (dotyczy atrybutow tekstowych i
   *            slownikowych)
   * @param type
   *            typ atrybutu
   */
  public void addAttributeEntry(String attrName, int attrId, int codeId,
      int id, byte type) throws ServerException {
    try {
      // An existing entry is reused, so the attrId of later calls for the same name is ignored;
      // only the id and type for this codeId are overwritten.
      AttrEntry attrEntry = (AttrEntry) attrName2IdMap.get(attrName);
      if (attrEntry == null) {
        attrEntry = new AttrEntry();
        attrEntry.attrId = attrId;
        attrName2IdMap.put(attrName, attrEntry);
      }
      // Both maps are keyed by the same codeId, so id and type stay in step for every registered
      // pair.
      attrEntry.codeId2IdMap.put(new Integer(codeId), new Integer(id));
      attrEntry.codeId2TypeMap.put(new Integer(codeId), new Byte(type));
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  /**
   * Pobieranie identyfikatora slownika na podstawie jego nazwy.
   * @param codeName
   *            nazwa slownika
   * @return identyfikator slownika lub 0, jesli nie zostal zarejestrowany
   * @throws ServerException
   */ 
  protected int getCodeId(String codeName) throws ServerException {
    try {
      int result = 0;
      // Unregistered names give 0 rather than an exception.
      Integer integer = (Integer) codeName2IdMap.get(codeName);
      if (integer != null) {
        result = integer.intValue();
      }
      return result;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  /**
   * Pobieranie nazwy slownika na podstawie jego identyfikatora.
   */ 
  protected String getCodeName(int codeId) throws ServerException {
    try {
      String result = null;
      // Linear scan over all entries; returns null when no name maps to codeId, and if several
      // names share the id the one returned depends on HashMap iteration order.
      for (Iterator<String> keyIterator = codeName2IdMap.keySet().iterator(); keyIterator
          .hasNext();) {
        String key = keyIterator.next();
        Integer value = (Integer) codeName2IdMap.get(key);
        if (value.intValue() == codeId) {
          result = key;
          break;
        }
      }
      return result;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  /**
   * Pobieranie identyfikatora atrybutu na podstawie jego nazwy.
   * @param attrName
   *            nazwa atrybutu
   * @param codeId
   *            identyfikator grupy dla atrybutów dla atrybutów tekstowych lub
   *            atrybutów slownikowych
   * @return identyfikator atrybutu
   */ 
  protected int getAttributeId(String attrName, int codeId)
      throws ServerException {
    try {
      int result = 0;
      AttrEntry attrEntry = (AttrEntry) attrName2IdMap.get(attrName);
      // An unknown attrName yields 0; a known name with an unregistered codeId makes get return
      // null, and the resulting exception from intValue surfaces as ServerException.
      if (attrEntry != null) {
        Integer integer = (Integer) attrEntry.codeId2IdMap
            .get(new Integer(codeId));
        result = integer.intValue();
      }
      return result;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  /**
   * Pobieranie typu dla podanego atrybutu.
   */ 
  protected byte getAttributeType(String attrName, int codeId)
      throws ServerException {
    try {
      // -1 is returned for an unknown attribute name; a known name with an unregistered codeId
      // surfaces as ServerException, as in getAttributeId.
      byte result = -1;
      AttrEntry attrEntry = (AttrEntry) attrName2IdMap.get(attrName);
      if (attrEntry != null) {
        Byte byteObj = (Byte) attrEntry.codeId2TypeMap.get(new Integer(codeId));
        result = byteObj.byteValue();
      }
      return result;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd w przygotowaniu raportów");
    }
  }

  /**
   * Non-static inner class, so each entry holds a reference to its RaportImpl; created only by
   * addAttributeEntry.
   */
  public class AttrEntry {
    public int attrId = 0;

    public Map<Integer, Integer> codeId2IdMap = new HashMap<Integer, Integer>();

    public Map<Integer, Byte> codeId2TypeMap = new HashMap<Integer, Byte>();
  }

  /**
   * Tworzenie listy numerów obiektów należących do małżeństwa.
   * @param mapId
   *            wersja pobierana z bazy
   * @param mariageId
   *            numer małżeństwa
   * @return lista numerów obiektów należących do małżeństwa
   */ 
  protected List<Integer> getMariageMember(int mapId, int mariageId)
      throws ServerException {
    try {
      // A new OnlineRaport per call, bound to the shared data source and this map version; mapId
      // is passed again to the query.
      OnlineRaport raport = new OnlineRaport();
      raport.setDataSource(dataSource, mapId);
      List<Integer> result = raport.getMariageMember(mapId, mariageId);
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
    }
  }

  /**
   * Pobieranie listy działek gruntowych należących do podmiotu.
   * @param mapId
   *            wersja pobierana z bazy
   * @param subjectId
   *            numer podmiotu
   * @param isManager
   *            jesli true, to uzytkownik jest poredni, inaczej bezposredni
   * @return lista obiektow zawierajcych informacje o działkach gruntowych
   */ 
  public List<AbstractRaport.AllotmentPartEntry> getAllotmentList(int mapId,
      int subjectId, boolean isManager) throws ServerException {
    try {
      OnlineRaport raport = new OnlineRaport();
      raport.setDataSource(dataSource, mapId);
      List<AbstractRaport.AllotmentPartEntry> result = raport
          .getAllotmentList(mapId, subjectId, isManager);
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
    }
  }

  /**
   * Pobieranie listy wlasnoosci danej dzialki
   */ 
  public List<Integer> getOwnerList(int mapId, int allotmentId)
      throws ServerException {
    try {
      OnlineRaport raport = new OnlineRaport();
      raport.setDataSource(dataSource, mapId);
      List<Integer> result = raport.getOwnerList(mapId, allotmentId);
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
    }
  }

  /**
   * Pobieranie listy uzytkowania wieczystego danej dzialki
   */ 
  public List<Integer> getManagerList(int mapId, int allotmentId)
      throws ServerException {
    try {
      OnlineRaport raport = new OnlineRaport();
      raport.setDataSource(dataSource, mapId);
      List<Integer> result = raport.getManagerList(mapId, allotmentId);
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
    }
  }

  /**
   * Tworzenie raportu.
   */ 
  public String createRaport(int mapId, Raport raport,
      boolean storeSourceDocument) throws ServerException {
    try {
      // Binding must come before createDocument, which reads its data through the data source.
      raport.setDataSource(dataSource, mapId);
      Document document = raport.createDocument();
      Document xslDataToFopDocument = raport.getXSLConverter();
      if (storeSourceDocument) {
        // Debug dump goes to the working directory and is overwritten by each call that stores
        // intermediate files.
        Toolkit.documentToFile(document, new File("raport.xml"), "Windows-1250");
      }
      // The unique name wrg_<random>.pdf in internalPath keeps concurrent reports apart; this same
      // file name is what the returned URL exposes.
      File tmpFile = File.createTempFile("wrg_", ".pdf", new File(
          internalPath));
      // Applies the report's own XSL to turn the data document into XSL-FO, which renderPdf
      // expects.
      Document fopRaport = Toolkit.transform(document, xslDataToFopDocument);
      if (storeSourceDocument) {
        Toolkit.documentToFile(fopRaport, new File("raport.fop"), "Windows-1250");
      }
      renderPdf(fopRaport, tmpFile);
      // Combines externalPath (always ending in a separator) with the temp file to form the
      // location handed back to the client.
      String result = Toolkit.createExternalURL(externalPath, tmpFile);
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia raportu");
    }
  }

  /**
   * Tworzenie raportu listy dzialek dla kazdego z podanych wlascicieli.
   */ 
  public String[] createAllotmentListRaport(int mapId, int[] ownerId)
      throws ServerException {
    try {
      // Always true, so raport.xml and raport.fop end up holding only the last owner's report.
      boolean storeIntermediateFiles = true;
      String[] result = new String[ownerId.length];
      // One PDF per owner; result[i] belongs to ownerId[i], and an empty array gives an empty
      // result.
      for (int ownerIndex = 0; ownerIndex < ownerId.length; ownerIndex++) {
        Raport raport = new AllotmentListRaport(ownerId[ownerIndex]);
        result[ownerIndex] = createRaport(mapId, raport, storeIntermediateFiles);
      }
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia raportu");
    }
  }

  /**
   * Tworzenie wypisu z rejestru gruntów.
   */
  public String[] createWRGRaport(int mapId, int[] registerUnitIds,
      int[] allotmentsIds, int ownerId, boolean addAllAllotments,
      boolean addManagers, boolean singleDocument) throws ServerException {
    try {
      boolean storeIntermediateFiles = true;
      String[] result = null;
      WRGRaport raport = new WRGRaport(registerUnitIds, allotmentsIds, ownerId,
          addAllAllotments, addManagers);
      // Bound before findRegisterUnit, since that lookup reads from the database.
      raport.setDataSource(dataSource, mapId);
      // With no register units given, they are derived from the allotment ids.
      if (registerUnitIds == null || registerUnitIds.length == 0) {
        registerUnitIds = raport.findRegisterUnit(allotmentsIds);
      }
      if (singleDocument) {
        result = new String[1];
        // One PDF covering all units.
        raport.setRegisterUnitIds(registerUnitIds);
        result[0] = createRaport(mapId, raport, storeIntermediateFiles);
      } else {
        result = new String[registerUnitIds.length];
        // The same WRGRaport is reused with a one-element unit array each pass; e.g. units {5, 9}
        // give two PDFs, result[0] for unit 5 and result[1] for unit 9.
        for (int index = 0; index < registerUnitIds.length; index++) {
          int[] registerUnitId = new int[1];
          registerUnitId[0] = registerUnitIds[index];
          raport.setRegisterUnitIds(registerUnitId);
          result[index] = createRaport(mapId, raport, storeIntermediateFiles);
        }
      }
      return result;
    } catch (ServerException se) {
      throw se;
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia raportu");
    }
  }

  public void renderPdf(Document inputDocument, File pdfFile)
      throws ServerException {
    log.finest("renderPdf(inputDocument="+ inputDocument +", pdfFile="+ pdfFile +")"); 
    
    OutputStream out = null;
    try {
      Source src = new DOMSource(inputDocument);
      out = new BufferedOutputStream(new FileOutputStream(pdfFile));

      // A new factory per call, so it always picks up the current config file; when the file is
      // absent FOP runs with its defaults and only a config-level log line records it.
      FopFactory fopFactory = FopFactory.newInstance();
      if (fontConfigFile!=null && fontConfigFile.exists()) {
        fopFactory.setUserConfig(fontConfigFile.toString());
      } else {
        if (fontConfigFile != null) {
          log.config("Problem z plikiem konfiguracji czcionek. Plik '"+ fontConfigFile +"' nie istnieje");
        } else {
          log.config("Problem z plikiem konfiguracji czcionek. Plik konfiguracyjny nie został poprawnie określony");
        }
      }
      
      Fop fop = fopFactory.newFop("application/pdf", out);

      // FOP's handler consumes SAX events and writes the PDF to out as they arrive.
      Result res = new SAXResult(fop.getDefaultHandler());

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      // Identity transformer: it only replays the DOM as SAX events into FOP, with no stylesheet
      // applied.
      Transformer transformer = transformerFactory.newTransformer();
      transformer.transform(src, res);
      log.finest("renderPdf->void");
    } catch (Exception e) {
      throw new ServerException(e, "Błąd tworzenia dokumentu PDF");
    } finally {
      // Closing flushes the buffered PDF bytes; an exception from close replaces any exception
      // thrown in the try block.
      try {
        if (out != null) {
          out.close();
        }
      } catch (Exception e) {
        throw new ServerException(e, "Błąd podczas zamykania dokumentu PDF");
      }
    }
    
    
  }
}
