/*
 * Wraps the GeoInfoVMapa SOAP service behind methods that take and return the program's own IDL
 * types, such as vertices, documents, report attributes and string pairs. The constructor tries
 * once to build the JAX-WS port from the WSDL URL in the system property inet.ws.givmap.wsdl. It
 * records either the port with its timeouts or the failure, and isConnected and
 * getPredefinedReportList retry while no port exists. Each service method converts its arguments
 * with the private to... helpers, calls the port with Holder out-parameters, checks the return
 * code in the IOSRFullErrorData holder and converts the output back. A non-zero code becomes a
 * ServerException carrying the service's message and explanation, and any other exception is
 * wrapped in one with a fixed message naming the call.
 */
package inet.server;

import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.idl.Document;
import inet.idl.EdiVertex;
import inet.idl.EdiVertexSeqHolder;
import inet.idl.FreestyleRaportAttribute;
import inet.idl.SingleTransformedPoint;
import inet.idl.StringStringItem;
import inet.idl.TransformedPoint;
import inet.ws.givmap.ArrayOfEdiFreeReportAttr;
import inet.ws.givmap.ArrayOfEdiINetDoc;
import inet.ws.givmap.ArrayOfEdiINetVertex;
import inet.ws.givmap.ArrayOfEdiNetAttribute;
import inet.ws.givmap.ArrayOfEdiObjectCodeIdr;
import inet.ws.givmap.ArrayOfString;
import inet.ws.givmap.EdiFreeReportAttr;
import inet.ws.givmap.EdiFullTransformedPointData;
import inet.ws.givmap.EdiINetDoc;
import inet.ws.givmap.EdiINetVertex;
import inet.ws.givmap.EdiNetAttribute;
import inet.ws.givmap.EdiObjectCodeIdr;
import inet.ws.givmap.EdiTransformedPointData;
import inet.ws.givmap.GeoInfoVMapa;
import inet.ws.givmap.GeoInfoVMapaSoap;
import inet.ws.givmap.IOSRFullErrorData;

import java.awt.geom.Point2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;

import org.omg.CORBA.StringHolder;

/**
 * Holds one port per instance. The port, the last connection error and the missing-configuration
 * flag are instance state shared by every call, and the shown code does not synchronize access to
 * them.
 */
public class GIMapWrapper {
	
	/**
	 * Used as both the namespace and the local part of the service QName in connectToWebService,
	 * so the argument order of the QName constructor has no effect.
	 */
	private static final String SERVICE_NAME = "GeoInfoVMapa";
	private static final String SERVICE_NAMESPACE = "GeoInfoVMapa";
	
	private static final Logger log = Logger.getLogger(GIMapWrapper.class.getPackage().getName());

	/**
	 * Return code for success. Every service call compares getIRetCode() against it before reading
	 * any output holder.
	 */
	private static final int WS_OK = 0;
	/**
	 * Only getFileList4Object tests for this code, and there it is not treated as an error.
	 */
	private static final int WS_NO_DATA = -2;
	/**
	 * Niepoprawny kod obiektu
	 */
	private static final int WS_BADOBJCODE = -6;

	/**
	 * Kod błędu z funkcji web-serwisu getSectionNeighbour(), po którym zwracany jest pusty ciąg
	 */
	private static final int WS_SECTION_POINT = -7;

	public static int MODE_FREE_RAPORT_ATTRS_STD = 0;
	public static int MODE_FREE_RAPORT_ATTRS_WITH_VERTICES = 1;
	public static int MODE_FREE_RAPORT_ATTRS_WITH_INFO_DB = 2;
	
    /**
     * Connect timeout in seconds, used as the fallback for the inet.ws.connect-timeout property
     * and multiplied by 1000 before it goes into the request context.
     */
    private int DEFAULT_CONNECT_TIMEOUT = 60;
    
    /**
     * Request timeout in seconds, used as the fallback for inet.ws.request-timeout. With the
     * fallback, 300 becomes 300000 in the request context.
     */
    private int DEFAULT_REQUEST_TIMEOUT = 300;

    /**
     * JAX-WS reference implementation keys. Their values are read in milliseconds, which is why
     * the second counts are multiplied by 1000.
     */
    private static final String REQUEST_TIMEOUT = "com.sun.xml.ws.request.timeout";
    
    private static final String CONNECT_TIMEOUT = "com.sun.xml.ws.connect.timeout";

	/**
	 * Null until a connection attempt succeeds, and reset to null when one fails. Most service
	 * methods call it without checking it first.
	 */
	private GeoInfoVMapaSoap geoInfoVMapaService;
	
