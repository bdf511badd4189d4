/*
 * Serves one session's graphics requests. It reads maps, code groups, attributes, dictionaries,
 * object geometry and documents through the session's DataSource and turns the row lists into IDL
 * structures. Report, coordinate and document-file requests go to the two web-service wrappers
 * taken from the session. The constructor must run first: it loads the static code and unit maps,
 * which all instances share, and builds the DocumentManager. getMapsAttrs fills the per-instance
 * attributesMap that attribute lookups and fillRaportData read, and setRaport must supply
 * raportImpl before the report methods are used. Errors are wrapped as ServerException inside the
 * class and as DBServerException at the public boundary.
 */
package inet.server;

import inet.common.FileUrl;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Attribute;
import inet.common.struct.EventDef;
import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.common.util.queryifce.MetadataHelper;
import inet.common.util.queryifce.ParametersMap;
import inet.eservice.util.GIIntegraWrapper;
import inet.idl.AttrName;
import inet.idl.AttributeDef;
import inet.idl.AttributeValue;
import inet.idl.Category;
import inet.idl.Clause;
import inet.idl.CodeConfig;
import inet.idl.DBServerException;
import inet.idl.DictionaryEntry;
import inet.idl.Document;
import inet.idl.EdiPoint;
import inet.idl.EdiVertex;
import inet.idl.EdiVertexSeqHolder;
import inet.idl.FreestyleRaportAttribute;
import inet.idl.Group;
import inet.idl.IGraphicsOperations;
import inet.idl.IdentifableItem;
import inet.idl.IntegraOwner;
import inet.idl.LayerConfig;
import inet.idl.RasterDef;
import inet.idl.SStringHolder;
import inet.idl.StringStringItem;
import inet.idl.SystematicsData;
import inet.idl.TAttrValuesInfo;
import inet.idl.TCode;
import inet.idl.TCodeBoundary;
import inet.idl.TCoor;
import inet.idl.TDesc;
import inet.idl.TDocument;
import inet.idl.TObAttrValue;
import inet.idl.TObGeom;
import inet.idl.TObject;
import inet.idl.TObjectInfo;
import inet.idl.TOwnerObjectInfo;
import inet.idl.TRect;
import inet.idl.TResultObject;
import inet.idl.TResultSymbol;
import inet.idl.TransformedPoint;
import inet.idl.Unit;
import inet.idl.ikerg.IdArea;
import inet.server.geom.GeometrySource;
import inet.server.raport.OnlineRaport;

import java.awt.geom.Point2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * Część określona przez IDL klasy Graphics.
 */

public class GraphicsImpl implements IGraphicsOperations {
	/**
	 * A single logger named after the package. The static nested MetadataHelperImpl and the static
	 * formatting helpers also log through it.
	 */
	protected static Logger log = Logger.getLogger(GraphicsImpl.class.getPackage().getName());

	/**
	 * The vertex status bits below are tested by createObject. They decide whether a ring of
	 * vertices must be closed by repeating its first point.
	 */
	private final int IF_BEGIN_FIRST_CONTOUR = 2; //Początek pierwszego silnie zakrzywionego offsetowanego segmentu linii.
	private final int IF_END_FIRST_CONTOUR = 4; //Koniec pierwszego silnie zakrzywionego offsetowanego segmentu linii.
	private final int IF_BEGIN_SECOND_CONTOUR = 8; //Początek drugiego silnie zakrzywionego offsetowanego segmentu linii.
	private final int IF_END_SECOND_CONTOUR = 16; //Koniec drugiego silnie zakrzywionego offsetowanego segmentu linii.
	private final int IF_ORIGINAL = 0x00010000; //Oryginalny wierzchołek.
	private final int IF_GRAPHIC = 0x00020000; //Wierzchołek, w którym zmienił się fragment kodu.
	/**
	 * The combined mask is 2|4|8|16 = 30. createObject requires all four bits at once, so a status
	 * of 30 counts as a contour and a status of 6 does not.
	 */
	private final int IF_CONTOUR = IF_BEGIN_FIRST_CONTOUR |
									  IF_END_FIRST_CONTOUR |
	                                  IF_BEGIN_SECOND_CONTOUR |
									  IF_END_SECOND_CONTOUR;                       //Flaga konturu. 

	/**
	 * With the default locale this pattern gives at least one integer digit and exactly four
	 * fraction digits. For example 3.14159 becomes "3.1416" and 2.5 becomes "2.5000"; the decimal
	 * separator comes from the locale.
	 */
	private static final String defaultPattern = "#0.0000"; //Domyślny format liczby (dla pól niepouzupełnionych). 
	/**
	 * The value of this attribute is sent to the map web service in place of internal object ids,
	 * by getPredefinedReport, resolveIdentifiers and getFiles4Object.
	 */
	private static final String GIV_ATTR_NAME_IDENTIFIER = "_identifier"; //Atrybut identyfikująycy obiekt w systemie geo-Info Viewer. 
	
	/**
	 * Gives access to the user id, permissions context, configured subjects and event logging used
	 * by many methods below.
	 */
	private SessionImpl session; //Otwarta sesja. 
	/**
	 * Every database read in this class goes through this object; it comes from the session in the
	 * constructor.
	 */
	private DataSource dataSource; //Kanał sterujący połączeniem z bazą danych. 
	
	/**
	 * Static, so it is shared by every instance in the JVM. It is filled once by the first
	 * constructor, from the map configuration with the lowest id. Its TCode entries leave attrIds,
	 * relIds, symbolIds and actionIds as null.
	 */
	private static Map<Integer, TCode> codesMap = null; //Stablica kodów przechowywana w pamięci. 
	/**
	 * Keyed by attribute id. Each entry groups all code or group bindings of one attribute. It is
	 * filled only by getMapsAttrs, so it stays empty until that method has run.
	 */
	private Map<Integer, AttrEntry> attributesMap = new HashMap<Integer, AttrEntry>(); //Tablica atrybutów przechywana w pamięci. 
	
	/**
	 * Static like codesMap and loaded once. getUnit reads it, and useUnit uses the converter
	 * factor it holds.
	 */
	private static Map<Integer, Unit> unitsMap= null; //Tablica z jednostkami.

	/**
	 * Built in the constructor from configured paths and handles document copies and releases for
	 * getDocument, releaseDocument and getDocuments.
	 */
	private DocumentManager documentManager = null; //Mianager zarządzający procesem pracy ze wskazanymi plikami tekstowymi (lub dokumentami). 
	
	/**
	 * Stays null until setRaport is called. wrgCreate, createAllotmentListRaport and the owner and
	 * manager lookups dereference it.
	 */
	private RaportImpl raportImpl = null; //Moduł generowania raportow. 
	/**
	 * Taken from the session in the constructor. The web-service section and the freestyle and
	 * predefined report methods call it.
	 */
	private GIMapWrapper giMapWrapper = null; //Klasa komunikacji z systemem GIViewer poprzez Web-Service. 
	/**
	 * Used by the integra* methods and getClause, and exposed through getIntegraWrapper.
	 */
	private GIIntegraWrapper giIntegraWrapper = null; //Klasa komunikacji z systemem GIIntegra poprzez Web-Service.

	/**
		Konstruktor obiektu.
		@param session Otwarta sesja.
	*/
	public GraphicsImpl(SessionImpl session) throws ServerException {
		// A ServerException is rethrown unchanged; any other exception is wrapped with a
		// constructor message. A failed construction therefore always surfaces as ServerException.
		try {
			log.finest("GraphicsImpl(" + session + ")");
			this.session = session;
			this.dataSource = session.getDataSource();

			// The static maps are loaded only when still null. The first instance pays for the
			// queries, and later instances reuse the cached data without reloading it.
			if (codesMap == null) {
				initCodesMap();
			}

			if (unitsMap == null) {
				initUnitsMap();
			}
			
			// The source path, the HTTP document paths (file name and URL) and the aliases path
			// all come from the global ServerApp configuration.
			String sourcePath = ServerApp.configuration.getSourcePath();
			//Ponieważ pliki muszą zostać przekazane do klienta, podstawienie URL na ścieżkę dla dokumentów 
			FileUrl httpDocsPaths = ServerApp.configuration.getHTTPDocsPaths();
			String aliasesPath = ServerApp.configuration.getDocumentsAliases();
			documentManager = new DocumentManager(sourcePath, httpDocsPaths.filename, httpDocsPaths.url, aliasesPath, dataSource);

			//Inicejalizacja web-service'ów. 
			giMapWrapper = session.getGIMapWrapper();
			giIntegraWrapper = session.getGIIntegraWrapper();
			
			
			log.finest("GraphicsImpl");
		} catch (ServerException dbse) {
			throw dbse;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd konstruktora GraphicsImpl");
		}
	}
	
	/**
		Odczytywanie wartości atrybutów dla obiektu w postaci Stringów
		@param objectIdString Identyfikator obiektu.
	*/
	public TObAttrValue [] getObjectAttrValues(String objectIdString) throws DBServerException {
		try {
			log.finest("getObjectAttrValues(objectIdString=" + objectIdString + ")");
			TObAttrValue[] result;

			// The client-side string id is converted to the internal numeric id before any query.
			// A string the converter rejects ends the call with a DBServerException.
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			DatabaseArrayList dbResult = dataSource.getAttrsValue(objectId);

			//Sortowanie (ASC) wierszy według wartości kolumny 6; wiersze bez wartości trafiają na koniec. 
			Collections.sort(dbResult,
				 new Comparator<Object>() {
					 // Column 6 values must be mutually Comparable, since compareTo is called on
					 // them directly. Rows that are not Lists compare as equal and keep their
					 // relative order, because Collections.sort is stable.
					 public int compare(Object row1, Object row2) {
						int result = 0;
						if (row1 instanceof List && row2 instanceof List) {
							Object obj1 = ((List)row1).get(6);
							Object obj2 = ((List)row2).get(6);
							if (obj1 != null && obj2 != null) {
								result = ((Comparable) obj1).compareTo(obj2);
							} else if (obj1 != null) {
								result = -1;
							} else {
								result = 1;
							}
						}
						return result;
					 }
				 }
			);

			result = new TObAttrValue[dbResult.size()];
			for (int row = 0; row < dbResult.size(); row++) {
				result[row] = new TObAttrValue();
				// Column layout of each row: 0 attribute id, 1 value, 2 description, 3 type, 4
				// unit id, 5 number format. The value column must not be null, because toString is
				// called on it.
				String value = dbResult.getObject(row, 1).toString();
				String description = dbResult.isNull(row, 2) ? null : dbResult.getObject(row, 2).toString();
				// A description that is empty or equal to the value is dropped. So value "12" with
				// description "12" gives "12", and with description "Road" gives "12 - Road".
				if (description != null && (description.equals("") || description.equals(value))) {
					description = null;
				}
				result[row].attrId = dbResult.getInt(row, 0);
				result[row].value = value + (description != null ? " - " + description : "");
				result[row].type = dbResult.getByte(row, 3);
				//Domyślnie nie ma jednostki ani formatu. 
				int unitId = 0;
				if (!dbResult.isNull(row, 4)) {
					unitId = dbResult.getInt(row, 4);
				}
				//Domyślnie nie ma formatu. 
				String format = null;
				if (!dbResult.isNull(row, 5)) {
					format = dbResult.getString(row, 5);
				}
				// Type 1 is treated as numeric: the combined text is parsed as a double. A type-1
				// row must therefore carry no appended description, or Double.parseDouble throws
				// and the whole call ends in a DBServerException.
				if (result[row].type == 1) {
					double doubleValue = Double.parseDouble(result[row].value);
					if (unitId != 0) {
						// useUnit divides by the unit's converter, so 25000 with a converter of
						// 10000 becomes 2.5 before formatting. An unknown unit id yields the
						// placeholder unit, whose NaN converter turns the value into NaN.
						doubleValue = useUnit(doubleValue, unitId, true);
					}
					//Poniższe polecenie powoduje sformatowanie przechwanej wartości zgodnie ze wskazanym formatem. 
					result[row].value = useFormat(doubleValue, format);
				}
			}

			log.finest("getObjectAttrValues->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Nieznany błąd podczas czytania wartości atrybutów dla obiektu");
		}	
	}

	/**
		Odczytywanie wartości atrybutów dla obiektu (wraz z identyfikatorem atrybutu).
		@param objectIdString Identyfikator obiektu.
	*/
	public AttributeValue[] getObjectAttributesValues(String objectIdString) throws DBServerException {
		try {
			log.finest("getObjectAttrValues(objectIdString=" + objectIdString + ")");
			AttributeValue[] result;

			// Same row layout as getObjectAttrValues, but the rows keep the order the query
			// returns and are not sorted.
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			DatabaseArrayList dbResult = dataSource.getAttributesValue(objectId);

			// Records whether a G5PEW numeric value was already formatted with its own pattern.
			// When it was, the comma truncation in checkG5DZP is skipped.
			boolean g5pewFormatUsed = false;
			result = new AttributeValue[dbResult.size()];
			for (int row = 0; row < dbResult.size(); row++) {
				result[row] = new AttributeValue();
				String value = dbResult.getObject(row, 1).toString();
				String description = dbResult.isNull(row, 2) ? null : dbResult.getObject(row, 2).toString();
				if (description != null && (description.equals("") || description.equals(value))) {
					description = null;
				}
				result[row].attributeId = dbResult.getInt(row, 0);
				result[row].value = value + (description != null ? " - " + description : "");
				result[row].type = dbResult.getByte(row, 3);
				//Domyślnie nie ma jednostki ani formatu. 
				int unitId = 0;
				if (!dbResult.isNull(row, 4)) {
					unitId = dbResult.getInt(row, 4);
				}
				//Domyślnie nie ma formatu. 
				String format = null;
				if (!dbResult.isNull(row, 5)) {
					format = dbResult.getString(row, 5);
				}
				if (result[row].type == 1) {
					double doubleValue = Double.parseDouble(result[row].value);
					if (unitId != 0) {
						doubleValue = useUnit(doubleValue, unitId, true);
					}
					//Poniższe polecenie powoduje sformatowanie przechwanej wartości zgodnie ze wskazanym formatem. 
					result[row].value = useFormat(doubleValue, format);
					// The attribute name is fetched from the database only for numeric rows that
					// had an explicit format, which keeps extra lookups to those rows.
					if (format != null) {
						String name = dataSource.getAttributeName(result[row].attributeId); 
						if (name != null && name.equals("G5PEW")) {
							g5pewFormatUsed = true;
						}
					}
				}
			}

			if (!g5pewFormatUsed) {
				// Runs only when no explicitly formatted G5PEW was seen. It may shorten the G5PEW
				// text in the result array in place.
				checkG5DZP(objectId, result);
			}

			log.finest("getObjectAttrValues()->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Nieznany błąd podczas czytania wartości atrybutów dla obiektu");
		}	
	}

	/**
	 * Sprawdzenie czy dla wskazanego obiektu (istniejacego w dzialkach) istnieje zarazem atrybut G5DZP i G5PEW.
	 * Jesli tak i wartosc G5DZP zaczyna sie od "2", to wartosc G5PEW jest obcinana do dwoch cyfr po przecinku. 
	 * 
	 * @param objectId Identyfikator obiektu.
	 * @param attrValues Tablica z wartosciami atrybutow do obrobienia.
	 */
	private void checkG5DZP(int objectId, AttributeValue[] attrValues) throws ServerException {
		// The code name decides whether the object is one of the two land-parcel codes.
		// getObjectCodeName must not return null, since equals is called on its result.
		String codeName = dataSource.getObjectCodeName(objectId);
		//GESDZI - dzialka z geod. systematyki. G5DZE - dzialke ewidencyjna.
		if (codeName.equals("GESDZI") || codeName.equals("G5DZE")) { 
			int g5dzpIndex = -1;
			int g5pewIndex = -1;
			// The loop finds the first type-4 attribute named G5DZP and the first type-1 attribute
			// named G5PEW. It stops as soon as both are found, and looks up a name only while that
			// slot is still empty.
			for (int index = 0; index < attrValues.length; index++) {
				AttributeValue av = attrValues[index];
				if (g5dzpIndex == -1 && av.type == 4) {
					String name = dataSource.getAttributeName(av.attributeId); 
					if (name.equals("G5DZP")) {
						g5dzpIndex = index;
					}
				} else if (g5pewIndex == -1 && av.type == 1) {
					String name = dataSource.getAttributeName(av.attributeId); 
					if (name.equals("G5PEW")) {
						g5pewIndex = index;
					}
				}
				if (g5dzpIndex != -1 && g5pewIndex != -1) {
					break;
				}
			}
			// Truncates rather than rounds. "1234,5678" has its comma at index 4; since 4 + 2 < 9
			// it becomes "1234,56". "12,5" has 2 + 2 = 4, not below 4, so it stays as is. Only a
			// comma is searched, so a point decimal separator leaves the value unchanged.
			if (g5dzpIndex != -1 && g5pewIndex != -1 && attrValues[g5dzpIndex].value.startsWith("2")) {
				int comaIndex = attrValues[g5pewIndex].value.indexOf(',');
				if (comaIndex != -1 && comaIndex + 2 < attrValues[g5pewIndex].value.length()) {
					attrValues[g5pewIndex].value = attrValues[g5pewIndex].value.substring(0, comaIndex + 3);
				}
			}
		}
	}
	
