/*
 * Serves the IKergOperations CORBA calls by forwarding them to a SOAP web service whose WSDL is
 * named by the system property inet.ws.kerg.wsdl, and also receives payment notifications as a
 * PaymentListener. Most operations follow one path: connectToWebService lazily builds and caches
 * the port in iKergWebService, the private to* helpers convert CORBA arguments into generated WS
 * types, and the port is called with JAX-WS Holders for its out values. The IOSRFullErrorData
 * return code then decides whether results are converted back or a DBServerException is thrown,
 * and most operations return an empty or default value when no connection can be made. A PDF in
 * the working directory named after a KERG number is served from disk and added to that KERG's
 * file list. Base point identifiers are translated to and from iNet object ids through the
 * session's DataSource.
 */
package inet.server.ikerg2;

import inet.common.Const;
import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;
import inet.idl.EdiPoint;
import inet.idl.IdentifableItem;
import inet.idl.IntIntItem;
import inet.idl.IntIntItemHolder;
import inet.idl.PaymentConfiguration;
import inet.idl.StringStringItem;
import inet.idl.ikerg.AssortmentKind;
import inet.idl.ikerg.CollisionWork;
import inet.idl.ikerg.CollisionWorkSeqHolder;
import inet.idl.ikerg.Document;
import inet.idl.ikerg.DocumentSeqHolder;
import inet.idl.ikerg.File;
import inet.idl.ikerg.GeodesyCanvas;
import inet.idl.ikerg.GeodesyCanvasHolder;
import inet.idl.ikerg.IKergOperations;
import inet.idl.ikerg.IdArea;
import inet.idl.ikerg.Invoice;
import inet.idl.ikerg.InvoicePosition;
import inet.idl.ikerg.Kerg;
import inet.idl.ikerg.KergData;
import inet.idl.ikerg.KergDataHolder;
import inet.idl.ikerg.KergSeqHolder;
import inet.idl.ikerg.MaterialAux;
import inet.idl.ikerg.MaterialFile;
import inet.idl.ikerg.MaterialFileSeqHolder;
import inet.idl.ikerg.MaterialInnerFile;
import inet.idl.ikerg.MergeAllotmentReservation;
import inet.idl.ikerg.NewAllotmentReservation;
import inet.idl.ikerg.NewKergData;
import inet.idl.ikerg.NewKergDataHolder;
import inet.idl.ikerg.NewPointReservation;
import inet.idl.ikerg.Order;
import inet.idl.ikerg.Payer;
import inet.idl.ikerg.PointReservation;
import inet.idl.ikerg.Remark;
import inet.idl.ikerg.SelAssortmentKind;
import inet.idl.ikerg.WorkKind;
import inet.idl.ikerg.Worker;
import inet.server.DataSource;
import inet.server.ServerException;
import inet.server.SessionImpl;
import inet.server.backorder.PaymentListener;
import inet.server.geom.GeometrySource;
import inet.ws.ikerg.ArrayOfEdiCodeName;
import inet.ws.ikerg.ArrayOfEdiPoint;
import inet.ws.ikerg.ArrayOfIOSRFileInMaterial;
import inet.ws.ikerg.ArrayOfIOSRIdArea;
import inet.ws.ikerg.ArrayOfIOSRIdText;
import inet.ws.ikerg.ArrayOfIOSRIdentifier;
import inet.ws.ikerg.ArrayOfIOSRInvoice4List;
import inet.ws.ikerg.ArrayOfIOSRInvoicePosition;
import inet.ws.ikerg.ArrayOfIOSRKerg;
import inet.ws.ikerg.ArrayOfIOSRKergRangeData;
import inet.ws.ikerg.ArrayOfIOSRMaterialGenerated;
import inet.ws.ikerg.ArrayOfIOSRMergeAreaReservation;
import inet.ws.ikerg.ArrayOfIOSRNewAreaReservation;
import inet.ws.ikerg.ArrayOfIOSRNewPointReservation;
import inet.ws.ikerg.ArrayOfIOSRSelUser;
import inet.ws.ikerg.ArrayOfIOSRSelWorkKind;
import inet.ws.ikerg.ArrayOfInt;
import inet.ws.ikerg.EdiCodeName;
import inet.ws.ikerg.IKERGNet;
import inet.ws.ikerg.IKERGNetSoap;
import inet.ws.ikerg.IOSRAddMaterial;
import inet.ws.ikerg.IOSRFile;
import inet.ws.ikerg.IOSRFileInMaterial;
import inet.ws.ikerg.IOSRFileMD5;
import inet.ws.ikerg.IOSRFilterCode;
import inet.ws.ikerg.IOSRFullErrorData;
import inet.ws.ikerg.IOSRIdArea;
import inet.ws.ikerg.IOSRIdText;
import inet.ws.ikerg.IOSRIdentifier;
import inet.ws.ikerg.IOSRInvoice;
import inet.ws.ikerg.IOSRInvoice4List;
import inet.ws.ikerg.IOSRInvoicePosition;
import inet.ws.ikerg.IOSRKerg;
import inet.ws.ikerg.IOSRKerg2Data;
import inet.ws.ikerg.IOSRKergModificationData;
import inet.ws.ikerg.IOSRKergRangeData;
import inet.ws.ikerg.IOSRLoginData;
import inet.ws.ikerg.IOSRMaterialGenerated;
import inet.ws.ikerg.IOSRMergeAreaReservation;
import inet.ws.ikerg.IOSRMessage;
import inet.ws.ikerg.IOSRNewAreaReservation;
import inet.ws.ikerg.IOSRNewKerg2Data;
import inet.ws.ikerg.IOSRNewPointReservation;
import inet.ws.ikerg.IOSROrder;
import inet.ws.ikerg.IOSRPayer;
import inet.ws.ikerg.IOSRPaymentMethod;
import inet.ws.ikerg.IOSRPointReservation;
import inet.ws.ikerg.IOSRRemark;
import inet.ws.ikerg.IOSRRodzajPracyData;
import inet.ws.ikerg.IOSRSelUser;
import inet.ws.ikerg.IOSRSelWorkKind;
import inet.ws.ikerg.IOSRUser;
import inet.ws.ikerg.IOSRWorkKind;