	/**
	 * Exception from the last failed connection attempt, or null after a successful one.
	 * checkHeartBeat reports it instead of calling the service.
	 */
	private Exception connectException;

	/**
	 * Set when the WSDL property is absent. Nothing in this class clears it, so checkHeartBeat
	 * keeps returning false for this instance.
	 */
	private boolean wsNotDefinded = false;

	/**
	 * Connection failures are not thrown from the constructor. They are kept in connectException,
	 * and the port stays null.
	 */
	public GIMapWrapper() {
		connectToWebService();
	}
	
	/**
	 * Does nothing and returns true when a port already exists. It also returns true when the WSDL
	 * property is missing, even though no port is built. It returns false only when building the
	 * port throws.
	 */
	private boolean connectToWebService() {
		boolean result = true;
		
		if (this.geoInfoVMapaService==null) {
			log.config("Łączenie z web-serwisem ('"+SERVICE_NAME+"')...");
			try {
				String serviceWSDL = System.getProperty("inet.ws.givmap.wsdl");
				
				GeoInfoVMapa geoInfoVMapa = null;
				
				log.config("inet.ws.kerg.wsdl="+String.valueOf(serviceWSDL));

				// The WSDL location can be any URL string accepted by java.net.URL. A malformed
				// value throws here and lands in the catch below.
				if (serviceWSDL!=null) {
					QName qName = new QName(SERVICE_NAME, SERVICE_NAMESPACE);
					URL url = new URL(serviceWSDL);
					geoInfoVMapa = new GeoInfoVMapa(url, qName);
				} else {
					log.config("Nie podano wszystkich parametrów web-service'u GIMapa.");
					this.wsNotDefinded = true;
				}
				
				if (geoInfoVMapa!=null) {
					this.geoInfoVMapaService = geoInfoVMapa.getGeoInfoVMapaSoap();

					 // Timeouts are read in seconds, with 60 and 300 passed to Toolkit.getInt as
					 // defaults. For example, inet.ws.request-timeout=120 puts 120000 into the
					 // request context.
					 int connectTimeout = Toolkit.getInt(System.getProperty("inet.ws.connect-timeout"), DEFAULT_CONNECT_TIMEOUT);
					 int requestTimeout = Toolkit.getInt(System.getProperty("inet.ws.request-timeout"), DEFAULT_REQUEST_TIMEOUT);
					  // The port proxy is cast to BindingProvider, which JAX-WS proxies implement.
					  // The timeouts set here therefore apply to every later call on this port.
					  Map<String, Object> requestContext = ((BindingProvider) geoInfoVMapaService).getRequestContext();

					 requestContext.put(REQUEST_TIMEOUT, requestTimeout * 1000);
					 requestContext.put(CONNECT_TIMEOUT, connectTimeout * 1000);

					 log.config("Czas oczekiwania na połączenie: "+connectTimeout+"[s]; Czas oczekiwania na wołanie: "+requestTimeout+"[s]");

					// Clears any error left by an earlier failed attempt, so checkHeartBeat calls
					// the service again.
					this.connectException = null;
					log.config("Jest połączenie z web-serwisem");
				}
			} catch (Exception e) {
				// Any failure, such as a bad URL, an unreachable WSDL or port creation, leaves the
				// port null. The next isConnected or getPredefinedReportList call therefore tries
				// again.
				this.geoInfoVMapaService = null;
				this.connectException = e;
				result = false;
				log.log(Level.FINE, "", e);
				log.config("Brak połączenia z web-serwisem");
			}
		}
		return result;
	}
	
	/**
	 * Triggers a new connection attempt when no port exists. A missing WSDL property still yields
	 * true here, so callers cannot rely on true meaning a usable port.
	 */
	public boolean isConnected() {
		boolean connected = connectToWebService();
		return connected;
	}

	/**
	 * Converts the polygon, asks the service for the map emblems it covers at the given scale, and
	 * returns them. A null list from the service becomes an empty array.
	 */
	public String[] getMapEmblemArrFromArea(EdiVertex[] vertices, int scale) throws ServerException {
		try {
			ArrayOfEdiINetVertex arrayOfEdiINetVertex = toArrayOfEdiINetVertex(vertices);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfString> emblemsHolder = new Holder<ArrayOfString>();

			// Both results come back through Holders. The return code must be checked before the
			// emblem list is read, because a failed reply may leave the list unset.
			this.geoInfoVMapaService.getMapEmblemArrFromArea(arrayOfEdiINetVertex, scale, wsResultHolder, emblemsHolder);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			String[] result = null;
			if (emblemsHolder.value!=null) {
				result = emblemsHolder.value.getString().toArray(new String[0]);
			} else {
				result = new String[0];
			}

			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getMapEmblemArrFromArea' w web-serwisie");
		}
	}