	/**
	 * Returns an array as long as objectsId. Any id with no object-info row leaves a null slot,
	 * and callers receive those nulls. id2ig5 may be null; when it maps an id, two extra
	 * name/value pairs are attached.
	 */
	protected TObjectInfo[] getObjectsInfo(int[] objectsId, Map<Integer, IdArea> id2ig5) throws ServerException {
		try {
			log.finest("getObjectsInfo(objectsId.length=" + objectsId.length + ")");
			TObjectInfo[] result = new TObjectInfo[objectsId.length];

			// Three prepared statements are opened once before the loop and reused per id. The
			// finally block closes all three, even when the loop fails part way.
			dataSource.getObjectInfoPrepare();
			dataSource.getGeometryPrepare();
			dataSource.getDescriptionCountPrepare();
			for (int index = 0; index < objectsId.length; index++) {
				DatabaseArrayList dbResultObjInfo = dataSource.getObjectInfo(objectsId[index]);

				if (dbResultObjInfo.size() != 0) {
						// Columns of the info row: 0 code id, 1 code type, 2 external id.
						byte codeType = dbResultObjInfo.getByte(0, 1);

						result[index] = new TObjectInfo();
						result[index].objectId = String.valueOf(objectsId[index]);
						result[index].codeId = dbResultObjInfo.getInt(0, 0);
						result[index].extId = dbResultObjInfo.getString(0, 2);
						result[index].type = codeType;
						result[index].bound = new TRect();
						result[index].flags = 0;
						// The display text is the value of the code's default attribute. The byte
						// -1 asks getObjectDefAttributeValue to resolve the attribute type itself.
						result[index].objectText = getObjectDefAttributeValue(objectsId[index], result[index].codeId, 0, (byte) -1);					

						//Odczytywanie geometrii. 
						DatabaseArrayList dbResultGeometry = dataSource.getGeometry(codeType, objectsId[index]);
						// The first geometry row holds xMin, xMax, yMin, yMax in that column
						// order. Bit 1 of flags marks that a bounding box exists.
						if (dbResultGeometry != null && dbResultGeometry.size() > 0) {
							result[index].bound.xMin = dbResultGeometry.getDouble(0, 0);
							result[index].bound.xMax = dbResultGeometry.getDouble(0, 1);
							result[index].bound.yMin = dbResultGeometry.getDouble(0, 2);
							result[index].bound.yMax = dbResultGeometry.getDouble(0, 3);
							result[index].flags = 1;
						}

						//Odczytywanie info o opisie. 
						if (dataSource.getDescriptionCount(objectsId[index]).getInt() > 0) {
							result[index].flags |= 2;
						}

						//Dla obiektów typu 5 flagi są zastępowane wartością 4. 
						if (codeType == 5) {
							result[index].flags = 4;
						}

						if (result[index].objectText == null) {
							result[index].objectText = "";
						}
						
						// Overwrites the plain String.valueOf id set earlier with the string form
						// GeometrySource uses for client ids.
						result[index].objectId = GeometrySource.objectIdToString(objectsId[index]);
						result[index].attrValues = new StringStringItem[0];
						
						//Sprawdzanie czy został przekazany indentyfikator G5 odpowiadajacy podanemu obiektowi
						Integer key = objectsId[index];
						// For example, a map entry with g5 "X" and area "Y" produces attrValues
						// [("ig5","X"), ("area","Y")]. All other objects get an empty array, never
						// null.
						if (null != id2ig5 && id2ig5.containsKey(key)) {
							IdArea ig5Area = id2ig5.get(key); 
							result[index].attrValues = new StringStringItem[2];
							result[index].attrValues[0] = new StringStringItem("ig5", ig5Area.g5);
							result[index].attrValues[1] = new StringStringItem("area", ig5Area.area);
						}
				}
			}

			log.finest("getObjectsInfo->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd przeysłania danych");
		} finally {
			dataSource.getObjectInfoClose();
			dataSource.getGeometryClose();
			dataSource.getDescriptionCountClose();
		}		
	}

	/**
	 * Builds one AttrName per attribute from rows that list one binding each. It also caches every
	 * binding in attributesMap for later type and unit lookups. Any exception, including one from
	 * fillRaportData, is logged and an empty array is returned. Entries already put into
	 * attributesMap before the failure stay there.
	 */
	public AttrName[] getMapsAttrs(int mapConfigId) {
		try {
			log.finest("getMapsAttrs(mapId=" + mapConfigId + ")");
			int mapId = dataSource.getMapId(mapConfigId);
			DatabaseArrayList dbResult = dataSource.getMapsAttrs(mapId);
			List<AttrEntry> tempAttributes = new ArrayList<AttrEntry>();
			{
				// Grouping relies on the query returning rows ordered by attribute id, with ids
				// other than 0, since 0 means no current group yet. Rows of one attribute that are
				// not adjacent become separate entries, and the later one replaces the earlier in
				// attributesMap.
				int currentAttrId = 0;
				AttrEntry attrEntry = null;
				for (int row = 0; row < dbResult.size(); row++) {
					int attrId = dbResult.getInt(row, 0);

					if (attrId != currentAttrId) {
						if (attrEntry != null) {
							tempAttributes.add(attrEntry);
						}
						attrEntry = new AttrEntry();
						String description = dbResult.getString(row, 1);
						String name = dbResult.getString(row, 2);

						// When the description is missing or empty the attribute name is shown
						// instead.
						if (description == null || description.equals("")) {
							description = name;
						}

						attrEntry.attribute = new AttrName();
						attrEntry.attribute.attrId = attrId;
						attrEntry.attribute.description = description;
						attrEntry.attribute.name = name;
						currentAttrId = attrId;
					}
					
					{
						// Each row is one binding of the attribute to a group or a code. Null
						// group, code, unit or dictionary columns become 0, which means absent.
						AttrDetails attributeDetails = new AttrDetails();
	
						attributeDetails.id = dbResult.getInt(row, 3);
						if (!dbResult.isNull(row, 4)) {
							attributeDetails.groupId = dbResult.getInt(row, 4);
						} else {
							attributeDetails.groupId = 0;
						}
						if (!dbResult.isNull(row, 5)) {
							attributeDetails.codeId = dbResult.getInt(row, 5);
						} else {
							attributeDetails.codeId = 0;
						}
						attributeDetails.type = dbResult.getByte(row, 6);
						if (!dbResult.isNull(row, 7)) {
							attributeDetails.unitId = dbResult.getInt(row, 7);
						} else {
							attributeDetails.unitId = 0;
						}
						if (!dbResult.isNull(row, 8)) {
							attributeDetails.dictionaryId = dbResult.getInt(row, 8);
						} else {
							attributeDetails.dictionaryId = 0;
						}

						// Only bits 1 and 2 of the row's rights are merged into rightsUnion,
						// giving the union over all bindings. A binding with rights 1 and another
						// with rights 2 yield 3; higher bits are ignored.
						int right = dbResult.getInt(row, 9);
						if ((right & 1) == 1) {
							attrEntry.attribute.rightsUnion |= 1;
						}
						if ((right & 2) == 2) {
							attrEntry.attribute.rightsUnion |= 2;
						}
						
						attrEntry.attributeAux.add(attributeDetails);
					}
				}
				// Flushes the last group, which the loop adds only when a different id follows.
				if (attrEntry != null) {
					tempAttributes.add(attrEntry);
				}
			}
			
			AttrName[] attributes = new AttrName[tempAttributes.size()];

			for (int index = 0; index < tempAttributes.size(); index++) {
				AttrEntry attrEntry = tempAttributes.get(index);
				attributes[index] = attrEntry.attribute;
				// Put into the shared per-instance map under the attribute id, replacing any entry
				// from an earlier call.
				attributesMap.put(new Integer(attributes[index].attrId), attrEntry);
			}
			// Registers the freshly loaded attributes and all cached codes with the report module,
			// so raportImpl should already be set by setRaport.
			fillRaportData(raportImpl);
			devel();
			log.finest("getMapsAttrs->attributes.length=" + attributes.length);
			return attributes;
		} catch (Exception e) {
			log.log(java.util.logging.Level.CONFIG, "Błąd czytania listy atrybutów", e);
			return new AttrName[0];
		}
	}

	/**
		Prostokąt wyznaczajacy granice wskazanej mapy.
		@param mapConfigId Identyfikator konfiguracji mapy.
	*/
	public TRect getRect(int mapConfigId) {
		try {
			log.finest("getRect(mapId=" + mapConfigId + ")");
			TRect result;
			// Only the first row is read, in the column order xMin, xMax, yMin, yMax. An empty
			// result throws inside the try and ends in the zero rectangle below.
			DatabaseArrayList dbResult = dataSource.getRect(mapConfigId);
			result = new TRect();
			result.xMin = dbResult.getDouble(0, 0);
			result.xMax = dbResult.getDouble(0, 1);
			result.yMin = dbResult.getDouble(0, 2);
			result.yMax = dbResult.getDouble(0, 3);
			log.finest("getRect->" + tRectToString(result));
			return result;
		} catch (Exception e) {
			//Błąd jest tylko logowany, zwracany jest pusty prostokąt. 
			log.log(java.util.logging.Level.CONFIG, "Błąd pobierania prostokąta opisującego mapę", e);
			return new TRect(0, 0, 0, 0);
		}
	}


	public Group[] getGroups(int mapConfigId) throws DBServerException {
		try {
			log.finest("getGroups(mapId=" + mapConfigId + ")");
			// The client passes a configuration id; groups are queried by the map id it resolves
			// to. The code statement, by contrast, is prepared with the configuration id.
			int mapId = dataSource.getMapId(mapConfigId);
			DatabaseArrayList dbResultGroups = dataSource.getGroups(mapId);
			// A prepared statement reused for each group below. The finally block closes it, and
			// any error from closing is only logged, so the original error is not masked.
			dataSource.getCodesPrepare(mapConfigId);
			Group[] groupCode = new Group[dbResultGroups.size()];
			for (int row = 0; row < dbResultGroups.size(); row++) {
				groupCode[row] = new Group();
				groupCode[row].id = dbResultGroups.getInt(row, 0);
				groupCode[row].categoryId = dbResultGroups.getInt(row, 1);
				// Group and code names and descriptions are trimmed. A null in those columns would
				// make trim throw and fail the whole call.
				groupCode[row].name = dbResultGroups.getString(row, 2).trim();
				DatabaseArrayList dbResultCodes = dataSource.getCodesByPrep(groupCode[row].id);
				groupCode[row].codes = new TCode[dbResultCodes.size()];
				if (groupCode[row].codes.length == 0) {
					log.warning("Uwaga dla grupy '" + groupCode[row].name + "' brakuje definicji kodów. Moze to wynikać ze źle ustawionej konfiguracji, albo braku definicji konfiguracji");
				}
				for (int col = 0; col < dbResultCodes.size(); col++) {
					groupCode[row].codes[col] = new TCode();
					groupCode[row].codes[col].id = dbResultCodes.getInt(col, 0);
					groupCode[row].codes[col].groupId = groupCode[row].id;
					groupCode[row].codes[col].flags = dbResultCodes.getInt(col, 1);
					groupCode[row].codes[col].name = dbResultCodes.getString(col, 2).trim();
					groupCode[row].codes[col].desc = dbResultCodes.getString(col, 3).trim();
					groupCode[row].codes[col].type = dbResultCodes.getByte(col, 4);
					// Missing values take defaults: color and hierarchy -1, zoomTo -1, lineWidth 0
					// and default attribute 0. zoomFrom has no default.
					groupCode[row].codes[col].color = dbResultCodes.getInt(col, 5, -1);
					groupCode[row].codes[col].hierarchy = dbResultCodes.getInt(col, 6, -1);
					groupCode[row].codes[col].zoomFrom = dbResultCodes.getDouble(col, 7);
					groupCode[row].codes[col].zoomTo = dbResultCodes.getDouble(col, 8,new Double(-1));
					groupCode[row].codes[col].lineWidth = dbResultCodes.getDouble(col, 9,new Double(0));

					// Empty arrays are set first so the structure is never sent with null arrays.
					// attrIds is replaced just below; relIds and symbolIds stay empty.
					groupCode[row].codes[col].attrIds = new int[0];
					groupCode[row].codes[col].relIds = new int[0];
					groupCode[row].codes[col].symbolIds = new int[0];

					//Pobieranie wartości atrybutu domyślnego. 
					groupCode[row].codes[col].defAttributeId = dbResultCodes.getInt(col, 10, 0);
					
					//Pobieranie listy identyfikatorów atrybutów do wskazanego kodu. 
					groupCode[row].codes[col].attrIds = dataSource.getCodeAttrIds(groupCode[row].codes[col].id);					

					//Pobieranie listy identyfikatorów akcji do wskazanego kodu. 
					DatabaseArrayList dbResultActions = dataSource.getActions(groupCode[row].codes[col].id);
					// Action ids are copied from column 0 of each action row, one array per code.
					groupCode[row].codes[col].actionIds = new int[dbResultActions.size()];
					for (int actIndex = 0; actIndex < dbResultActions.size(); actIndex++) {
						groupCode[row].codes[col].actionIds[actIndex] = dbResultActions.getInt(actIndex, 0);
					}
				}
			}

			log.finest("getGroup->groupCode.length=" + groupCode.length);
			return groupCode;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o grupach");
		} finally {
			try {
				dataSource.getCodesClose();
			} catch (Exception e) {
				log.log(java.util.logging.Level.CONFIG, "", e);
			}
		}
	}

	/**
	 * Odczytanie wartości dowolnej własściwości z konfiguracji.
	 * 
	 * @param name Nazwa właściwości.
	 * @return Wartość właściwości.
	 */
	public String getProperty(String name) throws DBServerException {
		try {
			log.finest("getProperty(name=" + name + ")");
			// The lookup is delegated to the session. DBServerException passes through unchanged
			// and anything else is wrapped.
			String result = session.getProperty(name);
			log.finest("getProperty()->" + result);
			return result;
		} catch (DBServerException dbse) {
			throw dbse;
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania właściwości");
		}
	}
	
