package inet.server.raport;

import inet.common.ObjectHolder;
import inet.common.StringHolder;
import inet.common.util.TerytHelper;
import inet.common.util.Toolkit;
import inet.idl.OwnerInfo;
import inet.server.DataSource;
import inet.server.DataSourceTools;
import inet.server.ServerApp;
import inet.server.ServerException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Holder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Klasa bazowa dla raport\u00f3w. */
public abstract class AbstractRaport implements Raport {

    private static final Logger     log = Logger.getLogger(AbstractRaport.class.getPackage().getName());

    protected static final String   CODE_NAME_DZIALKA 	= "GESDZI";

	protected static final String   CODE_NAME_OBREB   	= "GESOBR";

	protected static final String   CODE_NAME_G5OSF   	= "G5OSF";

	protected static final String   CODE_NAME_G5INS   	= "G5INS";

	protected static final String   CODE_NAME_G5MLZ   	= "G5MLZ";

	protected static final String   CODE_NAME_G5OSZ   	= "G5OSZ";

	public static final int 		G5KDK_KW 			= 5;

	/** Nazwa atrybutu na kodzie dzialki, z ktorego sczytuje sie nr arkusza
	 * ewidencyjnego. */
    protected String       ATTR_NAME_Arkusz_ewidencyjny 		= "Arkusz_ewidencyjny";

    protected boolean      ATTR_IS_DICT_Arkusz_ewidencyjny 		= true;

	/** Aktualnie ustawiona kopia robocza, na ktorej wykonywane sa raporty. */
	protected DataSource   	dataSource 				= null;

    /** Obiekt do poszukiwania powiazan. */
    protected DataSourceTools dataSourceTools 		= null;

	/** Aktualnie uzywany obszar mapowy. */
	protected int          	mapId 					= 0;

	/** Fabryka do budowania obiektow DOM. */
	protected DocumentBuilderFactory  factory;

	/** Obiekt do tworzenia dokumentow DOM. */
	protected DocumentBuilder         docBuilder;

	/** Lista komunikatow zdarzen wygenerowanych podczas wykonywania raportu. */
    protected List<String>     messages 			= new ArrayList<String>();

	/** Drzewo dokumentu XSL, ktory przetwarza generowane wypisy. Przygotowywane
	 * tylko raz. */
    protected Document     xslFopDocument 		= null;

    protected static File   fontConfigFile 		= new File("fonts/userconfig.xml");

    protected static String fontResourcePrefix 	= "../res/font/";

    protected static String[] fontResourceNames = { "a.dat", "ab.dat", "ai.dat", "a.fm.xml", "ab.fm.xml", "ai.fm.xml" };

	/** Licznik grup wlascicieli. Sluzy do ponumerowania grup osob. Wykorzystywane
	 * w {@link #getOwnerInfo(int)}. */
	private int oszNo = 0;

	/** Licznik grup malzenskich. Sluzy do ponumerowania malzenstw. Wykorzystywane
	 * w {@link #getOwnerInfo(int)}. */
	private int mlzNo = 0;

    /**
     * Setup errors are swallowed, so docBuilder or xslFopDocument may stay null after
     * construction.
     */
    public AbstractRaport() {
        try {
            factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            docBuilder = factory.newDocumentBuilder();
            // inicjalizacja pol zwiazanych z przetwarzaniem XSL
            prepareResources();
        } catch (Exception e) {
        }
    }