import java.io.FileInputStream;
import java.net.URL;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.Holder;
import javax.xml.ws.soap.SOAPFaultException;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class IKergImpl implements IKergOperations, PaymentListener {
	private static final Logger log = Logger.getLogger( IKergImpl.class.getPackage().getName() );

	/**
	 * Together with SERVICE_NAMESPACE this forms the QName of the service inside the WSDL. Both
	 * are non-null literals, so only the WSDL property decides whether connectToWebService goes on
	 * to build the port.
	 */
	private static final String SERVICE_NAME = "iKERGNet";
	private static final String SERVICE_NAMESPACE = "ikerg";


	/**
	 * Return code the service puts in IOSRFullErrorData on success. Every operation compares
	 * getIRetCode against it before reading any out value.
	 */
	protected static final int WS_OK = 0;
	/**
	 * WS_BAD_LOGIN, WS_TOO_MUCH_DZE and WS_WARNING_TO_MANY_POINTS all equal -2, so the meaning
	 * depends only on which operation received it: a failed login in checkLogin and
	 * changePassword, too many results in getDze4Area, and a non-fatal warning in getOsn4Area.
	 */
	public static final int WS_BAD_LOGIN = -2;
	public static final int WS_TOO_MUCH_DZE = -2;
	
	// kody błędów kergCheckData():
	private static final int WS_CHECK_DATA_NO_ALLOTMENT = 1;
	/**
	 * These are values of the integer out parameter of iosrKergCheckData. kergCheckData recodes 1
	 * to 0, 2 to 2, 3 to -1 and any other value to 1 before returning to the client.
	 */
	private static final int WS_CHECK_DATA_CONFILCT_KERGS_OCCURS = 2;
	private static final int WS_CHECK_DATA_CONFILCT_KERGS_OCCURS_ASK = 3;

	/**
	 * First argument of iosrGetOsn4Area: getOsn4Area sends BASE_POITS_VERTICAL when its vertical
	 * flag is true and BASE_POITS_HORIZONTAL otherwise.
	 */
	private static final int BASE_POITS_HORIZONTAL = 1;
	private static final int BASE_POITS_VERTICAL = 2;

	protected static final int WS_WARNING_TO_MANY_POINTS = -2;
	
	
	/**
	 * Document type sent with every remark by sendRemark.
	 */
	private static final int DOC_TYPE_KERG = 1;
	private static final int FILE_TYPE_REMARK = 2;
	
	/**
	 * Bits of the flags word exchanged with the service. Bits 2 to 4 hold the subject type and
	 * bits 5 to 7 the area type. Bits 8 to 10 form a 3-bit location-kind field read through
	 * FLAG_LOC_KIND_MASK. getSubjectType, getAreaType and getLocationKind decode this word, and
	 * getAsFlags builds it.
	 */
	private static final int FLAG_SUBJECT_TYPE_PUBLIC_GC = 0x00000004;
	private static final int FLAG_SUBJECT_TYPE_PUBLIC = 0x00000008; 
	private static final int FLAG_SUBJECT_TYPE_NON_PUBLIC = 0x00000010;
	
	private static final int FLAG_AREA = 0x00000020;
	private static final int FLAG_LINE = 0x00000040;
	private static final int FLAG_POINT = 0x00000080;

	/**
	 * The location kinds are values of the masked field, not single bits. For example 0x300 equals
	 * 0x100 | 0x200, so the field must be compared as a whole, and getLocationKind tests each
	 * candidate against the masked value.
	 */
	private static final int FLAG_LOC_KIND_MASK = 0x700;
	private static final int FLAG_LOC_KIND_JPT = 0x100;
	private static final int FLAG_LOC_KIND_GM = 0x200;
	private static final int FLAG_LOC_KIND_EGIB = 0x300;
	private static final int FLAG_LOC_KIND_GRAPH = 0x400;
	private static final int FLAG_LOC_KIND_COORDS_POLY = 0x500;
	private static final int FLAG_LOC_KIND_COORDS_CENTER = 0x600;
	
	/**
	 * Flag set on the attachment IOSRFile that sendRemark builds for the service.
	 */
	private static int FILE_FLAG_ATTACHEMENT_FILE = 0x00000002;
	
	/**
	 * Bits of the KERG flags word read in getKerg: bit 0 becomes KergData.workControlProtocol and
	 * bit 1 becomes KergData.canSendWorkFile.
	 */
	private static int IKERG_FLAG_WORK_CONTROL_PROTOCOL = 0x00000001;
	private static int IKERG_FLAG_WORK_FILE = 0x00000002;
	
	/**
	 * Session that owns this object. It supplies the DataSource for payment properties and
	 * identifier lookups, and carries out the iNet password change in changePassword.
	 */
	private SessionImpl session;
	
	/**
	 * Port of the web service. It is created by the first successful connectToWebService and
	 * reused by every later call. It stays null while no connection has succeeded, and it is set
	 * back to null when building it throws.
	 */
	protected IKERGNetSoap iKergWebService = null;

	/**
	 * Set when the WSDL property is missing. Only checkHeartBeat reads it, returning false without
	 * a call. Nothing in this class clears it.
	 */
	private boolean wsNotDefinded = false;
	
	/**
	 * WSDL location, read again from the system property on each connection attempt. It is kept
	 * for logging and for toString.
	 */
	private String serviceWSDL = null;
	
	public IKergImpl(SessionImpl session) {
		this.session = session;
	}
	
	/**
	 * Builds the port on demand and reports whether one is available. Once iKergWebService is set
	 * it returns true at once, so the property is read and the WSDL fetched only until a
	 * connection succeeds. A missing property gives false and sets wsNotDefinded. Any Throwable
	 * while creating the service, such as a malformed URL or an unreachable WSDL, is logged at
	 * FINE and also gives false. The port is left null, so the next call tries again.
	 */
	protected boolean connectToWebService() {
		boolean result = true;
		if (iKergWebService == null) {
			log.config("Łączenie z web-serwisem ('"+SERVICE_NAME+"')...");
			try {
				serviceWSDL = System.getProperty("inet.ws.kerg.wsdl");
				
				IKERGNet iKergService = null;
				log.config("inet.ws.kerg.wsdl="+serviceWSDL);

				if (SERVICE_NAMESPACE == null || SERVICE_NAME == null || serviceWSDL == null) {
					log.config("Brak parametrów do połączenia z WebService I.KERG");
					wsNotDefinded = true;
					result = false;
				}
				else {
					// The QName must match the service element of the WSDL. Otherwise the IKERGNet
					// constructor fails, and the catch below reports that there is no connection.
					QName iKergWebServiceName = new QName(SERVICE_NAMESPACE, SERVICE_NAME);
					URL wsdlLocation = new URL(serviceWSDL);
					
					iKergService = new IKERGNet(wsdlLocation, iKergWebServiceName);
				}
				
				if (iKergService != null) {
					iKergWebService = iKergService.getIKERGNetSoap();
					log.config("Jest połączenie z web-serwisem");
				}
			}
			catch (Throwable t) {
				iKergWebService = null;
				result = false;
				log.log(Level.FINE, "", t);
				log.config("Brak połączenia z web-serwisem");
			}
		}
		return result;
	}

	
	/**
	 * Public probe of the connection. As a side effect it connects when no port exists yet.
	 */
	public boolean isConnected() {
		boolean connected = connectToWebService();
		
		return connected;
	}
	
	/**
	 * Asks the service for its time and version. It does not call connectToWebService: it returns
	 * false only when the WSDL property was earlier found missing, and otherwise returns true
	 * whatever happens. Failure details go into the holders. Every output holder may be null and
	 * is then skipped.
	 */
	public boolean checkHeartBeat(
			Holder<String> timeHolder,
			Holder<String> versionHolder,
			Holder<Integer> retCodeHolder,
			Holder<String> messageHolder,
			Holder<String> explanationHolder,
			Holder<String> stackHolder,
			Holder<String> extDataHolder
		) throws CommonException {

		/* Parametry wyjściowe:
		 * 
		 * 		'timeHolder' - czas serwera
		 * 		'versionHolder' - wersja serwera
		 * 		'retCodeHolder' - kod wyniku
		 * 		'messageHolder' - komunikat błędu, jeśli występuje
		 * 
		 * Wynik:
		 * 
		 * 		Fałsz, jeśli web-serwis nie został zdefiniowany
		 */
		if (wsNotDefinded) {
			return false;
		}
		
		try {
			Holder<String> timeWSHolder = new Holder<String>();
			Holder<String> versionWSHolder = new Holder<String>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			// The caller's extDataHolder is handed to the port itself, so its value comes from the
			// service rather than being copied here.
			iKergWebService.checkHeartBeat(timeWSHolder, versionWSHolder, extDataHolder, wsResultHolder);
			
			if (retCodeHolder != null) {
				retCodeHolder.value = wsResultHolder.value.getIRetCode();
			}
			
			// On a non-OK code, time and version are still copied, together with the message,
			// explanation and stack text. On OK only time and version are filled, so the error
			// holders keep whatever the caller put in them.
			if (wsResultHolder.value.getIRetCode() != WS_OK) {
				if (timeHolder != null) {
					timeHolder.value = timeWSHolder.value;
				}
			
				if (versionHolder != null) {
					versionHolder.value = versionWSHolder.value;
				}
				
				if (messageHolder != null) {
					messageHolder.value = wsResultHolder.value.getCsMessage(); 
				}
				
				if (explanationHolder != null) {
					explanationHolder.value = wsResultHolder.value.getCsExplanation(); 
				}
				
				if (stackHolder != null) {
					stackHolder.value = wsResultHolder.value.getCsStack(); 
				}
			}
			else {
				if (timeHolder != null) {
					timeHolder.value = timeWSHolder.value;
				}
			
				if (versionHolder != null) {
					versionHolder.value = versionWSHolder.value;
				}
			}
		}
		catch(Exception e) {
			// Any exception is turned into text here: its toString becomes the message and its
			// stack frames are joined by Arrays.toString. retCodeHolder is not touched, and the
			// method still returns true.
			if (messageHolder != null) {
				messageHolder.value = e.toString();
			}
			
			if (stackHolder != null) {
				stackHolder.value = Arrays.toString(e.getStackTrace());
			}
		}
		
		return true;
	}
	
	/**
	 * Logs the user into the service and fills the caller's lists in one round trip.
	 * iosrCheckLogin returns the works, the sales documents and the filter code lists for
	 * horizontal and vertical base points. Returns true on success, false on a bad login or when
	 * there is no connection, and throws DBServerException for any other return code.
	 */
	@Override
	public boolean checkLogin(
			String name,
			String password,
			KergSeqHolder kergs,
			DocumentSeqHolder documents,
			GeodesyCanvasHolder geodesyCanvas
		) throws DBServerException {
		try {
			log.fine("checkLogin(name="+name+",password=*)");
			
			/* Parametry:
			 * 
			 *  	'name' - login użytkownika
			 *  	'password' - hasło
			 *		'kergs.value' - lista prac geodezyjnych użytkownika
			 *		'documents.value' - lista dokumentów sprzedaży
			 *		'geodesyCanvas.value' - struktura z informacjami o osnowie poziomej i pionowej
			 *  
			 * Wynik:
			 * 
			 * 		Prawda, jeśli logowanie powiodło się
			 */
			boolean result = false;
			
			// Out holders are set to empty values first, so CORBA never marshals a null even when
			// the method returns early for lack of a connection.
			kergs.value = new Kerg[0];
			documents.value = new Document[0];
			geodesyCanvas.value = new GeodesyCanvas(new String[0], new String[0]);

			if (!connectToWebService()) {
				return result;
			}

			IOSRLoginData loginData = new IOSRLoginData();
			loginData.setCsLogin(name);
			loginData.setCsPassword(password);
			
			Holder<ArrayOfIOSRKerg> wsKergArrHolder = new Holder<ArrayOfIOSRKerg>();
			Holder<ArrayOfIOSRInvoice4List> wsInvoiceArrHolder = new Holder<ArrayOfIOSRInvoice4List>();
			Holder<IOSRFilterCode> filterCode = new Holder<IOSRFilterCode>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			iKergWebService.iosrCheckLogin(loginData, wsKergArrHolder, wsInvoiceArrHolder, filterCode, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				// wsKergArrHolder.value is read without a check on success. Each IOSRKerg becomes
				// one Kerg in the same order. Null strings are replaced through Toolkit.noNull,
				// except topic and location, which are copied as received.
				List<IOSRKerg> wsResultList = wsKergArrHolder.value.getIOSRKerg();
				
				kergs.value = new Kerg[wsResultList.size()];
				for (int index = 0; index < wsResultList.size(); index ++) {
					kergs.value[index] = new Kerg();

					kergs.value[index].name 					= Toolkit.noNull(wsResultList.get(index).getCsFullNo());
					kergs.value[index].chiefNames	= Toolkit.noNull(wsResultList.get(index).getCsNames());
					kergs.value[index].topic				= wsResultList.get(index).getCsRefers();
					kergs.value[index].location 			= wsResultList.get(index).getCsCondition();
					// Dates arrive as text in yyyy-MM-dd form and are stored as the long values
					// produced by Toolkit.parseDateToLong.
					kergs.value[index].registrationDate 	= Toolkit.parseDateToLong(wsResultList.get(index).getCsRegData(), "yyyy-MM-dd");
					kergs.value[index].stage 				= Toolkit.noNull(wsResultList.get(index).getCsStage());
					kergs.value[index].description 		= Toolkit.noNull(wsResultList.get(index).getCsKerg());
					kergs.value[index].expirationDate 	= Toolkit.parseDateToLong(wsResultList.get(index).getCsFinishDate(), "yyyy-MM-dd");
				}
				
				// The response may lack the document list; an empty array is used in that case.
				if (wsInvoiceArrHolder.value != null) {
					documents.value = toDocument(wsInvoiceArrHolder.value.getIOSRInvoice4List());
				}
				else {
					documents.value = new Document[0];
				}
				
				// toGeodesyCanvas also accepts a null filter code, which gives two empty lists.
				geodesyCanvas.value = toGeodesyCanvas(filterCode.value);
				
				log.config("Logowanie powidło się. "
							+ "Lista prac zawiera "+wsResultList.size()+" element(ow)");
				result = true;
			}
			else if (wsResult.getIRetCode() == WS_BAD_LOGIN) {
				log.config("Błędny login albo hasło ("+wsResult.getCsExplanation()+")");
				result = false;
			}
			else {
				log.config("Logowanie nie powidło się: "+wsResult.getCsExplanation());

				// Any code other than OK and WS_BAD_LOGIN is treated as a server-side failure. The
				// service's message, explanation and stack go into the exception with code 0.
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}

			log.fine("checkLogin(kergs.value.length="+kergs.value.length+")->"+result);
			
			return result;
		}
		catch (DBServerException dbse) {
			// A DBServerException that is already built is passed on unchanged, so the generic
			// handler below does not wrap it again. Every other exception becomes a
			// DBServerException with a fixed message.
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas logowania do podsystemu iKERG");
		}
	}
	
	/**
	 * Changes the password on the service and, on request, on iNet as well. Returns true when the
	 * service accepts the change, and false on WS_BAD_LOGIN or when there is no connection. Other
	 * codes throw DBServerException.
	 */
	@Override
	public boolean changePassword(String name, byte[] oldPassword, byte[] newPassword, boolean tryChangePass4Inet) throws DBServerException {
		try {
			log.fine("changePassword(name="+name+", oldPassword=*, newPassword=*)");

			/* Parametry:
			 * 
			 *  	'name' - login użytkownika
			 *  	'oldPassword' - stare hasło
			 * 		'newPassword' - nowe hasło
			 *  
			 * Wynik:
			 * 
			 * 		Prawda, jeśli zmiana hasła powiodła się
			 */
			boolean result = false;
			
			if (!connectToWebService()) {
				return result;
			}
			
			IOSRLoginData loginData = new IOSRLoginData();
			// new String(byte[]) decodes with the JVM default charset. The original byte arrays,
			// not these Strings, are what session.changePassword receives further down.
			String oldPasswordString = new String(oldPassword);
			String newPasswordString = new String(newPassword);
			loginData.setCsLogin(name);
			
			
			loginData.setCsPassword(oldPasswordString);
			 
			IOSRFullErrorData wsResult = iKergWebService.iosrChangePassword(loginData, newPasswordString);
			if (wsResult.getIRetCode() == WS_OK) {
				log.fine("Zamiana hasła użytkownika '"+name+"' zakończona sukcesem");
				
				result = true;
			}
			else if (wsResult.getIRetCode() == WS_BAD_LOGIN) {
				log.config("Błędny login albo hasło ("+wsResult.getCsExplanation()+")");
				result = false;
			}
			else {
				log.config("Logowanie nie powidło się: "+wsResult.getCsExplanation());
				
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			// The iNet password change runs only after the service has accepted the new password,
			// and only when the caller asks for it. If it fails, that is logged and the result stays true.
			if (result && tryChangePass4Inet) {
				// zmieniamy także hasło do iNet'a:
				boolean inetResult = false;
				
				try {
					inetResult = session.changePassword(name, oldPassword, newPassword);
					if (inetResult) {
						log.warning("Zmieniono także hasło do iNet dla uzytownika: '"+name+"'");
					}
					else {
						log.warning("Nie udało się zmienić hasła do iNet dla uzytownika: '"+name+"'");
					}
				}
				catch(Exception e) {
					log.log(Level.WARNING, "Wystąpił błąd podczas zmieniania hasła do iNet dla uzytownika: '"+name+"'", e);
				}
			}
			log.fine("changePassword()->"+result);

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas zmiany hasła podsystemu iKERG");
		}
	}

	/**
	 * Fetches a KERG's editable data together with the dictionaries needed to edit it. newKergData
	 * gets the contractor details, workers, assortment kinds, payment methods and work kinds;
	 * kergData gets the work itself. A non-OK code throws, and with no connection the method
	 * returns without touching either holder. A missing work part in the response is replaced by a
	 * fully defaulted KergData, so the fields the client reads are filled.
	 */
	@Override
	public void getKerg(String loginName,
					String kergName,
					NewKergDataHolder newKergData,
					KergDataHolder kergData
		) throws DBServerException {
		try {
			log.fine("getKerg(loginName="+loginName+", kergName="+kergName+")");
			
			if (!connectToWebService()) {
				return;
			}

			Holder<IOSRNewKerg2Data> newKergDataWS = new Holder<IOSRNewKerg2Data>();
			Holder<IOSRKerg2Data> kergDataWS = new Holder<IOSRKerg2Data>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			iKergWebService.iosrGetKerg2(loginName, kergName, newKergDataWS, kergDataWS, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				newKergData.value = new NewKergData();

				// Contractor fields pass through Toolkit.noNull. The nested user, work and payment
				// wrappers below are read without null checks; only the work-kind wrapper may be
				// absent.
				newKergData.value.contractorName 	= Toolkit.noNull(newKergDataWS.value.getCsExecutor());
				newKergData.value.locality 			= Toolkit.noNull(newKergDataWS.value.getCsCity());
				newKergData.value.street 			= Toolkit.noNull(newKergDataWS.value.getCsStreet());
				newKergData.value.streetNumber 		= Toolkit.noNull(newKergDataWS.value.getCsNumber());
				newKergData.value.postalCode 		= Toolkit.noNull(newKergDataWS.value.getCsPostalCode());
				newKergData.value.postOffice 		= Toolkit.noNull(newKergDataWS.value.getCsPost());
				newKergData.value.nip 				= Toolkit.noNull(newKergDataWS.value.getCsNIP());
				newKergData.value.regonPesel 		= Toolkit.noNull(newKergDataWS.value.getCsPESEL());
				newKergData.value.contractorEMail 	= Toolkit.noNull(newKergDataWS.value.getCsEmail());

				newKergData.value.workers 				= toWorkersArr(newKergDataWS.value.getUserArr().getIOSRUser());
				newKergData.value.assortmentKinds 		= toAssortmentKindsArr(newKergDataWS.value.getWorkArr().getIOSRWorkKind());
				newKergData.value.payments 				= toPaymentsArr(newKergDataWS.value.getPaymentWayArr().getIOSRPaymentMethod());
				// The work-kind wrapper is optional in the response, and passing null to
				// toWorkKindsArr yields an empty array.
				newKergData.value.workKinds 			= toWorkKindsArr(newKergDataWS.value.getRodzajPracyDataArr() != null ? newKergDataWS.value.getRodzajPracyDataArr().getIOSRRodzajPracyData() : null); 
					
				kergData.value = new KergData();
				if (kergDataWS.value != null) {
					
				
					// Each person list may be null, which toSelUserArray turns into an empty
					// array.
					kergData.value.chiefPersonName 			= toSelUserArray(kergDataWS.value.getSupervisorNameArr());
					kergData.value.contactPersonName 		= toSelUserArray(kergDataWS.value.getContactNameArr());
					kergData.value.docRecieverPersonName 	= toSelUserArray(kergDataWS.value.getPers4InvoiceNameArr());
					kergData.value.drawingPersonName 		= toSelUserArray(kergDataWS.value.getPers4MapNameArr());
					kergData.value.recieverPersonName 		= toSelUserArray(kergDataWS.value.getPers4MaterialNameArr());
	
					kergData.value.topic 					= Toolkit.noNull(kergDataWS.value.getCsRefers());
					kergData.value.location 				= Toolkit.noNull(kergDataWS.value.getCsCondition());
					kergData.value.orderNumber 				= Toolkit.noNull(kergDataWS.value.getCsOrderNumber());
					kergData.value.acceptorName 			= Toolkit.noNull(kergDataWS.value.getCsAcceptorName());
					kergData.value.expectedEndDate 			= Toolkit.parseDateToLong(kergDataWS.value.getCsFinishDate(), "yyyy-MM-dd");
					kergData.value.sendByEMail 				= kergDataWS.value.getISendElectronic() != 0;
					kergData.value.comment 					= Toolkit.noNull(kergDataWS.value.getCsRemark());
					
					// The nested wrappers from here on are dereferenced without null checks, so
					// the response has to contain each of them, even when it is empty.
					kergData.value.areaBorderPoints 		= toEdiPointsArr(kergDataWS.value.getPointArr().getEdiPoint());
					// Allotment areas are passed through Toolkit.sqm2ha inside toIdAreaArr before
					// they reach the client.
					kergData.value.allotments 				= toIdAreaArr(kergDataWS.value.getAreaArr().getIOSRIdArea());
					kergData.value.selAssortmentKinds 		= toSelAssortmentKindsArr(kergDataWS.value.getWorkArr().getIOSRSelWorkKind());
					// kergName is passed so that toFilesArr can add the local PDF for this KERG
					// when one exists in the working directory.
					kergData.value.files 					= toFilesArr(kergName, kergDataWS.value.getFileArr().getIOSRFile());
					
					kergData.value.materialFiles	= toMaterialFilesArr(kergDataWS.value.getMaterialFile());
					
					kergData.value.remarks 					= toRemarksArr(kergDataWS.value.getRemarkArr().getIOSRRemark());
					
					kergData.value.payment 					= kergDataWS.value.getIPaymentForm();
					kergData.value.name 					= Toolkit.noNull(kergDataWS.value.getCsKergName());
					kergData.value.buildings 					= toStringString(kergDataWS.value.getBudArr().getIOSRIdText());

					kergData.value.addidionalMaterials	= toIntArr(kergDataWS.value.getExtMaterialArr().getInt());
	
					// Base point identifiers from the service are translated into iNet object id
					// strings by identifier2inetId, with one DataSource lookup per identifier.
					kergData.value.horizBasePointIds	= toStringArrCP(kergDataWS.value.getPOPArr().getIOSRIdentifier());
					kergData.value.vertBasePointIds		= toStringArrCP(kergDataWS.value.getPOWArr().getIOSRIdentifier());
	
					kergData.value.allotmentReservationIds	= toStringArr(kergDataWS.value.getReservAreaArr().getIOSRIdentifier());
					kergData.value.buildingReservationIds	= toStringArr(kergDataWS.value.getReservBudArr().getIOSRIdentifier());
					
					kergData.value.pointReservations		= toPointReservationArr(kergDataWS.value.getReservationArr().getIOSRPointReservation()); 
					
					kergData.value.area = kergDataWS.value.getDfWorkArea();
					
					// Example: iFlags 0x3 sets both workControlProtocol and canSendWorkFile, while
					// 0x2 sets only canSendWorkFile.
					kergData.value.workControlProtocol = (kergDataWS.value.getIFlags() & IKERG_FLAG_WORK_CONTROL_PROTOCOL) == IKERG_FLAG_WORK_CONTROL_PROTOCOL;
					
					kergData.value.canSendWorkFile = (kergDataWS.value.getIFlags() & IKERG_FLAG_WORK_FILE) == IKERG_FLAG_WORK_FILE;
					
					// The same flags word also carries the subject type, area type and location
					// kind, which the three helpers decode independently.
					kergData.value.subjectType = getSubjectType(kergDataWS.value.getIFlags()); 
					
					kergData.value.areaType = getAreaType(kergDataWS.value.getIFlags());
					
					kergData.value.locationKind = getLocationKind(kergDataWS.value.getIFlags());
					
					kergData.value.stage = kergDataWS.value.getCsStage();

					kergData.value.message = Toolkit.noNull(kergDataWS.value.getMessage().getCsMessage());
					
					kergData.value.contractorBookNo = kergDataWS.value.getCsContractorBookNo();
					
					kergData.value.workKind = kergDataWS.value.getIRodzajPracy();
				}
				else {
					// Defaults used when the service sends no work data: empty arrays and strings,
					// -1 for expectedEndDate and payment, and 0 for area and workKind.
					// subjectType, areaType and locationKind are not assigned here and keep their
					// constructor values.
					kergData.value.chiefPersonName 			= toSelUserArray(null);
					kergData.value.contactPersonName 		= toSelUserArray(null);
					kergData.value.docRecieverPersonName 	= toSelUserArray(null);
					kergData.value.drawingPersonName 		= toSelUserArray(null);
					kergData.value.recieverPersonName 		= toSelUserArray(null);

					kergData.value.topic 					= "";
					kergData.value.location 				= "";
					kergData.value.orderNumber 				= "";
					kergData.value.acceptorName 			= "";
					kergData.value.expectedEndDate 			= -1; 
					kergData.value.sendByEMail 				= false;
					kergData.value.comment 					= "";
					kergData.value.areaBorderPoints 		= new EdiPoint[0];
					kergData.value.allotments 				= new IdArea[0];
					kergData.value.selAssortmentKinds 		= new SelAssortmentKind[0];
					kergData.value.files 					= new File[0];
					kergData.value.materialFiles			= new MaterialFile[0];

					kergData.value.remarks 					= new Remark[0];
					kergData.value.buildings 					= new StringStringItem[0];
					kergData.value.name 					= "";
					kergData.value.payment 					= -1;
					kergData.value.addidionalMaterials		= new int[0];
					kergData.value.horizBasePointIds	=  new String[0];
					kergData.value.vertBasePointIds		=  new String[0];
					kergData.value.allotmentReservationIds	=  new String[0];
					kergData.value.buildingReservationIds	=  new String[0];
					
					kergData.value.pointReservations		=  new PointReservation[0]; 
					
					kergData.value.area = 0.0;
					
					kergData.value.workControlProtocol = false; 
					kergData.value.canSendWorkFile = false;
					kergData.value.stage = "";
					
					kergData.value.message = "";
					kergData.value.contractorBookNo = "";
					kergData.value.workKind = 0;
				}

				// Toolkit.nullFinder reports any null fields left in the output structures. The
				// report is only logged at FINEST and does not stop the call.
				String text = null; 
				text = Toolkit.nullFinder("\tnewKergData", newKergData);
				if (text != null) {
					log.finest("Struktura wyjściowa CORBA'y zawiera wartości 'null'\n"+text);
				}
				text = Toolkit.nullFinder("\tkergData", kergData);
				if (text != null) {
					log.finest("Struktura wyjściowa CORBA'y zawiera wartości 'null'\n"+text);
				}
				
				log.fine("getKerg(newKergData.contractorName="+newKergData.value.contractorName+", kergData.chiefPersonName="+kergData.value.chiefPersonName+")->void");				
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania informacji o KERG'u");
		}
	
	}
	
	/**
	 * Decodes the area bits into 3, 2 or 1. FLAG_AREA is checked first, then FLAG_LINE, then
	 * FLAG_POINT, so when several bits are set the first match wins: flags 0x60 give 3. With none
	 * of these bits set the result is 0. getAsFlags performs the reverse mapping.
	 */
	private int getAreaType(int flags) {
		int result = 0;
		
		if ((flags & FLAG_AREA) != 0) {
			result = 3;
		}
		else if ((flags & FLAG_LINE) != 0) {
			result = 2;
		}
		else if ((flags & FLAG_POINT) != 0) {
			result = 1;
		}
		
		return result;
	}

	/**
	 * Decodes the subject bits into 1, 2 or 3, testing FLAG_SUBJECT_TYPE_PUBLIC_GC,
	 * FLAG_SUBJECT_TYPE_PUBLIC and FLAG_SUBJECT_TYPE_NON_PUBLIC in that order. The first set bit
	 * wins, so 0x0C gives 1; no bit gives 0.
	 */
	private int getSubjectType(int flags) {
		int result = 0;
		
		if ((flags & FLAG_SUBJECT_TYPE_PUBLIC_GC) != 0) {
			result = 1;
		}
		else if ((flags & FLAG_SUBJECT_TYPE_PUBLIC) != 0) {
			result = 2;
		}
		else if ((flags & FLAG_SUBJECT_TYPE_NON_PUBLIC) != 0) {
			result = 3;
		}
		
		return result;
	}

	/**
	 * Extracts the 3-bit location field and maps it to a Const location kind. A test passes only
	 * when the masked value has no bits outside the candidate, and candidates are tried in
	 * ascending order. Examples: 0x328 masks to 0x300, which fails the JPT and GM tests and
	 * matches EGIB; 0x500 matches COORDS_POLY; 0x700 matches nothing and gives 0. A masked value
	 * of 0 passes the first test and gives JPT.
	 */
	private int getLocationKind(int flags) {
		int result = 0;
		
		flags = (flags & FLAG_LOC_KIND_MASK);
		if ((flags & FLAG_LOC_KIND_JPT) == flags) {
			result = Const.IKERG_LOCATION_KIND_JPT;
		}
		else if ((flags & FLAG_LOC_KIND_GM) == flags) {
			result = Const.IKERG_LOCATION_KIND_GM;
		}
		else if ((flags & FLAG_LOC_KIND_EGIB) == flags) {
			result = Const.IKERG_LOCATION_KIND_EGIB;
		}
		else if ((flags & FLAG_LOC_KIND_GRAPH) == flags) {
			result = Const.IKERG_LOCATION_KIND_GRAPH;
		}
		else if ((flags & FLAG_LOC_KIND_COORDS_POLY) == flags) {
			result = Const.IKERG_LOCATION_KIND_COORDS_POLY;
		}
		else if ((flags & FLAG_LOC_KIND_COORDS_CENTER) == flags) {
			result = Const.IKERG_LOCATION_KIND_COORDS_CENTR;
		}
		
		return result;
	}

	/**
	 * Converts the reserved point number ranges, each with its kind and systematics. A null list
	 * yields an empty array.
	 */
	private PointReservation[] toPointReservationArr(
			List<IOSRPointReservation> pointReservationList) {
		PointReservation[] result = new PointReservation[pointReservationList != null ? pointReservationList.size() : 0];
		for (int index = 0; index < result.length; index ++) {
			result[index] = new PointReservation();
			result[index].beginNumber = pointReservationList.get(index).getCsFirstReservedNumber();
			result[index].endNumber = pointReservationList.get(index).getCsLastReservedNumbe();
			result[index].kind = pointReservationList.get(index).getIPntKind();
			result[index].systematics = pointReservationList.get(index).getCsSystematic();
		}
		return result;
	}

	/**
	 * Unboxes a list of Integers; a null list yields an empty array. A null element inside the
	 * list would throw while unboxing.
	 */
	private int[] toIntArr(List<Integer> intList) {
		int[] result = new int[intList != null ? intList.size() : 0];
		for (int index = 0; index < result.length; index ++) {
			result[index] = intList.get(index);
		}
		return result;
	}

	/**
	 * Asks the service for the allotments inside the polygon given by points, and returns them
	 * with their areas passed through sqm2ha. WS_TOO_MUCH_DZE is reported as a DBServerException
	 * with code 2, so the client can tell it apart from other failures, which use code 0.
	 */
	@Override
	public IdArea[] getDze4Area(
			EdiPoint[] points
		) throws DBServerException {
		try {

			// points must be non-null: its length is read for logging before anything else, and a
			// null would end in the generic handler's DBServerException.
			log.fine("getDze4Area(points.length="+points.length+")");
			
			IdArea[] result = new IdArea[0];
			
			if (!connectToWebService()) {
				return  result;
			}
			
			ArrayOfEdiPoint wsPoints = toPointsList(points);
			
			Holder<ArrayOfIOSRIdArea> wsIdAreaHolder = new Holder<ArrayOfIOSRIdArea>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			iKergWebService.iosrGetDze4Area(wsPoints, wsIdAreaHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() != WS_OK) {
				if (wsResult.getIRetCode() == WS_TOO_MUCH_DZE) {
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 2);
				}
				else {
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
				}
			}
			else {
				result = toIdAreaArr(wsIdAreaHolder.value.getIOSRIdArea());  
			}
			
			log.fine("getDze4Area().length->"+result.length);
			
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas czytania listy działek dla danego obszaru");
		}
	}

	/**
	 * Returns the buildings on the given allotments as identifier/text pairs. Each IdArea is sent
	 * with its g5 and area exactly as the caller holds them; no unit conversion is applied in this
	 * direction.
	 */
	@Override
	public StringStringItem[] getBud4Dze(
			IdArea[] allotments
		) throws DBServerException {
		try {
			log.fine("getBud4Dze(allotments.length="+allotments.length+")");
			
			StringStringItem[] result = new StringStringItem[0];
			
			if (!connectToWebService()) {
				return  result;
			}
			
			ArrayOfIOSRIdArea wsIdArea = new ArrayOfIOSRIdArea();
			for (int index = 0; index < allotments.length; index ++) {
				IOSRIdArea idArea = new IOSRIdArea();
				idArea.setCsG5Identifier(allotments[index].g5);
				idArea.setCsArea(allotments[index].area);
				wsIdArea.getIOSRIdArea().add(idArea);
			}
			Holder<ArrayOfIOSRIdText> wsIdText = new Holder<ArrayOfIOSRIdText>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			iKergWebService.iosrGetBud4Dze(wsIdArea, wsIdText, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() != WS_OK) {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			else {
				// A missing list in the reply yields an empty array through toStringStringArr.
				result = toStringStringArr(wsIdText.value.getIOSRIdText());  
			}
			
			log.fine("getBud4Dze().length->"+result.length);
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas czytania listy budynków dla zadanych działek");
		}
	}

	/**
	 * Finds base points of one kind, horizontal or vertical, for a KERG. The service receives the
	 * search area before the KERG area, the reverse of this method's parameter order. A
	 * WS_WARNING_TO_MANY_POINTS code still returns the found identifiers and puts the service's
	 * explanation into warning, while any other non-OK code throws. On success warning is set to
	 * an empty string, so warning must be non-null.
	 */
	@Override
	public String[] getOsn4Area(
			boolean vertical,
			EdiPoint[] kergArea,
			EdiPoint[] basePointsArea,
			String[] pointsIds,
			StringHolder warning
		) throws DBServerException {
		try {
			log.fine("getOsn4Area(vertical="+vertical+", kergArea.length="+kergArea.length+", basePointsArea.length="+basePointsArea.length+")");
			/* Parametry:
			 * 
			 * 		vertical - true: osnowa pionowa, false: osnowa pozioma
			 *		kergArea - obszar KERG'u
			 *		basePointsArea - obszar wyszukiwania punktów osnowy
			 *		pointsIds - identyfikatory istniejących punktów osnowy
			 *		warning - komunikat ostrzegawczy
			 */
			String[] result = new String[0];
			
			if (!connectToWebService()) {
				return  result;
			}
			
			ArrayOfEdiPoint wsKergArea = toPointsList(kergArea);
			ArrayOfEdiPoint wsBasePointsArea = toPointsList(basePointsArea);
			// pointsIds are sent unchanged. Unlike the base point ids in KergData, they are not
			// translated through inetId2identifier.
			ArrayOfIOSRIdentifier wsPointsIds = toStringList(pointsIds);
			Holder<ArrayOfIOSRIdentifier> wsBasePointIdsHolder = new Holder<ArrayOfIOSRIdentifier>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			iKergWebService.iosrGetOsn4Area(vertical ? BASE_POITS_VERTICAL : BASE_POITS_HORIZONTAL, 
											wsBasePointsArea,
											wsKergArea,
											wsPointsIds,
											wsBasePointIdsHolder,
											wsResultHolder
									);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() != WS_OK) {
				if (wsResult.getIRetCode() == WS_WARNING_TO_MANY_POINTS) {
					// to nie błąd, tylko komunikat ostrzegawczy
				}
				else {
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
				}
			}
			
			// The returned identifiers are the service's own point identifiers; they are not
			// translated into iNet ids here.
			result = toStringArr(wsBasePointIdsHolder.value.getIOSRIdentifier());  
			if (wsResult.getIRetCode() == WS_WARNING_TO_MANY_POINTS) {
				warning.value = wsResult.getCsExplanation();
			}
			else {
				warning.value = "";
			}
			
			log.fine("getOsn4Area()->"+Arrays.toString(result));
			
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas czytania punktów osonowy poziomej/pionowej");
		}
	}

	/**
	 * Registers a new KERG and returns the number the service assigned; with no connection it
	 * returns an empty string. The service's description is copied into description when that
	 * holder is non-null. toKergData converts the KergData and, along the way, rewrites the
	 * caller's horizBasePointIds and vertBasePointIds in place into point identifiers.
	 */
	@Override
	public String kergNotification(int mapConfigId,
									String loginName,
									KergData kergData,
									StringHolder description
		) throws DBServerException {
		try {
			log.fine("kergNotification(loginName="+loginName+", kergData.allotments.length="+kergData.allotments.length+")");

			/* Parametry:
			 * 
			 * 		loginName -- login użytkownika
			 * 		kergData -- dane zgłaszanej pracy
			 * 		description -- opis zwrócony przez WebService
			 */

			String result = "";

			if (!connectToWebService()) {
				return result;
			}

			Holder<String> kergNumberHolder = new Holder<String>();
			// The description holder starts with a fixed placeholder text before the call.
			Holder<String> descriptionHolder = new Holder<String>("Nie zaimplementowano funkcji");
			
			IOSRKerg2Data wsKergData = toKergData(kergData);
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			try {
				iKergWebService.iosrKergNotification2(loginName, wsKergData, kergNumberHolder, descriptionHolder, wsResultHolder);
			} 
			catch(SOAPFaultException se) {
				// SOAP faults are logged with their actor, code and detail entries by
				// processSOAPException and then rethrown, so the generic handler still turns them
				// into a DBServerException.
				processSOAPException(se);
				throw se;
			}
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				
				result = Toolkit.noNull(kergNumberHolder.value);
				if (description != null) {
					description.value = Toolkit.noNull(descriptionHolder.value);
				}
				else {
					log.fine("description == null");
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}

			log.fine("kergNotification()->"+result);
			
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas zgłaszania nowego KERG'u");
		}
	}

	/**
	 * Sends a new status for one file of a KERG. When the name matches the local PDF for that KERG
	 * the method returns before any connection is made; getKerg lists that PDF with status 2.
	 */
	@Override
	public void changeFileStatus(
			String kergNumber,
			File file
		) throws DBServerException {
		try {
			log.fine("changeFileStatus(kergNumber="+kergNumber+", file.name="+file.name+", file.status="+file.status+")");

			// lokalny plik PDF nie jest znany web-serwisowi
			java.io.File pdfFile = getPhisicalFile(kergNumber);
			// Names are compared exactly. For KERG "AB-12/345" only a file named "AB12345.pdf" is
			// skipped.
			if (pdfFile != null && pdfFile.getName().equals(file.name)) {
				return;
			}

			if (!connectToWebService()) {
				return;
			}
			
			IOSRFile wsFile = new IOSRFile();
			wsFile.setCsName(file.name);
			wsFile.setIStatus(file.status);

			IOSRFullErrorData wsResult = iKergWebService.iosrChangeFileStatus(kergNumber, wsFile);
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}

			log.fine("changeFileStatus()->void");
			
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas zgłaszania nowego KERG'u");
		}
	}

	/**
	 * Posts a remark on a KERG, optionally with one attached file. An empty attachementFilename
	 * means no attachment, and the data is then dropped even if the caller supplied bytes.
	 * Otherwise an IOSRFile describing the attachment travels next to the raw bytes.
	 */
	@Override
	public void sendRemark(
			String kergNumber,
			String remarkContents,
			String attachementFilename,
			byte[] attachementData
		) throws DBServerException {
		try {
			log.fine("sendRemark(kergNumber="+kergNumber+", remarkContents="+remarkContents+")");

			if (!connectToWebService()) {
				return;
			}
			
			IOSRFile wsFile = null;
			if(!attachementFilename.equals("")) {
				wsFile = new IOSRFile();
				wsFile.setCsName(attachementFilename);
				wsFile.setCsDescription("Załącznik do komentarza");
				wsFile.setCsDate("");
				// The declared size is the length of the supplied bytes, so attachementData must
				// be non-null whenever a filename is given.
				wsFile.setIFileSize(attachementData.length);
				wsFile.setIStatus(0);
				wsFile.setICount(0);
				wsFile.setIFlags(FILE_FLAG_ATTACHEMENT_FILE);
			}
			else {
				attachementData = null;
			}

			IOSRFullErrorData wsResult = iKergWebService.iosrSendRemarkWithAttach(kergNumber, DOC_TYPE_KERG, remarkContents, wsFile, attachementData);
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}

			log.fine("sendRemark()->void");
			
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas wysyłania komentarza");
		}
	}

	/**
	 * Returns a file's contents, either from the local PDF in the working directory when the name
	 * matches, or from the service. A null payload on success yields an empty array. The file size
	 * is narrowed from long to int for the request.
	 */
	@Override
	public byte[] getFile(
			String kergNumber,
			File file
		) throws DBServerException {
		try {
			log.fine("getFile(kergNumber="+kergNumber+", file.name="+file.name+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			IOSRFile wsFile = new IOSRFile();
			wsFile.setCsName(file.name);
			wsFile.setIFileSize((int)file.size);

			java.io.File phisicalFile = getPhisicalFile(kergNumber);
			
			// lokalny plik PDF czytany jest z dysku, pozostałe z web-serwisu
			if (phisicalFile != null && phisicalFile.getName().equals(file.name)) {
				FileInputStream fis = new FileInputStream(phisicalFile);
				result = new byte[(int) phisicalFile.length()];
	 			fis.read(result);
	 			fis.close();
			}
			else {
				Holder<byte[]> resultHolder = new Holder<byte[]>();
				Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
				
				iKergWebService.iosrGetFile(kergNumber, wsFile, resultHolder, wsResultHolder);
				
				IOSRFullErrorData wsResult = wsResultHolder.value;
				if (wsResult.getIRetCode() == WS_OK) {
					if (resultHolder.value != null) {
						result = resultHolder.value;
					}
				}
				else {
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
				}
			}
			log.fine("getFile().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku: '"+file.name+"'");
		}
	}

	/**
	 * Works like getFile, but passes index to the service as an in/out value, so a caller can
	 * fetch a file in steps and carry the updated index into the next call. index is copied back
	 * only when the service returns one. For the local PDF the whole file is returned and index is
	 * left unchanged.
	 */
	@Override
	public byte[] getFileExt(
			String kergNumber,
			File file,
			IntHolder index
		) throws DBServerException {
		try {
			log.fine("getFileExt(kergNumber="+kergNumber+", file.name="+file.name+", index="+index+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			IOSRFile wsFile = new IOSRFile();
			wsFile.setCsName(file.name);
			wsFile.setIFileSize((int)file.size);

			java.io.File phisicalFile = getPhisicalFile(kergNumber);
			
			if (phisicalFile != null && phisicalFile.getName().equals(file.name)) {
				FileInputStream fis = new FileInputStream(phisicalFile);
				result = new byte[(int) phisicalFile.length()];
	 			fis.read(result);
	 			fis.close();
			}
			else {
				Holder<byte[]> resultHolder = new Holder<byte[]>();
				Holder<Integer> indexHolder = new Holder<Integer>(index.value);
				Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
				
				iKergWebService.iosrGetFileExt(kergNumber, wsFile, indexHolder, resultHolder, wsResultHolder);
				
				IOSRFullErrorData wsResult = wsResultHolder.value;
				if (wsResult.getIRetCode() == WS_OK) {
					if (resultHolder.value != null) {
						result = resultHolder.value;
					}
					
					if (indexHolder.value != null) {
						index.value = indexHolder.value;
					}
				}
				else {
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
				}
			}
			log.fine("getFileExt(index="+index.value+").length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku: '"+file.name+"'");
		}
	}

	@Override
	public boolean sendFile(
			String kergNumber,
			String filename,
			byte[] data
		) throws DBServerException {
		try {
			boolean result = false;

			if (!connectToWebService()) {
				return result;
			}

			return result;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas wysyłania pliku: '"+filename+"'");
		}	
	}

	/**
	 * This and the following printout methods share one pattern: connect, call the matching port
	 * operation with a byte[] holder, and return its bytes on OK. An empty array is returned when
	 * the service sends none or there is no connection, and any other code throws
	 * DBServerException.
	 */
	@Override
	public byte[] getWorkControlProtocolPrintout(
			String kergName
		) throws DBServerException {
		try {
			log.fine("getWorkControlProtocolPrintout(kergName="+kergName+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<byte[]> dataHolder = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrGetWorkControlProtocolPrintout(kergName, dataHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (dataHolder.value != null) {
					result = dataHolder.value;
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("getWorkControlProtocolPrintout().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku protokołu kontroli pracy");
		}
	}

	@Override
	public byte[] getApplicationPrintout(
			String kergName
		) throws DBServerException {
		try {
			log.fine("getAplicationPrintout(kergName="+kergName+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<byte[]> dataHolder = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrGetApplicationPrintout(kergName, dataHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (dataHolder.value != null) {
					result = dataHolder.value;
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("getAplicationPrintout().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku dokumentu zgłoszenia");
		}
	}

	/**
	 * Same pattern as the other printouts, using iosrGetResponseToApplicationPrintout for the
	 * given KERG.
	 */
	@Override
	public byte[] getResponsPrintout(
			String kergName
		) throws DBServerException {
		try {
			log.fine("getResponsPrintout(kergName="+kergName+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<byte[]> dataHolder = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrGetResponseToApplicationPrintout(kergName, dataHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (dataHolder.value != null) {
					result = dataHolder.value;
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("getResponsPrintout().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku dokumentu odpowiedzi na zgłoszenie");
		}
	}
	
	/**
	 * Same pattern, using iosrGetReservationPrintout; the error message on failure is the same
	 * text as the response printout's.
	 */
	@Override
	public byte[] getReservationPrintout(
			String kergName
		) throws DBServerException {
		try {
			log.fine("getReservationPrintout(kergName="+kergName+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<byte[]> dataHolder = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrGetReservationPrintout(kergName, dataHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (dataHolder.value != null) {
					result = dataHolder.value;
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("getReservationPrintout().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku dokumentu odpowiedzi na zgłoszenie");
		}
	}

	@Override
	public byte[] getLicensePrintout(
			String kergName
		) throws DBServerException {
		try {
			log.fine("getLicensePrintout(kergName="+kergName+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<byte[]> dataHolder = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrGetLicensePrintout(kergName, dataHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (dataHolder.value != null) {
					result = dataHolder.value;
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("getLicensePrintout().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku dokumentu odpowiedzi na zgłoszenie");
		}
	}

	/**
	 * Sends all number reservations for a KERG in a single call: new allotments, merged
	 * allotments, new points, and the KERG area. Every array must be non-null, because each
	 * converter reads its length; an empty array sends an empty list.
	 */
	@Override
	public void setReservation(
			String kergName,
			NewAllotmentReservation[] newAllotmentsReservation,
			MergeAllotmentReservation[] mergeAllotmentsReservation,
			NewPointReservation[] newPointsReservation,
			EdiPoint[] kergArea
		) throws DBServerException {
		try {
			log.fine("setReservation(kergName="+kergName+")");

			if (!connectToWebService()) {
				return;
			}
			
			ArrayOfIOSRNewAreaReservation 		wsNewAllotmentsReservations = toNewAllotmentReservationList(newAllotmentsReservation);
			ArrayOfIOSRMergeAreaReservation 	wsMergeAllotmentsReservations = toMergeAllotmentReservationList(mergeAllotmentsReservation);
			ArrayOfIOSRNewPointReservation 		wsNewPointsReservations = toNewPointsReservationList(newPointsReservation);
			ArrayOfEdiPoint						wsKergArea = toPointsList(kergArea);
			
			IOSRFullErrorData wsResult = 
				iKergWebService.iosrSetReservation(kergName,
													wsNewAllotmentsReservations,
													wsMergeAllotmentsReservations,
													wsNewPointsReservations,
													wsKergArea
				);
			
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.fine("setReservation()->void");
			
			return;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas rezerwowania numerów");
		}
	}

	/**
	 * Materiały dla osnowy poziomej.
	 */
	@Override
	public int[] getHorizontalBasePontsMaterials() throws DBServerException {
		// A fixed list returned without contacting the service. Each call builds a new array, so a
		// caller may change it freely.
		return new int[] {1, 10, 20, 30, 50, 60, 70, 100, 110, 120, 130, 180}; 
	}

	/**
	 * Materiały dla osnowy pionowej.
	 */
	@Override
	public int[] getVerticalBasePontsMaterials() throws DBServerException {
		return new int[] {2, 11, 21, 51, 61, 71, 101, 111, 121, 131, 181}; 
	}

	/**
	 * Uploads a work file for a KERG and returns the service's message through messageHolder.
	 * After an OK code the message wrapper from the port is dereferenced, so the service has to
	 * return it. With no connection messageHolder is left untouched.
	 */
	@Override
	public void sendWork(String kergName, String filename, byte[] buffer, StringHolder messageHolder) throws DBServerException {
		try {
			log.fine("sendWork(kergName="+kergName+", filename="+filename+", buffer.length="+buffer.length+")");

			/* Parametry:
			 * 
			 * 		kergName -- nazwa KERG'u
			 *		filename -- nazwa pliku do wysłania
			 *		buffer -- zawartość pliku
			 * 		messageHolder -- komunikat zwrócony przez WebService
			 */
			if (!connectToWebService()) {
				return;
			}
			
			Holder<IOSRMessage> wsMessageHolder = new Holder<IOSRMessage>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrSendWorkFile(kergName, filename, buffer, wsMessageHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}

			messageHolder.value = Toolkit.noNull(wsMessageHolder.value.getCsMessage()); 
			
			log.fine("sendWork()->void");
			
			return;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas wysyłania protokołu pracy geodezyjnej");
		}
	}

	/**
	 * Variant of getFileExt that calls iosrGetFilePartial, passing the fixed values 1 and 2 ahead
	 * of the file. index is handled the same way: copied in, and copied back only when the service
	 * returns one.
	 */
	@Override
	public byte[] getFilePartial(String kergNumber, File file, IntHolder index) throws DBServerException {
		try {
			log.fine("getFilePartial(kergNumber="+kergNumber+", file.name="+file.name+", index="+index+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			IOSRFile wsFile = new IOSRFile();
			wsFile.setCsName(file.name);
			wsFile.setIFileSize((int)file.size);

			java.io.File phisicalFile = getPhisicalFile(kergNumber);
			
			if (phisicalFile != null && phisicalFile.getName().equals(file.name)) {
				FileInputStream fis = new FileInputStream(phisicalFile);
				result = new byte[(int) phisicalFile.length()];
	 			fis.read(result);
	 			fis.close();
			}
			else {
				Holder<byte[]> resultHolder = new Holder<byte[]>();
				Holder<Integer> indexHolder = new Holder<Integer>(index.value);
				Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
				
				iKergWebService.iosrGetFilePartial(kergNumber, 1, 2, wsFile,
						indexHolder, resultHolder, wsResultHolder);
				
				IOSRFullErrorData wsResult = wsResultHolder.value;
				if (wsResult.getIRetCode() == WS_OK) {
					if (resultHolder.value != null) {
						result = resultHolder.value;
					}
					
					if (indexHolder.value != null) {
						index.value = indexHolder.value;
					}
				}
				else {
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
				}
			}
			log.fine("getFileExt(index="+index.value+").length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku: '"+file.name+"'");
		}
	}

	/**
	 * Fetches a preview of one file inside a generated material package. The package and the inner
	 * file are converted back to WS form by toMaterialFileWS and toInnerFileWS, so their dates are
	 * formatted again as text before they are sent.
	 */
	@Override
	public byte[] getFilePreview(
				String kergNumber,
				MaterialFile materialFile,
				MaterialInnerFile materialInnerFile
		) throws DBServerException {
		/* Parametry:
		 * 
		 * 		kergNumber -- numer KERG'u
		 * 		materialFile -- plik całego materiału
		 * 		materialInnerFile -- plik z wewnątrz materiału
		 */
		try {
			log.info("getFilePreview(kergNumber='"+kergNumber+"', materialFile.name='"+materialFile.name+"', materialInnerFile.path='"+materialInnerFile.path+"', materialInnerFile.name='"+materialInnerFile.name+"')");
			
			byte[] result = null;

			if (!connectToWebService()) {
				result = new byte[0];
				return result;
			}

			Holder<byte[]> buffer = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			IOSRMaterialGenerated wsMaterialFile = toMaterialFileWS(materialFile);
			IOSRFileInMaterial wsMaterialInnerFile = toInnerFileWS(materialInnerFile);
			
			iKergWebService.iosrGetFilePreview(kergNumber, wsMaterialFile, wsMaterialInnerFile, buffer, wsResultHolder);
	
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult == null || wsResult.getIRetCode() != WS_OK) {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			else {
				result = buffer.value;
			}
			
			log.info("getFilePreview()->result.length="+result.length);

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania podglądu pliku: "+materialFile.name+"|"+materialInnerFile.path+"/"+materialInnerFile.name);
		}
	}
	
	/**
	 * Asks whether a work control protocol exists for the KERG; any non-zero integer from the
	 * service means true. Without a connection it returns false.
	 */
	public boolean isWorkcontrolProtocolReservation(
				String kergName
		) throws DBServerException {
		try {
			log.fine("isWorkcontrolProtocolReservation(kergName="+kergName+")");

			boolean result = false;

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<Integer> resultHolder = new Holder<Integer>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			
			iKergWebService.iosrControlProtocolExist(kergName, resultHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				result = resultHolder.value != 0;
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("isWorkcontrolProtocolReservation()->"+result);

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas sprawdzania czy protokół kontroli pracy powstał");
		}
	}

	/**
	 * Validates a KERG before registration and returns a client code derived from the service's
	 * integer: 1 becomes 0, 2 stays 2, 3 becomes -1 and anything else becomes 1. The service
	 * message is copied into message before the return code is checked, so it is set even when an
	 * exception follows. Conflicting KERGs come back in collisionsHolder, which is filled only on
	 * OK.
	 */
	@Override
	public int kergCheckData(
				KergData kergData,
				StringHolder message,
				CollisionWorkSeqHolder collisionsHolder
		) throws DBServerException {
		try {
			log.fine("kergCheckData(kergData.chiefPersonName="+kergData.chiefPersonName+")");

			int result = WS_OK;
			
			// Without a connection the check reports WS_OK, which is 0, and message and
			// collisionsHolder are left untouched.
			if (!connectToWebService()) {
				return  result;
			}

			Holder<Integer> intHolder = new Holder<Integer>();
			
			// toKergData rewrites kergData's base point arrays in place, so after this call they
			// hold point identifiers instead of iNet object ids.
			IOSRKerg2Data wsKergData = toKergData(kergData);
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfIOSRKergRangeData> wsCollisionsKerg = new Holder<ArrayOfIOSRKergRangeData>(); // wiersze kolizyjnych KERG'ów

			iKergWebService.iosrKergCheckData(wsKergData, intHolder, wsCollisionsKerg, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			message.value = wsResult.getCsMessage();
			
			if (wsResult.getIRetCode() == WS_OK) {
				// przekodowanie wyniku web-serwisu na kody zwracane klientowi
				if (intHolder.value == WS_CHECK_DATA_NO_ALLOTMENT) {
					result = 0;
				}
				else if (intHolder.value == WS_CHECK_DATA_CONFILCT_KERGS_OCCURS) {
					result = 2;
				}
				else if (intHolder.value == WS_CHECK_DATA_CONFILCT_KERGS_OCCURS_ASK) {
					result = -1;
				}
				else {
					result = 1;
				}
				
				collisionsHolder.value = toCollisionWorks(wsCollisionsKerg.value);
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}

			log.fine("kergCheckData(collisionsHolder.value.length="+collisionsHolder.value.length+")->"+result);
			
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas sprawdzania pracy geodezyjnej");
		}
	}
	
	/**
	 * Fetches one sales document. The result starts as a fully built empty Invoice, with a payer
	 * whose payment type is -1 and whose payment list is empty, so no CORBA field is null when the
	 * service is unreachable or sends no invoice.
	 */
	@Override
	public Invoice getInvoice(
				String invoiceNumber
			) throws DBServerException {
		try {
			log.fine("getInvoice(invoiceNumber="+invoiceNumber+")");

			Payer nullPayer = new Payer("", "", "", "", "", "", "", "", "", -1, new IdentifableItem[0]);
			Order nullOrder = new Order("", "", "", "", "", 0L, "", 0L, ""); 
			Invoice result = new Invoice("", "", "", 0, 0, 0, 0, 0L, "", 0L, 0L, nullPayer, nullOrder, new InvoicePosition[0]);
			
			
			if (!connectToWebService()) {
				return result;
			}
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<IOSRInvoice> wsInvoice = new Holder<IOSRInvoice>();
			
			iKergWebService.iosrGetInvoice(invoiceNumber, wsInvoice, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (wsInvoice.value != null) {
					result = toInvoice(wsInvoice.value);
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.fine("getInvoice().number->"+result.number+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku dokumentu sprzedazy");
		}
	}

	/**
	 * Returns the printout bytes from the IOSRFileMD5 wrapper. Both the wrapper and its byte array
	 * may be missing, which gives an empty array.
	 */
	@Override
	public byte[] getInvoicePrintout(
				String invoiceNumber
		) throws DBServerException {
		try {
			log.fine("getInvoicePrintout(kergName="+invoiceNumber+")");

			byte[] result = new byte[0];

			if (!connectToWebService()) {
				return result;
			}
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<IOSRFileMD5> wsPrintoutData = new Holder<IOSRFileMD5>();
			
			iKergWebService.iosrGetInvoicePrintout(invoiceNumber, wsPrintoutData, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResult.getIRetCode() == WS_OK) {
				if (wsPrintoutData.value != null && wsPrintoutData.value.getMVFile() != null) {
					result = wsPrintoutData.value.getMVFile();
				}
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			log.fine("getInvoicePrintout().length->"+result.length+"");

			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas pobierania pliku dokumentu sprzedazy");
		}
	}

	/**
	 * Marks an invoice paid on the service and is called from notifyPayment. It is not part of the
	 * CORBA interface: errors the service reports are only logged as warnings, and exceptions
	 * become ServerException rather than DBServerException.
	 */
	public void setInvoicePaid(String invoiceNumber, String paymentDate) throws ServerException {
		try {
			log.fine("setInvoicePaid(invoiceNumber="+invoiceNumber+", paymentDate="+paymentDate+")");
			
			/* Parametry:
			 * 
			 * 		invoiceNumber -- numer faktury (ewentualny przedrostek do znaku '|' jest pomijany)
			 * 		paymentDate -- data płatności
			 */
			int pipeIndex = invoiceNumber.indexOf('|');
			// Example: "abc|FV/7" is sent as "FV/7", and a number without '|' is sent unchanged.
			// Only the first '|' counts, so "a|b|c" becomes "b|c".
			if (pipeIndex != -1) {
				invoiceNumber = invoiceNumber.substring(pipeIndex + 1);
			}

			if (!connectToWebService()) {
				return;
			}
			
			IOSRFullErrorData wsResult = iKergWebService.iosrSetInvoicePaid(invoiceNumber, paymentDate);
			
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				log.warning("Błąd platności iKERG: "+wsResult.getCsMessage()+"("+wsResult.getCsExplanation()+")\n"+wsResult.getCsStack());
			}
			
			log.fine("setInvoicePaid()->void");
		}
		catch (Exception e) {
			throw new ServerException(e, "Błąd płatności faktury");
		}
	}

	@Override
	public void setInvoicePaymentType(
				String invoiceNumber,
				int paymentType
			) throws DBServerException {
		try {
			log.fine("setInvoicePaymentType(invoiceNumber="+invoiceNumber+", paymentType="+paymentType+")");
			
			if (!connectToWebService()) {
				return;
			}
			
			IOSRFullErrorData wsResult = 
					iKergWebService.iosrSetInvoicePaymentType(invoiceNumber, paymentType);
			
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.fine("setInvoicePaymentType()->void");
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas zmiany typu platnosci dokumentu sprzedazy");
		}
	}

	/**
	 * Entry point for payment notifications. A key that starts with getPrefix() names an invoice:
	 * the prefix is cut off and setInvoicePaid is called with today's date in yyyy-MM-dd, so
	 * "ikerg:FV/7" pays invoice "FV/7". The positive flag is not consulted on that branch. Any
	 * other key is treated as a material payment and passed through Toolkit.encodeKIRPaymentId to
	 * confirmMaterialPayment together with the flag.
	 */
	@Override
	public void notifyPayment(String paymentKey, boolean positive) throws ServerException {
		log.info("notifyPayment(paymentKey="+paymentKey+", positive="+positive+")");

		String prefix = getPrefix();
		log.info("prefix="+prefix);
		if (paymentKey.startsWith(prefix)) {
			String invoiceId = paymentKey.substring(prefix.length());
			long currentTime = GregorianCalendar.getInstance().getTimeInMillis();
	
			String date = Toolkit.formatDate(currentTime, "yyyy-MM-dd");
			setInvoicePaid(invoiceId, date);
		}
		else {
			// płatność za materiały
            String encodedPaymentId = null;
            try {
                // A RuntimeException from the encoding leaves encodedPaymentId null, which leads
                // to the warning below instead of a service call.
                encodedPaymentId = Toolkit.encodeKIRPaymentId('M', paymentKey, false);
            }
            catch (RuntimeException re) {
                log.log(Level.CONFIG, "Błąd dekodowania identyfikatora", re);
            }  

            if (encodedPaymentId != null) {
        		try {
        			confirmMaterialPayment(encodedPaymentId, positive);
        		}
                catch (DBServerException e) {
        			 // Service errors while confirming are only logged, so this branch does not
        			 // propagate a DBServerException to the payment module.
        			 log.log(Level.CONFIG, "Błąd potwierdzenia transakcji w WS iKERG");
        		} 
            }
            else {
            	log.warning("Próba zapłacenia za dokument sprzedaży o błędnym identyfikatorze");
            }
		}
	}
	
	@Override
	public String getPrefix() {
		// Marks payment keys that belong to invoices handled here; notifyPayment checks for it and
		// strips it.
		return "ikerg:";
	}
	

	/**
	 * Builds the payment gateway settings from DataSource properties without contacting the
	 * service. A non-empty pos-id selects paySystem 1, with a fixed gateway address and key1 as
	 * the signature key. Otherwise a non-empty client-id selects paySystem 2, with a configurable
	 * base URL, password, account and result pages. With neither, paySystem is 0 and all strings
	 * are empty. pos-id wins when both are set.
	 */
	@Override
	public PaymentConfiguration getPaymentConfiguration() throws DBServerException {
		try {
			log.finest("getPaymentConfiguration()");
			DataSource dataSource = session.getDataSource();
			
			PaymentConfiguration result = new PaymentConfiguration();
			String posId = dataSource.getProperty("inet.client.iorder.pos-id", null);
			String clientId = dataSource.getProperty("inet.client.iorder.client-id", null);
			if (posId != null && !posId.equals("")) {
				result.paySystem = 1;
				result.posId = posId;
				result.baseURL = "https://www.platnosci.pl/paygw/ISO/NewPayment";
				result.posAuthKey = dataSource.getProperty("inet.client.iorder.pos-auth-key", "");
				result.sigKey = dataSource.getProperty("inet.client.iorder.key1", "");
				result.account = "";
				result.accountName = "";
				result.okPageUrl = "";
				result.failPageUrl = "";
			}
			else if (clientId != null && !clientId.equals("")) {
				result.paySystem = 2;
				result.posId = clientId;
				result.baseURL = dataSource.getProperty("inet.client.iorder.base-url", "http://kir-payment.example:88/kir.payment.html");
				result.posAuthKey = dataSource.getProperty("inet.client.iorder.password", "");

				result.sigKey = "";
				result.account = dataSource.getProperty("inet.client.iorder.account", "");
				result.accountName = dataSource.getProperty("inet.client.iorder.account-name", "");
				result.okPageUrl = dataSource.getProperty("inet.client.iorder.ok-page-url", "");
				result.failPageUrl = dataSource.getProperty("inet.client.iorder.fail-page-url", "");
			}
			else {
				result.paySystem = 0;
				result.posId = "";
				result.baseURL = "";
				result.posAuthKey = "";
				result.sigKey = "";
				result.account = "";
				result.accountName = "";
				result.okPageUrl = "";
				result.failPageUrl = "";
			}
			
			// Each branch assigns every string field. This check only logs a warning, and the
			// structure is returned regardless.
			String nullFinder = Toolkit.nullFinder("PaymentConfiguration", result);
			if (nullFinder != null) {
				log.warning("Błędne wypełnienie struktury wyjściowej");
				log.warning(nullFinder);
			}
			
			log.finest("getPaymentConfiguration()->[result.baseURL="+result.baseURL+", result.posId="+result.posId+"]");
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas składania rejestracji pracy internetowej");
		}
	}

	/**
	 * Sends additional materials and base point lists for an existing KERG.
	 * toArrayOfIOSRIdentifierCP rewrites the point arrays in place, so after the call the caller's
	 * horizBasePoints and vertBasePoints hold point identifiers instead of iNet object ids.
	 */
	@Override
	public void kergModification(
				String kerg,
				int[] materials,
				String[] horizBasePoints,
				String[] vertBasePoints
			) throws DBServerException {
		try {
			log.info(
					"kergModification(kerg="+kerg+
					", materials="+Arrays.toString(materials)+
					", horizBasePoints="+Arrays.toString(horizBasePoints)+
					", vertBasePoints="+Arrays.toString(vertBasePoints)+")"
				);
			
			if (!connectToWebService()) {
				return;
			}
			
			IOSRKergModificationData wsKergModificationData = 
				toKergModificationData(
						kerg,
						materials,
						horizBasePoints,
						vertBasePoints
				);
			
			IOSRFullErrorData wsResult = 
					iKergWebService.iosrKergModification(wsKergModificationData);
			
			if (wsResult.getIRetCode() == WS_OK) {
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.info("kergModification()->void");
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd zmianych danych dla KERG'u: "+kerg);
		}
	}

	/**
	 * Prices a set of material packages. The packages go to the service in WS form and come back
	 * in the same in/out holder, which replaces materials.value; toMaterialInnerFilesArr then
	 * derives the per-file prices from the totals the service returns. The price is returned as
	 * whole and fractional parts, and (-1, -1) means there was no connection.
	 */
	@Override
	public IntIntItem calculateMaterialCharge(
				String login,
				String kergNumber,
				MaterialFileSeqHolder materials
			) throws DBServerException {
		try {
			log.info("kergNumber="+kergNumber);
			
			IntIntItem result = null;
			
			// materials.value must be non-null, since its length is logged before the connection
			// check.
			log.info("calculateMaterialCharge(login="+login+", kergNumber="+kergNumber+", materials.value.length="+materials.value.length+")");
			
			/* Parametry:
			 * 
			 *		login -- login użytkownika iNet-a
			 * 		kergNumber -- nazwa KERG'u
			 * 		materials -- zestaw materiałów
			 * 
			 * Wynik:
			 * 
			 * 		cena (część całkowita, część ułamkowa)
			 */
			if (!connectToWebService()) {
				result = new IntIntItem(-1,-1);
				return result;
			}
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfIOSRMaterialGenerated> materialsHolder = new Holder<ArrayOfIOSRMaterialGenerated>();
			Holder<Integer> priceIntHolder = new Holder<Integer>();
			Holder<Integer> priceFractHolder = new Holder<Integer>();
			materialsHolder.value = toMaterialFilesArr(materials.value);
			
			iKergWebService.iosrCalculateMaterialCharge(kergNumber, materialsHolder, priceIntHolder, priceFractHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResultHolder.value.getIRetCode() == WS_OK) {
				materials.value = toMaterialFilesArr(materialsHolder.value);
				
				result = new IntIntItem();
				result.key = priceIntHolder.value;
				result.value = priceFractHolder.value;
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.info("calculateMaterialCharge()->" +
					"(result.key="+result.key+", result.value="+result.value+")");
			
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd obliczenia cany materiałów dla KERG: "+kergNumber);
		}
	}

	
	/**
	 * Commits the chosen packages and returns the number of the invoice to be paid; that payment
	 * later arrives through notifyPayment. On OK the materials holder is replaced by the service's
	 * version and price is set. With no connection an empty string is returned and neither holder
	 * changes.
	 */
	@Override
	public String confirmMaterialChoice(
				String login,
				String kergNumber,
				MaterialFileSeqHolder materials,
				IntIntItemHolder price
			) throws DBServerException {
		try {
			String result = null;
			
			log.info("confirmMaterialChoice(login="+login+", kergNumber="+kergNumber+", materials.value.length="+materials.value.length+")");
			
			/* Parametry:
			 * 
			 * 		login -- login użytkownika iNet-a
			 * 		kergNumber -- nazwa KERG'u
			 * 		materials -- zestaw wybranych materiałów
			 * 		price -- wysokość opłaty za wybrane materiały
			 * 
			 * Wynik:
			 * 
			 * 		numer faktury do zapłaty
			 */
			if (!connectToWebService()) {
				result = "";
				return result;
			}
			
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfIOSRMaterialGenerated> materialsHolder = new Holder<ArrayOfIOSRMaterialGenerated>();
			Holder<Integer> priceIntHolder = new Holder<Integer>();
			Holder<Integer> priceFractHolder = new Holder<Integer>();
			Holder<String> invoiceNrHolder = new Holder<String>();
			
			materialsHolder.value = toMaterialFilesArr(materials.value);
			
			iKergWebService.iosrConfirmMaterialChoice(kergNumber, materialsHolder, priceIntHolder, priceFractHolder, invoiceNrHolder, wsResultHolder);
			
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if (wsResultHolder.value.getIRetCode() == WS_OK) {
				materials.value = toMaterialFilesArr(materialsHolder.value);
				result = Toolkit.noNull(invoiceNrHolder.value);
				price.value = new IntIntItem(priceIntHolder.value, priceFractHolder.value);
			}
			else {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.info("confirmMaterialChoice(price.value.key="+price.value.key+", " +
										"price.value.value="+price.value.value+")->" +
											result+")");
			
			return result;
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd obliczenia cany materiałów dla KERG: "+kergNumber);
		}
	}
	
	
	/**
	 * Confirms the material purchase for the given invoice when positive is true, and cancels it
	 * otherwise. Any non-OK code throws.
	 */
	@Override
	public void confirmMaterialPayment(
				String invoiceNr,
				boolean positive
		) throws DBServerException {
		try {
			log.info("confirmMaterialPayment(invoiceNr="+invoiceNr+")");
			if (!connectToWebService()) {
				return;
			}
			
			IOSRFullErrorData wsResult = null;
			if (positive) {
				wsResult = iKergWebService.iosrConfirmMaterialPayment(invoiceNr);
			}
			else {
				wsResult = iKergWebService.iosrCancelMaterialPayment(invoiceNr);
			}
			
			if (wsResult == null || wsResult.getIRetCode() != WS_OK) {
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 0);
			}
			
			log.info("confirmMaterialPayment()->void");
		}
		catch (DBServerException dbse) {
			throw dbse;
		}
		catch (Exception e) {
			throw ServerException.toDBServerException(e, "Błąd podczas potwierdzania płatności: "+invoiceNr);
		}
	}

	// konwersja typów
	
	private Worker[] toWorkersArr(
			List<IOSRUser> workers) {
		// Converts the users allowed to act for the contractor, keeping their rights value. The
		// list must be non-null.
		Worker[] result = new Worker[0];
		
		result = new Worker[workers.size()];
		for (int index = 0; index < workers.size(); index++)  {
			result[index] = new Worker();
			result[index].name = Toolkit.noNull(workers.get(index).getCsName());
			result[index].eMail = Toolkit.noNull(workers.get(index).getCsEmail());
			result[index].rights = workers.get(index).getIRights();
		}
		
		return result;
	}

	/**
	 * Each work kind carries its own list of additional materials, converted by toMaterialAuxArr,
	 * so the nested material wrapper must be present. A non-zero iIsActive marks an active kind.
	 */
	private AssortmentKind[] toAssortmentKindsArr(List<IOSRWorkKind> workKinds) {
		AssortmentKind[] result = new AssortmentKind[workKinds.size()];
		for (int index = 0; index < workKinds.size(); index++)  {
			result[index] = new AssortmentKind();
			result[index].name = Toolkit.noNull(workKinds.get(index).getCsKind());
			result[index].description = Toolkit.noNull(workKinds.get(index).getCsDescription());
			result[index].unit = Toolkit.noNull(workKinds.get(index).getCsUnit());
			result[index].materials = toMaterialAuxArr(workKinds.get(index).getMaterialArr().getIOSRAddMaterial());
			result[index].rights = workKinds.get(index).getIRights();
			result[index].minUnits = workKinds.get(index).getIMinIlosc();
			result[index].numberReservationFlags = workKinds.get(index).getIReservFlags();
			result[index].active = workKinds.get(index).getIIsActive() != 0; 
		}
		return result;
	}

	/**
	 * Converts the additional materials of a work kind. A non-zero iObligatory marks the material
	 * as required. The list must be non-null.
	 */
	private MaterialAux[] toMaterialAuxArr(
			List<IOSRAddMaterial> auxMaterials) {
		MaterialAux[] result = new MaterialAux[auxMaterials.size()]; 
		for (int index = 0; index < auxMaterials.size(); index++) {
			result[index] = new MaterialAux();
			result[index].id = auxMaterials.get(index).getICode();
			result[index].description = auxMaterials.get(index).getCsDescription();
			result[index].required = auxMaterials.get(index).getIObligatory() != 0;
			result[index].scale = auxMaterials.get(index).getIScale();
		}
		
		return result;
	}

	/**
	 * Payment methods become id/text pairs, with null descriptions turned into empty strings.
	 * toPaymentTypes, by contrast, copies descriptions as received and accepts a null list.
	 */
	private IdentifableItem[] toPaymentsArr(List<IOSRPaymentMethod> paymentMethodList) {
		IdentifableItem[] result = new IdentifableItem[paymentMethodList.size()];
		for (int index = 0; index < paymentMethodList.size(); index++) {
			result[index] = new IdentifableItem();
			result[index].id = paymentMethodList.get(index).getICode();
			result[index].text = Toolkit.noNull(paymentMethodList.get(index).getCsPaymentWayDesc());
		}
		
		return result;
	}
	
	/**
	 * A missing list yields an empty array, and the loop condition repeats the null check so the
	 * body never runs on null.
	 */
	private WorkKind[] toWorkKindsArr(List<IOSRRodzajPracyData> workKindList) {
		WorkKind[] result = new WorkKind[workKindList != null ? workKindList.size() : 0];
		for (int index = 0; workKindList != null && index < workKindList.size(); index++) {
			result[index] = new WorkKind();
			result[index].id = workKindList.get(index).getIIdx();
			result[index].name = workKindList.get(index).getCsName();
			result[index].description = workKindList.get(index).getCsFullName();
			result[index].active = workKindList.get(index).getIIsActive() != 0;
		}
		
		return result;
	}

	/**
	 * Same mapping as toStringStringArr: a null list gives an empty array, and identifiers and
	 * texts are copied as received.
	 */
	private StringStringItem[] toStringString(List<IOSRIdText> idTextList) {
		StringStringItem[] result = new StringStringItem[idTextList != null ? idTextList.size() : 0];
		for (int index = 0; index < result.length; index ++) {
			result[index] = new StringStringItem();
			result[index].key = idTextList.get(index).getCsIdentifier();
			result[index].value = idTextList.get(index).getCsExtendText();
		}
		
		return result;
	}

	/**
	 * Converts remarks with their timestamps parsed as yyyy-MM-dd HH:mm:ss. An attachment missing
	 * from the reply becomes an empty File from toFile rather than null. The list must be
	 * non-null.
	 */
	private Remark[] toRemarksArr(List<IOSRRemark> remarks) throws ParseException {
		Remark[] result = new Remark[remarks.size()];
		for (int index = 0; index < remarks.size(); index ++) {
			result[index] = new Remark();
			result[index].userName = Toolkit.noNull(remarks.get(index).getCsOwner());
			result[index].dateTime = Toolkit.parseDateToLong(remarks.get(index).getCsDate(), "yyyy-MM-dd HH:mm:ss");
			result[index].contents = Toolkit.noNull(remarks.get(index).getCsRemark());
			result[index].attachement = toFile(remarks.get(index).getFile());
		}
		
		return result;
	}
	
	/**
	 * Example: three service files plus an existing local PDF give an array of four, with the
	 * service files at 0 to 2 in their original order and the PDF at 3.
	 */
	private File[] toFilesArr(String kergName, List<IOSRFile> files) throws ParseException {
		// lokalny plik PDF, jeśli istnieje, dołączany jest na końcu listy
		File[] result = null;
		File pdfFile = getFile(kergName);
		if (pdfFile != null) {
			result = new File[files.size() + 1];
			result[result.length - 1] = pdfFile;
		}
		else {
			result = new File[files.size()];
		}
		for (int index = 0; index < files.size(); index ++) {
			result[index] = toFile(files.get(index));
		}
		
		return result;
	}

	/**
	 * A null input gives a File with empty strings and zeros, so CORBA never receives a null
	 * attachment. Dates are parsed with minute precision, yyyy-MM-dd HH:mm.
	 */
	private File toFile(IOSRFile wsFile) throws ParseException {
		File result = new File();
		if (wsFile != null) {
			result.name = Toolkit.noNull(wsFile.getCsName());
			result.description = Toolkit.noNull(wsFile.getCsDescription());
			result.status = wsFile.getIStatus();
			result.size = wsFile.getIFileSize();
			result.dateTime = Toolkit.parseDateToLong(wsFile.getCsDate(), "yyyy-MM-dd HH:mm");
			result.flags = wsFile.getIFlags(); 
		}
		else {
			result.name = "";
			result.description = "";
			result.status = 0;
			result.size = 0;
			result.dateTime = 0;
			result.flags = 0; 
		}
		
		return result;
	}

	/**
	 * A null wrapper or a null list yields an empty array rather than null.
	 */
	private MaterialFile[] toMaterialFilesArr(ArrayOfIOSRMaterialGenerated wsMaterialFilesArr) {
		MaterialFile[] result = null;
		
		if (wsMaterialFilesArr != null && wsMaterialFilesArr.getIOSRMaterialGenerated() != null) {
			result = new MaterialFile[wsMaterialFilesArr.getIOSRMaterialGenerated().size()];
			for (int index = 0; index < wsMaterialFilesArr.getIOSRMaterialGenerated().size(); index++) {
				result[index] = toMaterialFile(wsMaterialFilesArr.getIOSRMaterialGenerated().get(index));
			}
		}
		else {
			result = new MaterialFile[0];
		}
		
		return result;
	}


	/**
	 * Converts one package and prepares its price for sharing among the inner files. The total in
	 * the smallest currency unit, 100 * priceInt + priceFract, is formed only when the price is
	 * not (0, 0) and neither part is -1. Otherwise null is passed on and the inner files get -1
	 * prices. A null input gives a MaterialFile with constructor defaults.
	 */
	private MaterialFile toMaterialFile(IOSRMaterialGenerated wsMaterialFile) {
		MaterialFile result = new MaterialFile();
		
		if (wsMaterialFile != null) {
			result.name = Toolkit.noNull(wsMaterialFile.getCsName());
			result.description = Toolkit.noNull(wsMaterialFile.getCsDescription()); 
			result.status = wsMaterialFile.getIStatus(); 
			result.size = wsMaterialFile.getIFileSize();
			result.dateTime = Toolkit.parseDateToLong(wsMaterialFile.getCsDate(), "yyyy-MM-dd HH:mm");
			
			result.priceInt = wsMaterialFile.getICalculationInt();
			result.priceFract = wsMaterialFile.getICalculationPart();
			Integer priceInGr = null;
			// Example: priceInt 12 and priceFract 34 give 1234; a priceInt of -1 leaves priceInGr
			// null.
			if (result.priceInt != 0 || result.priceFract != 0) {
				if (result.priceInt != -1 && result.priceFract != -1) {
					priceInGr = 100 * result.priceInt + result.priceFract;  
				}
			} 
			
			result.innerFiles = toMaterialInnerFilesArr(wsMaterialFile.getAFileInMat(), priceInGr);
		}
		
		return result;
	}

	/**
	 * A null wrapper or list gives an empty array, and the price share is computed once and
	 * applied to every inner file.
	 */
	private MaterialInnerFile[] toMaterialInnerFilesArr(ArrayOfIOSRFileInMaterial wsInnerMaterialArr,
														Integer princeInGr) {
		MaterialInnerFile[] result = null;
		
		if (wsInnerMaterialArr != null && wsInnerMaterialArr.getIOSRFileInMaterial() != null) {
			int materialsCount = wsInnerMaterialArr.getIOSRFileInMaterial().size();
			
			// cena materiału dzielona jest równo między pliki wewnętrzne
			int simplePriceInGr = -1;
			int intVal = -1;
			int partVal = -1;
			// Example: 1234 shared by 3 files gives 411 each, that is 4 and 11; integer division
			// drops the remaining 1. A null or zero total, or an empty list, leaves every share at
			// -1 and -1.
			if (princeInGr != null && princeInGr != 0) {
				if (materialsCount != 0) {
					simplePriceInGr = princeInGr / materialsCount;
					intVal = simplePriceInGr / 100;
					partVal = simplePriceInGr - 100 * intVal;
				}
			}
			
			result = new MaterialInnerFile[materialsCount];
			for (int index = 0; index < wsInnerMaterialArr.getIOSRFileInMaterial().size(); index++) {
				result[index] = 
					toMaterialInner(
						wsInnerMaterialArr.getIOSRFileInMaterial().get(index),
						intVal, partVal
					);
			}
		}
		else {
			result = new MaterialInnerFile[0];
		}
		
		return result;
	}

	/**
	 * Copies one inner file and stamps it with the share computed by the caller. A non-zero
	 * iHasPreview marks a file whose preview can be fetched through getFilePreview.
	 */
	private MaterialInnerFile toMaterialInner(IOSRFileInMaterial wsInnerMaterial, int intVal, int partVal) {
		MaterialInnerFile result = new MaterialInnerFile();
		
		result.kind = wsInnerMaterial.getCsFileKind();
		result.name = wsInnerMaterial.getCsFileName();
		result.path = wsInnerMaterial.getCsPathName();
		result.hasPreview = wsInnerMaterial.getIHasPreview() != 0;
		result.size = wsInnerMaterial.getIFileSize();
		result.dateTime = Toolkit.parseDateToLong(wsInnerMaterial.getCsDate(), "yyyy-MM-dd HH:mm");
		result.priceInt = intVal;
		result.priceFract = partVal;
		
		return result;
	}
	
	/**
	 * Reverse of the conversion above, used to send packages to the service. The array and each of
	 * its elements must be non-null.
	 */
	private ArrayOfIOSRMaterialGenerated toMaterialFilesArr(MaterialFile[] materialFiles) {
		ArrayOfIOSRMaterialGenerated result = new ArrayOfIOSRMaterialGenerated();
		for (int index = 0; index < materialFiles.length; index++) {
			IOSRMaterialGenerated materialFileWS = toMaterialFileWS(materialFiles[index]);
			result.getIOSRMaterialGenerated().add(materialFileWS);
		}
		
		return result;
	}

	/**
	 * Dates are sent in yyyy-MM-dd HH.mm form. Inner files carry no prices in this direction
	 * because toInnerFileWS sets none; only the package's own priceInt and priceFract are sent.
	 */
	private IOSRMaterialGenerated toMaterialFileWS(MaterialFile materialFile) {
		IOSRMaterialGenerated result = new IOSRMaterialGenerated();
		result.setIStatus(materialFile.status);
		result.setCsName(materialFile.name);
		result.setCsDescription(materialFile.description);
		result.setIFileSize(materialFile.size);
		result.setCsDate(Toolkit.formatDate(materialFile.dateTime, "yyyy-MM-dd HH.mm"));
		result.setAFileInMat(toInnerFilesArr(materialFile.innerFiles));
		result.setICalculationInt(materialFile.priceInt);
		result.setICalculationPart(materialFile.priceFract);
		
		return result;
	}

	private ArrayOfIOSRFileInMaterial toInnerFilesArr(MaterialInnerFile[] innerFiles) {
		ArrayOfIOSRFileInMaterial result = new ArrayOfIOSRFileInMaterial();
		
		for (int index = 0; index < innerFiles.length; index++) {
			IOSRFileInMaterial innerFileWS = toInnerFileWS(innerFiles[index]);
			result.getIOSRFileInMaterial().add(innerFileWS);
		}
		
		return result;
	}

	private IOSRFileInMaterial toInnerFileWS(MaterialInnerFile materialInnerFile) {
		IOSRFileInMaterial result = new IOSRFileInMaterial();

		result.setCsFileKind(materialInnerFile.kind);
		result.setCsFileName(materialInnerFile.name);
		result.setCsPathName(materialInnerFile.path);
		result.setIHasPreview(materialInnerFile.hasPreview ? 1 : 0);
		result.setIFileSize(materialInnerFile.size);
		result.setCsDate(Toolkit.formatDate(materialInnerFile.dateTime, "yyyy-MM-dd HH.mm"));
		
		return result;
	}
	
	/**
	 * Assortment kinds chosen for the work, with their amounts. The list must be non-null.
	 */
	private SelAssortmentKind[] toSelAssortmentKindsArr(List<IOSRSelWorkKind> selWorkKinds) {
		SelAssortmentKind[] result = new SelAssortmentKind[selWorkKinds.size()];
		for (int index = 0; index < selWorkKinds.size(); index++)  {
			result[index] = new SelAssortmentKind();
			result[index].name = Toolkit.noNull(selWorkKinds.get(index).getCsKind());
			result[index].amount = selWorkKinds.get(index).getDfAmount();
		}
		return result;
	}

	/**
	 * A null list yields an empty array. Each area is first made non-null and then passed through
	 * Toolkit.sqm2ha, so the client receives the converted value. getBud4Dze and toKergData send
	 * areas back as the client holds them.
	 */
	private IdArea[] toIdAreaArr(List<IOSRIdArea> idAreas) {
		int arrSize = 0;
		if (idAreas != null) {
			arrSize = idAreas.size(); 
		}
		IdArea result[] = new IdArea[arrSize];
		for (int index = 0; index < arrSize; index++)  {
			result[index] = new IdArea();
			result[index].g5 = Toolkit.noNull(idAreas.get(index).getCsG5Identifier());
			
			result[index].area = Toolkit.noNull(idAreas.get(index).getCsArea());
			result[index].area = Toolkit.sqm2ha(result[index].area);
		}
		return result;
	}

	/**
	 * Copies the x, y and h coordinates unchanged and replaces a null identifier or status with an
	 * empty string. The list must be non-null.
	 */
	private EdiPoint[] toEdiPointsArr(List<inet.ws.ikerg.EdiPoint> ediPoints) {
        EdiPoint result[] = new EdiPoint[ediPoints.size()];
        for (int index = 0; index < ediPoints.size(); index++)  {
            result[index] = new EdiPoint();
            result[index].x = ediPoints.get(index).getDfX();
            result[index].y = ediPoints.get(index).getDfY();         
            result[index].h = ediPoints.get(index).getDfH();  
            result[index].identifier = Toolkit.noNull(ediPoints.get(index).getCsIdentifier());   
            result[index].status = Toolkit.noNull(ediPoints.get(index).getCsStatus());
        }
        return result;
    }

	
	/**
	 * Builds the request structure for kergCheckData and kergNotification from a client KergData.
	 * Fields the service fills itself are explicitly nulled or zeroed: files, reservations, work
	 * area, acceptor, order number and remarks. Every copied value is logged, and every array in
	 * kergData must be non-null. As a side effect the base point arrays are rewritten in place
	 * into point identifiers.
	 */
	private IOSRKerg2Data toKergData(KergData kergData) throws ServerException {
		IOSRKerg2Data result = new IOSRKerg2Data();
		
		result.setFileArr(null);
		log.finest("\tresult.setFileArr("+result.getFileArr()+")");
		
		result.setReservAreaArr(null);
		log.finest("\tresult.setReservAreaArr("+result.getReservAreaArr()+");");
		
		result.setReservBudArr(null);
		log.finest("\tresult.setReservBudArr("+result.getReservBudArr()+");");

		result.setReservationArr(null);
		log.finest("\tresult.setReservationArr("+result.getReservationArr()+");");

		result.setDfWorkArea(0.0);
		log.finest("\tresult.setDfWorkArea("+result.getDfWorkArea()+");");
		
		result.setCsAcceptorName(null);
		log.finest("\tresult.setCsAcceptorName("+result.getCsAcceptorName()+");");
		
		result.setCsOrderNumber(null);
		log.finest("\tresult.setCsOrderNumber("+result.getCsOrderNumber()+");");

		result.setRemarkArr(null);
		log.finest("\tresult.setRemarkArr("+result.getRemarkArr()+");");
		
		// Person names travel as lists of IOSRSelUser wrappers; a null name array here would
		// throw.
		result.setSupervisorNameArr(toSelUserList(kergData.chiefPersonName));
		log.finest("\tresult.setCsSupervisorName("+result.getSupervisorNameArr().getIOSRSelUser()+");");
		
		result.setContactNameArr(toSelUserList(kergData.contactPersonName));
		log.finest("\tresult.setCsContactName("+result.getContactNameArr().getIOSRSelUser()+");");
		
		result.setPers4InvoiceNameArr(toSelUserList(kergData.docRecieverPersonName));
		log.finest("\tresult.setCsPers4InvoiceName("+result.getPers4InvoiceNameArr().getIOSRSelUser()+");");
		
		result.setPers4MapNameArr(toSelUserList(kergData.drawingPersonName));
		log.finest("\tresult.setCsPers4MapName("+result.getPers4MapNameArr().getIOSRSelUser()+");");
		
		result.setPers4MaterialNameArr(toSelUserList(kergData.recieverPersonName));
		log.finest("\tresult.setCsPers4MaterialName("+result.getPers4MaterialNameArr().getIOSRSelUser()+");");
		
		result.setISendElectronic(kergData.sendByEMail ? 1 : 0);
		log.finest("\tresult.setISendElectronic("+result.getISendElectronic()+");");

		result.setIPaymentForm(kergData.payment);
		log.config("\tresult.setIPaymentForm("+result.getIPaymentForm()+");");
		
		result.setCsCondition(kergData.location);
		log.config("\tresult.setCsCondition("+result.getCsCondition()+");");
		
		result.setCsRefers(kergData.topic);
		log.config("\tresult.setCsRefers("+result.getCsRefers()+");");
		
		result.setCsKergName(kergData.name);
		log.config("\tresult.setCsKergName("+result.getCsKergName()+");");

		ArrayOfEdiPoint points = new ArrayOfEdiPoint();
		for (int index = 0; index < kergData.areaBorderPoints.length; index++) {
			inet.ws.ikerg.EdiPoint point = new inet.ws.ikerg.EdiPoint();
			point.setDfX(kergData.areaBorderPoints[index].x);
			log.config("\tresult.setPointArr("+index+").setDfX("+point.getDfX()+");");

			point.setDfY(kergData.areaBorderPoints[index].y);
			log.config("\tresult.setPointArr("+index+").setDfY("+point.getDfY()+");");
			
			point.setDfH(kergData.areaBorderPoints[index].h);
			log.config("\tresult.setPointArr("+index+").setDfH("+point.getDfH()+");");
			
			point.setCsIdentifier(kergData.areaBorderPoints[index].identifier);
			log.config("\tresult.setPointArr("+index+").setCsIdentifier("+point.getCsIdentifier()+");");
			
			point.setCsStatus(kergData.areaBorderPoints[index].status);
			log.config("\tresult.setPointArr("+index+").setCsStatus("+point.getCsStatus()+");");
			
			points.getEdiPoint().add(point);
		}
		result.setPointArr(points);
		
		ArrayOfIOSRIdArea allotments = new ArrayOfIOSRIdArea();
		for (int index = 0; index < kergData.allotments.length; index++) {
			IOSRIdArea item = new IOSRIdArea();
			item.setCsArea(kergData.allotments[index].area);
			log.config("\tresult.setAreaArr("+index+").setCsArea("+item.getCsArea()+");");
			item.setCsG5Identifier(kergData.allotments[index].g5);
			log.config("\tresult.setAreaArr("+index+").setCsG5Identifier("+item.getCsG5Identifier()+");");
			allotments.getIOSRIdArea().add(item);
		}
		result.setAreaArr(allotments);
		log.config("\tresult.setAreaArr(allotments.length="+allotments.getIOSRIdArea().size()+");");

		ArrayOfIOSRIdText buildings = new ArrayOfIOSRIdText();
		for (int index = 0; index < kergData.buildings.length; index++) {
			IOSRIdText item = new IOSRIdText();
			item.setCsIdentifier(kergData.buildings[index].key);
			log.config("\tresult.setBudArr("+index+").setCsIdentifier("+item.getCsIdentifier()+");");
			item.setCsExtendText(kergData.buildings[index].value);
			log.config("\tresult.setBudArr("+index+").setCsExtendText("+item.getCsExtendText()+");");
			buildings.getIOSRIdText().add(item);
		}
		result.setBudArr(buildings);
		log.config("\tresult.setBudArr(buildings.length="+buildings.getIOSRIdText().size()+");");

		ArrayOfIOSRSelWorkKind selWorkKinds = new ArrayOfIOSRSelWorkKind();
		for (int index = 0; index < kergData.selAssortmentKinds.length; index++) {
			IOSRSelWorkKind item = new IOSRSelWorkKind();
			item.setCsKind(kergData.selAssortmentKinds[index].name);
			log.config("\tresult.setWorkArr("+index+").setCsKind("+item.getCsKind()+");");
			item.setDfAmount(kergData.selAssortmentKinds[index].amount);
			log.config("\tresult.setWorkArr("+index+").setDfAmount("+item.getDfAmount()+");");
			selWorkKinds.getIOSRSelWorkKind().add(item);
		}
		result.setWorkArr(selWorkKinds);
		
		result.setExtMaterialArr(toArrayOfInt(kergData.addidionalMaterials));
		log.config("\tresult.setExtMaterialArr("+result.getExtMaterialArr().getInt()+");");
		
		result.setPOPArr(toArrayOfIOSRIdentifierCP(kergData.horizBasePointIds));
		log.config("\tresult.setPOPArr(horizontalsBasePoints.length="+result.getPOPArr().getIOSRIdentifier().size()+");");
		
		result.setPOWArr(toArrayOfIOSRIdentifierCP(kergData.vertBasePointIds));
		log.config("\tresult.setPOWArr(verticalBasePoints.length="+result.getPOWArr().getIOSRIdentifier().size()+");");
		
		result.setCsRemark(kergData.comment);
		log.config("\tresult.setCsRemark("+result.getCsRemark()+");");
		
		// expectedEndDate is formatted as yyyy-MM-dd; getKerg uses -1 when the date is unknown.
		result.setCsFinishDate(Toolkit.formatDate(kergData.expectedEndDate, "yyyy-MM-dd"));
		log.config("\tresult.setCsFinishDate("+result.getCsFinishDate()+");");
		
		result.setCsContractorBookNo(kergData.contractorBookNo);
		log.config("\tresult.getCsContractorBookNo(contractorBookNo="+result.getCsContractorBookNo()+");");
		
		result.setIRodzajPracy(kergData.workKind);
		log.config("\tresult.setIRodzajPracy(workKind="+result.getIRodzajPracy()+");");

		// The flags word is rebuilt only from areaType, subjectType and locationKind; the work
		// control protocol and work file bits read in getKerg are not sent back.
		result.setIFlags(getAsFlags(kergData));
		log.config("\tresult.setIFlags(flags="+Integer.toBinaryString(result.getIFlags())+");");
		
		
		return result;
	}

	/**
	 * Inverse of getAreaType, getSubjectType and getLocationKind. Example: areaType 3, subjectType
	 * 2 and locationKind EGIB give 0x20 | 0x08 | 0x300 = 0x328, which those three decode back to
	 * 3, 2 and EGIB. A value outside the known ones adds no bits.
	 */
	private int getAsFlags(KergData kergData) {
		int result = 0;
		
		if (kergData.areaType == 1) {
			result |= FLAG_POINT;
		}
		else if (kergData.areaType == 2) {
			result |= FLAG_LINE;
		}
		else if (kergData.areaType == 3) {
			result |= FLAG_AREA;
		}
		
		if (kergData.subjectType == 1) {
			result |= FLAG_SUBJECT_TYPE_PUBLIC_GC;
		}
		else if (kergData.subjectType == 2) {
			result |= FLAG_SUBJECT_TYPE_PUBLIC;
		}
		else if (kergData.subjectType == 3) {
			result |= FLAG_SUBJECT_TYPE_NON_PUBLIC;
		}
		
		if (kergData.locationKind == Const.IKERG_LOCATION_KIND_JPT) {
			result |= FLAG_LOC_KIND_JPT;  
		}
		else if (kergData.locationKind == Const.IKERG_LOCATION_KIND_GM) {
			result |= FLAG_LOC_KIND_GM;
		}
		else if (kergData.locationKind == Const.IKERG_LOCATION_KIND_EGIB) {
			result |= FLAG_LOC_KIND_EGIB;
		}
		else if (kergData.locationKind == Const.IKERG_LOCATION_KIND_GRAPH) {
			result |= FLAG_LOC_KIND_GRAPH;
		}
		else if (kergData.locationKind == Const.IKERG_LOCATION_KIND_COORDS_POLY) {
			result |= FLAG_LOC_KIND_COORDS_POLY;
		}
		else if (kergData.locationKind == Const.IKERG_LOCATION_KIND_COORDS_CENTR) {
			result |= FLAG_LOC_KIND_COORDS_CENTER;
		}
		
		return result;
	}

	/**
	 * Converts the building list from getBud4Dze into identifier/text pairs. A null list gives an
	 * empty array.
	 */
	private StringStringItem[] toStringStringArr(List<IOSRIdText> idTextList) {
		StringStringItem[] result = new StringStringItem[0];
		
		if (idTextList != null) {
			result = new StringStringItem[idTextList.size()];
			for (int index = 0; index < idTextList.size(); index ++) {
				result[index] = new StringStringItem();
				result[index].key = idTextList.get(index).getCsIdentifier();
				result[index].value = idTextList.get(index).getCsExtendText();
			}
		}
		
		return result;
	}

	
	/**
	 * Plain copy of identifiers. A null list yields an empty array, and null identifiers stay
	 * null.
	 */
	private String[] toStringArr(List<IOSRIdentifier> identifiersList) {
		String[] result = new String[0];
		
		if (identifiersList != null) {
			result = new String[identifiersList.size()];
			for (int index = 0; index < identifiersList.size(); index++) {
				result[index] = identifiersList.get(index).getCsIdentifier();
			}
		}
		
		return result;
	}
	
	/**
	 * Translates each service identifier into an iNet object id string, with one DataSource lookup
	 * per element. A failing lookup aborts the whole conversion with ServerException.
	 */
	private String[] toStringArrCP(List<IOSRIdentifier> identifiersList) throws ServerException {
		String[] result = toStringArr(identifiersList);
		
		for (int index = 0; index < result.length; index++) {
			result[index] = identifier2inetId(result[index]);
		}
		return result;
	}
	
	/**
	 * Wraps the given ids unchanged; identifiersArr must be non-null.
	 */
	private ArrayOfIOSRIdentifier toStringList(String[] identifiersArr) {
		ArrayOfIOSRIdentifier result = new ArrayOfIOSRIdentifier();
		
		for (int index = 0; index < identifiersArr.length; index++) {
			IOSRIdentifier iosrIdentifier = new IOSRIdentifier();
			iosrIdentifier.setCsIdentifier(identifiersArr[index]);
			result.getIOSRIdentifier().add(iosrIdentifier);
		}
		
		return result;
	}

	/**
	 * Builds WS points from client points; points must be non-null.
	 */
	private ArrayOfEdiPoint toPointsList(EdiPoint[] points) {
		ArrayOfEdiPoint result = new ArrayOfEdiPoint();
		
		for (int index = 0; index < points.length; index++) {
			inet.ws.ikerg.EdiPoint point = new inet.ws.ikerg.EdiPoint();
			point.setDfX(points[index].x);
			point.setDfY(points[index].y);
			point.setDfH(points[index].h);
			point.setCsStatus(points[index].status);
			point.setCsIdentifier(points[index].identifier);
			
			result.getEdiPoint().add(point);
		}
		
		return result;
	}
	
	/**
	 * Each entry names an allotment and the number of new allotments and buildings to reserve for
	 * it. The array must be non-null.
	 */
	private ArrayOfIOSRNewAreaReservation
			toNewAllotmentReservationList(NewAllotmentReservation[] reservations) {
		ArrayOfIOSRNewAreaReservation result = new ArrayOfIOSRNewAreaReservation();
		
		for (int index = 0; index < reservations.length; index++) {
			IOSRNewAreaReservation reservation = new IOSRNewAreaReservation();
			reservation.setCsIdentifier(reservations[index].allotmentId);
			reservation.setINewAreaNo(reservations[index].newAllotemntsCount);
			reservation.setINewBudNo(reservations[index].newBuildingsCount);
			
			result.getIOSRNewAreaReservation().add(reservation);
		}
		
		return result;
	}

    /**
     * Wraps each name in an IOSRSelUser. The array must be non-null, and empty names are sent as
     * they are.
     */
    private ArrayOfIOSRSelUser
		toSelUserList(String[] selUserArray) {
		ArrayOfIOSRSelUser result = new ArrayOfIOSRSelUser();
		for (int index = 0; index < selUserArray.length; index++) {
			IOSRSelUser selUser = new IOSRSelUser();
			selUser.setCsName(selUserArray[index]);
			
			result.getIOSRSelUser().add(selUser);
		}
		return result;
	}
	
    /**
     * Boxes each int into the WS integer list; data must be non-null.
     */
    private ArrayOfInt toArrayOfInt(int[] data) {
		ArrayOfInt result = new ArrayOfInt();
		for (int index = 0; index < data.length; index++) {
			result.getInt().add(new Integer(data[index]));
		}
		
		return result;
	}

    private ArrayOfIOSRIdentifier toArrayOfIOSRIdentifier(String[] ids) {
		ArrayOfIOSRIdentifier result = new ArrayOfIOSRIdentifier();
		for (int index = 0; index < ids.length; index++) {
			IOSRIdentifier identifier = new IOSRIdentifier();
			identifier.setCsIdentifier(ids[index]);
			result.getIOSRIdentifier().add(identifier);
		}
		return result;
	}

    // zamienia identyfikatory obiektów iNet na identyfikatory punktów (modyfikuje tablicę wejściową)
    private ArrayOfIOSRIdentifier toArrayOfIOSRIdentifierCP(String[] ids) throws ServerException {
		// After this loop the caller's array holds point identifiers instead of iNet ids.
		// toKergData and toKergModificationData both hand their callers' arrays to this method.
		for (int index = 0; index < ids.length; index++) {
			ids[index] = inetId2identifier(ids[index]);
		}
		
		return toArrayOfIOSRIdentifier(ids);
	}

	/**
	 * Packs the modification request. materials and both point arrays must be non-null, and the
	 * point arrays are translated in place.
	 */
	private IOSRKergModificationData toKergModificationData(
			String kerg, int[] materials, String[] horizBasePoints,
			String[] vertBasePoints) throws ServerException {
		IOSRKergModificationData result = new IOSRKergModificationData();
		
		result.setCsKERG(kerg);
		result.setExtMaterialArr(toArrayOfInt(materials));
		result.setPOPArr(toArrayOfIOSRIdentifierCP(horizBasePoints));
		result.setPOWArr(toArrayOfIOSRIdentifierCP(vertBasePoints));
		
		return result;
	}
	
	/**
	 * Each merge reservation carries a systematics string and a count of allotments.
	 */
	private ArrayOfIOSRMergeAreaReservation toMergeAllotmentReservationList(
			MergeAllotmentReservation[] reservations) {
		ArrayOfIOSRMergeAreaReservation result = new ArrayOfIOSRMergeAreaReservation();
		
		for (int index = 0; index < reservations.length; index++) {
			IOSRMergeAreaReservation reservation = new IOSRMergeAreaReservation();
			reservation.setCsSystematyka(reservations[index].systematics);
			reservation.setIAreaNo(reservations[index].allotmentsCount);
			
			result.getIOSRMergeAreaReservation().add(reservation);
		}
		
		return result;
	}

	/**
	 * Each point reservation carries a point kind and a count of points.
	 */
	private ArrayOfIOSRNewPointReservation toNewPointsReservationList(
			NewPointReservation[] reservations) {
		ArrayOfIOSRNewPointReservation result = new ArrayOfIOSRNewPointReservation();
		
		for (int index = 0; index < reservations.length; index++) {
			IOSRNewPointReservation reservation = new IOSRNewPointReservation();
			reservation.setIPntKind(reservations[index].kind);
			reservation.setINoPnts(reservations[index].count);
			
			result.getIOSRNewPointReservation().add(reservation);
		}
		
		return result;
	}

	
	
    
	/**
	 * A missing list yields no collisions. Each colliding KERG carries its name and the border
	 * points of its area.
	 */
	private CollisionWork[] toCollisionWorks(ArrayOfIOSRKergRangeData value) {
		int count = value != null ? value.getIOSRKergRangeData().size() : 0;
		CollisionWork result[] = new CollisionWork[count];
		
		for (int index = 0; index < result.length; index++) {
			result[index] = new CollisionWork();
			result[index].kergName = value.getIOSRKergRangeData().get(index).getCsKergName();
			result[index].areaBorderPoints = toEdiPointsArr(
					value.getIOSRKergRangeData().get(index).getPointArr().getEdiPoint()
				);
		}
		
		return result;
	}

	// nazwa lokalnego pliku PDF: litery i cyfry numeru KERG'u z rozszerzeniem '.pdf'
	private String kergToName(String kerg)
	{
		// Every character that is not a letter or digit is dropped, so "AB-12/345" gives
		// "AB12345.pdf". The name is relative, so the file is looked up in the JVM working
		// directory.
		StringBuilder result = new StringBuilder(); 
		for (int index = 0; index < kerg.length(); index ++) {
			if (Character.isLetterOrDigit(kerg.charAt(index))) {
				result.append(kerg.charAt(index));
			}
		}
		result.append(".pdf");
		return result.toString();
	}
	
	/**
	 * Describes the local PDF for a KERG as a File, or returns null when it does not exist. Status
	 * is set to 2 and the timestamp to the current time rather than the file's modification time,
	 * and flags keeps its default.
	 */
	private File getFile(String kerg) {
		File result = null;
		String filename = kergToName(kerg);
		java.io.File phisicalFile = new java.io.File(filename);
		if (phisicalFile.exists()) {
			result = new File();
			result.name = filename;
			result.description = "Mapa zasadnicza PDF";
			result.status = 2;
			result.size = phisicalFile.length();
			result.dateTime = Calendar.getInstance().getTimeInMillis();
		}
		
		return result;
	}
	
	/**
	 * Converts the sales documents listed at login. A null list yields an empty array, and dates
	 * are parsed as yyyy-MM-dd.
	 */
	private Document[] toDocument(List<IOSRInvoice4List> list) throws DBServerException {
		Document result[] = new Document[list != null ? list.size() : 0]; 
		for (int index = 0; list != null && index < list.size(); index++) {
			IOSRInvoice4List item = list.get(index);
			result[index] = new Document();
			result[index].numberId = item.getCsNumberID();
			result[index].number = item.getCsNumer();
			result[index].type = item.getCsType();
			result[index].amountInt = item.getIAmountInt();
			result[index].amountPart = item.getIAmountPart();
			result[index].date = Toolkit.parseDateToLong(item.getCsIssueDate(), "yyyy-MM-dd");
			result[index].orderNumber = item.getCsOrderNumber();
			result[index].orderType = item.getCsOrderType();
			result[index].reciever = item.getCsPayerName();
			result[index].interestInt = item.getIInterestInt();
			result[index].interestPart = item.getIInterestPart();
			result[index].paymentDate = Toolkit.parseDateToLong(item.getCsPaymentDate(), "yyyy-MM-dd");
		}
		
		return result;
	}

	/**
	 * Converts a full invoice. The payer, order and positions are converted by helpers; the payer
	 * and order helpers put default values in place of missing data.
	 */
	private Invoice toInvoice(IOSRInvoice invoice) {
		Invoice result = new Invoice(); 
		
		result.numberId = invoice.getCsNumberID();
		result.number = invoice.getCsNumer();
		result.type = invoice.getCsType();
		result.amountInt = invoice.getIAmountInt(); 
		result.amountPart = invoice.getIAmountPart();
		result.interestInt = invoice.getIInterestInt();
		result.interestPart = invoice.getIInterestPart();
		
		result.issueDate = Toolkit.parseDateToLong(invoice.getCsIssueDate(), "yyyy-MM-dd");
		result.issuePerson = invoice.getCsIssuingPerson();
		
		result.recieveDate = Toolkit.parseDateToLong(invoice.getCsReceiveDate(), "yyyy-MM-dd");
		result.paymentDate = Toolkit.parseDateToLong(invoice.getCsPaymentDate(), "yyyy-MM-dd");
		
		result.payer = toPayer(invoice.getPayer());
		result.order = toOrder(invoice.getOrder());		
		result.positions = toPositions(invoice.getInvoicePositions());
		
		return result;
	}

	/**
	 * Starts from a payer with empty strings and a payment way of -1, so a missing payer still
	 * gives a complete structure. A missing list of payment ways gives an empty array.
	 */
	private Payer toPayer(IOSRPayer payer) {
		Payer result = new Payer("", "", "", "", "", "", "", "", "", -1, new IdentifableItem[0]);
		if (payer != null) {
			result.name = payer.getCsExecutor();
			result.city = payer.getCsCity();
			result.street = payer.getCsStreet();
			result.streetNumber = payer.getCsNumber();
			result.postalCode = payer.getCsPostalCode();
			result.post = payer.getCsPost();
			result.NIP = payer.getCsNIP();
			result.PESEL = payer.getCsPESEL();
			result.eMail = payer.getCsEmail();
			result.paymentType = payer.getIPaymentWay();
			if (payer.getPaymentWays() != null) {
				result.paymentTypes = toPaymentTypes(payer.getPaymentWays().getIOSRPaymentMethod());
			}
			else {
				result.paymentTypes = new IdentifableItem[0];
			}
		}
		
		return result;
	}

	private IdentifableItem[] toPaymentTypes(List<IOSRPaymentMethod> list) {
		IdentifableItem[] result = new IdentifableItem[list != null ? list.size() : 0];
		for (int index = 0; list != null && index < list.size(); index++) {
			result[index] = new IdentifableItem();
			result[index].id = list.get(index).getICode();
			result[index].text = list.get(index).getCsPaymentWayDesc();
		}

		return result;
	}

	/**
	 * A missing order gives empty strings and -1 for both dates.
	 */
	private Order toOrder(IOSROrder order) {
		Order result = new Order("", "", "", "", "", -1, "", -1, ""); 
		if (order != null) {
			result.number = order.getCsNumer();
			result.type = order.getCsType();
			result.concern = order.getCsConcern();
			result.location = order.getCsLocation();
			result.assortment = order.getCsAsortment();
			result.date = Toolkit.parseDateToLong(order.getCsEnterDate(), "yyyy-MM-dd");
			result.stage = order.getCsDekretStage();
			result.plannedEndDate = Toolkit.parseDateToLong(order.getCsPlanFinishDate(), "yyyy-MM-dd");
			result.servingPersonName = order.getCsServingPerson();
		}
		
		return result;
	}

	/**
	 * The wrapper itself must be non-null; a null inner list gives an empty array.
	 */
	private InvoicePosition[] toPositions(ArrayOfIOSRInvoicePosition paymentWays) {
		List<IOSRInvoicePosition> list = paymentWays.getIOSRInvoicePosition();
		
		InvoicePosition[] result = new InvoicePosition[list != null ? list.size() : 0];
		for (int index = 0; list != null && index < list.size(); index++) {
			result[index] = toInvoicePosition(list.get(index));
		}

		return result;
	}

	/**
	 * Copies the net and gross amounts, each split into a whole part and a fractional part, along
	 * with the description, quantity, unit, factor and VAT text.
	 */
	private InvoicePosition toInvoicePosition(IOSRInvoicePosition wsInvoicePosition) {
		InvoicePosition result = new InvoicePosition();
		
		result.description = wsInvoicePosition.getCsDescription();
		result.quantity = wsInvoicePosition.getDfQuantity();
		result.unitName = wsInvoicePosition.getCsUnitName();
		result.factor = wsInvoicePosition.getCsFactor();
		result.amountInt = wsInvoicePosition.getIAmountNettoInt();
		result.amountPart = wsInvoicePosition.getIAmountNettoPart();
		result.vat = wsInvoicePosition.getCsVat();
		result.amountTaxInt = wsInvoicePosition.getIAmountBruttoInt();
		result.amountTaxPart = wsInvoicePosition.getIAmountBruttoPart();
		
		return result;
	}	
	/**
	 * A missing wrapper or list yields an empty array.
	 */
	private String[] toSelUserArray(ArrayOfIOSRSelUser wsSelUserArray) {
		int arrSize = wsSelUserArray != null && wsSelUserArray.getIOSRSelUser() != null ? wsSelUserArray.getIOSRSelUser().size() : 0;
		String[] result = new String[arrSize];
		for (int index = 0; index < arrSize; index++) {
			result[index] = wsSelUserArray.getIOSRSelUser().get(index).getCsName();
		}
		return result;
	}
	
	/**
	 * Returns the local PDF for a KERG when it exists, or null otherwise. changeFileStatus and the
	 * file readers compare its name with the requested file name.
	 */
	private java.io.File getPhisicalFile(String kerg) {
		String filename = kergToName(kerg);
		java.io.File file = new java.io.File(filename);
		
		java.io.File result = null;
		
		if (file.exists()) {
			result = file;
		}
		
		return result;
	}

	/**
	 * Logs a SOAP fault in detail at CONFIG: the exception, the fault actor, the fault code and
	 * each detail entry. Errors while reading the fault are printed to standard error and
	 * swallowed, so the caller always goes on to rethrow the original fault.
	 */
	private void processSOAPException(SOAPFaultException soapfe) {
		
        try {
        	log.log(Level.CONFIG, "Błąd wywołania WS", soapfe);
        	
        	SOAPFault fault = soapfe.getFault();

        	log.config("\tFaultActor: "+fault.getFaultActor());
        	log.config("\tFaultCode: "+fault.getFaultCode());
        	
        	if (fault.hasDetail()) {
        		Detail detail = fault.getDetail();
        		Iterator<?> detailIterator = detail.getDetailEntries(); 
        		while (detailIterator.hasNext()) {
        			log.config("\t"+detailIterator.next().toString());
        		}
        	}
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	/**
	 * Turns the filter code into the lists of horizontal and vertical base point code names. A
	 * null filter code gives two empty lists.
	 */
	private GeodesyCanvas toGeodesyCanvas(IOSRFilterCode value) {
		GeodesyCanvas result = null;
		if (value != null) {
			result = new GeodesyCanvas();
			result.horizontal = toEdiCodeName(value.getG5POPCodeNameArr());
			result.vertical = toEdiCodeName(value.getG5POWCodeNameArr());
		}
		else {
			result = new GeodesyCanvas(new String[0], new String[0]);
		}
		
		return result;
	}

	/**
	 * A missing wrapper or list gives an empty array, and null code names become empty strings, so
	 * the CORBA array contains no nulls.
	 */
	private String[] toEdiCodeName(ArrayOfEdiCodeName inArray) {
		String[] result = null;
		
		if (inArray != null && inArray.getEdiCodeName() != null) {
			result = new String[inArray.getEdiCodeName().size()];
			
			for (int index = 0; index < inArray.getEdiCodeName().size(); index++) {
				String s = inArray.getEdiCodeName().get(index).getCsCodeName();
				result[index] = s != null ? s : "";
			}
		}
		else {
			result = new String[0];
		}
		return result;
	}
	
	/**
	 * Parses an iNet object id string with GeometrySource.stringToObjectId and reads that object's
	 * _identifier attribute, using an empty string as the default.
	 */
	private String  inetId2identifier(String objectIdString) throws ServerException {
		final int objectId = GeometrySource.stringToObjectId( objectIdString );
		final String result = session.getDataSource().getDataSourceTools().getObjectAttrValue( objectId, "_identifier", "" );
		return result;
	}
	
	/**
	 * Reverse of inetId2identifier: looks the object up by identifier in the DataSource and
	 * formats its id with GeometrySource.objectIdToString.
	 */
	private String identifier2inetId(String identifier) throws ServerException {
		final int objectId = session.getDataSource().getObjectByIdentifier(identifier);
		final String result = GeometrySource.objectIdToString( objectId );
		return result;
	}
	
	/**
	 * Shows the WSDL location, which stays null until the first connection attempt.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + "(serviceWSDL=" + this.serviceWSDL + ")";
	}	
}