	/**
		Odczytywanie listy dostępnych zasobów systemu.
	*/
	public inet.idl.Map[] getMaps() throws DBServerException {
		try {
			log.finest("getMaps()");
			DatabaseArrayList dbResult = dataSource.getMaps();
			inet.idl.Map[] result = new inet.idl.Map[dbResult.size()];
			for (int row = 0; row < dbResult.size(); row++) {
				result[row] = new inet.idl.Map();
				// Map row columns: 0 id, 1 name, 2 teryt, 3 scale, 4 flags; a null flags value
				// becomes 0.
				result[row].id = dbResult.getInt(row, 0);
				result[row].name = dbResult.getString(row, 1);
				result[row].teryt = dbResult.getString(row, 2);
				result[row].scale = dbResult.getInt(row, 3);
				result[row].flags = dbResult.getInt(row, 4, 0);
			}
			log.finest("getMaps().length->" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o zasobach (mapach)");
		}
	}
	
	public Category[] getCategories() throws DBServerException {
		try {
			log.finest("getCategories()");
			DatabaseArrayList dbResult = dataSource.getCategories();
			Category[] result = new Category[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new Category();
				result[index].id = dbResult.getInt(index, 0);
				result[index].name = dbResult.getString(index, 1);
				// A missing category description becomes an empty string rather than null.
				result[index].description = dbResult.getString(index, 2, "");
			}
			log.finest("getCategories->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o atrybutach dla grupy lub kodu");
		}	
	}
	
	/**
	 * Resolves the attribute step by step. objectId 0 returns null. attributeId 0 is replaced by
	 * the code's default attribute, reading the code id from the database first if codeId is 0. A
	 * type of -1 is looked up in attributesMap. If the type is still -1, or the value row is null
	 * or missing, the method returns null.
	 */
	protected String getObjectDefAttributeValue(int objectId, int codeId, int attributeId, byte attributeType) throws ServerException {
		try {
			log.finest("getObjectDefAttributeValue(objectId=" + objectId + ", codeId=" + codeId + ", attributeId=" + attributeId + ", attributeType=" + attributeType + ")");
			String result = null;
			DatabaseArrayList dbResult = null;
			if (objectId != 0) {
				if (attributeId == 0) {
					if (codeId == 0) {
						codeId = dataSource.getCode(objectId);
					}
					// Uses the static codesMap, so a code not in the lowest-id configuration gives
					// null here and leaves attributeId at 0.
					TCode code = getCode(codeId);
					if (code != null) {
						attributeId = code.defAttributeId;
					}
				}
				if (attributeId != 0) {
					if (attributeType == -1) {
						// getAttributeTypeById searches attributesMap, which is empty until
						// getMapsAttrs has run. Before that, no value is read.
						attributeType = getAttributeTypeById(attributeId);
					}
					if (attributeType != -1) {
						dbResult = dataSource.getObAttrValue(objectId, attributeId, attributeType);
					}
					if (dbResult != null && dbResult.size() > 0 && !dbResult.isNull()) {
						result = dbResult.getObject(0, 0).toString();
					}
				}
			}
			log.finest("getObjectDefAttributeValue->" + result);
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania atrybutu domyślengo");
		}	
	}
	
	/**
	 * Matches the binding id stored in AttrDetails.id, not the attribute id used as the map key.
	 * The search is linear over every entry and binding, and the first hit in HashMap iteration
	 * order is returned. Returns null when nothing matches.
	 */
	protected AttrDetails getAttributeById(int attributeId) throws ServerException {
		try {
			log.finest("getAttributeById(attributeId=" + attributeId + ")");
			AttrDetails result = null;
			Collection<AttrEntry> attributesCollection = attributesMap.values();
			Iterator<AttrEntry> iterator = attributesCollection.iterator();
			while (iterator.hasNext()) {
				AttrEntry attrEntry = iterator.next();
				for (int index = 0; index < attrEntry.attributeAux.size(); index++) {
					AttrDetails attrDetails = (AttrDetails)attrEntry.attributeAux.get(index);
					if (attrDetails.id == attributeId) {
						result = attrDetails;
						break;
					}
				}
				if (result != null) {
					break;
				}
			}
			log.finest("getAttributeById->" + result);
			return result;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania informacji o atrybutach");
		}
	}

	/**
	 * Returns -1 when the binding is unknown, which callers treat as "type unresolved".
	 */
	protected byte getAttributeTypeById(int attributeId) throws ServerException {
		try {
			byte result = -1;
			AttrDetails attrDetails = getAttributeById(attributeId);
			if (attrDetails != null) {
				result = attrDetails.type;
			}
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania typu atrybutu");
		}	
	}	
		
	public inet.idl.IdentifableItem[] getObjectRelationDef(String objectIdString) throws DBServerException {
		try {
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			inet.idl.IdentifableItem[] result = null;
			// Relation id 0 asks for all relations of the object. Columns 0 and 2 give the item id
			// and display text.
			DatabaseArrayList dbResult = dataSource.getObjectRelations(objectId, 0);
			result = new inet.idl.IdentifableItem[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new inet.idl.IdentifableItem();
				result[index].id = dbResult.getInt(index, 0);
				result[index].text = dbResult.getString(index, 2);
			}
			
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o relacjach");
		}	
	}
	
	public TObjectInfo[] getObjectRelations(String objectIdString, int codeRelationId) throws DBServerException {
		try {
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			TObjectInfo[] result = null;
			DatabaseArrayList dbResult = dataSource.getObjectRelations(objectId, codeRelationId);
			int[] objectIds = new int[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				// Column 3 of each relation row holds the related object's id. getObjectsInfo may
				// leave null slots for ids with no info row.
				objectIds[index] = dbResult.getInt(index, 3);
			}
			result = getObjectsInfo(objectIds, null);

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o relacjach");
		}	
	}

	/**
	 * Unknown codes fall back to type 5. createObject then uses this type for the object it
	 * builds.
	 */
	protected byte getCodeType(int codeId) {
		byte type = 5;

		TCode code = codesMap.get(new Integer(codeId));
		if (code != null) {		
			type = code.type;
		}

		return type;
	}

	protected TCode getCode(int codeId) {
		TCode code = codesMap.get(new Integer(codeId));

		return code;
	}
	
	public Unit getUnit(int unitId) throws DBServerException {
		// An unknown unit id yields a placeholder with id 0 and NaN converter and zero angle, so
		// callers never get null. Converting with it gives NaN.
		Unit unit = (Unit)unitsMap.get(unitId);
		if (unit == null) {
			unit = new Unit(0, "", Double.NaN, false, Double.NaN);
		}
		
		return unit;
	}
	
	/**
	 * divide=true converts a stored value for display, for example 25000 / 10000 = 2.5.
	 * divide=false multiplies back. unitId 0 returns the value unchanged.
	 */
	protected double useUnit(double value, int unitId, boolean divide) throws DBServerException {
		double result = value;
		if (unitId != 0) {
			Unit unit = getUnit(unitId);
			if (unit != null) {
				if (divide) {
					result = result / unit.converter;
				} else {
					result = result * unit.converter;
				}
			}
		}

		return result;
	}	
	
	/**
	 * Formatowanie tekstowe liczby.
	 * @param value Tekst reprezentujący liczbę, domyślnie formatowana jest do "#0.0000".
	 * @param pattern Ewentualny format. Jeśli nie występuje, dla formatowanie używany jest domyślny "#0.0000".
	 */
	public static String useFormat(String value, String pattern) {
		String result = null;

		if (pattern == null) {
			pattern = defaultPattern; 
		}
		// Non-numeric text throws NumberFormatException, which is not caught here, so the caller
		// sees it.
		double dValue = Double.parseDouble(value); 
		result = useFormat(dValue, pattern);

		return result;
	}	

	/**
	 * Przeliczanie sformatowanej liczby zapisanej w [m2] na [ha]. 
	 * @param value Liczba do przeliczenia.
	 * @return Liczba sformatowana domyslnym formatem, ale przeliczona na hektary.
	 */
	public static String inHA(String value) {
		String result = null;

		double dValue = Double.parseDouble(value); 
		// Divides square metres by 10000: "25000" gives 2.5, formatted with the default pattern as
		// "2.5000" (locale separator).
		double haValue = dValue / 10000;
		result = useFormat(haValue, defaultPattern);

		return result;
	}	

	/**
	 * Formatowanie sformatowanej liczby zgodnie ze wskazanym formatem.
	 * @param value Liczba do sformatowania.
	 * @param pattern Format wedlug ktorego ma byc sformatowana liczba.
	 * @return Liczb sformatowana wg wskazanego wzorca.
	 */
	public static String useFormat(double value, String pattern) { 
		String result;
		try {
			result = String.valueOf(value);
			if (pattern == null) {
				pattern = defaultPattern;
			}
			// An invalid pattern makes the DecimalFormat constructor throw. The catch below logs
			// it and falls back to Double.toString, so 2.5 then gives "2.5".
			DecimalFormat format = new DecimalFormat(pattern);
			result =  format.format(value);
		} catch (Exception e) {
			log.log(java.util.logging.Level.CONFIG, "Błąd formatowania liczby.", e);
			result = String.valueOf(value);
		}
		
		return result;
	}	

	protected String useUnit(String value, int unitId, boolean divide) throws DBServerException {
		// Returns the text untouched when unitId is 0. Otherwise it returns Double.toString of the
		// converted number: "25000" with converter 10000 gives "2.5", not a formatted string.
		StringBuffer result = new StringBuffer(value);
		if (unitId != 0) {
			Unit unit = getUnit(unitId);
			if (unit != null) {
				double dVal = Double.parseDouble(value);
				if (divide) {
					dVal = dVal / unit.converter;
				} else {
					dVal = dVal * unit.converter;
				}
				result.delete(0, result.length());
				result.append(dVal);
			}
		}
		
		return result.toString();
	}

	protected void initCodesMap() throws ServerException {
		try {
			// The static field is replaced before the queries. If they fail, codesMap stays an
			// empty non-null map and later constructors will not retry loading.
			codesMap = new HashMap<Integer, TCode>();
			
			//z dostępnych konfiguracji wybierana jest ta o najniższym id
			DatabaseArrayList mapsArray = dataSource.getMaps();
			// Picks the smallest configuration id among all maps. With no maps the value stays
			// Integer.MAX_VALUE and is still passed to getMapCodes.
			int mapConfigId = Integer.MAX_VALUE;
			for(int i = 0; i < mapsArray.size(); i++) {
				int currentMapConfigId = mapsArray.getInt(i, 0);
				if(currentMapConfigId < mapConfigId) mapConfigId = currentMapConfigId;
			}
			
			DatabaseArrayList codesData = dataSource.getMapCodes(mapConfigId);

			for (int row = 0; row < codesData.size(); row++) {
				TCode code = new TCode();
				code.id = codesData.getInt(row, 0);
				code.groupId = codesData.getInt(row, 1);
				code.flags = codesData.getInt(row, 2);
				code.name = codesData.getString(row, 3);
				code.desc = codesData.getString(row, 4);
				code.type = (byte)codesData.getByte(row, 5);
				// Here a missing color defaults to 0, whereas getGroups uses -1 for the same
				// column.
				code.color = codesData.getInt(row, 6, 0);
				code.hierarchy = codesData.getInt(row, 7, -1);
				code.zoomFrom = codesData.getDouble(row, 8);
				code.zoomTo = codesData.getDouble(row, 9, new Double(-1));
				code.lineWidth = codesData.getDouble(row, 10, new Double(0));

				// These arrays are left null in the cached codes. Only id, group, flags, names,
				// type, display range, width and default attribute are meant to be read from
				// codesMap.
				code.attrIds = null;
				code.relIds = null;
				code.symbolIds = null;
				code.defAttributeId = codesData.getInt(row, 11, 0);
				code.actionIds = null;
				codesMap.put(new Integer(code.id), code);
			}
			
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd inicjalizacji mapy kodów");
		}
	}

	protected void initUnitsMap() throws ServerException {
		try {
			// Unit row columns: 0 id, 1 name, 2 converter, 3 clockwise flag, 4 zero angle.
			unitsMap = new HashMap<Integer, Unit>();
			DatabaseArrayList codesData = dataSource.getUnits();
			for (int row = 0; row < codesData.size(); row++) {
				Unit unit = new Unit();
				unit.id = codesData.getInt(row, 0);
				unit.name = codesData.getString(row, 1);
				unit.converter = codesData.getDouble(row, 2);
				unit.isclockwise = codesData.getBoolean(row, 3);
				unit.zeroAngle = codesData.getDouble(row, 4);

				unitsMap.put(new Integer(unit.id), unit);
			}
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd inicjalizacji mapy jednostek");
		}
	}
	
	/**
	 * A per-instance list of query sets, searched by getQueryIndex.
	 */
	private List<QuerySet> queries = new ArrayList<QuerySet>();
	
	/**
		Pobieranie obiektu mapy (metoda przestarzała).
		@param objectIdString Identyfikator pobieranego obiektu. 
		@param type Typ obiektu.
	*/
	public TObject getObject(String objectIdString , byte type) throws DBServerException {
		try {
			DatabaseArrayList objectData = null;
			TObject[] objectTmp = new TObject[1];
			fillObjectTable(objectData, objectTmp, 0, 2, 0, 0);
			return objectTmp[0];
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania obiektów - wołania metody getObject @deprecated");
		}	
	}

	protected int getQueryIndex(int queryId) {
		// Linear search by QuerySet id; returns -1 when no set has that id.
		for (int index = 0; index < queries.size(); index++) {
			if (((QuerySet)queries.get(index)).id == queryId) {
				return index;
			}
		}
		
		return -1; 
	}
	
	
	protected List<TDesc> getObjectDescription(int objectId) throws ServerException {
		try {
			List<TDesc> result = new ArrayList<TDesc>();

			// Column 0 is the text, sent as UTF-8 bytes. Columns 1 to 5 are x, y, rotation,
			// justification and height.
			DatabaseArrayList data = dataSource.getDescriptions(objectId);
			for (int row = 0; row < data.size(); row++) {
				TDesc description = new TDesc();
				description.value = data.getString(row, 0).getBytes("UTF8");
				description.x = data.getDouble(row, 1);
				description.y = data.getDouble(row, 2);
				description.rotation = data.getDouble(row, 3);
				description.justification = data.getDouble(row, 4);
				description.height = data.getDouble(row, 5);
				
				result.add(description);
			}

			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania opisów obiektów");
		}
	}
	
	/**
	 * Rows must be grouped by object id: vertices collect until the next row's id differs, and the
	 * object is then emitted. For example, rows with ids 7,7,7,9 give object 7 with three vertices
	 * and object 9 with one, and the return value is startIndex + 2. Objects that do not fit in
	 * the array are dropped, but their vertex lists are still cleared. Returns the next free
	 * index.
	 */
	protected int fillObjectTable(DatabaseArrayList data, TObject[] objects, int startIndex, int content, double baseX, double baseY) throws ServerException {
		try {
			List<Double> xCoords = new ArrayList<Double>();
			List<Double> yCoords = new ArrayList<Double>();
			List<Integer> statuses = new ArrayList<Integer>();

			for (int row = 0; row < data.size(); row++) {
				int id = data.getInt(row, 0);
				double x = data.getDouble(row, 1);
				xCoords.add(new Double(x));
				double y = data.getDouble(row, 2);
				yCoords.add(new Double(y));
				int status = data.getInt(row, 4);
				statuses.add(new Integer(status));
	
				// The last row compares with 0, so it always closes its object.
				int nextId = row + 1 < data.size() ? data.getInt(row + 1, 0) : 0;
				if (id != nextId) {
					int codeId = data.getInt(row, 3);
					String name = data.getString(row, 5);
					List<TDesc> description = null;
					// content 1 or 2 loads descriptions. Content 0 or 2 passes the geometry on;
					// content 1 sends no coordinates.
					if (content == 1 || content == 2) {
						description = getObjectDescription(id);
					}
					
					if (startIndex < objects.length) {
						String objectText = getObjectDefAttributeValue(id, codeId, 0, (byte) -1);
						if (content == 0 || content == 2) {
							objects[startIndex++] = createObject(id, name, codeId, xCoords, yCoords, statuses, description, objectText);
						} else {
							objects[startIndex++] = createObject(id, name, codeId, null, null, null, description, objectText);
						}
					}
					// The lists are reused for the next object, so they must be cleared after each
					// emitted or dropped object.
					xCoords.clear();
					yCoords.clear();
					statuses.clear();
				}
			}
			
			return startIndex;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania obiektów");
		}
	}
	
	/**
	 * Builds the TObject sent to clients. Geometry is copied only when all three lists are
	 * non-null. A contour ring whose first and last points differ is closed by appending a copy of
	 * the first vertex and status.
	 */
	protected TObject createObject(int id, String name, int codeId, List<Double> xCoordinates, 
										   List<Double> yCoordinates, List<Integer> statuses,
										   List<TDesc> descriptions, String objectText) {
		byte type = 0;

		byte[] resultStatuses = new byte[0];
		TCoor[] resultCoordinates = new TCoor[0];
		TDesc[] resultDescriptions = new TDesc[0];
		type = getCodeType(codeId);
		
		if (xCoordinates != null && yCoordinates != null && statuses != null) {
			if (type != 4 || type != 5) {
				int count = 0;
				int status = 0; 
				boolean isContour = false;
				for (int index = 0; index < statuses.size(); index++) {
					status = statuses.get(index).intValue();
					count++;
					// A vertex takes part in contour detection when it has the graphic bit or
					// lacks the original bit. The object counts as a contour if any such vertex
					// has all four contour bits.
					if ((status & IF_GRAPHIC) == IF_GRAPHIC || (status & IF_ORIGINAL) != IF_ORIGINAL) {
						isContour |= (status & IF_CONTOUR) == IF_CONTOUR;
					}
				}
			
				// For example, four vertices with first (0,0) and last (1,0) give count 5, and
				// slot 4 repeats slot 0. An already closed ring keeps count 4 and clears isContour
				// so nothing is appended.
				if (isContour) {
					TCoor firstPoint = new TCoor(((Double)xCoordinates.get(0)).doubleValue(), ((Double)yCoordinates.get(0)).doubleValue());
					TCoor lastPoint = new TCoor(((Double)xCoordinates.get(count - 1)).doubleValue(), ((Double)yCoordinates.get(count - 1)).doubleValue());
					if (firstPoint.x != lastPoint.x || firstPoint.y != lastPoint.y) {
						count++;
					} else {
						isContour = false;
					}
				}
				
				int counter = 0;
				resultStatuses = new byte[count];
				resultCoordinates = new TCoor[count];
				if (count == 0) {
					log.config("Brak współrzednych dla obiektu id=" + id);
				}
				for (int index = 0; index < xCoordinates.size(); index++) {
					status = statuses.get(index).intValue();
					// The byte cast keeps only the low 8 bits, so IF_ORIGINAL and IF_GRAPHIC never
					// reach the client. The contour bits fit and survive: 0x0001001E becomes 0x1E.
					resultStatuses[counter] = (byte)status;
					resultCoordinates[counter] = new TCoor(((Double)xCoordinates.get(index)).doubleValue(), ((Double)yCoordinates.get(index)).doubleValue());
					counter++;
				}

				if (isContour) {
					resultStatuses[count - 1] = resultStatuses[0];
					resultCoordinates[count - 1] = resultCoordinates[0];
				}
			}
		}
		// A non-null description list, even an empty one, turns a type-0 object into type 5.
		if (descriptions != null) {
			resultDescriptions = new TDesc[descriptions.size()];
			for (int index = 0; index < descriptions.size(); index++) {
				resultDescriptions[index] = descriptions.get(index);
			}
			if (type == 0) {
				type = 5;
			}
		}
		
		
		// Null name and text become empty strings so the IDL structure carries no nulls. The name
		// is not stored in the result.
		if (name == null) {
			name = "";
		}
		if (objectText == null) {
			objectText = "";
		}
		
		TObject result;
		result = new TObject();
		result.id = GeometrySource.objectIdToString(id);
		result.code_id = codeId;
		result.type = type;
		result.geom = new TObGeom(resultCoordinates, resultStatuses);
		result.desc = resultDescriptions;
		result.objectText = objectText;

		return result;
	}
	
	/**
	 * Builds a single-vertex type-1 object with id 0, code 0 and no descriptions, located at the
	 * given base point.
	 */
	protected TObject createBaseObject(double baseX, double baseY) {
		TObject result = new TObject();
		result.code_id = 0;
		result.desc = new TDesc[0];
		result.geom = new TObGeom();
		result.geom.coors = new TCoor[1];
		result.geom.coors[0] = new TCoor();
		result.geom.coors[0].x = baseX;
		result.geom.coors[0].y = baseY;
		result.geom.status = new byte[1];
		result.geom.status[0] = 0;
		result.id = GeometrySource.objectIdToString(0);
		result.type = 1;
		
		return result;
	}

	/**
		Pobieranie listy dokumentów dla wskazanego obiektu.
		@param objectIdString Identyfikator obiektu.
		@return Lista identyfikatorów i nazw pobranych dokumentów.
	 */
	public inet.idl.IdentifableItem[] getDocumentsList(String objectIdString) throws DBServerException {
		try {
			int objectId = GeometrySource.stringToObjectId(objectIdString);


			DatabaseArrayList dbResult = dataSource.getDocumentsList(objectId);
			inet.idl.IdentifableItem[] result = new inet.idl.IdentifableItem[dbResult.size()];
			for (int row = 0; row < dbResult.size(); row++) {
				result[row] = new inet.idl.IdentifableItem();
				result[row].id = dbResult.getInt(row, 0);
				// Column 2 is preferred as the display text, and column 1 is used when it is null.
				result[row].text = dbResult.isNull(row, 2) ? dbResult.getString(row, 1) : dbResult.getString(row, 2);
			}

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy dokumentów");
		}
	}
	
	/**
		Pobieranie dokumentu o wskazanym identyfikatorze.
		@param documentId Identyfikator dokumentu.
		@return Nazwa dokumentu po wyciagnięciu z bazy. 
	 */
	public String getDocument(int documentId) throws DBServerException {
		try {

			// The event is recorded before the copy is made, so it is logged even if the copy then
			// fails.
			session.insertEvent(EventDef.DOCUMENTS, null);			
			return documentManager.getDocumentCopy(documentId);
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania dokumentu");		
		}
			
			
	}

	/**
		Zwalnianie wskazanego dokumentu.
		@param documentId Identyfikator dokumentu.
	 */
	public void releaseDocument(int documentId) throws DBServerException {
		try {
			// Delegates to DocumentManager, which pairs this call with the copy handed out by
			// getDocument.
			documentManager.releaseDocument(documentId);
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania dokumentu");		
		}
			
			
	}
	
	/**
		Metoda pobiera listę dokumentów dla wskazanego obiektu.
		@param objectIdString Identyfikator obiektu.
		@return Tablica z informacjami na temat dokumentów.
	 */
	public TDocument[] getDocuments(String objectIdString) throws DBServerException {
		try {
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			return documentManager.getDocuments(objectId);
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy dokumentów");		
		}
	}

	public byte[] readFile(String location) throws ServerException {
		FileInputStream inputStream = null;
		try {
			File file = new File(location);
			inputStream = new FileInputStream(file);
			// The buffer size comes from File.length cast to int, and a single read call fills it.
			// A missing file ends in a ServerException, and the stream is closed in finally in
			// every case.
			byte[] result = new byte[(int)file.length()];
			inputStream.read(result, 0, (int)file.length());
			return result;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania pliku");
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ioe) {
				//ignore
			}
		}
	}