	/**
	 * Builds the single vertex inline, with the same four fields as toEdiINetVertex, and returns
	 * the map name. A null name in a successful reply is returned as null.
	 */
	public String getMapName(EdiVertex vertex, int scale) throws ServerException {
		try {
			String result = null;

			EdiINetVertex ediINetVertex = new EdiINetVertex();
			ediINetVertex.setDfX(vertex.x);
			ediINetVertex.setDfY(vertex.y);
			ediINetVertex.setDfH(vertex.h);
			ediINetVertex.setIStatus(vertex.status);
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<String> tmpResult = new Holder<String>();
			
			this.geoInfoVMapaService.getMapName(ediINetVertex, scale, wsResultHolder, tmpResult);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			result = tmpResult.value;

			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getMapName' w web-serwisie");
		}
	}

	/**
	 * Unlike the other calls, return code -7 is not an error here and yields an empty string. On
	 * success, the service's string is passed through and may be null.
	 */
	public String getSectionNeighbour(EdiVertex[] vertices, int scale, int dir) throws ServerException {
		try {
			String result = null;

			ArrayOfEdiINetVertex arrayOfEdiINetVertex = toArrayOfEdiINetVertex(vertices);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<String> tmpResult = new Holder<String>();

			this.geoInfoVMapaService.getSectionNeighbour(arrayOfEdiINetVertex, scale, dir, wsResultHolder, tmpResult);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
				result = tmpResult.value;

			} else if (wsResultHolder.value.getIRetCode()==WS_SECTION_POINT) {
				result = "";

			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getSectionNeighbour' w web-serwisie");
		}
	}

	/**
	 * Both sizes are unboxed with doubleValue(). A missing value in a successful reply therefore
	 * ends in the generic ServerException rather than a null result.
	 */
	public Point2D getSectionSize() throws ServerException {
		try {
			Point2D result = null;

			Holder<Double> xSizeHolder = new Holder<Double>();
			Holder<Double> ySizeHolder = new Holder<Double>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			this.geoInfoVMapaService.getSectionSize(xSizeHolder, ySizeHolder, wsResultHolder);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			// The x size goes into the point's x and the y size into its y. For example, replies
			// of 500.0 and 400.0 give Point2D.Double(500.0, 400.0).
			result = new Point2D.Double(xSizeHolder.value.doubleValue(),ySizeHolder.value.doubleValue());

			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getSectionSize' w web-serwisie");
		}
	}

	public StringStringItem[] getSystematicsLevel(EdiVertex[] vertices, int level) throws ServerException {
		try {
			// Reading vertices.length here means a null array fails before any service call and is
			// wrapped as a ServerException.
			log.finest("getSystematicsLevel(vertices.length="+vertices.length+",level="+level+")");

			ArrayOfEdiINetVertex arrayOfEdiINetVertex = toArrayOfEdiINetVertex(vertices);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfEdiNetAttribute> attributesHolder = new Holder<ArrayOfEdiNetAttribute>();
			
			this.geoInfoVMapaService.getSystematicsLevel(arrayOfEdiINetVertex, level, wsResultHolder, attributesHolder);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			StringStringItem[] result = null;

			// Both the holder and its inner list are checked. An absent reply therefore returns a
			// zero-length array rather than null.
			if (attributesHolder.value!=null && attributesHolder.value.getEdiNetAttribute()!=null) {
				result = toStringStringItemArray(attributesHolder.value.getEdiNetAttribute());
				
			} else {
				result = new StringStringItem[0];
				
				log.fine("Funkcja 'getSystematicsLevel' web-service'u GIV nie zwróciła żadnych danych");
			}

			log.finest("getSystematicsLevel().length->"+result.length);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getSystematicsLevel' w web-serwisie");
		}
	}
	
	/**
	 * Returns the vertices of the named map sheet. toEdiVertexArray turns a missing list into an
	 * empty array, so the result is never null.
	 */
	public EdiVertex[] getVertices(String mapName) throws ServerException {
		try {
			log.finest("getVertices(mapName="+mapName+")");

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfEdiINetVertex> verticesHolder = new Holder<ArrayOfEdiINetVertex>();
			
			this.geoInfoVMapaService.getVertex(mapName, wsResultHolder, verticesHolder);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			EdiVertex[] result = toEdiVertexArray(verticesHolder.value);
			
			log.finest("getVertices().length->"+result.length);

			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getVertex' w web-serwisie");
		}
	}

