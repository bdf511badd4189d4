/*
 * Builds an XML DOM extract for one or more register units, to be rendered through a lazily loaded
 * XSL stylesheet. createDocument resolves the unit ids, deriving them from allotment ids when none
 * were given, and calls createRegisterUnit for each nonzero id. That method appends a header,
 * owners, optional managers and an allotment list, all read through the inherited dataSourceTools
 * relation and attribute lookups. The constructor's fields are shared state, and createDocument
 * may overwrite registerUnitIds. Each builder passes ServerException through unchanged and wraps
 * any other failure in a new ServerException.
 */
package inet.server.raport;

import inet.common.StringHolder;
import inet.common.util.Toolkit;
import inet.server.ServerApp;
import inet.server.ServerException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WRGRaport extends AbstractRaport {

	/**
	 * Logs under the package name, not the class name, so it shares that logger's level and
	 * handlers with the rest of the package.
	 */
	private static final Logger log = Logger.getLogger(WRGRaport.class
			.getPackage().getName());

	/**
	 * Areas are stored in hectares, so four decimals resolve to 0.0001 ha, which is one square
	 * meter.
	 */
	private static final String METER_FORMAT = "0.0000";

	/**
	 * Two decimals resolve to 0.01 ha; chosen in createItems when an allotment's G5DZP attribute
	 * equals "2".
	 */
	private static final String AR_FORMAT = "0.00";

	/**
	 * Zero entries are skipped by createDocument, and the array may be replaced by the ids found
	 * through findRegisterUnit.
	 */
	protected int[] registerUnitIds;

	protected int[] allotmentsIds;

	/**
	 * Zero disables filtering; any other value limits both the owners and the managers sections to
	 * entries pointing at this id.
	 */
	protected int ownerId;

	/**
	 * When true every allotment of the unit is listed, otherwise only those also present in
	 * allotmentsIds.
	 */
	protected boolean addAllAllotments;

	protected boolean addManagers;

	public WRGRaport(int[] registerUnitIds, int[] allotmentsIds,
			int ownerId, boolean addAllAllotments, boolean addManagers) {
		this.registerUnitIds = registerUnitIds;
		this.allotmentsIds = allotmentsIds;
		this.ownerId = ownerId;
		this.addAllAllotments = addAllAllotments;
		this.addManagers = addManagers;
	}

	@Override
	public Document createDocument() throws ServerException {
		try {
			Document result = docBuilder.newDocument();

			Element raports = result.createElement("root");
			result.appendChild(raports);

			// With no unit ids but some allotments, the units are derived and stored in the field,
			// so a later call reuses them unless setRegisterUnitIds resets the array.
			if (registerUnitIds.length == 0 && allotmentsIds.length > 0) {
				registerUnitIds = findRegisterUnit(allotmentsIds);
			}
			for (int index = 0; index < registerUnitIds.length; index++) {
				int registerUnitId = registerUnitIds[index];
				if(registerUnitId != 0) {
					Element regUnit = createRegisterUnit(result, registerUnitId,
							allotmentsIds, ownerId, addAllAllotments, addManagers);
					raports.appendChild(regUnit);
				}
			}
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
		}
	}

	@Override
	public Document getXSLConverter() throws ServerException {
		try {
			// Loaded once and cached in the inherited field; the resource path is resolved
			// relative to ServerApp's package.
			if (xslFopDocument == null) {
				InputStream is = ServerApp.class
						.getResourceAsStream("res/xml/wrg-fop.xsl");
				xslFopDocument = Toolkit.streamToDocument(is);
			}
			return xslFopDocument;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd przygotowania konwertera XSL");
		}
	}

	/**
	 * Passing an empty array makes the next createDocument derive the units from allotmentsIds
	 * again.
	 */
	public void setRegisterUnitIds(int[] registerUnitIds) {
		this.registerUnitIds = registerUnitIds;
	}

	@Override
	protected String getBackgroundText() {
		return "Do uzytku wewnetrznego";
	};

	@Override
	public String getName() {
		return "WRGRaport";
	}

	/**
	 * For each allotment, takes the targets of its G5RJDR relation and keeps the one id only when
	 * exactly one is found. The map removes duplicates: allotments 10, 11 and 12 yielding [5], [5]
	 * and [] give {5}, plus one warning. The result follows HashMap iteration order, not input
	 * order, and is empty when nothing resolves.
	 */
	public int[] findRegisterUnit(int[] allotmentsIds) throws ServerException {
		try {
			int[] result = null;
			int[] ids = null;
			Map<Integer, Integer> tempResultMap = new HashMap<Integer, Integer>();
			for (int index = 0; index < allotmentsIds.length; index++) {
				ids = dataSourceTools.getTargetObjectIdInRel(
						"GESDZI", "G5RJDR",
						allotmentsIds[index]);
				if (ids.length != 1) {
					log.warning( 
							"Brak wskazania na jednostkę rejestrową " +
							"w działce albo wiele wskazań.");
				} else {
					Integer intWrapper = new Integer(ids[0]);
					tempResultMap.put(intWrapper, intWrapper);
				}
			}
			result = new int[tempResultMap.size()];
			Iterator<Integer> iterator = tempResultMap.values().iterator();
			for(int index = 0; iterator.hasNext() && index < result.length; index++) {
				Integer intWrapper = iterator.next();
				result[index] = intWrapper.intValue();
			}
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
		}
	}
	
	
	protected Element createRegisterUnit(Document document,
			int registerUnitId, int[] allotmentsIds, int ownerId, 
			boolean addAllAllotments, boolean addManagers) 
	throws ServerException {
		try {
			int[] tempIntArray = null;
			// Stays 0 unless the G5ROBR relation yields exactly one target; the 0 is still passed
			// to createHeader.
			int extendId = 0;
			Element result = document.createElement("register-unit");
			tempIntArray = dataSourceTools.getTargetObjectIdInRel(
					"G5JDR", "G5ROBR", registerUnitId);
			if (tempIntArray.length == 1) {
				extendId = tempIntArray[0];
			} else {
				log.info("Brak określonego obrębu dla jednostki rejestrowej, "
						+ "albo określono więcje niż jeden obręb.");
			}
			Element header = createHeader(document, registerUnitId, extendId);
			result.appendChild(header);
			
			// ownerId is also passed to createManagers below, so one filter value applies to both
			// sections.
			Element owners = createOwners(document, registerUnitId, ownerId);
			result.appendChild(owners);
			
			if (addManagers) {
				Element managers = createManagers(document, registerUnitId, ownerId);
				result.appendChild(managers);
			}
				
			Element items = createItems(document, registerUnitId, allotmentsIds, addAllAllotments);
			result.appendChild(items);
			
			result.setAttribute("creation-time", Toolkit.getCurrentTime());
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
		}
	}

	protected Element createOwners(Document document, int registerUnitId, int ownerId)
			throws ServerException {
		try {
			int[] tempIntArray1 = null;
			int[] tempIntArray2 = null;
			int currentOwnerId = 0;
			boolean equalsOwnedId;
			Element result = document.createElement("owners");

			// Collects the G5UDZ objects whose G5RWŁS relation points at this unit, then resolves
			// each one's G5RPOD target.
			tempIntArray1 = dataSourceTools.getSourceObjectIdInRel(
					"G5UDZ", "G5RW\u0141S", registerUnitId);
			for (int index = 0; index < tempIntArray1.length; index++) {
				int ownerPartId = tempIntArray1[index];
				tempIntArray2 = dataSourceTools.getTargetObjectIdInRel(
						"G5UDZ", "G5RPOD", ownerPartId);
				if (tempIntArray2.length == 1) {
					// When the lookup fails, currentOwnerId is 0, and the filter below compares
					// against that.
					currentOwnerId = tempIntArray2[0];
				} else {
					currentOwnerId = 0;
					log
							.info("Brak wskazania na (współ-)właściciela w udziale"
									+ " własności, albo wskazano więcje niż jedenego "
									+ "(współ-)właściciela.");
				}
				// With ownerId 7 and entries resolving to 7 and 9, only the first is appended; an
				// entry resolving to 0 is kept only when no filter is set.
				equalsOwnedId = ownerId == 0 || ownerId == currentOwnerId;
				if(equalsOwnedId) {
					result.appendChild(createOwnerManager(document, ownerPartId,
						currentOwnerId, false, false));
				}
			}
			// The extra element built with ids 0 and 0 depends on the total entry count, not on
			// how many matched the filter.
			if(tempIntArray1.length > 1 && ownerId != 0) {
				result.appendChild(createOwnerManager(document, 0, 0,
						false, true));
			}
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
		}
	}

	protected Element createManagers(Document document, int registerUnitId,
			int managerId) throws ServerException {
		try {
			int[] tempIntArray1 = null;
			int[] tempIntArray2 = null;
			int currentManagerId = 0;
			Element result = document.createElement("managers");

			// Same pattern as createOwners, but over G5UDW objects linked by G5RWŁD, with the
			// manager flag set to true.
			tempIntArray1 = dataSourceTools.getSourceObjectIdInRel(
					"G5UDW", "G5RW\u0141D", registerUnitId);
			for (int index = 0; index < tempIntArray1.length; index++) {
				int managerPartId = tempIntArray1[index];
				tempIntArray2 = dataSourceTools.getTargetObjectIdInRel(
						"G5UDW", "G5RPOD", managerPartId);
				if (tempIntArray2.length == 1) {
					currentManagerId = tempIntArray2[0];
				} else {
					currentManagerId = 0;
					log
							.info("Brak wskazania na (współ-)właściciela w udziale"
									+ " własności, albo wskazano więcje niż jedenego "
									+ "(współ-)właściciela.");
				}
				if(managerId == 0 || managerId == currentManagerId) {
					result.appendChild(createOwnerManager(document,
							managerPartId, currentManagerId, true, false));
				}
			}
			if(tempIntArray1.length > 1 && managerId != 0) {
				result.appendChild(createOwnerManager(document, 0, 0,
						true, true));
			}
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
		}
	}

	protected Element createItems(Document document, int registerUnitId, int[] allotmentsIds,
	        boolean addAllAllotments)
			throws ServerException {
		try {
			String value = null;
			// Reverse lookup: every GESDZI object whose G5RJDR relation points at this unit,
			// whether listed or not.
			int[] allotmentsList = dataSourceTools
					.getSourceObjectIdInRel("GESDZI", "G5RJDR",
							registerUnitId);
			Element result = document.createElement("allotments-list");
			Element item = null;
			double allAllotmentArea = 0.0;
			boolean hasSheetNumbers = false;
			boolean atLeastOneMeterAllotment = false;
			int currentAllotment = 0;
			for (int allotmentIndex = 0; allotmentIndex < allotmentsList.length;
				    allotmentIndex++) {
				String numberFormat = null;
				if (addAllAllotments || Toolkit.isIn(allotmentsList[allotmentIndex],
						        allotmentsIds)) {
					item = document.createElement("allotment");
					result.appendChild(item);
					currentAllotment = allotmentsList[allotmentIndex];
					value = dataSourceTools.getObjectAttrValue(currentAllotment,
							"G5IDD", "?");
					// The allotment list is marked as having sheet numbers when any selected
					// allotment returns a non-null sheet number.
					String sheetNumber = getSheetNumber(0, currentAllotment, value, null);
					if(sheetNumber != null) {
						item.setAttribute("sheet-number", sheetNumber);
						hasSheetNumbers = true;
					}
					item.setAttribute("number", Toolkit.getLastSegment(value));
	
					int[] addrIds = dataSourceTools.getTargetObjectIdInRel(
							"GESDZI", "G5RADR",
							currentAllotment);
					if (addrIds.length == 1) {
						item.appendChild(createAddres(document, addrIds[0]));
					}

					// Defaults to "1", so an allotment without G5DZP gets the four-decimal meter
					// format.
					value = dataSourceTools.getObjectAttrValue(currentAllotment,
							"G5DZP", "1");
					if (!value.equals("2")) {
						numberFormat = METER_FORMAT;
						atLeastOneMeterAllotment = true;
					} else {
						numberFormat = AR_FORMAT;
					}
					value = dataSourceTools.getObjectAttrValue(currentAllotment, "G5PEW",
							"?");
					// square meters to hectares
					double allotmentArea = Toolkit.getDouble(value)
							* 0.0001;
					// A G5PEW of 1234 gives 0.1234 ha, shown with four decimals or, in the ar
					// format, with two.
					item.setAttribute("area", Toolkit.formatDouble(
							numberFormat, allotmentArea));

					value = getLandRegister(currentAllotment, null);
					item.setAttribute("document", value);

					int[] soilIds = dataSourceTools.getSourceObjectIdInRel(
							"G5KLU", "G5RDZE", currentAllotment);
					// Only the soil class areas are summed; the allotment's own G5PEW area never
					// enters the list total.
					double soilArea = 0;
					for (int soilIndex = 0; soilIndex < soilIds.length; soilIndex++) {
						Element soilClass = document
								.createElement("soil-class");
						item.appendChild(soilClass);
						StringHolder g5ofuDescriptionHolder = new StringHolder();
						// value now holds the G5OFU code, while the holder receives its
						// description when the lookup supplies one.
						value = dataSourceTools.getObjectAttrValue(soilIds[soilIndex],
								"G5OFU", "", g5ofuDescriptionHolder, false);
						if (g5ofuDescriptionHolder.value != null) {
							soilClass.setAttribute("description",
									g5ofuDescriptionHolder.value);
						}
						String g5ozu = dataSourceTools.getObjectAttrValue(soilIds[soilIndex],
								"G5OZU");
						String g5ozk = dataSourceTools.getObjectAttrValue(soilIds[soilIndex],
								"G5OZK");
						String sign = createSign(value, g5ozu, g5ozk);
						soilClass.setAttribute("sign", sign);
						double singleSoilArea = 0.0;
						value = dataSourceTools.getObjectAttrValue(soilIds[soilIndex],
								"G5PEW");
						// A soil class without G5PEW counts as 0 in the total but still gets an
						// area attribute.
						if(value != null) {
							singleSoilArea = Toolkit.getDouble(value) * 0.0001;
						} else {
							log.info(
								"Brak wartości na atrybucie G5PEW w objekcie " +
								"posiadającym kod G5KLU.");
						}
						soilArea += singleSoilArea;
						// Soil classes reuse the format chosen for their allotment.
						soilClass.setAttribute("area", Toolkit.formatDouble(
								numberFormat, singleSoilArea));
					}
					// The list total is the sum of the soil class areas over the selected
					// allotments only.
					allAllotmentArea += soilArea;
				}
			}
			if(hasSheetNumbers) {
				result.setAttribute("has-sheet-number", "1");
			}
			String wordFormAreaText = Toolkit.createTextForm(allAllotmentArea, "ha",
					"m. kw.");
			result.setAttribute("area-word", wordFormAreaText);
			log.finest("wordFormAreaText = " + wordFormAreaText);
			// The total uses the meter format if any selected allotment did; otherwise, including
			// when none were selected, two decimals.
			String areaText = Toolkit.formatDouble(atLeastOneMeterAllotment
					? METER_FORMAT
					: AR_FORMAT, allAllotmentArea);
			result.setAttribute("area", areaText);
			return result;
		} catch (ServerException se) {
			throw se;
		} catch (Exception e) {
			throw new ServerException(e, "Błąd tworzenia wypisu z rejestru gruntów");
		}
	}

	/**
	 * Builds a classification sign. ("Br", "R", "IIIa") gives "B-RIIIa"; ("R", null, "IVb") gives
	 * "RIVb"; ("Ls", "Ls", "II") gives "LsII", because G5OZU equal to the first code is dropped.
	 * With ("S", "S", "II") the hyphen is still added while the repeated "S" is dropped, giving
	 * "S-II".
	 */
	public static String createSign(String g5ofuValue, String g5ozu,
			String g5ozk) throws ServerException {
		try {
			StringBuffer result = new StringBuffer();
			if (g5ofuValue == null || g5ofuValue != null
					&& g5ofuValue.equals("")) {
				// A missing first code becomes one non-breaking space, so the sign never starts
				// empty and the later equals calls cannot fail on null.
				g5ofuValue = String.valueOf('\u00a0');
			}
			// Empty strings are normalised to null so the hyphen and append checks below treat
			// them as absent.
			if (g5ozu != null && g5ozu.equals("")) {
				g5ozu = null;
			}
			if (g5ozk != null && g5ozk.equals("")) {
				g5ozk = null;
			}
			if (g5ofuValue.equals("Br")) {
				result.append("B");
			} else {
				result.append(g5ofuValue);
			}
			// The hyphen is added only for the listed codes and only when both G5OZU and G5OZK are
			// present.
			if ((g5ofuValue.equals("S") || g5ofuValue.equals("Br")
					|| g5ofuValue.equals("Wsr") || g5ofuValue.equals("W")
					|| g5ofuValue.equals("Lz") || g5ofuValue.equals("E")
					|| g5ofuValue.equals("E-Lz") || g5ofuValue.equals("E-Ls") || g5ofuValue
					.equals("E-W"))
					&& g5ozu != null && g5ozk != null) {
				result.append('-');
			}
			if (g5ozu != null && !g5ozu.equals(g5ofuValue)) {
				result.append(g5ozu);
			}
			if (g5ozk != null) {
				result.append(g5ozk);
			}
			return result.toString();
		} catch (Exception e) {
			throw new ServerException(e,
					"Błąd tworzenia wypisu z rejestru gruntów " + "- błąd tworzenia konturu klasyfikacyjnego");
		}
	}
}