	/**
	 * Registers every binding of every loaded attribute, then every cached code, with the given
	 * report object. Both getMapsAttrs and setRaport call it, so one instance may register the
	 * same entries more than once.
	 */
	protected void fillRaportData(RaportImpl raport) throws ServerException {
		Set<Integer> keys = attributesMap.keySet();
		Iterator<Integer> keysIterator = keys.iterator();
		while (keysIterator.hasNext()) {
			Integer key = keysIterator.next();
			AttrEntry attrEntry = attributesMap.get(key);
			for (int index = 0; index < attrEntry.attributeAux.size(); index++) {
				AttrDetails attrDetails = attrEntry.attributeAux.get(index);
				
				raport.addAttributeEntry(attrEntry.attribute.name, attrEntry.attribute.attrId, attrDetails.codeId, attrDetails.id, attrDetails.type);
			}			
		}

		keys = codesMap.keySet();
		keysIterator = keys.iterator();
		while (keysIterator.hasNext()) {
			Integer key = keysIterator.next();
			TCode code = codesMap.get(key);
			raport.addCodeEntry(code.name, key);
		}
	}

	public TAttrValuesInfo[] getAttrValuesInfo(int mapConfigId) throws DBServerException {
		try {
			TAttrValuesInfo[] result;
			
			int mapId = dataSource.getMapId(mapConfigId);
			// One result per attribute-value table. The loop index is passed to getAttrsUsed so
			// each query matches the table name stored at that index.
			result = new TAttrValuesInfo[DataSource.getAttrValuesTableName().length];
			for (int index = 0; index < DataSource.getAttrValuesTableName().length; index++) {
				DatabaseArrayList dbResult = dataSource.getAttrsUsed(mapId, index);
				result[index] = new TAttrValuesInfo();
				result[index].tabName = DataSource.getAttrValuesTableName()[index];
				result[index].attrIds = new int[dbResult.size()];
				for (int attrIndex = 0; attrIndex < dbResult.size(); attrIndex++) {
					result[index].attrIds[attrIndex] = dbResult.getInt(attrIndex, 0);
				}
			}
			
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o wartości atrybutu");
		}	
	}

	public void setRaport(RaportImpl raportImpl) throws ServerException {
		// Stores the report module and immediately feeds it the attribute and code data already
		// loaded.
		this.raportImpl = raportImpl;
		fillRaportData(raportImpl);
		devel();
	}

	public String[] wrgCreate(int mapConfigId, int[] registerUnitIds, String[] allotmentsIdsString, String ownerIdString, boolean addAllAllotments, boolean addManagers, byte type, StringHolder message) throws DBServerException {
		try {
			int mapId = dataSource.getMapId(mapConfigId);
			int[] allotmentsIds = GeometrySource.getIntArrayOfObjects(allotmentsIdsString);
			int ownerId = GeometrySource.stringToObjectId(ownerIdString);
			// The internal ids are resolved first. The last argument is always true here, and the
			// message holder is cleared only after the report succeeds.
			String[] result = raportImpl.createWRGRaport(mapId, registerUnitIds, allotmentsIds, ownerId, addAllAllotments, addManagers, true);
			message.value = "";

			// The event is logged only after a successful report, since a failure jumps to the
			// catch blocks.
			session.insertEvent(EventDef.DO_WRG, null);			
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");		
		}	
	}
	
	public String [] createAllotmentListRaport(int mapConfigId, String [] ownerIdsString) throws DBServerException {
		try {
			int mapId = dataSource.getMapId(mapConfigId);
			int [] ownerId = GeometrySource.getIntArrayOfObjects(ownerIdsString);			

			String [] result = raportImpl.createAllotmentListRaport(mapId, ownerId);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");		
		}	
	}	
	
	public TOwnerObjectInfo [] getOwnerForAllotment(int mapConfigId, String allotmentIdString) throws DBServerException {
		try {
			int mapId = dataSource.getMapId(mapConfigId); 
			int allotmentId= GeometrySource.stringToObjectId(allotmentIdString);			 
			// Owner ids come from the report module. Each owner's info then gets a details array
			// holding the infos returned by getMariageMember for that owner, or an empty array
			// when the list converts to null.
			List<Integer> objOwnerIdsList = raportImpl.getOwnerList(mapId, allotmentId);
			
			int [] objOwnerIds = Toolkit.intListToArray(objOwnerIdsList);
			TObjectInfo [] tempResult = getObjectsInfo(objOwnerIds, null);

			TOwnerObjectInfo [] result = new TOwnerObjectInfo[tempResult.length];
			for (int index = 0; index < result.length; index++) {
				result[index] = new TOwnerObjectInfo();
				result[index].objectInfo = tempResult[index];
				// The id is taken from the already built info, so a null slot from getObjectsInfo
				// would fail here.
				List<Integer> mariageMembersIdsList = raportImpl.getMariageMember(mapId,GeometrySource.stringToObjectId(result[index].objectInfo.objectId));
				int [] mariageMembersIds = Toolkit.intListToArray(mariageMembersIdsList);
				if(mariageMembersIds != null) {
				result[index].details = getObjectsInfo(mariageMembersIds, null);
				} else result[index].details = new TObjectInfo[0];
			
			}

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd odczytu informacji o właścicielach dla działki");		
		}	
	}
	
	public TOwnerObjectInfo [] getManagerForAllotment(int mapConfigId, String allotmentIdString) throws DBServerException {
		try {
			int mapId = dataSource.getMapId(mapConfigId); 
			int allotmentId= GeometrySource.stringToObjectId(allotmentIdString);			 
			// Same flow as getOwnerForAllotment, except that the top-level ids come from
			// getManagerList.
			List<Integer> objManagerIdsList = raportImpl.getManagerList(mapId, allotmentId);
			
			int [] objManagerIds = Toolkit.intListToArray(objManagerIdsList);
			TObjectInfo [] tempResult = getObjectsInfo(objManagerIds, null);

			TOwnerObjectInfo [] result = new TOwnerObjectInfo[tempResult.length];
			for (int index = 0; index < result.length; index++) {
				result[index] = new TOwnerObjectInfo();
				result[index].objectInfo = tempResult[index];
				List<Integer> mariageMembersIdsList = raportImpl.getMariageMember(mapId,GeometrySource.stringToObjectId(result[index].objectInfo.objectId));
				int [] mariageMembersIds = Toolkit.intListToArray(mariageMembersIdsList);
				if(mariageMembersIds != null) {
				result[index].details = getObjectsInfo(mariageMembersIds, null);
				} else result[index].details = new TObjectInfo[0];
			}

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd odczytu informacji o władających dla działki");		
		}	
	}
	
	public TObjectInfo[] getObjectByQuery(int mapConfigId, String query, EdiPoint[] area) throws DBServerException {
		try {
			log.finest("getObjectByQuery(mapId=" + mapConfigId + ", query=" + query + ", area.length=" + area.length + ")");
			int mapId = dataSource.getMapId(mapConfigId);
			TObjectInfo[] result = null;

			// ParametersMap fills placeholders in the user's query with the map id and user id,
			// using MetadataHelperImpl to resolve names. The filled query is logged at FINE and
			// then run as is.
			ParametersMap parametersMap = new ParametersMap(new MetadataHelperImpl(dataSource));
			parametersMap.putMapId(mapId);
			parametersMap.putUserId(session.getUserId());
			query = parametersMap.fillQuery(query);
			log.fine("Zapytanie po uzupełnieniu argumentów: \"" + query + "\"");
			DatabaseArrayList dbResult = dataSource.getUserQueryData(query);
			int[] objectIds = filterByArea(dbResult, area);
			result = getObjectsInfo(objectIds, null);

			log.finest("getObjectByQuery->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wykonania zapytania użytkownika.");		
		}	
	}

	
	/**
	 * Collects column 0 of every row as an object id, in row order.
	 */
	private int[] filterByArea(DatabaseArrayList dbResult, EdiPoint[] area) {
		int[] result = null;
		
		List<Integer> tmpResult = new ArrayList<Integer>();
		for (int index = 0; index < dbResult.size(); index++) {
			int id = dbResult.getInt(index, 0);
			tmpResult.add(new Integer(id));
		}

		result = new int[tmpResult.size()];
		for (int index = 0; index < tmpResult.size(); index++) {
			result[index] = tmpResult.get(index).intValue();
		}

		return result;
	}
	
	private void devel() throws ServerException {
	}

	public TResultObject[] getObjectsByBoundary(int mapConfigId, TCodeBoundary [] codeBoundaries) throws DBServerException {
		try {
			// The map's flag selects the GeometrySource implementation, and an empty date string
			// is passed. Only ServerException is converted here; other runtime exceptions leave
			// the method unchanged.
			int flag = dataSource.getMapFlag(mapConfigId);
			String date="";
			List<TResultObject> tmpResult = GeometrySource.getInstance(flag, dataSource, date).getObjectsByBoundary(mapConfigId, codeBoundaries);
			TResultObject[] result = null;
			result = new TResultObject[tmpResult.size()];
			tmpResult.toArray(result);
			return result;
		} catch (ServerException se) {
			throw ServerException.toDBServerException(se);
		}	
	}

	/**
	 * Pobranie listy obiektów o wskazanym identyfikatorze.
	 * @param mapConfigId Identyfikator konfiguracji mapy.
	 * @param objectIdString Identyfikator obiektu.
	 */
	public TResultObject[] getObjectsById(int mapConfigId, String objectIdString) throws DBServerException {
		try {
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			return getObjectsById(mapConfigId, objectId);
		} catch (ServerException se) {
			throw ServerException.toDBServerException(se);
		}	
	}

	/**
	 * Pobranie listy obiektów o wskazanym identyfikatorze.
	 * @param mapConfigId Identyfikator konfiguracji mapy.
	 * @param objectId Identyfikator obiektu.
	 */
	public TResultObject[] getObjectsById(int mapConfigId, int objectId) throws ServerException {
		// Looks up the object's code and code type, then asks the flag-selected GeometrySource for
		// the one object. A null answer becomes an empty array instead of an array holding null.
		try {
			int codeId = dataSource.getCode(objectId);
			int codeType = dataSource.getCodeType(codeId);
			int flag = dataSource.getMapFlag(mapConfigId);
			String date="";
			TResultObject tmpResult = GeometrySource.getInstance(flag, dataSource, date).getObjectsById(mapConfigId, codeId, codeType, objectId);
			TResultObject[] result = null;
			if (tmpResult != null) {
				result = new TResultObject[1];
				result[0] = tmpResult;
			} else {
				result = new TResultObject[0];
			}

			return result;
		} catch (ServerException se) {
			throw se;
		}	
	}

	public byte[] getStreamedObjectsByBoundary(int mapConfigId, TCodeBoundary[] codeBoundaries) throws DBServerException {
		try {
			int flag = dataSource.getMapFlag(mapConfigId);
			String date="";
			// Same source selection as getObjectsByBoundary, but the objects come back as a
			// serialized byte stream.
			byte[] result = GeometrySource.getInstance(flag, dataSource, date).getStreamedObjectsByBoundary(mapConfigId, codeBoundaries);
			return result;
		} catch (ServerException se) {
			throw ServerException.toDBServerException(se);
		}
	}

	public TResultSymbol getSymbolById(int symbolId) throws inet.idl.DBServerException {
		TResultSymbol resSymbol = null;
		try {
			ResultSet rs = dataSource.getSymbolById(symbolId);

			// Column 1 is the id and columns 2 to 5 are floats. A null geometry becomes an empty
			// byte array. An unknown symbol gives id 0 with NaN values instead of null.
			if (rs.next()) {
				byte[] geometry = rs.getBytes(6);
				resSymbol = new TResultSymbol(rs.getInt(1),
													rs.getFloat(2),
													rs.getFloat(3),
													rs.getFloat(4),
													rs.getFloat(5),
													geometry != null ? geometry : new byte[0]);
			} else {
				resSymbol = new  TResultSymbol(0, Float.NaN, Float.NaN, Float.NaN, Float.NaN, new byte[0]);
			}
			return resSymbol;

		} catch (SQLException de) {
			throw ServerException.toDBServerException(de);
		} catch (ServerException se) {
			throw ServerException.toDBServerException(se);
		}
	}

	public inet.idl.IdentifableItem[] getSymbols() throws DBServerException {
		try {
			// Symbols, lines and hatches share one shape: column 0 id and column 1 name.
			DatabaseArrayList dbResult = dataSource.getSymbols();
			IdentifableItem[] result = new inet.idl.IdentifableItem[dbResult.size()];

			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new inet.idl.IdentifableItem();
				result[index].id = dbResult.getInt(index, 0);
				result[index].text = dbResult.getString(index, 1);
			}
			return result;
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas czytania listy symboli z bazy danych");		
		}
	}

	public inet.idl.IdentifableItem[] getLines() throws DBServerException {
		try {
			DatabaseArrayList dbResult = dataSource.getLines();
			IdentifableItem[] result = new inet.idl.IdentifableItem[dbResult.size()];

			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new inet.idl.IdentifableItem();
				result[index].id = dbResult.getInt(index, 0);
				result[index].text = dbResult.getString(index, 1);
			}
			return result;
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas czytania listy linii z bazy danych");		
		}
	}

	public inet.idl.IdentifableItem[] getHatches() throws DBServerException {
		try {
			DatabaseArrayList dbResult = dataSource.getHatches();
			IdentifableItem[] result = new inet.idl.IdentifableItem[dbResult.size()];
			
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new inet.idl.IdentifableItem();
				result[index].id = dbResult.getInt(index, 0);
				result[index].text = dbResult.getString(index, 1);
			}
			return result;
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas czytania listy wypełnień z bazy danych");		
		}
	}
	
	/**
	 * Sprawdza czy połączenie z Web-Service GIMap jest dostępne.	 
	 */	
	public boolean isGIMapServiceAvailable() throws DBServerException {
		try {
			// Reports the wrapper's connection state; any exception becomes a DBServerException
			// rather than false.
			boolean result = giMapWrapper.isConnected();
			return result; 
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Bład podczas polaczenia z Web-Service GIMap");		
		}
	}

	/**
	 * Sprawdza czy połączenie z Web-Service GIIntegra jest dostępne.	 
	 */	
	public boolean isGIIntegraServiceAvailable() throws DBServerException {
		try {
			boolean result = giIntegraWrapper.isConnected();
			return result; 
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Bład podczas polaczenia z Web-Service GIIntegera");		
		}
	}	

	public GIIntegraWrapper getIntegraWrapper() {
		return giIntegraWrapper;
	}
	