	/**
	 * Lists the documents attached to an object. Each returned Document is stamped with the
	 * identifier the caller passed, because the service entries carry only name, description,
	 * type, file and alias.
	 */
	public Document[] getFileList4Object(String objectIdentifier) throws ServerException {
		try {
			log.finest("getFileList4Object(objectIdentifier="+objectIdentifier+")");

			Document[] result = null;

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfEdiINetDoc> tempResult = new Holder<ArrayOfEdiINetDoc>();
			
			this.geoInfoVMapaService.getFileList4Object(objectIdentifier, wsResultHolder, tempResult);
			
			log.fine("GetFileList4Object: edi result="+wsResultHolder.value.getIRetCode());

			// The no-data code is not an error. Execution still continues to the list check below,
			// which either converts the returned documents or produces an empty array.
			if (wsResultHolder.value.getIRetCode()==WS_NO_DATA) {
				result = new Document[0];
				
			} else if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			List<EdiINetDoc> ediINetDocList = tempResult.value!=null ? tempResult.value.getEdiINetDoc() : null;
			if (ediINetDocList!=null) {
				result = toDocument(objectIdentifier, ediINetDocList);
				
			} else {
				log.fine("Funkcja getFileList4Object web-service'u nie zwróciła żadnych danych");
				result = new Document[0];
			}

			log.finest("getFileList4Object().length->"+result.length);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getFileList4Object' w web-serwisie");
		}
	}