	/** Metoda przygotowujaca potrzebne zasoby. Chodzi o przetworzenie XSL'a 
	 * na dokument i ustawienie we wlasciwosciach tla generowanych dokumentow. 
	 * @throws ServerException */
	protected synchronized void prepareResources() throws ServerException {
		try {
			// The XSL is prepared only once per instance; a null result leaves it null, so the
			// next call tries again.
			if (xslFopDocument == null) {
				xslFopDocument = getXSLConverter();
				if (xslFopDocument != null) {
					preparePDFBackground();
				}
			}
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "B\u0142\u0105d w przygotowaniu raport\u00f3w");
		}
	}

	/** Metoda tworzy tymczasowy plik SVG z tekstem tla i ustawia go jako tlo
	 * obszaru region-body w dokumencie XSL. */
	protected void preparePDFBackground() throws ServerException {
		try {
			log.config("Przygotowywanie t\u0142a raport\u00f3w");
			Document textTemplate = Toolkit.streamToDocument(ServerApp.class
					.getResourceAsStream("res/xml/textTemplate.svg"));
			Element textElement = textTemplate.getElementById("textId");
			textElement.getFirstChild().setNodeValue(getBackgroundText());
			File pdfBackgroundFile = File.createTempFile("bg_", ".svg",
					new File(ServerApp.configuration.getLocalProperty("inet.server.temp.path")));
			// The temporary background file lives until JVM exit and is referenced by path from
			// the XSL, so it must not be removed earlier.
			pdfBackgroundFile.deleteOnExit();
			Toolkit.documentToFile(textTemplate, pdfBackgroundFile, "UTF-8");
			NodeList nodeList = xslFopDocument.getElementsByTagName("fo:region-body");
			// Only the first region-body receives the background.
			if (nodeList.getLength() > 0) {
				Element regionBody = (Element) nodeList.item(0);
				regionBody.setAttribute("background-image", pdfBackgroundFile.toString());
			}
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "B\u0142\u0105d w przygotowaniu raport\u00f3w");
		}
	}

	/** Metoda kopiuje pliki czcionek i ich konfiguracje do katalogu
	 * tymczasowego. */
	protected void preparePDFFonts() throws ServerException {
		try {
			log.config("Przygotowuj\u0119 czcionki dla wypis\u00f3w");
			String fontConfigName = "fontconfig.xml";
			File tempDir = new File(ServerApp.configuration.getLocalProperty("inet.server.temp.path"), "inet_font");
			if (!tempDir.exists())
				tempDir.mkdir();
			// This replaces the shared static path, which affects every report instance.
			fontConfigFile = new File(tempDir, fontConfigName);
			log.fine("Plik konfiguracyjny czcionek: " + fontConfigFile.toString());
			Document fontConfig = Toolkit.streamToDocument(ServerApp.class
					.getResourceAsStream("res/font/" + fontConfigName));
			Element fontPathElement = fontConfig.getElementById("fontBaseDir");
			fontPathElement.appendChild(fontConfig.createTextNode(tempDir.toString()));
			Toolkit.documentToFile(fontConfig, fontConfigFile, "UTF-8");
			for (int i = 0; i < fontResourceNames.length; i++)
				Toolkit.streamToFile(ServerApp.class.getResourceAsStream("res/font/" + fontResourceNames[i]),
						new File(tempDir, fontResourceNames[i]));
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "B\u0142\u0105d w przygotowaniu raport\u00f3w");
		}
	}

	/** Tekst umieszczany w tle generowanych dokumentow. */
	protected abstract String getBackgroundText();

	/** Metoda ustawia biezace zrodlo danych oraz identyfikator obszaru w kopii
	 * roboczej.
	 * 
	 * @param _dataSource
	 *            Kopia robocza.
	 * @param _mapId
	 *            Identyfikator obszaru w kopii roboczej.
	 */
    @Override
    public void setDataSource(DataSource _dataSource, int _mapId) throws ServerException {
        try {
            this.dataSource = _dataSource;
            dataSourceTools = DataSourceTools.getInstance(dataSource);
            this.mapId = _mapId;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d inicjalizacji obiekt\u00f3w");
        }
    }

    protected void postMessage(String message) {
        log.fine("postMessage(message=" + message + ")");
        messages.add(message);
    }

	/** Metoda znajduje zwiazki malzenskie dla danej osoby.<p/>
	 * 
	 * @param _mapId Identyfikator obszaru
	 * @param _personId Identyfikator osoby 
	 * @return Lista identyfikatorow malzenstw.
	 * @throws ServerException Jesli jest blad podczas odpytywania kopii 
	 * 		danych. */
    protected List<Integer> getMariage(int _mapId, int _personId) throws ServerException {
        try {
            List<Integer> result = new ArrayList<Integer>();
            int[] tempIntArr 	= null;
            boolean flag 		= false;
            // Ids from the husband role are added before ids from the wife role, so the list can
            // contain both kinds.
            tempIntArr = dataSourceTools.getSourceObjectIdInRel("G5MLZ", "G5RM\u0104\u017b", _personId);
            for (int i = 0; i < tempIntArr.length; i++)
                result.add(new Integer(tempIntArr[i]));
            flag = (tempIntArr.length > 0);
            tempIntArr = dataSourceTools.getSourceObjectIdInRel("G5MLZ", "G5R\u017bONA", _personId);
            for (int i = 0; i < tempIntArr.length; i++)
                result.add(new Integer(tempIntArr[i]));

            // The message about both roles is posted only when the person is both a husband and a
            // wife. A plain duplicate in one role gets the more general message.
            if (tempIntArr.length > 0 && flag)
                postMessage("[B\u0142\u0105d danych ewidencyjnych] Dane wskazuja na to \u017ce osoba nale\u017cy do wi\u0119cej ni\u017c jednego ma\u0142\u017ce\u0144stwa i wystepuje zar\u00f3wno w roli m\u0119\u017ca jak te\u017c w roli \u017cony.");
            else if (result.size() > 1)
                postMessage("[B\u0142\u0105d danych ewidencyjnych] Dane wskazuja na to \u017ce osoba nale\u017cy do wi\u0119cej ni\u017c jednego ma\u0142\u017ce\u0144stwa.");

            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda znajduje podmioty grupowe, w sklad ktorych wchodzi wskazany
	 * podmiot.
	 * @param _mapId Identyfikator obszaru w glownej kopii danych.
	 * @param _subjectId Identyfikator podmiotu (osoby fizycznej lub prawnej). */
    protected int[] getGroupSubjects(int _mapId, int _subjectId) throws ServerException {
        try {
            int[] result = null;
            result = dataSourceTools.getSourceObjectIdInRel("G5OSZ", "G5RSKD", _subjectId);
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda szuka czlonkow malzenstwa dla danego identyfikatora. 
	 * Zwraca tablice [maz, zona] albo null, gdy obiekt nie jest malzenstwem. */
    protected int[] getMariageMember(int _mapId, int _mariageId, StringHolder _message) throws ServerException {
        try {
            int[] result = null;
            int[] tempIntArr = null;
            String objectCodeName = dataSource.getObjectCodeName(_mariageId);
            if (objectCodeName != null && objectCodeName.equals("G5MLZ")) {
                // Slots stay 0 when a spouse is missing or duplicated; only the message tells the
                // two cases apart. The message is overwritten when both roles are faulty.
                result = new int[2];

                tempIntArr = dataSourceTools.getTargetObjectIdInRel("G5MLZ", "G5RM\u0104\u017b", _mariageId);
                if (tempIntArr.length == 1)
                    result[0] = tempIntArr[0];
                else if (tempIntArr.length > 1) {
                    _message.value = "[B\u0142\u0105d danych ewidencyjnych] Dane wskazuja na to \u017ce w ma\u0142\u017ce\u0144stwie jest wi\u0119cej ni\u017c jeden m\u0105\u017c.";
                    log.fine(_message.value);
                }

                tempIntArr = dataSourceTools.getTargetObjectIdInRel("G5MLZ", "G5R\u017bONA", _mariageId);
                if (tempIntArr.length == 1)
                    result[1] = tempIntArr[0];
                else if (tempIntArr.length > 1) {
                    _message.value = "[B\u0142\u0105d danych ewidencyjnych] Dane wskazuja na to \u017ce w ma\u0142\u017ce\u0144stwie jest wi\u0119cej ni\u017c jedena \u017cona.";
                    log.fine(_message.value);
                }
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda odnajduje dzialki, dla ktorych wskazany podmiot jest wlascicielem. 
	 * 
	 * @param _mapId Nie jest wykorzystywany. 
	 * @param _ownerId Podmiot wskazany jako wlasciciel. 
	 * @return Lista identyfikatorow obiektow posiadajacych kod GESDZI
	 * 		wraz z ich udzialem. */
    protected List<AllotmentPartEntry> getOwnersAllotmentList(int _mapId, int _ownerId) throws ServerException {
        try {
            List<AllotmentPartEntry> result = new ArrayList<AllotmentPartEntry>();
            int[] g5udzIds = null;

			// szukanie wszystkich G5UDZ bezposrednio wskazujacych na wlasciciela
            g5udzIds = dataSourceTools.getSourceObjectIdInRel("G5UDZ", "G5RPOD", _ownerId);
            for (int udzIndex = 0; udzIndex < g5udzIds.length; udzIndex++) {
                String part = dataSourceTools.getObjectAttrValue(g5udzIds[udzIndex], "G5UD");
                int[] g5jdrIds = dataSourceTools.getTargetObjectIdInRel("G5UDZ", "G5RW\u0141S", g5udzIds[udzIndex]);
                int g5jdrId = 0;
                // Only the first register unit is used when a share points to several. A share
                // with none is skipped and no allotments are added for it.
                if (g5jdrIds.length == 1)
                    g5jdrId = g5jdrIds[0];
                else if (g5jdrIds.length > 1) {
                	// uwzgledniana jest tylko pierwsza jednostka rejestrowa
                    g5jdrId = g5jdrIds[0];
                    postMessage("\u0179le zdefiniowany obiekt typu G5UDZ. Wiele wskaza\u0144 na jednostk\u0119 rejestrow\u0105 G5JDR. Powinno by\u0107 jedno wskazanie.");
                } else {
                    postMessage("\u0179le zdefiniowany obiekt typu G5UDZ. Bark wskazania na jednostk\u0119 rejestrow\u0105 G5JDR.");
                    continue;
                }

                int[] g5dzeIds = dataSourceTools.getSourceObjectIdInRel("GESDZI", "G5RJDR", g5jdrId);
                for (int i = 0; i < g5dzeIds.length; i++)
                    result.add(new AllotmentPartEntry(g5dzeIds[i], part, false));
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda odnajduje dzialki, dla ktorych wskazany podmiot jest wladajacym. 
	 * 
	 * @param _mapId Nie jest wykorzystywany. 
	 * @param _managerId Podmiot wskazany jako wladajacy. 
	 * @return Lista identyfikatorow obiektow posiadajacych kod GESDZI. */
    protected List<AllotmentPartEntry> getManagersAllotmentList(int _mapId, int _managerId) throws ServerException {
        try {
            List<AllotmentPartEntry> result = new ArrayList<AllotmentPartEntry>();
            int[] g5udwIds = dataSourceTools.getSourceObjectIdInRel("G5UDW", "G5RPOD", _managerId);
            for (int udwIndex = 0; udwIndex < g5udwIds.length; udwIndex++) {
                int[] g5jdrIds = dataSourceTools.getTargetObjectIdInRel("G5UDW", "G5RW\u0141D", g5udwIds[udwIndex]);
                int g5jdrId = 0;
                if (g5jdrIds.length == 1)
                    g5jdrId = g5jdrIds[0];
                else if (g5jdrIds.length > 1) {
                    g5jdrId = g5jdrIds[0];
                    postMessage("\u0179le zdefiniowany obiekt typu G5UDZ. Wiele wskaza\u0144 na jednostk\u0119 rejestrow\u0105 G5JDR. Powinno by\u0107 jedno wskazanie");
                } else
                    continue; // brak wskazania na jednostke rejestrowa

				// szukanie wszystkich GESDZI wskazujacych na te jednostke
                int[] g5dzeIds = dataSourceTools.getSourceObjectIdInRel("GESDZI", "G5RJDR", g5jdrId);
                for (int i = 0; i < g5dzeIds.length; i++)
                    result.add(new AllotmentPartEntry(g5dzeIds[i], null, false));
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda znajduje liste dzialek, dla ktorych podmiot wystepuje jako
	 * wlasciciel lub jako wladajacy, rowniez w ramach malzenstw i podmiotow
	 * grupowych.
	 * 
	 * @param _mapId
	 *            Identyfikator obszaru w kopii roboczej.
	 * @param _subjectId
	 *            Identyfikator podmiotu.
	 * @param _isManager
	 *            Flaga, ktora jesli jest prawdziwa, oznacza, ze podmiot wystepuje na
	 *            dzialkach w roli wladajacego, a jesli falszywa, to w roli wlasciciela.
	 * @return Lista dzialek jako AllotmentPartEntry
	 * @throws ServerException
	 */
	public List<AllotmentPartEntry> getAllotmentList(int _mapId, int _subjectId,
            boolean _isManager) throws ServerException {
        try {
            List<AllotmentPartEntry> result = new ArrayList<AllotmentPartEntry>();
            if (_isManager)
                result.addAll(getManagersAllotmentList(_mapId, _subjectId));
            else
                result.addAll(getOwnersAllotmentList(_mapId, _subjectId));

			// dzialki malzenstw, do ktorych nalezy podmiot
            List<Integer> mariageIds = getMariage(_mapId, _subjectId);
			// The group subjects of each marriage are searched too, so a person is reached through
			// a marriage that belongs to a group. Entries can repeat when several paths lead to
			// the same allotment.
			for (int mariageIndex = 0; mariageIds != null
                    && (mariageIndex < mariageIds.size()); mariageIndex++) {
                int mariageId = mariageIds.get(mariageIndex).intValue();
                if (_isManager)
                    result.addAll(getManagersAllotmentList(_mapId, mariageId));
                else
                    result.addAll(getOwnersAllotmentList(_mapId, mariageId));
                int[] groupSubjectIds = getGroupSubjects(_mapId, mariageId);
                for (int i = 0; i < groupSubjectIds.length; i++) {
                    if (_isManager)
                        result.addAll(getManagersAllotmentList(_mapId, groupSubjectIds[i]));
                    else
                        result.addAll(getOwnersAllotmentList(_mapId, groupSubjectIds[i]));
                }
            }

			// dzialki podmiotow grupowych, do ktorych nalezy sam podmiot
            int[] groupSubjectIds = getGroupSubjects(_mapId, _subjectId);
            for (int i = 0; i < groupSubjectIds.length; i++) {
                if (_isManager)
                    result.addAll(getManagersAllotmentList(_mapId, groupSubjectIds[i]));
                else
                    result.addAll(getOwnersAllotmentList(_mapId, groupSubjectIds[i]));
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda zwraca identyfikatory podmiotow posiadajacych prawo wlasnosci do
	 * dzialki o wskazanym identyfikatorze. */
    public List<Integer> getOwnerList(int _mapId, int _allotmentId) throws ServerException {
        try {
            List<Integer> result = new ArrayList<Integer>();
            // szukanie jednostki rejestrowej
            int[] g5jdrIds = dataSourceTools.getTargetObjectIdInRel("GESDZI", "G5RJDR", _allotmentId);
            int g5jdrId = 0;
            // With zero or several register units, the message is posted and id 0 is searched
            // instead, so the result depends on what id 0 relates to.
            if (g5jdrIds.length == 1)
                g5jdrId = g5jdrIds[0];
            else
                postMessage("Dzia\u0142ka nie nale\u017cy do \u017cadnej jednostki rejstrowej albo nale\u017cy do kilku jednostek rejestrowych");

			// szukanie od jednostki rejestrowej do G5UDZ i dalej
            int[] g5udzIds = dataSourceTools.getSourceObjectIdInRel("G5UDZ", "G5RW\u0141S", g5jdrId);
            for (int udzIndex = 0; udzIndex < g5udzIds.length; udzIndex++) {
                int g5udzId = g5udzIds[udzIndex];
				// szukanie podmiotow dla udzialu
                int[] ownerIds = dataSourceTools.getTargetObjectIdInRel("G5UDZ", "G5RPOD", g5udzId);
                for (int ownerIndex = 0; ownerIndex < ownerIds.length; ownerIndex++)
                    result.add(new Integer(ownerIds[ownerIndex]));
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda zwraca identyfikatory podmiotow posiadajacych prawo wladania do
	 * dzialki o wskazanym identyfikatorze. */
    public List<Integer> getManagerList(int _mapId, int _allotmentId) throws ServerException {
        try {
            List<Integer> result = new ArrayList<Integer>();
            // szukanie jednostki rejestrowej
            int[] g5jdrIds = dataSourceTools.getTargetObjectIdInRel("GESDZI", "G5RJDR", _allotmentId);
            int g5jdrId = 0;
            if (g5jdrIds.length == 1)
                g5jdrId = g5jdrIds[0];
            else
                postMessage("Dzia\u0142ka nie nale\u017cy do \u017cadnej jednostki rejstrowej albo nale\u017cy do kilku jednostek rejestrowych");

			// szukanie od jednostki rejestrowej do G5UDW
            int[] g5udzIds = dataSourceTools.getSourceObjectIdInRel("G5UDW", "G5RW\u0141D", g5jdrId);
            for (int udzIndex = 0; udzIndex < g5udzIds.length; udzIndex++) {
                int g5udzId = g5udzIds[udzIndex];
				// szukanie podmiotow dla udzialu
                int[] ownerIds = dataSourceTools.getTargetObjectIdInRel("G5UDW", "G5RPOD", g5udzId);
                for (int ownerIndex = 0; ownerIndex < ownerIds.length; ownerIndex++)
                    result.add(new Integer(ownerIds[ownerIndex]));
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda szuka czlonkow malzenstwa dla danego identyfikatora. */
    public List<Integer> getMariageMember(int _mapId, int _mariageId) throws ServerException {
        try {
            List<Integer> result = new ArrayList<Integer>();
            int[] tempIntArr = null;
            String objectCodeName = dataSource.getObjectCodeName(_mariageId);
            // This returns an empty list, not null, for non-marriages. A duplicated role
            // contributes nobody, so the list holds 0, 1 or 2 ids in the order husband, wife.
            if (objectCodeName != null && objectCodeName.equals("G5MLZ")) {
                tempIntArr = dataSourceTools.getTargetObjectIdInRel("G5MLZ", "G5RM\u0104\u017b", _mariageId);
                if (tempIntArr.length == 1)
                    result.add(new Integer(tempIntArr[0]));
                else if (tempIntArr.length > 1)
                    postMessage("[B\u0142\u0105d danych ewidencyjnych] Dane wskazuja na to \u017ce w ma\u0142\u017ce\u0144stwie jest wi\u0119cej ni\u017c jeden m\u0105\u017c.");

                tempIntArr = dataSourceTools.getTargetObjectIdInRel("G5MLZ", "G5R\u017bONA", _mariageId);
                if (tempIntArr.length == 1)
                    result.add(new Integer(tempIntArr[0]));
                else if (tempIntArr.length > 1)
                    postMessage("[B\u0142\u0105d danych ewidencyjnych] Dane wskazuja na to \u017ce w ma\u0142\u017ce\u0144stwie jest wi\u0119cej ni\u017c jedena \u017cona.");
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda sprawdza czy obiekt aktualnie ustawionej kopii o identyfikatorze
	 * id, jest osoba. */
    protected boolean isPerson(int _objectId) throws ServerException {
        try {
            String codeName = dataSourceTools.getObjectCodeName(_objectId);
            return codeName.equals(CODE_NAME_G5OSF);
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d przy sprawdzaniu czy podmiot jest osob\u0105");
        }
    }

	/** Metoda sprawdza czy osoba jest w malzenstwie. */
    protected boolean isInMariage(int personId) throws ServerException {
        try {
            List<Integer> list = getMariage(0, personId);
            boolean result = list != null && list.size() > 0;
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d przy sprawdzaniu czy osoba jest zam\u0119\u017cna");
        }
    }

	/** Metoda tworzy na podstawie identyfikatora dzialki element opisujacy
	 * dzialke w dokumencie XML.
	 * 
	 * @param _doc Dokument fragmentu XML.
	 * @param _allotmentEntry <code>AllotmentPartEntry</code> okreslajacy czy dzialka jest
	 *        w malzenstwie i udzial dla wlascicieli.
	 * @param _area Holder, w ktorym ustawiana jest powierzchnia dzialki.
	 * @throws ServerException */
    protected Element createAlotment(Document _doc, AllotmentPartEntry _allotmentEntry, ObjectHolder _area) throws ServerException {
        try {
            String value = null;
            Element result = _doc.createElement("allotment");

			// sheet-number
            value = dataSourceTools.getObjectAttrValue(_allotmentEntry.allotmentId, "G5IDD", "?");
            String sheetNumber = getSheetNumber(0, _allotmentEntry.allotmentId, value, null);
            if (sheetNumber != null)
                result.setAttribute("sheet-number", sheetNumber);
			// numer dzialki to ostatni segment identyfikatora
            result.setAttribute("number", Toolkit.getLastSegment(value));

			// <addres>
            int[] addrIds = dataSourceTools.getTargetObjectIdInRel("GESDZI", "G5RADR", _allotmentEntry.allotmentId);
            if (addrIds.length == 1)
                result.appendChild(createAddres(_doc, addrIds[0]));
            value = dataSourceTools.getObjectAttrValue(_allotmentEntry.allotmentId, "G5PEW", "?");
            result.setAttribute("area", value);

			// dokument stanowiacy podstawe wpisu
            value = getLandRegister(_allotmentEntry.allotmentId, null);
            result.setAttribute("document", value);
			// klasy gleby
            int[] soilIds = dataSourceTools.getSourceObjectIdInRel("G5KLU", "G5RDZE", _allotmentEntry.allotmentId);
            double soilArea = 0;
            for (int i = 0; i < soilIds.length; i++) {
                Element soilClass = _doc.createElement("soil-class");
                result.appendChild(soilClass);
                StringHolder descriptionHolder = new StringHolder();
                String key = dataSourceTools.getObjectAttrValue(soilIds[i], "G5OFU", descriptionHolder);
                if (descriptionHolder.value != null)
                    soilClass.setAttribute("description", descriptionHolder.value);
                StringBuffer sign = new StringBuffer();

                // Only the keys "Br" and "S" get a prefix; the class and subclass values are
                // appended after it, for example "B-" followed by class and subclass.
                if ("Br".equals(key))
                    sign.append("B-");
                else if ("S".equals(key))
                    sign.append("S-");

                value = dataSourceTools.getObjectAttrValue(soilIds[i], "G5OZU");
                if (value != null)
                    sign.append(value);

                value = dataSourceTools.getObjectAttrValue(soilIds[i], "G5OZK");
                if (value != null)
                    sign.append(value);

                // An empty sign is replaced by a non-breaking space so the attribute is never an
                // empty string.
                if (sign.length() == 0)
                    sign.append('\u00a0');
                soilClass.setAttribute("sign", sign.toString());
                double singleSoilArea 	= 0;
                value 					= dataSourceTools.getObjectAttrValue(soilIds[i], "G5PEW");
                if (value != null) {
                    // G5PEW is multiplied by 0.0001, for example 12500 becomes 1.2500, so G5PEW is
                    // in square metres and the result in hectares. A missing value counts as 0.
                    singleSoilArea = 0.0001 * Toolkit.getDouble(value);
                } else
                    log.info("Brak warto\u015bci na atrybucie G5PEW w objekcie posiadaj\u0105cym kod G5KLU.");

                soilArea += singleSoilArea;
                soilClass.setAttribute("area", Toolkit.formatDouble("0.0000", singleSoilArea));
            }
            // powierzchnia dzialki jest suma powierzchni klas gleb
            result.setAttribute("area", Toolkit.formatDouble("0.0000", soilArea));
            result.setAttribute("part", _allotmentEntry.part);
            result.setAttribute("part-vlaue", String.valueOf(_allotmentEntry.partDouble));
            result.setAttribute("in-mariage", _allotmentEntry.mariagePart ? "1" : "0");
            // Example: a share of "1/2" on 1.2500 ha gives 0.6250. Manager entries have a null
            // part and a partDouble of 0, so they give 0.0000.
            result.setAttribute("part-times-area", Toolkit.formatDouble(
                    "0.0000", soilArea * _allotmentEntry.partDouble));
            // The caller receives the soil-class sum through the holder. It is 0.0 when the
            // allotment has no soil classes.
            _area.setValue(new Double(soilArea));
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d przy sprawdzaniu czy osoba jest zam\u0119\u017cna");
        }
    }

	/** Metoda wybiera dane adresowe z obiektu adresu i tworzy odpowiedni wezel.
	 * 
	 * @param _doc
	 *            Dokument fragmentu XML.
	 * @return Element <addres>.
	 * @throws ServerException */
    protected Element createAddres(Document _doc, int _addresId) throws ServerException {
        try {
            String value = null;
            Element result = _doc.createElement("addres");
            value = dataSourceTools.getObjectAttrValue(_addresId, "G5MSC", "");
            result.setAttribute("city", value);
            value = dataSourceTools.getObjectAttrValue(_addresId, "G5ULC", "");
            result.setAttribute("street", value);
            value = dataSourceTools.getObjectAttrValue(_addresId, "G5NRA", "");
            result.setAttribute("haus-number", value);
            value = dataSourceTools.getObjectAttrValue(_addresId, "G5NRL", "");
            result.setAttribute("flat-number", value);
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda zwraca tekst przedstawiajacy oznaczenie ksiegi wieczystej dla
	 * wskazanej dzialki. Pierwszenstwo ma ksiega wieczysta bez zmian, potem
	 * ksiega wieczysta ze zmianami, a na koncu inny dokument.
	 * 
	 * @param _allotmentId Identyfikator dzialki w ramach aktualnej kopii.
	 * @return Sygnatura dokumentu. */
    public String getLandRegister(int _allotmentId, Holder<Integer> _docTypeHolder) throws ServerException {
        try {
            // A non-breaking space, rather than an empty string, is used when there are no
            // documents.
            String value = Character.toString('\u00A0');
            int[] documentIds = dataSourceTools.getTargetObjectIdInRel("GESDZI", "G5RPW\u0141", _allotmentId);
            // przeglada wszystkie przypisane dokumenty
            if (documentIds.length > 0) {
                String signature 		= null;
                String bestSignature 	= null;
                String theBestSignature = null;
                for (int docIndex = 0; docIndex < documentIds.length; docIndex++) {
                    StringHolder docTypeKey = new StringHolder();
                    value = dataSourceTools.getObjectAttrValue(documentIds[docIndex], "G5KDK", docTypeKey);
                    if (value != null) {
                        // An unparsable G5KDK becomes -1, which matches neither the land register
                        // type nor the range 1 to 8.
                        int docType = Toolkit.getInt(value, -1);
                        // The holder ends up with the type of the last document that was read,
                        // which is not necessarily the document whose signature is returned.
                        if (_docTypeHolder != null)
                            _docTypeHolder.value = docType;

						// sprawdza czy to ksiega wieczysta
                        if (docType == G5KDK_KW) {
							int[] changesIds = dataSourceTools
									.getSourceObjectIdInRel("G5ZMN",
											"G5RDOK", documentIds[docIndex]);
                            // A land register with no G5ZMN change pointing at it wins outright
                            // and ends the scan. A changed land register is kept only as a
                            // fallback, and a later one overwrites an earlier one.
                            if (changesIds.length == 0) {
                            	// nie bylo zmiany, to jest najlepsza
                            	theBestSignature = dataSourceTools.getObjectAttrValue(documentIds[docIndex], "G5SYG");
                                break;
                            } else
                            	// byla do niej jakas zmiana
                            	bestSignature = dataSourceTools.getObjectAttrValue(documentIds[docIndex], "G5SYG");
                        }

						// sygnatura zastepcza z dokumentu innego niz ksiega
						// wieczysta, o rodzaju od 1 do 8
                        if (signature == null && (docType >= 1 && docType <= 8))
                            signature = dataSourceTools.getObjectAttrValue(documentIds[docIndex], "G5SYG");
                    }
                }

                // Empty signatures are skipped at each priority level. When nothing usable is
                // found, a non-breaking space is returned so the attribute is never empty.
                if (theBestSignature != null && !theBestSignature.equals(""))
                    value = theBestSignature;
                else if (bestSignature != null && !bestSignature.equals(""))
                    value = bestSignature;
                else if (signature != null && !signature.equals("")) // sygnatura
                    // dokumentu
                    // (nie
                    // ksiegi
                    // wieczystej)
                    value = signature;
                else
                    value = Character.toString('\u00A0');
            }
            return value;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda odczytujaca numer arkusza ewidencyjnego dla wskazanej dzialki
	 * (obiektu typu GESDZI). Najpierw szuka go w identyfikatorze dzialki
	 * (segment "AR_..."). Gdyby go tam nie bylo, to szuka w
	 * atrybucie o nazwie przechowywanej przez pole klasy
	 * <br>
	 * ATTR_NAME_Arkusz_ewidencyjny.
	 * <br>
	 * Jesli atrybut jest slownikowy, zwracany jest klucz slownika, a nie
	 * wartosc. */
    public String getSheetNumber(int _mapId, int _allotmentId, String g5Idd, StringHolder _message) throws ServerException {
        try {
            String result = null;
            // szuka po identyfikatorze dzialki
            if (g5Idd != null) {
				// This takes the second-to-last segment of the identifier, which is expected to
				// look like "AR_2". The "AR_" prefix is stripped, so that example gives "2". A
				// bare "AR_" is ignored.
				String sheetValue = Toolkit.getLastSegment(g5Idd, 1); // AR_2

				if (sheetValue.startsWith("AR_") && sheetValue.length() > 3)
					result = sheetValue.substring(3);
            }

			// w razie braku oznaczenia szuka na atrybucie
			// o nazwie przechowywanej w polu klasy ATTR_NAME_Arkusz_ewidencyjny
            if (result == null) {
                // For dictionary attributes the value read is the dictionary key, not the displayed
                // description, so the sheet number keeps its stored form.
                result = dataSourceTools.getObjectAttrValue(_allotmentId, ATTR_NAME_Arkusz_ewidencyjny);
            }

            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda tworzy naglowek raportu z danymi jednostki terytorialnej.
	 * 
	 * @param _doc
	 *            Dokument fragmentu XML.
	 * @param _registerUnitId
	 *            Identyfikator jednostki rejestrowej.
	 * @param _extendId
	 *            Identyfikator obrebu ewidencyjnego (obiektu typu GESOBR).
	 * @return Element header.
	 * @throws ServerException */
    protected Element createHeader(Document _doc, int _registerUnitId, int _extendId) throws ServerException {
        try {
            Element result = _doc.createElement("header");
            String teryt = null;
            // With a precinct given, TERYT comes from its G5IDJ via the linked unit. If the unit
            // link is not unique, object id 0 is queried.
            if (_extendId != 0) {
                int teevnt = 0;
                int[] tmpIntArr = dataSourceTools.getTargetObjectIdInRel("GESOBR", "G5RJEW", _extendId);
                if (tmpIntArr.length == 1)
                    teevnt = tmpIntArr[0];
                teryt = dataSourceTools.getObjectAttrValue(teevnt, "G5IDJ", "");
            } else
            // pobiera dane z macierzystej kopii
                teryt = dataSource.getTERYT(mapId);

            // Levels 1 to 3 resolve to voivodship, poviat and evidence unit. Unresolved levels are
            // shown as "?".
            String voivodshipValue = TerytHelper.getTerytHelper().resolve(teryt, 1);
            if (voivodshipValue == null)
                voivodshipValue = "?";
            Element voivodship = _doc.createElement("voivodship");
            voivodship.setAttribute("value", voivodshipValue);
            result.appendChild(voivodship);

            String poviatValue = TerytHelper.getTerytHelper().resolve(teryt, 2);
            if (poviatValue == null)
                poviatValue = "?";
            Element poviat = _doc.createElement("poviat");
            poviat.setAttribute("value", poviatValue);
            result.appendChild(poviat);

            // evidence-unit: jednostka ewidencyjna
            String evidenceUnitValue = TerytHelper.getTerytHelper().resolve(teryt, 3);
            if (evidenceUnitValue == null)
                evidenceUnitValue = "?";
            Element evidenceUnit = _doc.createElement("evidence-unit");
            evidenceUnit.setAttribute("value", evidenceUnitValue);
            result.appendChild(evidenceUnit);

            // <extend> obreb ewidencyjny, jesli podany
            if (_extendId != 0) {
                String extendName = dataSourceTools.getObjectAttrValue(_extendId, "G5NAZ", "?");
                String extendNumber = dataSourceTools.getObjectAttrValue(_extendId, "G5NRO", "?");
                Element extend = _doc.createElement("extend");
                extend.setAttribute("value", extendNumber + "-" + extendName);
                result.appendChild(extend);
            }

            // <register-unit> numer jednostki rejestrowej
            if (_registerUnitId != 0) {
                String registerUnitName = dataSourceTools.getObjectAttrValue(_registerUnitId, "G5IJR", "?");
                Element nrUnitReg = _doc.createElement("register-unit");

				// odczytujemy tylko ostatni segment identyfikatora
                nrUnitReg.setAttribute("value", Toolkit.getLastSegment(registerUnitName));
                result.appendChild(nrUnitReg);
            }

            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda tworzy obiekt wezla <i>owner</i> lub <i>manager</i> w zaleznosci od
	 * ustawienia odpowiedniego parametru.
	 * 
	 * @param _doc
	 *            Dokument fragmentow XML, dla ktorego bedzie utworzony wezel.
	 * @param _currentPartId
	 *            Identyfikator obiektu udzialu.
	 * @param _currentOwnerManagerId
	 *            Identyfikator obiektu wlasciciela lub wladajacego.
	 * @param _isManager
	 *            Okreslenie czy obslugujemy wlasciciela czy wladajacego.
	 * @param _areOthers
	 *            Czy zamiast danych podmiotu wstawic wezel others.
	 * @throws ServerException */
    protected Element createOwnerManager(Document _doc, int _currentPartId, int _currentOwnerManagerId, boolean _isManager, boolean _areOthers) throws ServerException {
        try {
            String elementKey = "owner";
            if (_isManager)
                elementKey = "manager";

            Element result = _doc.createElement(elementKey);
            if (!_areOthers) {
                if (_currentPartId != 0) {
                    String part = dataSourceTools.getObjectAttrValue(_currentPartId, "G5UD");
                    if (part != null)
                        result.setAttribute("part", part);
					// dla wladajacego atrybut kind-of, zalezny od
					// wartosci atrybutu G5RWD obiektu G5UDW
                    if (_isManager) {
                        StringHolder keyHolder = new StringHolder();
                        dataSourceTools.getObjectAttrValue(_currentPartId, "G5RWD", keyHolder);
                        if (keyHolder.value != null)
                            result.setAttribute("kind-of", keyHolder.value);
                    }
                }

                int codeId = dataSource.getCode(_currentOwnerManagerId);
                String codeName = dataSource.getCodeName(codeId);
                if (codeName.equals("G5OSF"))
                    result.appendChild(createPersonData(_doc, _currentOwnerManagerId));
                else if (codeName.equals("G5INS"))
                    result.appendChild(createIntitutionData(_doc, _currentOwnerManagerId));
                else if (codeName.equals("G5MLZ"))
                    result.appendChild(createMariageData(_doc, _currentOwnerManagerId));
                else if (codeName.equals("G5OSZ"))
                    result.appendChild(createGroupOwnerData(_doc, _currentOwnerManagerId));
            } else {
                Element others = _doc.createElement("others");
                result.appendChild(others);
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda tworzy obiekt wezla <i>person</i>. 
	 * 
	 * @param _doc
	 *            Dokument fragmentu XML.
	 * @param _personId
	 *            Identyfikator osoby w aktualnie ustawionej kopii roboczej.
	 * @return Element <person>.
	 * @throws ServerException */
    protected Element createPersonData(Document _doc, int _personId) throws ServerException {
        try {
            String value = null;
            Element owner = _doc.createElement("person");
            value = dataSourceTools.getObjectAttrValue(_personId, "G5PIM", "");
            owner.setAttribute("first-name", value);
            value = dataSourceTools.getObjectAttrValue(_personId, "G5NZW", "");
            owner.setAttribute("last-name", value);
            value = dataSourceTools.getObjectAttrValue(_personId, "G5OIM", "");
            owner.setAttribute("father-name", value);
            value = dataSourceTools.getObjectAttrValue(_personId, "G5MIM", "");
            owner.setAttribute("mather-name", value);
            // <addres>
            int[] addrs = dataSourceTools.getTargetObjectIdInRel("G5OSF", "G5RADR", _personId);
            if (addrs.length == 1)
                owner.appendChild(createAddres(_doc, addrs[0]));

            return owner;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda tworzy obiekt wezla <i>intitution</i>.
	 * 
	 * @param _doc
	 *            Dokument fragmentu XML.
	 * @param _intitutionId
	 *            Identyfikator instytucji w aktualnie ustawionej kopii roboczej.
	 * @throws ServerException */
    protected Element createIntitutionData(Document _doc, int _intitutionId) throws ServerException {
        try {
            String value = null;
            Element owner = _doc.createElement("intitution");
            value = dataSourceTools.getObjectAttrValue(_intitutionId, "G5NPE", "");
            owner.setAttribute("name", value);
            value = dataSourceTools.getObjectAttrValue(_intitutionId, "G5RGN", "\u2015");
            owner.setAttribute("regon", value);
            value = dataSourceTools.getObjectAttrValue(_intitutionId, "G5NIP", "\u2015");
            owner.setAttribute("nip", value);
            // <addres>
            int[] addrs = dataSourceTools.getTargetObjectIdInRel("G5INS", "G5RADR", _intitutionId);
            if (addrs.length == 1)
                owner.appendChild(createAddres(_doc, addrs[0]));

            return owner;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda tworzy dane wezla malzenstwa. */
    protected Element createMariageData(Document _doc, int _mariageId) throws ServerException {
        try {
            Element result = _doc.createElement("mariage");
            int[] tempIntArray = null;
            // Wife comes before husband here, the reverse of getMariageMember.
            tempIntArray = dataSourceTools.getTargetObjectIdInRel("G5MLZ", "G5R\u017bONA", _mariageId);
            if (tempIntArray.length == 1)
                result.appendChild(createPersonData(_doc, tempIntArray[0]));
            else
                log.info("W ma\u0142\u017ce\u0144stwie musi by\u0107 dok\u0142adnie jedna \u017cona.");

            tempIntArray = dataSourceTools.getTargetObjectIdInRel("G5MLZ", "G5RM\u0104\u017b", _mariageId);
            if (tempIntArray.length == 1)
                result.appendChild(createPersonData(_doc, tempIntArray[0]));
            else
                log.info("W ma\u0142\u017ce\u0144stwie musi by\u0107 dok\u0142adnie jeden m\u0105\u017c.");
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda tworzy obiekt wezla <i>group-owner</i> wraz z danymi podmiotow
	 * wchodzacych w sklad grupy.
	 */
    protected Element createGroupOwnerData(Document _doc, int _groupOwnerId) throws ServerException {
        try {
            String value = null;
            Element owner = _doc.createElement("group-owner");
            value = dataSourceTools.getObjectAttrValue(_groupOwnerId, "G5NPE", "");
            owner.setAttribute("name", value);
            value = dataSourceTools.getObjectAttrValue(_groupOwnerId, "G5RGN", "\u2015");
            owner.setAttribute("regon", value);
            value = dataSourceTools.getObjectAttrValue(_groupOwnerId, "G5NIP", "\u2015");
            owner.setAttribute("nip", value);
            // <addres>
            int[] addrs = dataSourceTools.getTargetObjectIdInRel("G5OSZ", "G5RADR", _groupOwnerId);
            if (addrs.length == 1)
                owner.appendChild(createAddres(_doc, addrs[0]));

            int[] partIds = dataSourceTools.getTargetObjectIdInRel("G5OSZ", "G5RSKD", _groupOwnerId);
            for (int i = 0; i < partIds.length; i++) {
                int partOwnerId = partIds[i]; // identyfikator obiektu
                int codeId = dataSource.getCode(partOwnerId);
                String codeName = dataSource.getCodeName(codeId);
                if (codeName.equals("G5OSF"))
                    owner.appendChild(createPersonData(_doc, partOwnerId));
                else if (codeName.equals("G5INS"))
                    owner.appendChild(createIntitutionData(_doc, partOwnerId));
                else if (codeName.equals("G5MLZ"))
                    owner.appendChild(createMariageData(_doc, partOwnerId));
                else if (codeName.equals("G5OSZ"))
                    log.info("Nie przewiduje si\u0119, by w sk\u0142ad podmiot grupowego wchodzi\u0142 inny podmiot grupowy.");
            }
            return owner;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia wypisu z rejestru grunt\u00f3w");
        }
    }

	/** Metoda zwraca liczbe wypelnionych elementow listy allotmentList. 
	 * Element jest wypelniony, gdy allotmentId != 0.
	 * 
	 * @param _allotmentList Lista identyfikatorow dzialek.
	 * @return Liczba wypelnionych elementow. */
    public static int countAllotmentFilled(List<AllotmentPartEntry> _allotmentList) {
        int result = 0;
        // Entries with allotmentId 0, such as those from the no-arg constructor, are not counted.
        for (int i = 0; i < _allotmentList.size(); i++)
            if (_allotmentList.get(i).allotmentId != 0)
                result++;
        return result;
    }

	/** Metoda zwraca informacje o wlascicielach i wladajacych danej dzialki.
	 * @param _allotmentId identyfikator dzialki w aktualnie ustawionej kopii
	 * @throws ServerException */
    public List<OwnerInfo> getOwnerInfo(int _allotmentId) throws ServerException {
        // Both counters are reset on every call, so group labels such as "M1" or "G1" are numbered
        // per allotment and restart at 1 for each one; the counters are instance fields, so
        // concurrent calls on one instance would interleave the numbering.
        try {
            mlzNo = 0;
            oszNo = 0;

            List<OwnerInfo> result = new ArrayList<OwnerInfo>();

			// szukanie jednostki rejestrowej
            int[] g5jdrIds = dataSourceTools.getTargetObjectIdInRel("GESDZI", "G5RJDR", _allotmentId);
            // With zero or several register units, this returns an empty list and logs a warning
            // instead of guessing.
            if (g5jdrIds.length != 1) {
                log.warning("Nie znaleziono jednostki rejestrowej dla dzia\u0142ki (id=" + _allotmentId + ")" +
                        ", albo jest wi\u0119cej ni\u017cjedna jednostka rejestrowa");
            } else {
                // najpierw udzialy wlasnosci: "G5RW\u0141S",
				// nastepnie wszystkie G5UDW: "G5RW\u0141D"
				List<OwnerInfo> owners 		= getOwnerInfoJDR(g5jdrIds[0], "G5UDZ", "G5RW\u0141S");
                List<OwnerInfo> managers 	= getOwnerInfoJDR(g5jdrIds[0], "G5UDW", "G5RW\u0141D");

                result.addAll(owners);
                result.addAll(managers);
            }
            return result;
        } catch (ServerException se) {
            throw se;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d tworzenia listy w\u0142a\u015bcicieli/w\u0142adaj\u0105cych dla dzia\u0142ki o " +
                    "identyfikatorze allotmentId=" + _allotmentId + "");
        }
    }

	private List<OwnerInfo> getOwnerInfoJDR(int jdrId, String codeName, String relationName) throws ServerException {
        try {
            List<OwnerInfo> result 	= new ArrayList<OwnerInfo>();
            StringHolder auxChr 	= new StringHolder();
            int[] g5uIds = dataSourceTools.getSourceObjectIdInRel(codeName, relationName, jdrId);
            for (int uIndex = 0; uIndex < g5uIds.length; uIndex++) {
                int g5uId = g5uIds[uIndex];
                // szukaj podmiotow udzialu
                int[] ownerIds = dataSourceTools.getTargetObjectIdInRel(codeName, "G5RPOD", g5uId);
                for (int ownerIndex = 0; ownerIndex < ownerIds.length; ownerIndex++) {
                    int id = ownerIds[ownerIndex];
                    // Kind of right and the substitute kind depend only on the share, not on the
                    // subject, so they are recomputed identically for each subject of the same
                    // share. The auxChr holder is reused, and its value is read right after this
                    // call.
                    String jwChr 			= getJWCHR(g5uId, codeName, auxChr);
                    String auxPart 			= dataSourceTools.getObjectAttrValue(g5uId, "G5UD");
                    // The JWUDSTR text takes precedence over the raw G5UD share and falls back to
                    // it only when missing. Both are passed on so the caller can show either.
                    String part 			= dataSourceTools.getObjectAttrValue(g5uId, "JWUDSTR", (String)null);
                    if(part == null)
                        part = auxPart;
                    String registerGroup 	= dataSourceTools.getObjectAttrValue(g5uId, "JWGRUPA", "");

                    List<OwnerInfo> tempResult = procesSimpleOwner(id, jwChr, auxChr.value, part, auxPart, registerGroup);
                    result.addAll(tempResult);
                }
            }
            return result;
        } catch (Exception e) {
            throw new ServerException(e, "B\u0142\u0105d czytania danych dla jednostki rejestrowej JDR");
        }
    }

    private List<OwnerInfo> procesSimpleOwner(int ownerId, 
            String jwChr, String auxChr, String part, String auxPart, String registerGroup) 
    throws ServerException {
        List<OwnerInfo> result 		= new ArrayList<OwnerInfo>();
        // The code name is assumed to be non-null; an unknown object would throw
        // NullPointerException here.
        String subjectCodeName 		= dataSourceTools.getObjectCodeName(ownerId);

        // Only natural persons and institutions become entries. Marriages and group subjects are
        // expanded recursively into their members, and any other code name yields an empty list.
        if (subjectCodeName.equals(CODE_NAME_G5OSF) || subjectCodeName.equals(CODE_NAME_G5INS)) {
            OwnerInfo ownerInfo 		= new OwnerInfo();
            ownerInfo.kind 				= jwChr;
            ownerInfo.auxKind 			= auxChr;
            ownerInfo.group 			= "";
            ownerInfo.part 				= part;
            ownerInfo.auxPart 			= auxPart;
            ownerInfo.registerGoup 		= registerGroup;
            ownerInfo.name 				= createName(ownerId, subjectCodeName);
            ownerInfo.address 			= createAddress(ownerId, subjectCodeName);
            StringHolder description 	= new StringHolder();
            String sti 					= dataSourceTools.getObjectAttrValue(ownerId, "G5STI", null, description, false);
            // The status is the dictionary description of G5STI, not its stored value, and is
            // empty when the attribute is unset.
            ownerInfo.status 			= (sti != null ? description.value: "");
            ownerInfo.groupName 		= "";
            result.add(ownerInfo);
        } else
        if (subjectCodeName.equals(CODE_NAME_G5MLZ)) {
            // szukaj osob
            List<OwnerInfo> mariage = getOwnerInfoMLZ(
                ownerId, jwChr, auxChr, part, auxPart, registerGroup);
            result.addAll(mariage);
        } else 
        if (subjectCodeName.equals(CODE_NAME_G5OSZ)) {
            String oszName 		= dataSourceTools.getObjectAttrValue(ownerId, "G5NPE", "");
            List<OwnerInfo> groupSubjects = getOwnerInfoOSZ(ownerId, jwChr, auxChr, part, auxPart, registerGroup, oszName);
            result.addAll(groupSubjects);
        }
        return result;
    }

    private String createName(int ownerId, String subjectCodeName) throws ServerException {
        StringBuilder result = new StringBuilder();
        if (subjectCodeName.equals("G5OSF")) {
            String nzw 		= dataSourceTools.getObjectAttrValue(ownerId, "G5NZW", "");
            String pim 		= dataSourceTools.getObjectAttrValue(ownerId, "G5PIM", "");
            String dim 		= dataSourceTools.getObjectAttrValue(ownerId, "G5DIM", "");
            String oim 		= dataSourceTools.getObjectAttrValue(ownerId, "G5OIM", (String) null);
            String mim 		= dataSourceTools.getObjectAttrValue(ownerId, "G5MIM", (String) null);
            String psl 		= dataSourceTools.getObjectAttrValue(ownerId, "G5PSL", (String) null);

            result.append(nzw);
            result.append(" " + pim);
            result.append(" " + dim);
			// When only one parent name is known, only that name is printed, for example
			// ", rodzice: Jan".
			if (oim != null || mim != null) {
                result.append(", rodzice:");
                if (oim != null)
                    result.append(" " + oim);
                if (mim != null)
                    result.append(" " + mim);
            }
            if (psl != null) {
                result.append(", PESEL: " + psl);
            }
        } else if (subjectCodeName.equals("G5INS")) {
            String npe = dataSourceTools.getObjectAttrValue(ownerId, "G5NPE", "");
            String rgn = dataSourceTools.getObjectAttrValue(ownerId, "G5RGN", (String) null);
            String nip = dataSourceTools.getObjectAttrValue(ownerId, "G5NIP", (String) null);

            result.append(npe);
            if (rgn != null)
                result.append(", REGON: " + rgn);

            if (nip != null)
                result.append(", NIP: " + nip);
        }
        return result.toString();
    }

    private String createAddress(int ownerId, String subjectCodeName) throws ServerException {
        StringBuilder result 	= new StringBuilder();
        // adres podmiotu
        int[] addrs 			= dataSourceTools.getTargetObjectIdInRel(subjectCodeName, "G5RADR", ownerId);
        // An address is built only when there is exactly one address relation. Zero or several
        // addresses give an empty string.
        if (addrs.length == 1) {
            String ulc 			= dataSourceTools.getObjectAttrValue(addrs[0], "G5ULC", (String)null);
            String msc 			= dataSourceTools.getObjectAttrValue(addrs[0], "G5MSC", "");
            String nra 			= dataSourceTools.getObjectAttrValue(addrs[0], "G5NRA", "");
            String nrl 			= dataSourceTools.getObjectAttrValue(addrs[0], "G5NRL", (String)null);
            String kod 			= dataSourceTools.getObjectAttrValue(addrs[0], "G5KOD", (String)null);
            String pcz 			= dataSourceTools.getObjectAttrValue(addrs[0], "G5PCZ", (String) null);

			// Street-style format: "{street} {house} m.{flat}, {postcode} {city}". Without a
			// street, the city comes first: "{postcode} {city} {house} m.{flat}".
			if (ulc != null) {
				// {ulica} {nr domu} m.{mieszk.}, {kod} {msc}
                result.append(ulc);
                result.append(" " + nra);
                if (nrl != null)
                    result.append(" m." + nrl);
                result.append(',');
				if (kod != null)
					result.append(" " + kod);
				result.append(" " + msc);

				if (pcz != null && !pcz.equalsIgnoreCase(msc)) {
					result.append(", poczta: " + pcz);
                }
            } else {
				// {kod} {msc} {nr domu} m.{mieszk.}
				if (kod != null) {
					result.append(kod + " ");
                }
				result.append(msc);
                result.append(" " + nra);
                if (nrl != null)
                    result.append(" m." + nrl);
				if (pcz != null && !pcz.equalsIgnoreCase(msc)) {
					result.append(", poczta: " + pcz);
                }
            }
        }
        return result.toString();
    }

    private List<OwnerInfo> getOwnerInfoOSZ(int ownerId, String jwChr, String auxChr, 
        String part, String auxPart, String registerGroup, String groupName) 
    throws ServerException {
        List<OwnerInfo> result  		= new ArrayList<OwnerInfo>();
        // szukaj czlonkow grupy
        int[] subjectsIds 				= dataSourceTools.getTargetObjectIdInRel("G5OSZ", "G5RSKD", ownerId);
        List<OwnerInfo> tmpResult 		= null;
		for (int i = 0; i < subjectsIds.length; i++) {
            tmpResult = procesSimpleOwner(subjectsIds[i], 
                    jwChr, auxChr, part, auxPart, registerGroup);
            result.addAll(tmpResult);
        }

        // The group counter is advanced once per group subject, even when it has no members.
        // Members keep their own prefix, so a marriage inside the first group becomes "G1M1".
        oszNo++;
        for (int i = 0; i < result.size(); i++) {
            // The group number is prepended to any label already set by a nested marriage rather
            // than replacing it, so the marriage number stays visible after the group prefix.
            result.get(i).group = "G" + oszNo + result.get(i).group;
            result.get(i).groupName = groupName;
        }
        return result;
    }

    private List<OwnerInfo> getOwnerInfoMLZ(int ownerId, String jwChr, String auxChr, 
            String part, String auxPart, String registerGroup) 
            throws ServerException {
        List<OwnerInfo> result = new ArrayList<OwnerInfo>();
        List<Integer> persons = getMariageMember(0, ownerId);
        // Both spouses are required. With only one member found, the marriage contributes no
        // owners at all rather than a single person.
        if (persons.size() == 2) {
            List<OwnerInfo> tmpResult = null;

            tmpResult = procesSimpleOwner(persons.get(0).intValue(), 
                    jwChr, auxChr, part, auxPart, registerGroup);
            result.addAll(tmpResult);
            tmpResult = procesSimpleOwner(persons.get(1).intValue(), 
                    jwChr, auxChr, part, auxPart, registerGroup);
            result.addAll(tmpResult);
        }

        // ponumerowanie grup
        mlzNo++;
        // This overwrites any group label on the members, unlike the group case, which prepends to
        // it.
        for (int i = 0; i < result.size(); i++)
            result.get(i).group = "M" + mlzNo;
        return result;
    }

	/** Metoda wybiera rodzaj prawa dla udzialu. Pierwszenstwo ma atrybut JWCHR,
	 * w przeciwnym razie dla G5UDW opis atrybutu G5RWD, a dla pozostalych
	 * "Wlasnosc". W auxResult zwracana jest wartosc zastepcza.
	 */
    private String getJWCHR(int id, String codeName, StringHolder auxResult)
            throws ServerException {
        StringHolder description = new StringHolder();
        String tempResult = null;
        if (codeName.equals("G5UDW")) {
            tempResult = dataSourceTools.getObjectAttrValue(id, "G5RWD",
                    description);
            if (description.value != null)
                tempResult = description.value;
        } else
            tempResult = "W\u0142asno\u015b\u0107";
        // An explicit JWCHR attribute always wins. The derived value still goes to auxResult, so
        // callers get both.
        String result = dataSourceTools.getObjectAttrValue(id, "JWCHR");
        if (result == null)
            result = tempResult;
        if (auxResult != null)
            auxResult.value = tempResult;
        return result;
    }


	/** Klasa pomocnicza wykorzystywana przy tworzeniu listy dzialek, dla ktorych
	 * wskazana osoba fizyczna, prawna lub grupowa wystapila jako wlasciciel lub
	 * wladajacy. */
    public static class AllotmentPartEntry {

		public int            	allotmentId;

		/** Oznacza udzial w dzialce, np. 4/5 */
		public String	   		part;			

		/** Liczba reprezentujaca part w postaci zmiennoprzecinkowej. 
		 * Wyliczana na podstawie part. */
		public double          	partDouble;		

		/** Wskazuje czy aktualny allotment/part nalezy
		 * do udzialu w ramach malzenstwa. */
		public boolean          mariagePart;

		public AllotmentPartEntry() {
            this(0, "0", false);
        }

        public AllotmentPartEntry(int _allotmentId, String _part, boolean _mariagePart) {
            allotmentId = _allotmentId;
            part = _part;
            // A null part gives 0, so manager entries contribute nothing to weighted area sums.
            partDouble = (_part != null ? Toolkit.partStringToDouble(_part) : 0);
            mariagePart = _mariagePart;
        }

        @Override
        public String toString() {
            return getClass().getName() + "[allotmentId=" + allotmentId +
                 "; part=" + part + "]";
        }

    }

}