////************************************************************* WEB-SERVICE *************************************************************	
	
	public String[] getMapEmblemArrFromArea(EdiVertex[] vertices, int scale) throws DBServerException {
		try {
			// The methods below pass their arguments to giMapWrapper. ServerException keeps its
			// own details, and other failures get a message naming the web-service function.
			String[] result = giMapWrapper.getMapEmblemArrFromArea(vertices, scale);

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'getMapEmblemArrFromArea' web-service'u");		
		}	
	}

	public String getMapName(EdiVertex vertex, int scale) throws DBServerException {
		try {
			String result = giMapWrapper.getMapName(vertex, scale);

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'getMapName' web-service'u");		
		}	
	}

	public String getSectionNeighbour(EdiVertex[] vertices, int scale, int direction) throws DBServerException {
		try {
			String result = giMapWrapper.getSectionNeighbour(vertices, scale, direction);

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'getSectionNeighbour' web-service'u");		
		}	
	}

	public TCoor getSize() throws DBServerException {
		try {
			Point2D tempResult = giMapWrapper.getSectionSize();
			// The wrapper's Point2D is copied into a TCoor with the same x and y.
			TCoor result = new TCoor(tempResult.getX(), tempResult.getY());
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'getSize' web-service'u");		
		}	
	}

	public StringStringItem[] getSystematicsLevel(EdiVertex[] vertices, int level) throws DBServerException {
		try {
			StringStringItem[] result = giMapWrapper.getSystematicsLevel(vertices, level);
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'getSystematicsLevel' web-service'u");		
		}	
	}	

	public EdiVertex[] getVertices(String mapName) throws DBServerException {
		try {
			EdiVertex[] result = giMapWrapper.getVertices(mapName);
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'getVertices' web-service'u");		
		}	
	}	

	public FreestyleRaportAttribute[] describeFreestyleReportAttrs(String[] codes) throws DBServerException {
		try {
			// The mode is built from the user's rights. -1 means the base right is missing, and
			// the service is then not called and an empty array is returned.
			int mode = getFreestyleMode();
			FreestyleRaportAttribute[] result = new FreestyleRaportAttribute[0];
			if (mode != -1) {
				result = giMapWrapper.describeFreestyleReportAttrs(codes, mode);
			} 
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'describeFreestyleReportAttrs' web-service'u");		
		}	
	}	

	public String[] getPredefinedReportList(int[] codesIds, int flags) throws DBServerException {
		try {
			String[] result = null;
			// The flags argument is replaced by the rights-derived mode. Code ids of 0 and codes
			// with no name are skipped, and with no codes left the service is not called and an
			// empty array comes back.
			flags = getPredefinedRaportMode();
			if (flags != -1) {
				List<String> codes = new ArrayList<String>();
				for (int index = 0; index < codesIds.length; index++) {
					if (codesIds[index] != 0) {
						String codeName = dataSource.getCodeName(codesIds[index]);
						if (codeName != null && !codeName.equals("")) {
							codes.add(codeName);
						} 
					}
				}
				if (codes.size() > 0) {
					result = giMapWrapper.getPredefinedReportList(codes, flags);
				}
			}
			if (result == null) {
				result = new String[0];
			}
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e);		
		}	
	}	

	public byte[] getPredefinedReport(String[] objectIds, int flags, String name, StringHolder fileName) throws DBServerException {
		try {
			// As in getPredefinedReportList, the caller's flags are overridden. Each object id is
			// swapped for its _identifier value, which may be null when the attribute is missing.
			flags = getPredefinedRaportMode();
			String[] identifiers = new String[objectIds.length];
			for (int index = 0; index < objectIds.length; index++) {
				int objectId = GeometrySource.stringToObjectId(objectIds[index]);
				String identifier = dataSource.getDataSourceTools().getObjectAttrValue(objectId, GIV_ATTR_NAME_IDENTIFIER);
				identifiers[index] = identifier;
			}
			byte[] result = giMapWrapper.getPredefinedReport(identifiers, flags, name, fileName);

			// Logged through the name-based insertEvent, with the report name as the auxiliary
			// message, after the report has been fetched.
			insertEvent(EventDef.DATA_RAPORT.toString(), name);

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e);		
		}	
	}	

	/**
	 * Starts at -1 and becomes a mode only when the first right query returns a positive value in
	 * column 1. Two further rights each OR in one more wrapper mode bit.
	 */
	private int getFreestyleMode() throws ServerException {
		int result = -1;
		
		DatabaseArrayList dbRightsResult = dataSource.getRights(session.getUserId(), 8, 3);
		if (dbRightsResult.size() > 0 && dbRightsResult.getInt(0, 1) > 0) {
			result = GIMapWrapper.MODE_FREE_RAPORT_ATTRS_STD;
			dbRightsResult = dataSource.getRights(session.getUserId(), 8, 4);
			if (dbRightsResult.size() > 0 && dbRightsResult.getInt(0, 1) > 0) {
				result |= GIMapWrapper.MODE_FREE_RAPORT_ATTRS_WITH_VERTICES;
			}
			dbRightsResult = dataSource.getRights(session.getUserId(), 8, 5);
			if (dbRightsResult.size() > 0 && dbRightsResult.getInt(0, 1) > 0) {
				result |= GIMapWrapper.MODE_FREE_RAPORT_ATTRS_WITH_INFO_DB;
			}
		}

		return result;
	}

	/**
	 * Returns -1 without the base right. Otherwise it starts at 0 and adds bits when the other
	 * rights are missing: with the base right only, the result is 2 | 0x100 | 0x80 = 0x182. With
	 * all three rights it stays 0.
	 */
	private int getPredefinedRaportMode() throws ServerException {
		int result = -1;
		
		DatabaseArrayList dbRightsResult = dataSource.getRights(session.getUserId(), 8, 7);
		if (dbRightsResult.size() > 0 && dbRightsResult.getInt(0, 1) > 0) {
			result = 0;
			dbRightsResult = dataSource.getRights(session.getUserId(), 8, 4);
			if (dbRightsResult.size() == 0 || dbRightsResult.getInt(0, 1) == 0) {
				result |= 2;
			}
			dbRightsResult = dataSource.getRights(session.getUserId(), 8, 5);
			if (dbRightsResult.size() == 0 || dbRightsResult.getInt(0, 1) == 0) {
				result |= 0x100;
				result |= 0x80;
			}
		}
		
		return result;
	}	
	
	public String freestyleRaport(StringStringItem[] objectCodes, FreestyleRaportAttribute[] attributes, int separatorLine, int mode) throws DBServerException {
		try {
			// The event is logged before the report call, so it is recorded even if the call
			// fails.
			session.insertEvent(EventDef.FREESTYLE_RAPORT, null);
			
			// Replaces the values of the caller's array in place with _identifier values, so the
			// array is changed after this call.
			resolveIdentifiers(objectCodes);
			String result = giMapWrapper.freestyleRaport(objectCodes, attributes, separatorLine, mode);
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywpołanie funkcji 'describeFreestyleReportAttrs' web-service'u");		
		}	
	}	

	private void resolveIdentifiers(StringStringItem[] objectCodes) throws ServerException {
		for (int index = 0; index < objectCodes.length; index++) {
			// Each value is read as an internal object id string and replaced by that object's
			// identifier attribute.
			int objectId = GeometrySource.stringToObjectId(objectCodes[index].value);
			String identifier = dataSource.getDataSourceTools().getObjectAttrValue(objectId, GIV_ATTR_NAME_IDENTIFIER);
			objectCodes[index].value = identifier;
		}
	}
	