	/**
	 * Only the file name and alias identify the requested file, and name, description and type are
	 * sent as empty strings. A null payload in a successful reply becomes an empty array.
	 */
	public byte[] getFile(String filename, String alias) throws ServerException {
		try {
			log.finest("getFile(filename="+filename+", name="+alias+")");
			
			byte[] result = null;
			
			EdiINetDoc ediINetDoc = new EdiINetDoc();
			ediINetDoc.setCsName("");
			ediINetDoc.setCsDesc("");
			ediINetDoc.setCsType("");
			ediINetDoc.setCsFile(filename);
			ediINetDoc.setCsAlias(alias);
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<byte[]> data = new Holder<byte[]>();
			this.geoInfoVMapaService.getFile(ediINetDoc, wsResultHolder, data);

			log.fine("geoInfoVMapaService.getFile: ediResult="+wsResultHolder.value.getIRetCode());

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}
			
			if (data.value!=null) {
				result = data.value;
			} else {
				result = new byte[0];
			}

			log.finest("getFile().length->"+result.length);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getFile' w web-serwisie");
		}
	}

	/**
	 * The codes are joined into one comma-separated string by Toolkit.createStringList before
	 * sending. The reply list is converted by toFreestyleRaportAttributeArray, which never returns
	 * null.
	 */
	public FreestyleRaportAttribute[] describeFreestyleReportAttrs(String[] codes, int mode) throws ServerException {
		try {
			log.finest("describeFreeReportAttrs(codes="+Arrays.toString(codes)+", mode="+mode+")");

			FreestyleRaportAttribute[] result = null;

			String codesList = Toolkit.createStringList(codes, ',', (char)0, (char)0);
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfEdiFreeReportAttr> attributesHolder = new Holder<ArrayOfEdiFreeReportAttr>();

			this.geoInfoVMapaService.describeFreeReportAttrs(codesList, mode, wsResultHolder, attributesHolder);

			// Return code -6, a bad object code, is thrown with 2 as the last ServerException
			// argument instead of 0. Callers can use that value to tell it apart from other
			// failures.
			if (wsResultHolder.value.getIRetCode()==WS_BADOBJCODE) {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 2);

			} else if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}
			
			// Attributes named _Operator.Identyfikator are dropped during this conversion, so the
			// result can be shorter than the service's list.
			result = toFreestyleRaportAttributeArray(attributesHolder.value);
			
			log.finest("describeFreeReportAttrs().length->"+result.length);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'describeFreeReportAttrs' w web-serwisie");
		}
	}

	/**
	 * Object codes with a null value are left out before sending, and the attributes are sent
	 * field by field. The report text comes back as one string, with -6 reported with the same
	 * value 2 as in describeFreestyleReportAttrs.
	 */
	public String freestyleRaport(StringStringItem[] objectCode, FreestyleRaportAttribute[] attributes, int separatorLine, int mode) throws ServerException {
		try {
			log.finest("freestyleRaport(separatorLine="+separatorLine+", mode="+mode+")");

			ArrayOfEdiObjectCodeIdr wsObjectCodes = toArrayOfEdiObjectCodeIdr(objectCode);
			ArrayOfEdiFreeReportAttr wsAttributes = toArrayOfEdiFreeReportAttr(attributes);
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<String> wsResultRaportHolder = new Holder<String>();

			this.geoInfoVMapaService.freeReport(wsObjectCodes, wsAttributes, separatorLine, mode, wsResultHolder, wsResultRaportHolder);

			if (wsResultHolder.value.getIRetCode()==WS_BADOBJCODE) {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 2);

			} else if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}
			
			String result = wsResultRaportHolder.value;
			
			log.finest("freestyleRaport().length()->"+result.length());
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'freeReport' w web-serwisie");
		}
	}

	/**
	 * The only service method that first retries a missing connection. With still no port, it logs
	 * a warning and returns an empty array instead of throwing.
	 */
	public String[] getPredefinedReportList(List<String> codes, int flags) throws ServerException {
		try {
			log.finest("getPredefinedReportList(codes="+codes+", flags="+flags+")");

			if (this.geoInfoVMapaService==null) {
				connectToWebService();
				if (this.geoInfoVMapaService!=null) {
				} else {
					log.warning("Brak połączenia z web-service'm GIMapa");
					return new String[0];
				}
			}

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfString> wsResultRaportListHolder = new Holder<ArrayOfString>();
			ArrayOfString wsCodes = toArrayOfString(codes);
			
			this.geoInfoVMapaService.getPredefinedReportList(wsCodes, flags, wsResultHolder, wsResultRaportListHolder);
			
			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			// A null list from the service is returned as null here, not as an empty array.
			String[] result = toArrayOfString(wsResultRaportListHolder.value);
			
			log.finest("getPredefinedReportList()->"+Arrays.toString(result));
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getPredefinedReportList' w web-serwisie");
		}
	}
	
	/**
	 * fileName is an out-parameter: on success its value is set to the file name the service
	 * reports. A null StringHolder causes a NullPointerException after the call, which is then
	 * wrapped as a ServerException.
	 */
	public byte[] getPredefinedReport(String[] identifiers, int flags, String name, StringHolder fileName) throws ServerException {
		try {
			log.finest("getPredefinedReport(codes="+Arrays.toString(identifiers)+", flags="+flags+")");
			
			String cfgName = name;
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<String> wsFilenameHolder = new Holder<String>();
			Holder<byte[]> wsResult = new Holder<byte[]>();
			ArrayOfString wsIdentifiers = toArrayOfString(identifiers);

			this.geoInfoVMapaService.getPredefinedReport(wsIdentifiers, flags, cfgName, wsResultHolder, wsFilenameHolder, wsResult);

			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			fileName.value = wsFilenameHolder.value;
			
			byte[] result = null;
			if (wsResult!=null && wsResult.value!=null) {
				result = wsResult.value;
			} else {
				result = new byte[0];
			}
			
			log.finest("getPredefinedReport().length->"+result.length);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getPredefinedReport' w web-serwisie");
		}
	}

	/**
	 * The first service argument is sent as null. A missing list in a successful reply gives a
	 * null result, through toArrayOfString.
	 */
	public String[] getTrasformSystemList() throws ServerException {
		try {
			log.finest("getTrasformSystemList()");

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfString> wsResult = new Holder<ArrayOfString>();
			
			this.geoInfoVMapaService.getTrasformSystemList(null, wsResultHolder, wsResult);
			
			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}
			
			String[] result = toArrayOfString(wsResult.value);
			
			log.finest("getTrasformSystemList()->"+Arrays.toString(result));
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getTrasformSystemList' w web-serwisie");
		}
	}
	
	/**
	 * emblemGeometry is an out-parameter that receives the sheet polygon, and it is empty when the
	 * service sends none. The return value is the emblem and section text. The third service
	 * argument is sent as null.
	 */
	public String getTransformedMapEmblemAndSection(int scale, String coordinateSystem, EdiVertex point,
			EdiVertexSeqHolder emblemGeometry) throws ServerException {
		try {
			log.finest("getTransformedMapEmblemAndSection(scale="+scale+", coordinateSystem="+coordinateSystem+")");

			EdiINetVertex wsPoint = toEdiINetVertex(point);   
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<String> wsResult = new Holder<String>();
			Holder<ArrayOfEdiINetVertex> wsResultGeometry = new Holder<ArrayOfEdiINetVertex>(); // poligon określający arkusz

			this.geoInfoVMapaService.getTransformedMapEmblemAndSection(
					wsPoint, scale, null, coordinateSystem, wsResultHolder, wsResult, wsResultGeometry);
			
			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}

			String result = wsResult.value;
			
			emblemGeometry.value = toEdiVertexArray(wsResultGeometry.value);
			
			log.finest("getTransformedMapEmblemAndSection()->"+result);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getTransformedMapEmblemAndSection' w web-serwisie");
		}
	}

	/**
	 * The service is called with an empty string as its second argument. toTransformedPointData
	 * does not set x and y, so they are filled from the caller's own point, formatted by
	 * Toolkit.toString with the same precision.
	 */
	public TransformedPoint getXYTransformedToAllCoordSystems(EdiVertex point, int precision) throws ServerException {
		try {
			log.finest("getXYTransformedToAllCoordSystems(point)");
			
			EdiINetVertex wsPoint = toEdiINetVertex(point);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<EdiFullTransformedPointData> wsResultData = new Holder<EdiFullTransformedPointData>();
			
			this.geoInfoVMapaService.getXYTransformedToAllCoordSystems(wsPoint, "", wsResultHolder, wsResultData);
			
			if (wsResultHolder.value.getIRetCode()==WS_OK) {
			} else {
				throw new ServerException(null, wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), 0);
			}
			
			TransformedPoint result = toTransformedPointData(wsResultData.value, precision);
			result.x = Toolkit.toString(point.x, precision);
			result.y = Toolkit.toString(point.y, precision);
			
			log.finest("getXYTransformedToAllCoordSystems()->"+result);
			
			return result;
		} catch (ServerException se) {
			throw se; 
		} catch (Exception e) {
			throw new ServerException(e, "Bład wywołania funkcji 'getXYTransformedToAllCoordSystems' w web-serwisie");
		}
	}

	/**
	 * Returns false only when the WSDL property was missing; otherwise it returns true and reports
	 * the outcome through the holders, each of which may be null and is then skipped. A stored
	 * connection error goes to messageHolder without calling the service. Time and version are
	 * copied for any return code, while message, explanation and stack are filled only for a
	 * non-zero code.
	 */
	public boolean checkHeartBeat(Holder<String> timeHolder, Holder<String> versionHolder, 
			Holder<Integer> retCodeHolder, Holder<String> messageHolder, Holder<String> explanationHolder, Holder<String> stackHolder, 
			Holder<String> extDataHolder) throws CommonException {
		
		if (this.wsNotDefinded) {
			return false;
		}
		
		try {
			if (this.connectException!=null) {
				if (messageHolder!=null) {
					messageHolder.value = this.connectException.toString();
				}
			} else {
				Holder<String> timeWSHolder = new Holder<String>();
				Holder<String> versionWSHolder = new Holder<String>();
				Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
	
				// extDataHolder is handed straight to the port, so the service fills the caller's
				// holder directly.
				this.geoInfoVMapaService.checkHeartBeat(wsResultHolder, timeWSHolder, versionWSHolder, extDataHolder);
	
				if (retCodeHolder!=null) {
					// The raw return code is exposed to the caller whether it is zero or not, so
					// the caller decides what a non-zero heartbeat means.
					retCodeHolder.value = wsResultHolder.value.getIRetCode();
				}
	
				if (wsResultHolder.value.getIRetCode()==WS_OK) {
				} else {
					if (timeHolder!=null) {
						timeHolder.value = timeWSHolder.value;
					}
					if (versionHolder!=null) {
						versionHolder.value = versionWSHolder.value;
					}
					if (messageHolder!=null) {
						messageHolder.value = wsResultHolder.value.getCsMessage();
					}
					if (explanationHolder!=null) {
						explanationHolder.value = wsResultHolder.value.getCsExplanation();
					}
					if (stackHolder!=null) {
						stackHolder.value = wsResultHolder.value.getCsStack();
					}
				}
	
				if (wsResultHolder.value.getIRetCode()==WS_OK) {
					if (timeHolder!=null) {
						timeHolder.value = timeWSHolder.value;
					}
					if (versionHolder!=null) {
						versionHolder.value = versionWSHolder.value;
					}
				}
			}
		} catch (Exception e) {
			// A failure during the call is not thrown. Its text and stack trace go into the
			// holders, and true is still returned.
			if (messageHolder!=null) {
				messageHolder.value = e.toString();
			}
			if (stackHolder!=null) {
				stackHolder.value = Arrays.toString(e.getStackTrace());
			}
		}

		return true;
	}
	
	// --- Konwersja danych
	
	private TransformedPoint toTransformedPointData(EdiFullTransformedPointData value, int precision) {
		// A null value gives a TransformedPoint with none of its fields set. Otherwise b and l are
		// formatted by Toolkit.toDegreeString, and each entry of the transformed list becomes one
		// SingleTransformedPoint in the same order, with x and y formatted to the given precision.
		TransformedPoint result = new TransformedPoint();

		if (value!=null) {
			result.b = Toolkit.toDegreeString(value.getDfB());
			result.l = Toolkit.toDegreeString(value.getDfL());
			result.spheroid = value.getCsSpheroidName();

			if (value.getTransformedArr()!=null && value.getTransformedArr().getEdiTransformedPointData()!=null) {
				List<EdiTransformedPointData> wsData = value.getTransformedArr().getEdiTransformedPointData();
				result.points = new SingleTransformedPoint[wsData.size()];
				for (int i=0; i<wsData.size(); i++) {
					EdiTransformedPointData s = wsData.get(i);
					result.points[i] = new SingleTransformedPoint();
					result.points[i].x = Toolkit.toString(s.getDfX(), precision);
					result.points[i].y = Toolkit.toString(s.getDfY(), precision);
					result.points[i].name = s.getCsName();
					result.points[i].description = s.getCsDescription();
				}
			}
		}
		
		return result;
	}

	/**
	 * Copies each attribute field by field into the service type. The mapping must mirror
	 * toFreestyleRaportAttributeArray: for example, description maps to the label, precision to
	 * the decimals and printLegend to the dictionary-legend flag.
	 */
	private ArrayOfEdiFreeReportAttr toArrayOfEdiFreeReportAttr(FreestyleRaportAttribute[] attributes) {
		ArrayOfEdiFreeReportAttr result = new ArrayOfEdiFreeReportAttr();

		for (int i=0; i<attributes.length; i++) {
			EdiFreeReportAttr attribute = new EdiFreeReportAttr();
			attribute.setCsName(attributes[i].name);
			attribute.setBIsDictionary(attributes[i].dictionary);
			attribute.setBIsFloat(attributes[i].floatpoint);
			attribute.setBIsMultiValue(attributes[i].multiValue);
			attribute.setIUnitType(attributes[i].unitType);
			attribute.setCsLabel(attributes[i].description);
			attribute.setBIsDictionaryLegend(attributes[i].printLegend);
			attribute.setBIsSum(attributes[i].sumAttributes);
			attribute.setCsUnit(attributes[i].unitName);
			attribute.setIDecimals(attributes[i].precision);
			attribute.setIType(attributes[i].type);
			
			result.getEdiFreeReportAttr().add(attribute);
		}
	
		return result;
	}

	/**
	 * Entries whose value is null are skipped. For example, [{A,"1"},{B,null}] sends only code A
	 * with identifier 1, while a null key with a non-null value is still sent.
	 */
	private ArrayOfEdiObjectCodeIdr toArrayOfEdiObjectCodeIdr(StringStringItem[] objectCodes) {
		ArrayOfEdiObjectCodeIdr result = new ArrayOfEdiObjectCodeIdr();

		for (int i=0; i<objectCodes.length; i++) {
			if (objectCodes[i].value!=null) {
				EdiObjectCodeIdr objectCode = new EdiObjectCodeIdr();
				objectCode.setCsCode(objectCodes[i].key);
				objectCode.setCsIdentifier(objectCodes[i].value);
				
				result.getEdiObjectCodeIdr().add(objectCode);
			}
		}
		
		return result;
	}

	/**
	 * Returns an empty array, never null, when the reply or its list is absent. The
	 * _Operator.Identyfikator entry is filtered out, so a reply of three attributes that includes
	 * it yields two.
	 */
	private FreestyleRaportAttribute[] toFreestyleRaportAttributeArray(ArrayOfEdiFreeReportAttr value) {
		List<FreestyleRaportAttribute> result = new ArrayList<FreestyleRaportAttribute>();

		if (value!=null && value.getEdiFreeReportAttr()!=null) {
			if (value.getEdiFreeReportAttr().size()>0) {
				for (EdiFreeReportAttr ediFreeReportAttr: value.getEdiFreeReportAttr()) {
					if (ediFreeReportAttr.getCsName().equals("_Operator.Identyfikator")) {
						continue;
					}
					FreestyleRaportAttribute freestyleRaportAttribute = new FreestyleRaportAttribute(
							ediFreeReportAttr.getCsName(), ediFreeReportAttr.isBIsDictionary(), ediFreeReportAttr.isBIsFloat(), 
							ediFreeReportAttr.isBIsMultiValue(), ediFreeReportAttr.getIUnitType(), ediFreeReportAttr.getCsLabel(), 
							ediFreeReportAttr.isBIsDictionaryLegend(), ediFreeReportAttr.isBIsSum(), ediFreeReportAttr.getCsUnit(), 
							ediFreeReportAttr.getIDecimals(), ediFreeReportAttr.getIType());

					result.add(freestyleRaportAttribute);
				}
			}
		}

		return result.toArray(new FreestyleRaportAttribute[result.size()]);
	}
	
	/**
	 * Returns a zero-length array rather than null when the list is missing, so callers can log
	 * and read length safely. Vertex order and the status field are kept as sent.
	 */
	private EdiVertex[] toEdiVertexArray(ArrayOfEdiINetVertex value) {
		EdiVertex[] result = null;
		
		if (value!=null && value.getEdiINetVertex()!=null) {
			result = new EdiVertex[value.getEdiINetVertex().size()];
			for (int i=0; i<value.getEdiINetVertex().size(); i++) {
				result[i] = new EdiVertex();
				result[i].x = value.getEdiINetVertex().get(i).getDfX();
				result[i].y = value.getEdiINetVertex().get(i).getDfY();
				result[i].h = value.getEdiINetVertex().get(i).getDfH();
				result[i].status = value.getEdiINetVertex().get(i).getIStatus();
			}
		} else {
			result = new EdiVertex[0];
		}

		return result;
	}

	/**
	 * The caller has already checked the list for null. Each attribute's name becomes the key and
	 * its value the value, in list order.
	 */
	private StringStringItem[] toStringStringItemArray(List<EdiNetAttribute> attributes) {
		StringStringItem[] result = new StringStringItem[attributes.size()];
		
		for (int i=0; i<attributes.size(); i++) {
			result[i] = new StringStringItem();
			result[i].key = attributes.get(i).getCsName();
			result[i].value = attributes.get(i).getCsValue();
		}

		return result;
	}

	// EdiVertex -> ArrayOfEdiINetVertex
	private ArrayOfEdiINetVertex toArrayOfEdiINetVertex(EdiVertex[] vertices) {
		// Vertex order is kept. A null array fails with a NullPointerException, which the calling
		// service method wraps as a ServerException.
		ArrayOfEdiINetVertex arrayOfEdiINetVertex = new ArrayOfEdiINetVertex();
		for (int i=0; i<vertices.length; i++) {
			EdiINetVertex ediINetVertex = toEdiINetVertex(vertices[i]);
			arrayOfEdiINetVertex.getEdiINetVertex().add(ediINetVertex);
		}
		return arrayOfEdiINetVertex;

	}

	// EdiVertex -> EdiINetVertex
	private EdiINetVertex toEdiINetVertex(EdiVertex point) {
		// The four fields are copied one to one, with no check on the point. A null point fails
		// here and is wrapped by the caller.
		EdiINetVertex ediINetVertex = new EdiINetVertex();
		ediINetVertex.setDfX(point.x);
		ediINetVertex.setDfY(point.y);
		ediINetVertex.setDfH(point.h);
		ediINetVertex.setIStatus(point.status);
		return ediINetVertex;
	}
	
	/**
	 * EdiINetDoc -> Document[]
	 */
	private Document[] toDocument(String objectIdentifier, List<EdiINetDoc> ediINetDocList) {
		// The array length equals the list size, and each element is a new Document sharing the
		// same objectIdentifier.
		Document[] result = new Document[ediINetDocList.size()];
		
		for (int i=0; i<ediINetDocList.size(); i++) {
			result[i] = new Document();
			result[i].objectIdentifier = objectIdentifier;
			result[i].name = ediINetDocList.get(i).getCsName();
			result[i].description = ediINetDocList.get(i).getCsDesc();
			result[i].type = ediINetDocList.get(i).getCsType();
			result[i].filename = ediINetDocList.get(i).getCsFile();
			result[i].alias = ediINetDocList.get(i).getCsAlias();
		}
		
		return result;
	}

	// ArrayOfString -> String[]  
	private String[] toArrayOfString(ArrayOfString value) {
		// A null input stays null rather than becoming an empty array. getPredefinedReportList and
		// getTrasformSystemList pass that null on to their callers.
		String[] result = null;
		
		if (value!=null) {
			result = new String[value.getString().size()];
			for (int i=0; i<value.getString().size(); i++) {
				result[i] = value.getString().get(i);
			}
		}
		
		return result;
	}
	
	/**
	 * The array and list overloads build the same ArrayOfString, keeping order and any null
	 * elements. A null argument fails at the length or size call.
	 */
	private ArrayOfString toArrayOfString(String[] codes) {
		ArrayOfString result = new ArrayOfString();
		
		for (int i=0; i<codes.length; i++) {
			result.getString().add(codes[i]);
		}

		return result;
	}

	private ArrayOfString toArrayOfString(List<String> codes) {
		ArrayOfString result = new ArrayOfString();
		
		for (int i=0; i<codes.size(); i++) {
			result.getString().add(codes.get(i));
		}

		return result;
	}
	
}