////*********************************************************  Klasy pomocnicze *********************************************************

	protected static class QuerySet {
		/**
		 * A class-wide counter: every new QuerySet takes the current value as its id and
		 * increments it, starting at 1.
		 */
		private static int idSequencer = 1;

		public int id = idSequencer++;
		public int vertexQueryId;
		public int lineQueryId;
		public int areaQueryId;
		public int textQueryId;
		public int content;
		
		public QuerySet() {
			this(0, 0, 0, 0, 0);
		}
		
		public QuerySet(int vertexQueryId, int lineQueryId, int areaQueryId, int textQueryId, int content) {
			this.vertexQueryId = vertexQueryId;
			this.lineQueryId = lineQueryId;
			this.areaQueryId = areaQueryId;
			this.textQueryId = textQueryId;
			this.content = content;
		}
	}
	
	/**
	 * One binding of an attribute to a code group or a code, as read by getMapsAttrs. A value of 0
	 * in groupId, codeId, unitId or dictionaryId means none.
	 */
	public class AttrDetails {
		int id;
		byte type;
		
		int groupId;
		int codeId;
		int unitId;
		int dictionaryId;

		public String toString() {
			return getClass().getSimpleName() + "[id=" + id + ", type=" + type + ", groupId=" + groupId + ", codeId=" + codeId + ", unitId=" + unitId + ", dictionaryId=" + dictionaryId + "]";
		}
		
	}

	/**
	 * Pairs the IDL attribute sent to the client with the list of all its bindings. The lookups
	 * below choose a binding by code, falling back to the code's group.
	 */
	public class AttrEntry {
		public AttrName attribute = new AttrName();
		public List<AttrDetails> attributeAux = new ArrayList<AttrDetails>();
		
		public byte[] getTypes() {
			// Keyed by type value so duplicates collapse. The returned order follows HashMap
			// iteration, not binding order.
			Map<Byte, Byte> hashMap = new HashMap<Byte, Byte>();
	
			for (int index = 0; index < attributeAux.size(); index++) {
				byte type = ((AttrDetails)attributeAux.get(index)).type;
				hashMap.put(new Byte(type), new Byte(type));
			}
				
			Object[] objects = new Object[0];
			objects = hashMap.values().toArray(objects);
			byte[] result = new byte[objects.length];
			for (int index = 0; index < objects.length; index++) {
				result[index] = ((Byte)objects[index]).byteValue();
			}

			return result;
		}
		
		/**
		 * An exact code binding wins. Otherwise the code's group, taken from the static codesMap,
		 * is matched against group bindings. Returns -1 when neither matches, or when the code is
		 * not cached.
		 */
		public byte getType(int codeGroupId) {
			byte result = -1;

			for (int index = 0; index < attributeAux.size(); index++) {
				AttrDetails attrDetails = (AttrDetails)attributeAux.get(index);
				if (attrDetails.codeId == codeGroupId) {
					result = attrDetails.type;
					break;
				}
			}
			
			if (result == -1) {
				TCode code = getCode(codeGroupId);
				if (code != null) {
					int groupId = code.groupId;
					for (int index = 0; index < attributeAux.size(); index++) {
						AttrDetails attrDetails = (AttrDetails)attributeAux.get(index);
						if (attrDetails.groupId == groupId) {
							result = attrDetails.type;
							break;
						}
					}
				}
			}

			return result;
		}

		/**
		 * Same two-step search as getType, but it returns a unit id. A binding whose unit is 0 is
		 * indistinguishable from no binding, so the group step is then tried.
		 */
		public int getUnitId(int codeGroupId) {
			int result = 0;

			for (int index = 0; index < attributeAux.size(); index++) {
				AttrDetails attrDetails = (AttrDetails)attributeAux.get(index);
				if (attrDetails.codeId == codeGroupId) {
					result = attrDetails.unitId;
					break;
				}
			}
			
			if (result == 0) {
				TCode code = getCode(codeGroupId);
				if (code != null) {
					int groupId = code.groupId;
					for (int index = 0; index < attributeAux.size(); index++) {
						AttrDetails attrDetails = (AttrDetails)attributeAux.get(index);
						if (attrDetails.groupId == groupId) {
							result = attrDetails.unitId;
							break;
						}
					}
				}
			}

			return result;
		}
	}

	/**
	 * Adapts DataSource lookups to the MetadataHelper interface used by ParametersMap. Every
	 * lookup logs a ServerException and returns 0, or null for getTableName, instead of throwing.
	 */
	public static class MetadataHelperImpl implements MetadataHelper {
		private DataSource dataSource;
		
		public MetadataHelperImpl(DataSource dataSource) {
			this.dataSource = dataSource;
		}

		public int getCodeRelation(String codeName, String relationName) {
			int result = 0;
			
			try {
				result = dataSource.getDataSourceTools().getRelationId(codeName, relationName);
			} catch (ServerException se) {
				log.log(java.util.logging.Level.CONFIG, "Błąd pobierania danych", se);
			}
			
			return result;
		}
		
		public int getGroupCodeAttribute(String groupCodeName, String attributeName) {
			int result = 0;
			
			try {
				result = dataSource.getDataSourceTools().getAttributeId(groupCodeName, attributeName);
			} catch (ServerException se) {
				log.log(java.util.logging.Level.CONFIG, "Błąd pobierania danych", se);
			}
			
			return result;
		}
		
		public String getTableName(String groupCodeName, String attributeName) {
			String result = null;
			
			try {
				// Returns the value table name for the attribute's type. It returns an empty
				// string when the attribute is not found, and null when the lookup fails.
				Attribute attribute = dataSource.getDataSourceTools().getAttribute(groupCodeName, attributeName);
				if (attribute != null) {
					result = DataSource.getAttrValueTableName(attribute.getType());
				} else {
					result = "";
				}
			} catch (ServerException se) {
				log.log(java.util.logging.Level.CONFIG, "Błąd pobierania danych", se);
			}
			
			return result;
		}
		
		public int getCode(String codeName) {
			int result = 0;

			try {
				result = dataSource.getDataSourceTools().getCodeId(codeName);
			} catch (ServerException se) {
				log.log(java.util.logging.Level.CONFIG, "Błąd pobierania danych", se);
			}

			return result;
		}
	}
	
	/**
		Metoda zwraca listę wszystkich atrybutów dla danej grupy kodów lub kodu 
		@param mapConfigId Identyfikator konfiguracji mapy
		@param groupCodeId Identyfikator grupy lub kodu
		@param isGroup true jeśli identyfikator wskazuje grupę kodów a nie kod
		@return Listę atrybutów
	 */
	public AttributeDef[] getAttributeDefs(int mapConfigId, int groupCodeId, boolean isGroup) throws DBServerException {
		try {
			log.finest("getAttributeDefs(mapId=" + mapConfigId + "; groupCodeId=" + groupCodeId + "; isGroup=" + isGroup + ")");
			// The second argument is true when the id names a code and false when it names a
			// group; the third is always true here.
			DatabaseArrayList dbResult = dataSource.getAttributes(groupCodeId,!isGroup,true);
			AttributeDef[] result = new AttributeDef[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new AttributeDef();
				result[index].id = dbResult.getInt(index, 0);
				result[index].attrId = dbResult.getInt(index, 1);
				result[index].groupId = dbResult.getInt(index, 2, 0);
				result[index].codeId = dbResult.getInt(index, 3, 0);
				result[index].dictionaryDefId = dbResult.getInt(index, 4, 0);
				result[index].name = dbResult.getString(index, 5);
				result[index].description = dbResult.getString(index, 6, "");
				result[index].memo = dbResult.getString(index, 7, "");
				result[index].type = (byte)dbResult.getByte(index, 8);
				result[index].unitId = dbResult.getInt(index, 9, 0);
				result[index].flags = dbResult.getInt(index, 10);
				result[index].formatId = dbResult.getInt(index, 11, 0);

				// When a unit is set, its name is appended to the description: "Length" with unit
				// name "m" becomes "Length [m]". A null unit name leaves the description as it is.
				if (result[index].unitId != 0) {
					DatabaseArrayList unitDBResult = dataSource.getUnit(result[index].unitId);
					String unitName = unitDBResult.getString(0, 1, null);
					if (unitName != null) {
						result[index].description += (new StringBuilder()).append(" [").append(unitName).append("]").toString();
					}
				}
			}
			log.finest("getAttributeDefs->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o atrybutach dla grupy lub kodu");		
		}	
	}	
	
	
	public AttributeDef getAttributeDef(int mapConfigId, String groupCodeName, String attributeName) throws DBServerException {
		try {
			log.finest("getAttributeDef(mapId=" + mapConfigId + "; groupCodeName=" + groupCodeName + "; attributeName=" + attributeName + ")");
			Attribute attribute = dataSource.getDataSourceTools().getAttribute(groupCodeName, attributeName);
			AttributeDef result = new AttributeDef();
			// A missing attribute still returns an object, with empty strings and numeric fields
			// at their defaults. The case is logged at FINER.
			if (attribute != null) {
				result.id = attribute.getId();
				result.attrId = attribute.getAttrId();
				result.groupId = attribute.getGroupId();
				result.codeId = attribute.getCodeId();
				result.dictionaryDefId = attribute.getDictionaryDefId();
				result.name = attribute.getName();
				result.description = attribute.getDescription()!=null?attribute.getDescription():"";
				result.memo = attribute.getMemo()!=null?attribute.getMemo():"";
				result.type = attribute.getType();
				result.unitId = attribute.getUnitId();
				result.flags = attribute.getFlags();
				result.formatId = attribute.getFormatId();
			} else {
				result.name = "";
				result.description = "";
				result.memo = "";
					
				log.finer("Nie znaleźono atrybutu groupCodeName='" + groupCodeName + "'; attributeName='" + attributeName + "'");
			}
			log.finest("getAttributeDef->" + attribute);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o atrybucie dla grupy albo kodu");		
		}	
	}

	/**
		Metoda zwraca listę wartości ze słownika.
		Jeśli mapa ma identyfikator TERYT, a tylko część pozycji słownika zaczyna się od niego, to zwracane są tylko te pozycje. 
		@param mapConfigId Identyfikator konfiguracji mapy
		@param dictionaryDefId Identyfikator definicji słownika
		@return Lista pozycji słownika
	 */
	public DictionaryEntry[] getDictionaryEntries(int mapConfigId, int dictionaryDefId) throws DBServerException {
		try {
			log.finest("getDictionaryEntries(mapId=" + mapConfigId + "; dictionaryDefId=" + dictionaryDefId +  ")");
			String teryt = null;
			DatabaseArrayList dbMapResult = dataSource.getMap(mapConfigId);
			// The teryt is used only when the map row exists and column 2 is neither null nor
			// empty.
			if (dbMapResult.size() > 0 && !dbMapResult.isNull(0, 2) && !dbMapResult.getString(0, 2).equals("")) {
				teryt = dbMapResult.getString(0, 2);
			}

			int foundPatterns = 0;
			DatabaseArrayList dbResult = dataSource.getDictionaryEntries(dictionaryDefId);
			DictionaryEntry[] result = new DictionaryEntry[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new DictionaryEntry();
				result[index].id = dbResult.getInt(index, 0);
				result[index].dictionaryDefId = dbResult.getInt(index, 1);
				result[index].value =  dbResult.getString(index, 2);
				result[index].description = dbResult.getString(index, 3, "");
				result[index].order = dbResult.getInt(index, 4, -1);
				
				if (teryt != null && result[index].value.startsWith(teryt)) {
					foundPatterns++;
				}
			}
			
			// Filters only when some but not all entries start with the teryt. With 5 entries of
			// which 3 match, those 3 are returned in their original order; with 0 or 5 matches all
			// 5 are returned.
			if (foundPatterns != 0 && foundPatterns != result.length) {
				//Uzyskane wyniki wymagaja przefiltrowania.
				DictionaryEntry[] tmpResult = new DictionaryEntry[foundPatterns];
				int tmpIndex = 0;
				for (int index = 0; index < result.length; index++) {
					if (result[index].value.startsWith(teryt)) {
						tmpResult[tmpIndex] = result[index]; 
						tmpIndex++;
					}
				}
				result = tmpResult;
			}
			
			log.finest("getDictionaryEntries->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o pozycjach w słowniku");		
		}	
	}

	public DictionaryEntry[] getDictionaryEntriesAttrName(int mapConfigId, String attributeName) throws DBServerException {
		try {
			log.finest("getDictionaryEntriesAttrName(mapId=" + mapConfigId + "; attributeName=" + attributeName +  ")");
			String teryt = null;
			DatabaseArrayList dbMapResult = dataSource.getMap(mapConfigId);
			if (dbMapResult.size() > 0 && !dbMapResult.isNull(0, 2) && !dbMapResult.getString(0, 2).equals("")) {
				teryt = dbMapResult.getString(0, 2);
			}

			int foundPatterns = 0;
			// Same teryt filtering as getDictionaryEntries, but the dictionary is chosen by
			// attribute name.
			DatabaseArrayList dbResult = dataSource.getDictionaryEntries(attributeName);
			DictionaryEntry[] result = new DictionaryEntry[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new DictionaryEntry();
				result[index].id = dbResult.getInt(index, 0);
				result[index].dictionaryDefId = dbResult.getInt(index, 1);
				result[index].value =  dbResult.getString(index, 2);
				result[index].description = dbResult.getString(index, 3, "");
				result[index].order = dbResult.getInt(index, 4, -1);
				
				if (teryt != null && result[index].value.startsWith(teryt)) {
					foundPatterns++;
				}
			}
			
			if (foundPatterns != 0 && foundPatterns != result.length) {
				//Uzyskane wyniki wymagaja przefiltrowania.
				DictionaryEntry[] tmpResult = new DictionaryEntry[foundPatterns];
				int tmpIndex = 0;
				for (int index = 0; index < result.length; index++) {
					if (result[index].value.startsWith(teryt)) {
						tmpResult[tmpIndex] = result[index]; 
						tmpIndex++;
					}
				}
				result = tmpResult;
			}
			
			log.finest("getDictionaryEntriesAttrName->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o pozycjach w słowniku");		
		}	
	}
	
	public DictionaryEntry[] getGroupCodes(int mapConfigId, String groupName) throws DBServerException {
		try {
			log.finest("getGroupCodes(mapId=" + mapConfigId + "; groupName=" + groupName +  ")");
			// Codes are shaped as dictionary entries: column 0 id, column 2 name as value, column
			// 3 description; dictionaryDefId is 0.
			int groupId = dataSource.getDataSourceTools().getGroupId(groupName);
			DatabaseArrayList dbResult = dataSource.getCodes(groupId);
			DictionaryEntry[] result = new DictionaryEntry[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new DictionaryEntry();
				result[index].id = dbResult.getInt(index, 0);
				result[index].dictionaryDefId = 0;
				result[index].value = dbResult.getString(index, 2);
				result[index].description = dbResult.getString(index, 3, "");
			}
			log.finest("getGroupCodes->result.length=" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji kodach dla grupy '" + groupName + "'");		
		}	
	}
	
	private String tRectToString(TRect rect) {
		StringBuffer result = new StringBuffer();

		// A null rectangle prints as "null"; otherwise the class name and the four bounds are
		// printed.
		if (rect == null) {
			result.append("null");
		} else {
			result.append(rect.getClass().getName());
			result.append('[');
				result.append("xMin=" + rect.xMin); 
				result.append(", xMax=" + rect.xMax); 
				result.append(", yMin=" + rect.yMin); 
				result.append(", yMax=" + rect.yMax); 
			result.append(']');
		}

		return result.toString();
	}

	/**
	 * Odczytywanie adresu bazowego serwera WMS.
	 * @return Adres bazowy zapisany, jako wartość właściwości "raster-wms".
	 */
	public String getRasterWMSBaseURL() throws DBServerException {
		String result = "";
		
		String tempResult;
		tempResult = ServerApp.configuration.getProperty("raster-wms");
		if (tempResult != null && !tempResult.equals("")) {
			try {
				// The URL object serves only to validate the text. A malformed or empty property
				// gives an empty string, never null.
				URL url = new URL(tempResult);
				result = tempResult;
			} catch (MalformedURLException murle) {
				log.log(Level.CONFIG, "WMS URL ma niepoprawną postać", murle);
			}
		}
		
		return result;
	}

	/**
	 * Odczytywanie elementów listy rastrów.
	 * @param mapConfigId Identyfikator konfiguracji mapy.
	 * @param codesIds Tablica kodów identyfikatorów, dla których ma być zbudowana lista rastrów. 
	 */
	public RasterDef[] getRastersDefs(int mapConfigId, int[] codesIds) throws DBServerException {
		try {
			if (log.isLoggable(Level.FINEST)) {
				log.finest("getRastersDefs(mapId=" + mapConfigId + ", codeId=" + Arrays.toString(codesIds) +  ")");
			}
			int mapId = dataSource.getMapId(mapConfigId);
			DatabaseArrayList dbResult = dataSource.getRasters(mapId, codesIds);
			RasterDef[] result = new RasterDef[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new RasterDef();
				result[index].id = dbResult.getInt(index, 0);
				result[index].codeId =  dbResult.getInt(index, 1);
				// Null bounds become 0. The WMS base URL and projection are copied as they are,
				// possibly null.
				result[index].xMin = dbResult.getDouble(index, 2, new Double(0));
				result[index].yMin = dbResult.getDouble(index, 3, new Double(0));
				result[index].xMax = dbResult.getDouble(index, 4, new Double(0));
				result[index].yMax = dbResult.getDouble(index, 5, new Double(0));
				result[index].wmsBaseURL = dbResult.getString(index, 6);
				result[index].projection = dbResult.getString(index, 7);
			}
			log.finest("getRastersDefs().length->" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania informacji o rastrach dla danego zasobu");		
		}	
	}
	
	/**
	 * Funkcja zwraca liste identyfikatorów podmiotów dostępnych dla użytkownika.
	 * 
	 * @return Lista identyfikatorów podmiotów.
	 * @exception DBServerException 
	 */	
	public int[] integraGetSubjectsList() throws DBServerException {
		try {
			DatabaseArrayList dbResult = dataSource.getSubjects(session.getUserId());
			int[] result = new int[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				// Column 1 of each subject row is returned here, whereas getSubjects below uses
				// column 0 as the id.
				result[index] = dbResult.getInt(index, 1);
			}

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd odczytu informacji o właścicielach dla działki");		
		}	
	}

	/**
	 * Zwraca liste podmiotów dla wskazanej działki lub działek. 
	 * 
	 * @param allotmentIdString Identyfikator działki
	 * @return Lista podmiotów.
	 * @exception DBServerException 
	 */
	public IntegraOwner[] integraGetOwnerForAllotment(int mapConfigId, String[] allotmentIdString, BooleanHolder noRights) throws DBServerException {
		try {

			// Ids prefixed with "ig5:" are used directly; other ids are resolved through the IG5
			// or G5IDD attribute.
			String[] allotments = getG5Identifiers(allotmentIdString);

			log.finest("ig5=" + Arrays.toString(allotments));

			IntegraOwner[] result;
			int[] subjects = session.getSubjects();

			Holder<Boolean> noRightsHolder = new Holder<Boolean>(Boolean.FALSE);
			List<GIIntegraWrapper.AllotmentOwnerInfo> tmpResult = giIntegraWrapper.getOwners(allotments, subjects, noRightsHolder);
			// The wrapper reports through its own Holder whether rights were missing, and the
			// value is copied to the CORBA holder.
			noRights.value = noRightsHolder.value.booleanValue();
			
			// Owners from all allotments are flattened into one list in allotment order, without
			// removing duplicates.
			List<IntegraOwner> resultList = new ArrayList<IntegraOwner>();
			for (int index = 0; index < tmpResult.size(); index++) {
				for (int index2 = 0; index2 < tmpResult.get(index).getOwners().length; index2++) {
					resultList.add(tmpResult.get(index).getOwners()[index2]);
				}
			}
			if (resultList.size() > 0) {
				result = (IntegraOwner[])resultList.toArray(new IntegraOwner[0]);
			} else {
				result = new IntegraOwner[0];
			}
			
			//Bez uprawnienia do odczytu podmiotów zwracana jest pusta lista. 
			if (!noRights.value) {
				DatabaseArrayList dbRightsResult = dataSource.getRights(session.getUserId(), 8, 8);
				if (dbRightsResult.size() <= 0 || dbRightsResult.getInt(0, 1) <= 0) {
					result = new IntegraOwner[0];
				}
			}

			// Logged whether or not owners were returned.
			session.insertEvent(EventDef.GET_OWNER, "Czytanie listy właścicieli z Geo-Info Integra");			

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (CommonException ce) {
			// CommonException keeps its message, explanation, stack text and code in the
			// DBServerException.
			throw new DBServerException(ce.getMessage(), ce.getExplanation(), Toolkit.stackToString(ce), ce.getCode());
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd odczytu informacji o właścicielach dla działki");		
		}	
	}

	public Clause[] getClause() throws DBServerException {
		try {
			Clause[] result = giIntegraWrapper.getClause();
			return result;		
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (CommonException ce) {
			throw new DBServerException(ce.getMessage(), ce.getExplanation(), Toolkit.stackToString(ce), ce.getCode());
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd odczytu informacji o właścicielach dla działki");		
		}	
	}

	/**
	 * Zwraca tablicę bajtów zawierajacą wypis z rejestru gruntów dla wskazanej działki lub działek. 
	 * 
	 * @param ownerOriented Czy wypis ma być tworzony dla podmiotów.
	 * @param mapConfigId Identyfikator konfiguracji mapy.
	 * @param allotmentIds Identyfikatory działek.
	 * @param ownersIds Identyfikatory podmiotów.
	 * @param clauses Klauzule dołączane do wypisu.
	 * @param flags Flagi wypisu.
	 * @return Tablica bajtow zawierajaca wypis z rejestru gruntów.
	 * @exception DBServerException 
	 */
	public byte[] integraWRGCreate(boolean ownerOriented, int mapConfigId, String[] allotmentIds, String[] ownersIds, Clause[] clauses, int flags) throws DBServerException {
		try {
			String[] allotments = getG5Identifiers(allotmentIds);
		
			byte[] result;
			int[] subjects = session.getSubjects();
			String userName = session.getUserDescription();
			// The user's description is sent as the name, falling back to the login name when it
			// is empty.
			if (userName == null || userName.equals("")) {
				userName = session.getUserName();
			}


			DatabaseArrayList dbRightsResult = dataSource.getRights(session.getUserId(), 8, 2);
			// Bit 1 is cleared when the user holds the checked right and set otherwise. For
			// example, 0x401 with the right becomes 0x400.
			if (dbRightsResult.size() > 0 && dbRightsResult.getInt(0, 1) > 0) {
				flags &= ~1; 
			} else {
				flags |= 1; 
			}
			
			String scale = null;
			// When bit 0x400 is set, the map's scale is sent as text: a scale of 500 gives
			// "1:500". Otherwise scale stays null.
			if ((flags & 0x400) != 0) {
				DatabaseArrayList dbResult = dataSource.getMap(mapConfigId);
				if (dbResult.size() > 0) {
					int scaleTmp = dbResult.getInt(0, 3); 
					scale = "1:" + scaleTmp;
				}
			}

			//Odczyt numeru TERYT dla bieżacej mapy.
			flags &= ~0x10; 
			// Bit 0x10 is always cleared, and the map's teryt is passed separately, possibly as
			// null.
			String teryt = getTeryt(mapConfigId);
			
			result = giIntegraWrapper.exportWRG(ownerOriented, allotments, ownersIds, flags, subjects, clauses, userName, scale, teryt);

			session.insertEvent(EventDef.DO_WRG, "Wypis z rejestru gruntów z Geo-Info Integra");
			

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (CommonException ce) {
			throw ServerException.toDBServerException(ce, ce.getMessage(), ce.getExplanation(), ce.getStack(), true);		
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd tworzenia wypisu RGBiL dla działki");		
		}	
	}

	/**
	 * Zwraca tablicę bajtów zawierajacą raport RCiWN dla wskazanej działki lub działek. 
	 * 
	 * @param allotmentsIdsString Identyfikatory działek
	 * @return Tablica bajtow zawierajaca raport RCiWN.
	 * @exception DBServerException 
	 */
	public byte[] integraRCiWNCreate(int mapConfigId, String[] allotmentsIdsString) throws DBServerException {
		try {
			int[] allotmentsIds = GeometrySource.getIntArrayOfObjects(allotmentsIdsString);
		
			byte[] result;
			
			// Each internal id is mapped to its G5 identifier. An object with neither IG5 nor
			// G5IDD contributes whatever getObjectAttrValue returns.
			String[] allotments = new String[allotmentsIds.length];
			for (int index = 0; index < allotmentsIds.length; index++) {
				String ig5 = getG5Identifier(allotmentsIds[index]);
				log.finest("ig5='" + ig5 + "'");
				allotments[index] = ig5;
			}
			
			result = giIntegraWrapper.rciwnRaport(allotments);

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd raportu RCiWN dla działki");		
		}	
	}

	/**
	 * Wygenerowanie zestawienia klasoużytków dla wskazanych właścicieli
	 */
	public byte[] integraGroundclassRaport(String[] allotmentIds, String[] ownerIds, BooleanHolder noRights) throws DBServerException {
		try {
			int[] subjects = session.getSubjects();
			String[] allotmentsIG5s = getIG5s(allotmentIds);
			String[] ownersSWDEIds = getSWDEIds(ownerIds);
			
			byte[] result = giIntegraWrapper.integraGroundclassRaport(allotmentsIG5s, ownersSWDEIds, subjects, noRights);
			
			// The event is logged only for a non-empty report. Its text depends on whether
			// allotment ids were passed or the report is for subjects only.
			if (result != null && result.length > 0) {
			session.insertEvent(EventDef.GROUNDCLASS_RAPORT, (allotmentIds.length > 0) ? "Zestawienie klasoużytków dla działek" : "Zestawienie klasoużytków dla podmiotu");
			}

			return result;
			
		} catch (CommonException ce) {
			throw ServerException.toDBServerException(ce, ce.getMessage(), ce.getExplanation(), ce.getStack(), true);		
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd raportu zestawienie klasoużytków");		
		}
	}

	/**
	 * Odczytywanie indetyfiaktorow G5 dla wskazanych identyfikatorow niewewnetrznych obiektow.
	 * 
	 * @param allotmentIds Tablica niewewnetrznych identyfikatorow dzialek, dla ktrorych ma byc pobrany identyfikator G5.
	 * @return Tablica indetyfiaktorow G5 dla wskazanych identyfikatorow niewewnetrznych obiektow.
	 */
	private String[] getIG5s(String[] allotmentIds) throws Exception { 
		// One G5 identifier per allotment, in input order, with the G5IDD fallback of
		// getG5Identifier.
		String[] result = new String[allotmentIds.length];
		for (int index = 0; index < allotmentIds.length; index++) {
			int allotmentId = GeometrySource.stringToObjectId(allotmentIds[index]);
			String ig5 = getG5Identifier(allotmentId);
			
			result[index] = ig5;
		}
		return result;
	}

	/**
	 * Odczytywanie identyfikatorow SWDE dla wskazanych identyfikatorow niewewnetrznych obiektow.
	 * 
	 * @param ownerIds Tablica niewewnetrznych identyfikatorow podmiotow, dla ktrorych ma byc pobrany identyfikator SWDE.
	 * @return Tablica indetyfiaktorow SWDE dla wskazanych identyfikatorow niewewnetrznych obiektow.
	 */
	private String[] getSWDEIds(String[] ownerIds) throws Exception {
		String[] result = new String[ownerIds.length];
		
		// The info statement is prepared before the loop, as in getObjectsInfo. Column 2 of the
		// first info row, the external id, is taken as the identifier.
		dataSource.getObjectInfoPrepare();
		for (int index = 0; index < ownerIds.length; index++) {
			int ownerId = GeometrySource.stringToObjectId(ownerIds[index]);
			DatabaseArrayList dbResult = dataSource.getObjectInfo(ownerId);
			String swdeId = dbResult.getString(0, 2);
			
			result[index] = swdeId;
		}
		
		return result;
	}

	/**
	 * Odczytywanie listy plikow dokumentow dla podanego identyfikatora obiektu. 
	 * @param objectIdString Identyfikator obiektu, dla ktorego ma zostac pobrana lista plikow dokumentow.
	 */
	public Document[] getFiles4Object(String objectIdString) throws DBServerException {
		try {

			Document[] result = null;
			//wyznaczanie identyfikatora _identifier dla obiektu
			int objectId = GeometrySource.stringToObjectId(objectIdString);
			String objectIdentifier = dataSource.getDataSourceTools()
					.getObjectAttrValue(objectId, GIV_ATTR_NAME_IDENTIFIER);
			
			// Without an identifier the service is not called: a warning is logged and an empty
			// array returned. The event below is logged in both cases.
			if (objectIdentifier != null && !objectIdentifier.equals(""))
				result = giMapWrapper.getFileList4Object(objectIdentifier);
			else {
				log.warning("Nie znaleziono wartości atrybutu '_identifier' dla objectu o identyfikatorze objectId=" + objectId);
				result = new Document[0]; 
			}
			
			
			session.insertEvent(EventDef.DOCUMENTS, "Czytanie dokumentu '" + objectIdentifier + "'");			
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy pliku dokumentów dla obiektu [objectIdString=" + objectIdString + "] poprzez web-service");		
		}	
	}

	/**
	 * Odczytywanie pojedynczego obiektu dokumentu.  
	 * @param document Dokument dla ktorego ma zostac pobrany plik. 
	 */
	public byte[] getFile(Document document) throws DBServerException {
		try {
			// The file is requested by the document's file name and alias through the map web
			// service.
			byte[] result = giMapWrapper.getFile(document.filename, document.alias);
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania pliku dokumentu dla obiektu poprzez web-service");		
		}	
	}

	private List<String> getGroupCodes(String groupName) throws ServerException {
		try {
			log.fine("getGroupCodes(groupName=" + groupName + ")");
			List<String> result = new ArrayList<String>();
			
			int groupId = 0;
			groupId = dataSource.getDataSourceTools().getGroupId(groupName);
			
			// Column 2 of each code row is the code name.
			DatabaseArrayList dbResult = dataSource.getCodesForGroupId(groupId);
			for (int index = 0; index < dbResult.size(); index++) {
				result.add(dbResult.getString(index, 2));
			}

			log.fine("getGroupCodes()->" + result.toString());
			return result;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania kodów dla grupy o nazwie '" + groupName + "'");
		}	
	}
	
	private List<CodeConfig> getSysLayersForGroup(String group, byte isTextOn) throws ServerException {
		List<String> codes = getGroupCodes(group);
		List<CodeConfig> result = new ArrayList<CodeConfig>();
		// Each code of the named group becomes a CodeConfig with the given text setting. An
		// unknown group or a group with no codes gives an empty list.
		if (codes != null && codes.size() > 0) {
			for (String code : codes) {
				result.add(new CodeConfig(code, isTextOn));
			}
		}
		
		return result;
	}

	public LayerConfig[] getSysLayersConfig() throws DBServerException {
		try {
			byte textOff = 0;
			byte textOn = 1;
			LayerConfig[] result;

			log.finest("getSysLayersConfig()");
			
			String[] eCodesOld = {
				"GESDZI", "GESBZO", "GESBWT", "GESBRO", 
				"GESBCP", "GESBUT", "GESBPZ", "GESBZN", 
				"GESBNZ", 
				"GSSBPB",
				"GTGAUL", "GEPADR", "GEPPHC", "GEPPZN"
			};
			String[] eGroupsOld = {"Jednostki administracyjne", "Klasoużytki"};
			String[] eCodesNew = {
				"GESDZI", "GESBZO",
				"GEPPHC", "GEPPZN"
			};

			String[] eGroupsNew = {
				"Jednostki administracyjne", "Klasoużytki",
				 "Bloki budynków",
				"Obiekty związane z budynkami",
				"Ulice", "Adresy"
			};

			String[] zCodesOld = {			
				"GEPPHC", "GEPPZN", "GTGAUL", "GEPADR", "GSPPP1", "GSPPP2", "GSPPS3", "GSPWP1", "GSPWP2", "GSPWS3", "GSPKMF", "GSPSLK", "GSPSLH", "GSPWSU",
 				"GSPPRZ", "GSPZND", "GSPTBL", "GSPSKR", "GSPPJD", "GSPSZL", "GSPPTR", "GSPKLI", "GSPPIK",
				"GSPWDZ", "GSPZRD", "GSPBAG", "GSPWYD", "GSPSTD",	"GSPSTG", "GSPFNT", "GSPPMN", "GSPKRP",

				"GSPFIG", "GSPCMW", "GSPPMW", "GSPDIP",
				"GSPDLP", "GSPDIN", "GSPDLN", "GSPDPI",
				"GSPDPL", "GSPLSI", "GSPLSL", "GSPLSM",
				"GSPTRW", "GSPKRZ", "GSPCMR", "GSPCIN",
				"GSPCKO", "GSPSTA", "GSPPZG", "GSPSKC",
				"GSPODB", "GSPPLR", "GSPSWJ", "GSPKCI",
				"GSPPWY", "GWPWSS",
				"GELZKB", "GELBZN",
				"GSLGAK", "GSLGAW", "GSLGAP", "GSLGAG", "GSLGAO", "GSLGAA", 
				"GSLGSU", "GSLGSZ", "GSLGSS",
				"GSLGSB", "GSLKLU", "GSLUZY", "GSLKKL", "GSLDUL", "GSLGNZ", "GSLBRP", "GSLWPO", 
				"GSLPRZ",
				"GSLPRS", "GSLKRW", "GSLDND", "GSLNDS", "GSLDRD", 
				"GSLDRS", "GSLOUL", "GSLTTR", "GSLKTN", "GSLKTW",
				"GSLPRM", "GSLSOP", "GSLSOS", "GSLMST", "GSPMTS", "GSLMSD", "GSPMDS", 
				"GSLKLP", "GSLKLS", "GSLKLN",
				"GSLPER", "GSLPES", "GSLMSZ", "GSLMSL", "GSLSKU", "GSLSKA", "GSLSKN", 
				"GSLSKM", "GSLWSG", "GSLWSQ",
				"GSLWSD", "GSLWSW", 
				"GSLWWO", "GSLZWR", "GSLZSR", "GSLBRD", "GSLOGR", "GSLOGS", "GSLZYW", "GSLLDL", "GSLLDI", 
				"GSLBRA", "GSLFUR", "GSLROW", "GSLROS", "GSLJAZ",
				"GSPJSZ", "GSLWOD", "GSPWSS", "GSLMOL", "GSLSLU", "GSLWSL", 
				"GSLOST", "GSLGRB", "GSLPRK",
				"GSLKOU", "GSLKOC", "GSLINN" 
			};
			
			String[] zGroupsOld = {				
				"Jednostki administracyjne", "Działki", "Klasoużytki", "Budynki", "Obszary", "Linie", "Warstwice", "Obszary", "Teksty",
				"Punkty cieplne", "Punkty elektroenergetyczne", "Punkty gazowe", "Punkty kanalizacyjne", "Punkty specjalne", "Punkty telekom.", "Punkty wodociągowe",
				"Oś odcinka cieplnego", "Oś odcinka elektroen.", "Oś odcinka gazowego", "Oś odcinka kanalizacyjnego", "Oś odcinka specjalnego", "Oś odcinka telkom.", "Oś odcinka wodociągowe"
			};
			String[] zCodesNew = {
				"GEPPHC", "GEPPZN", "GEPADR", 
				"GSPPP1", "GSPPP2", "GSPPS3", "GSPWP1", "GSPWP2", "GSPWS3", 
				"GSLINN", "GSSINN", "GSPIST", "GSLPRK", 
				"GUPCWB", "GUPCPI", "GUPCSD", "GUSCSD", 
				"GUPCUI", "GUPCUB", "GULCUI", "GUSCUI", 
				"GUPCUX", "GULCUX", "GUSCUX", "GUPCZW", 
				"GUPCZA", "GUPCTR", "GUPCSS", "GUSCSS", 
				"GUPCNP", "GUPCWZ", "GUSCWZ", "GUPCWY", 
				"GULCWY", "GUSCWY", "GUPCZB", "GUSCZB", 
				"GUPCZC", "GULCZC", "GUPEWB", "GUPEPI", 
				"GUPESD", "GUSESD", "GUPEUI", "GUPEUB", 
				"GULEUI", "GUSEUI", "GUPEUX", "GULEUX", 
				"GUSEUX", "GUPEZW", "GUPEZA", "GUPEZK", 
				"GUSEZK", "GUPEIY", "GUPESK", "GUSESK", 
				"GUPESO", "GUSESO", "GUPESS", "GUSESS", 
				"GUPETS", "GUSETS", "GUPENP", "GUPEWZ", 
				"GUSEWZ", "GUPEWY", "GULEWY", "GUSEWY", 
				"GUPEZB", "GUSEZB", "GUPEZC", "GULEZC", 
				"GUPGWB", "GUPGPI", "GUPGSD", "GUSGSD", 
				"GUPGUI", "GUPGUB", "GULGUI", "GUSGUI", 
				"GUPGUX", "GULGUX", "GUSGUX", "GUPGZW", 
				"GUPGZA", "GUPGTR", "GUSGGS", "GUPGSG", 
				"GUSGSG", "GUPGNP", "GUPGWZ", "GUSGWZ", 
				"GUPGWY", "GULGWY", "GUSGWY", "GUPGZB", 
				"GUSGZB", "GUPGZC", "GULGZC", "GUPKWB", 
				"GUPKPI", "GUPKSD", "GUSKSD", "GUPKUI", 
				"GUPKUB", "GULKUI", "GUSKUI", "GUPKUX", 
				"GULKUX", "GUSKUX", "GUPKZW", "GUPKZA", 
				"GUPKTR", "GUSKPR", "GUPKWK", "GUSKOL", 
				"GUPKKS", "GUPKNP", "GUPKWZ", "GUSKWZ", 
				"GULKDK", "GUPKWY", "GULKWY", "GUSKWY", 
				"GUPKZB", "GUSKZB", "GUPKZC", "GULKZC", 
				"GUPXWB", "GUPXPI", "GUPBSD", "GUPZSD", 
				"GUPNSD", "GUPISD", "GUSBSD", "GUSZSD", 
				"GUSNSD", "GUSISD", "GUPXUI", "GUPXUB", 
				"GULXUI", "GUSXUI", "GUPXUX", "GULXUX", 
				"GUSXUX", "GUPBZW", "GUPZZW", "GUPNZW", 
				"GUPIZW", "GUPBZA", "GUPZZA", "GUPNZA", 
				"GUPIZA", "GUPXTR", "GUPBZK", "GUPZZK", 
				"GUPNZK", "GUPIZK", "GUSBZK", "GUSZZK", 
				"GUSNZK", "GUSIZK", "GUPXSS", "GUSXSS", 
				"GUPXDB", "GUPXNP", "GUPBWZ", "GUPZWZ", 
				"GUPNWZ", "GUPIWZ", "GUSBWZ", "GUSZWZ", 
				"GUSNWZ", "GUSIWZ", "GUPXWY", "GULXWY", 
				"GUSXWY", "GUPBZB", "GUPZZB", "GUPNZB", 
				"GUPIZB", "GUSBZB", "GUSZZB", "GUSNZB", 
				"GUSIZB", "GUPBZC", "GUPZZC", "GUPNZC", 
				"GUPIZC", "GULBZC", "GULZZC", "GULNZC", 
				"GULIZC", "GUPTWB", "GUPTPI", "GUPTSD", 
				"GUSTSD", "GUPTUI", "GUPTUI", "GULTUI", 
				"GUSTUI", "GUPTUX", "GULTUX", "GUSTUX", 
				"GUPTST", "GUPTZW", "GUPTZA", "GUPTZK", 
				"GUSTZK", "GUPTSK", "GUSTSK", "GUPTSS", 
				"GUSTSS", "GUPTNP", "GUPTWZ", "GUSTWZ", 
				"GUPTWY", "GULTWY", "GUSTWY", "GUSTKT", 
				"GUPTZB", "GUSTZB", "GUPTZC", "GULTZC", 
				"GUPWWB", "GUPWPI", "GUPWST", "GUPWSG", 
				"GUPWSD", "GUSWSD", "GUPWUI", "GUPWUI", 
				"GULWUI", "GUSWUI", "GUPWUX", "GULWUX", 
				"GUSWUX", "GUPWDT", "GUSWDF", "GUPWZU", 
				"GUPWZW", "GUPWZA", "GUPWTR", "GUPWSS", 
				"GUSWSS", "GUPWNP", "GUPWWZ", "GUSWWZ", 
				"GUPWWY", "GULWWY", "GUSWWY", "GUPWZB", 
				"GUSWZB", "GUPWZC", "GULWZC", "GUPTUB", 
				"GUPWUB", "GESBNE" 
			};
			
			String[] zGroupsNew = {				
				"Jednostki administracyjne", "Miejscowości", "Teksty", "Ulice",
				"Działki", "Klasoużytki", "Budynki", "Bloki budynków", "Obiekty związane z budynkami", "Budowle inżynierskie", "Budowle hydrotechniczne",
				"Budowle sportowe", "Wysokie budowle techniczne", "Zbiorniki techniczne", "Umocnienia", "Budowle ziemne", "Urządzenia transportowe",
				"Inne budowle", "Tory", "Przeprawy", "Drogi, jezdnie i ciągi komunik.", "Obiekty związane z komunikacją", "Rowy i wody powierzchniowe",
				"Tereny zielone", "Cmentarze", "Obiekty przyrodnicze", "Mokradła i szuwary", "Obiekty orientacyjne w terenie", "Punkty o określonej wysokości",
				"Warstwice", "Granice i symbole granic", "Przewody cieplne", "Przewody elektroenergetyczne", "Przewody gazowe", "Przewody kanalizacyjne",
				"Przewody specjalne", "Przewody telekomunikacyjne", "Przewody wodociągowe", "Punkty wys. sieci cieplnej", "Punkty wys. sieci elektroener.",
				"Punkty wys. sieci gazowej", "Punkty wys. sieci kanalizac.", "Punkty wys. sieci specjalnej", "Punkty wys. sieci telekom.", "Punkty wys. sieci wodociągowej",
				"Inne obiekty GESUT"
			};
			
			// The old and new lists are merged into sets to drop duplicates. Their iteration
			// order, and so the layer order, follows HashSet and not the array order.
			Set<String> eCodesSet = new HashSet<String>(Arrays.asList(eCodesNew));
			eCodesSet.addAll(Arrays.asList(eCodesOld));

			Set<String> eGroupsSet = new HashSet<String>(Arrays.asList(eGroupsNew));
			eGroupsSet.addAll(Arrays.asList(eGroupsOld));
			
			Set<String> zCodesSet = new HashSet<String>(Arrays.asList(zCodesNew));
			zCodesSet.addAll(Arrays.asList(zCodesOld));
			
			Set<String> zGroupsSet = new HashSet<String>(Arrays.asList(zGroupsNew));
			zGroupsSet.addAll(Arrays.asList(zGroupsOld));
			
			List<CodeConfig> eCodes = new ArrayList<CodeConfig>();
			// Group expansions are added before the explicit codes. Both go into a list, so a code
			// named directly and also found in a group appears twice.
			for (String code : eGroupsSet) {
				eCodes.addAll(getSysLayersForGroup(code, textOn));
			}
			for (String code : eCodesSet) {
				eCodes.add(new CodeConfig(code, textOn));
			}
			// Codes of this group are appended last with text display off, after all codes that
			// have text on.
			eCodes.addAll(getSysLayersForGroup("Punkty graniczne", textOff));
			
			List<CodeConfig> zCodes = new ArrayList<CodeConfig>();
			for (String code : zGroupsSet) {
				zCodes.addAll(getSysLayersForGroup(code, textOn));
			}
			for (String code : zCodesSet) {
				zCodes.add(new CodeConfig(code, textOn));
			}
			zCodes.addAll(getSysLayersForGroup("Punkty graniczne", textOff));

			// Two layer configurations are built, in the same way but from different code and
			// group sets.
			result = new LayerConfig[] {
				new LayerConfig("Mapa ewidencyjna", eCodes.toArray(new CodeConfig[eCodes.size()])),
				new LayerConfig("Mapa zasadnicza", zCodes.toArray(new CodeConfig[zCodes.size()]))
			};

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd pobierania informacji o konfiguracjach mapy.");		
		}	
	}
	
	public void insertEvent(String eventDefName, String auxMessage) throws DBServerException {
		try {
			// The name is mapped to an EventDef. An unknown name makes fromName fail and ends in a
			// DBServerException.
			EventDef eventDef = EventDef.fromName(eventDefName);
			session.insertEvent(eventDef, auxMessage);
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Bład podczas logowania zdarzenia");
		}
	}

	public TObjectInfo[] getAllotmentsByNumber(int mapConfigId, int gmi, int obr, int ar, String nr) throws DBServerException {
		try {
			log.finest("getAllotmentsByNumber(mapConfigId=" + mapConfigId + ", gmi=" + gmi + ", obr=" + obr + ", ar=" + ar + ", nr=" + nr + ")");

			int mapId = dataSource.getMapId(mapConfigId); 

			TObjectInfo[] result = null;
			// Column 0 of each matching row is the object id, and full object info is then built
			// for each id.
			DatabaseArrayList dbResult = dataSource.getDataSourceTools().getAllotmentsByNumber(mapId, gmi, obr, ar, nr);
			
			int[] objectIds = new int[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				objectIds[index] = dbResult.getInt(index, 0);
			}

			result = getObjectsInfo(objectIds, null);
			
			log.finest("getAllotmentsByNumber().length->" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy działek dla podanych parametrow");		
		}
	}
	
	public TObjectInfo[] getAllotmentsByAddress(int mapConfigId, int mjs, int uli, String npd, boolean entireNr) throws DBServerException {
		try {
			log.finest("getAllotmentsByAddress(mapConfigId=" + mapConfigId + ", mjs=" + mjs + ", uli=" + uli + ", nr=" + npd + ", entireNr=" + entireNr + ")");

			int mapId = dataSource.getMapId(mapConfigId); 

			TObjectInfo[] result = null;
			// Same flow as getAllotmentsByNumber, but the filter is the address parameters.
			DatabaseArrayList dbResult = dataSource.getDataSourceTools().getAllotmentsByAddress(mapId, mjs, uli, npd, entireNr);
			
			int[] objectIds = new int[dbResult.size()];
			for (int index = 0; index < dbResult.size(); index++) {
				objectIds[index] = dbResult.getInt(index, 0);
			}

			result = getObjectsInfo(objectIds, null);
			
			log.finest("getAllotmentsByAddress().length->" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy działek dla podanych parametrow");		
		}
	}

	public TResultObject[] getCodeObjects(int mapConfigId, int codeId) throws DBServerException {
		try {
			log.finest("getCodeObject(mapConfigId=" + mapConfigId + ", codeId=" + codeId + ")");

			int mapId = dataSource.getMapId(mapConfigId); 
			DatabaseArrayList dbResult = dataSource.getObjects(mapId, codeId);
			List<TResultObject> resultList = new ArrayList<TResultObject>();
			
			// Each object is loaded separately through getObjectsById, so the code and map flag
			// are queried once per object. Objects with no geometry result are skipped.
			for (int index = 0; index < dbResult.size(); index++) {
				TResultObject[] tmpRresult = getObjectsById(mapConfigId, dbResult.getInt(index, 0));
				if (tmpRresult.length > 0) {
					resultList.add(tmpRresult[0]); 
				}
			}
			TResultObject[] result = resultList.toArray(new TResultObject[0]);

			
			log.finest("getCodeObject().length->" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy działek dla podanych parametrow");		
		}
	}

	public IdentifableItem[] getSubjects() throws DBServerException {
		try {
			log.finest("getSubjects()");

			DatabaseArrayList dbResult = dataSource.getSubjects(session.getUserId());
			IdentifableItem[] result = new IdentifableItem[dbResult.size()];
			
			for (int index = 0; index < dbResult.size(); index++) {
				result[index] = new IdentifableItem();
				result[index].id = dbResult.getInt(index, 0);
				// Column 0 is the id and column 2 the display text of each subject row.
				result[index].text = dbResult.getString(index, 2);
			}

			log.finest("getSubjects().length->" + result.length);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania listy działek dla podanych parametrow");		
		}
	}

	/**
	 * Zwraca listę układów współrzędnych dostępnych w web-service.
	 * 
	 * @return Tablica z nazwami układów.
	 */
	public String[] getTrasformSystemList() throws DBServerException {
		try {
			String[] result = giMapWrapper.getTrasformSystemList();

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywołania funkcji 'getTrasformSystemList' web-service'u");		
		}	
	}

	/**
	 * Pobiera godło i arkusz mapy dla punktu w wskazanym układzie współrzędnych.
	 * 
	 * @param scale Skala mapy. 
	 * @param coordinateSystem Układ współrzędnych. 
	 * @param point Punkt, dla którego wyznaczane jest godło.
	 * @param emblemGeometry Współrzędne naroży arkusza.
	 * @return Godło mapy.
	 */
	public String getTransformedMapEmblemAndSection(int scale, String coordinateSystem, EdiVertex point, EdiVertexSeqHolder emblemGeometry) throws DBServerException {
		try {
			String result = giMapWrapper.getTransformedMapEmblemAndSection(scale, coordinateSystem, point, emblemGeometry);

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywołania funkcji 'getTransformedMapEmblemAndSection' web-service'u");		
		}	
	}

	/**
	 * Transformacja punktu pomiędzy układami współrzędnych.
	 * 
	 * @param point Współrzędne punktu do przelicznia.
	 */
	public TransformedPoint getXYTransformedToAllCoordSystems(EdiVertex point) throws DBServerException {
		try {
			// Coordinates come back with 0 decimals by default, and with 2 decimals when the
			// checked right query returns a positive value.
			int precision = 0; //Domyślnie bez cyfr po przecinku.
			DatabaseArrayList dbRightsResult = dataSource.getRights(session.getUserId(), 8, 4); 
			if (dbRightsResult.size() > 0 && dbRightsResult.getInt(0, 1) > 0) {
				precision = 2; //Uprawniony użytkownik ma dwie cyfry po przecinku. 
			}
			TransformedPoint result = giMapWrapper.getXYTransformedToAllCoordSystems(point, precision);

			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd wywołania funkcji 'getTransformedMapEmblemAndSection' web-service'u");		
		}	
	}

	public SystematicsData getSystematicsData(int mapConfigId) throws DBServerException {
		try {
			SystematicsData result = new SystematicsData();

			// Each list pairs the first value of the named attribute with itself, for every object
			// of the named code on the map.
			result.units = readSystematics(mapConfigId, "GESGPG", "IG5");
			result.extents = readSystematics(mapConfigId, "GESOBR", "IG5");
			result.sheets = readSystematics(mapConfigId, "GESAEW", "Arkusz_ewidencyjny");
			
			return result; 
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Bład czytania danych o systematyce");		
		}	
	}

	private StringStringItem[] readSystematics(int mapConfigId, String codeName, String attributeName) throws ServerException {
		int codeId = dataSource.getDataSourceTools().getCodeId(codeName);
		int attributeId = dataSource.getDataSourceTools().getAttributeId(codeName, attributeName);

		DatabaseArrayList dbResultUnits = dataSource.getObjects(dataSource.getMapId(mapConfigId), codeId);
		StringStringItem[] result = new StringStringItem[dbResultUnits.size()];
		for (int index = 0; index < dbResultUnits.size(); index++) {
			int objectId = dbResultUnits.getInt(index, 0, 0);
			byte attrType = 0;
			// The sheet attribute is read with type 4; the IG5 attributes use type 0.
			if (attributeName.equals("Arkusz_ewidencyjny")) {
				attrType = 4;
			}
			DatabaseArrayList ig5Result = dataSource.getObAttrValue(objectId, attributeId, attrType);
			String key = ig5Result.getString(0, 0); 
			result[index] = new StringStringItem(key, key);
		}
		return result;
	}
	

	/**
	 * Sprawdzenie czy i jakie występują w tablicy identyfikatorów G5 wskazane obiekty dla mapy.
	 * 
	 * @param mapConfigId Identyfikator mapy.
	 * @param systematicsType Typ obiektów systematyki.
	 * @param identifiersG5 Tablica identyfikatorów G5 które sprawdzane są, czy występują na przekazanej mapie.
	 * @param absentIdentifiersG5 Wskaźnik na tablicę z identyfikatorami G5 które nie występują na przekazanej mapie.
	 * @return Tablica z identyfikatorami wewnętrznymi obiektów.
	 */
	public TObjectInfo[] checkObjectsExists(int mapConfigId, int systematicsType, String[] identifiersG5, SStringHolder absentIdentifiersG5)  throws DBServerException {
		try {
			//Informacje z danymi obiektów które występują. 
			List<Integer> tmpResult = new ArrayList<Integer>();
			//Informacje o identyfikatorach G5 które nie występują. 
			List<String> absentIdentifiers = new ArrayList<String>();
			
			Map<Integer, IdArea> ig5idMap = new HashMap<Integer, IdArea>();
			
			// One holder is reused for every identifier, and its value is copied into a new IdArea
			// before the next lookup.
			Holder<String> pewHolder = new Holder<String>();
			for (int index = 0; index < identifiersG5.length; index++) {
				String ig5 = identifiersG5[index];
				int objectId = getObjectByG5(mapConfigId, systematicsType, ig5, pewHolder);
				IdArea idArea = new IdArea(ig5, pewHolder.value);
				// Found objects keep their input order for getObjectsInfo. A duplicate identifier
				// adds the id twice, but the map keeps one IdArea per id.
				if (objectId != 0) {
					tmpResult.add(new Integer(objectId));
					ig5idMap.put(objectId, idArea);
				} else {
					absentIdentifiers.add(ig5);
				}
			}

			int[] objectsIds = new int[tmpResult.size()];
			for (int index = 0; index < tmpResult.size(); index++) {
				objectsIds[index] = tmpResult.get(index).intValue(); 
			}

			TObjectInfo[] result = getObjectsInfo(objectsIds, ig5idMap);
			// Identifiers with no matching object are returned through the holder in input order.
			absentIdentifiersG5.value = absentIdentifiers.toArray(new String[0]);
			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas sprawdzania wystąpienia obiektów");		
		}
	}

	/**
	 * Odczytywanie identyfikatora obiektu dla wskazanego jego identyfikatora G5.
	 * 
	 * @param mapConfigId Identyfikator mapy, które musi obejmować szukany obiekt. 
	 * @param systematicsType Typ obiektu - 3 jednostka rejestrowa GESGPG, 4 obreb GESOBR, 6 dzialka GESDZI.
	 * @param ig5 Identyfikator G5.
	 * @param areaHolder Geodezyjne pole powierzchni.
	 * @return Identyfikator obiektu lub 0 jeśli dla podanego identyfikatora G5 nie ma obiektu.
	 */
	private int getObjectByG5(int mapConfigId, int systematicsType, String ig5, Holder<String> areaHolder) throws ServerException {
		int result = 0;
		int codeId = 0;
		int attributeId = 0;
		byte attributeType = 0;

		// Type 3, 4 or 6 selects the code and its IG5 attribute. Other types leave both ids at 0
		// before the query runs.
		if (systematicsType == 3) {
			codeId = dataSource.getDataSourceTools().getCodeId("GESGPG");
			attributeId = dataSource.getDataSourceTools().getAttributeId("GESGPG", "IG5");
		} else if (systematicsType == 4) {
			codeId = dataSource.getDataSourceTools().getCodeId("GESOBR");
			attributeId = dataSource.getDataSourceTools().getAttributeId("GESOBR", "IG5");
		} else if (systematicsType == 6) {
			codeId = dataSource.getDataSourceTools().getCodeId("GESDZI");
			attributeId = dataSource.getDataSourceTools().getAttributeId("GESDZI", "IG5");
		}

		DatabaseArrayList dbResult = dataSource.getObjectsByAttrValue(mapConfigId, codeId, attributeId, attributeType, ig5);
		if (dbResult.size() > 0) {
			// Takes the first row's value as the object id; with no rows the result stays 0.
			result = dbResult.getInt();
		}

		if (areaHolder != null) {
			// The area text is read for the resolved id, with "-" passed in the call, and is
			// stored in the holder when one is given.
			areaHolder.value = dataSource.getDataSourceTools().getObjectAttrValue(result, "_geodesy_area", "-", null, true);
		}
		return result;
	}

	/**
	 * Odczytywanie numeru KW dla wskazanej działki.
	 * 
	 * @param mapConfigId Identyfikator konfiguracji mapy. 
	 * @param allotmentId Identyfikator działki.
	 * @return Numer KW lub pusty tekst. 
	 */
	public String getRealStateRegisterOld(int mapConfigId, String allotmentId) throws ServerException {
		try { 
			String result = "";
			int allotmentIdNumber = GeometrySource.stringToObjectId(allotmentId);
			Holder<Integer> docTypeHolder = new Holder<Integer>();
			
			// A fresh OnlineRaport is bound to this data source and map configuration for each
			// call.
			OnlineRaport raport = new OnlineRaport();
			raport.setDataSource(dataSource, mapConfigId);
			result = raport.getLandRegister(allotmentIdNumber, docTypeHolder);
			// The result is kept, and an event logged with the parcel's G5 identifier, only when
			// the document type is 5. Any other or missing type returns an empty string.
			if (docTypeHolder.value != null && docTypeHolder.value.intValue() == 5) {
				String g5id = getG5Identifier(allotmentIdNumber);
				session.insertEvent(EventDef.REAL_STATE_REGISTER, "Numer KW dla działki: " + g5id);
			} else {
				//Dla innego typu dokumentu wynik jest odrzucany. 
				result = "";
			}
			
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania numeru księgi wieczystej");		
		}
	}
	
	private String getG5Identifier(int objectId) throws ServerException {
		String result;
		
		// The IG5 attribute is tried first, and G5IDD is used when IG5 is null or empty.
		result = dataSource.getDataSourceTools().getObjectAttrValue(objectId, "IG5");
		if (result == null || result.equals("")) {
			result = dataSource.getDataSourceTools().getObjectAttrValue(objectId, "G5IDD");
		}

		return result;
	}

	public String getG5Identifier(String objectId) throws ServerException {
		String result = null;
		// An "ig5:" prefix carries the identifier itself: "ig5:ABC" returns "ABC" without any
		// database access.
		if (objectId.startsWith("ig5:")) {
			result = objectId.substring("ig5:".length());
		} else {
			int objectIdNumber = GeometrySource.stringToObjectId(objectId);
			result = dataSource.getDataSourceTools().getObjectAttrValue(objectIdNumber, "IG5");
			if (result == null || result.equals("")) {
				result = dataSource.getDataSourceTools().getObjectAttrValue(objectIdNumber, "G5IDD");
			}
		}
		
		return result;
	}

	public String[] getG5Identifiers(String[] objectIds) throws ServerException { 
		// Converts each id with getG5Identifier, keeping input order.
		String[] result = new String[objectIds.length];
		for (int index = 0; index < objectIds.length; index++) {
			result[index] = getG5Identifier(objectIds[index]);
		}
		return result;
	}

	public TObjectInfo[] lookForObjects(int mapConfigId, String codeName, String attributeName, String attributeValue) throws ServerException { 
		// Object ids whose attribute has the given value are resolved by name, then expanded into
		// full object info.
		int[] objectIds = dataSource.getDataSourceTools().getObjectsByAttrValue(mapConfigId , codeName, attributeName, attributeValue);
		TObjectInfo[] result = getObjectsInfo(objectIds, null);
		return result;
	}
	
	public TCode[] getCodesDirect(String[] codeNames) throws DBServerException {
		try {
			log.info("getCodesDirect(codeNames=" + Arrays.toString(codeNames) +  ")");
			TCode[] result = null;

			List<TCode> codes = new ArrayList<TCode>();
			log.info("ALL: getCodesDirect(codeNames=" + Arrays.toString(codeNames) +  ")");
			for (int index = 0; index < codeNames.length; index++) {
				String codeName = codeNames[index];
				// Codes are read directly by name. A name with no row is skipped, so the result
				// can be shorter than the input.
				DatabaseArrayList dbResult = dataSource.getCodeDirect(codeName);
				if (dbResult.size() > 0) {
					TCode code = new TCode();
					code.id = dbResult.getInt(0, 0);
	 				code.flags = dbResult.getInt(0, 1);
	 				code.name = dbResult.getString(0, 2);
	 				code.desc = dbResult.getString(0, 3);
	 				code.type = (byte)dbResult.getByte(0, 4);
					code.zoomFrom = dbResult.getDouble(0, 5);
					code.defAttributeId = dbResult.getInt(0, 6);

					// Fields the direct query does not return are zeroed, and the arrays set
					// empty, so the structure carries no nulls.
					code.color = 0;
					code.groupId = 0;
					code.hierarchy = 0;
					code.lineWidth = 0;
					code.zoomTo = 0;
					
					code.actionIds = new int[0];
					code.attrIds = new int[0];
					code.relIds = new int[0];
					code.symbolIds = new int[0];
					codes.add(code);
				}
			}

			log.info("getCodesDirect.length->" + codes.size());
			result = codes.toArray(new TCode[0]);

			return result;
		} catch (ServerException se) {
			throw se.toDBServerException();
		} catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd czytania kodów z pominięciem uprawnień");		
		}
	}	

	/**
	 * Odczytywanie numeru TERYT przypisanego do wskazanej mapy.
	 * 
	 * @param mapConfigId Identyfikator konfiguracji mapy. 
	 * @return Numer TERYT w postaci stringa lub null.
	 */
	public String getTeryt(int mapConfigId) throws ServerException {
		try {
			String teryt = null;
			DatabaseArrayList dbMapResult = dataSource.getMap(mapConfigId);
			// Returns null when the map row is missing or its teryt column is null or empty.
			if (dbMapResult.size() > 0 && !dbMapResult.isNull(0, 2) && !dbMapResult.getString(0, 2).equals("")) {
				teryt = dbMapResult.getString(0, 2);
			}
			return teryt;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd czytania numeru TERYT");		
		}
	}
}
