/*
 * Bridges the backorder CORBA interface and payment callbacks to an iZam SOAP web service,
 * converting IDL structures to web-service types and back. Each remote operation first calls
 * connectToWebService, which builds the SOAP port once and caches it in iOrderWebService. The
 * operation then invokes that port with JAX-WS Holder out-parameters and checks the
 * IOSRFullErrorData return code. Non-zero codes are logged and raised as DBServerException, or as
 * ServerException when confirming payment, and unexpected exceptions are wrapped by
 * ServerException.toDBServerException. Allotment lookups are forwarded to GraphicsImpl, and
 * payment configuration is read from DataSource properties rather than from the web service.
 */
package inet.server.ikerg2;

import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.idl.DBServerException;
import inet.idl.EdiPoint;
import inet.idl.IntIntItem;
import inet.idl.PaymentConfiguration;
import inet.idl.TObjectInfo;
import inet.idl.backorder.Assortment;
import inet.idl.backorder.AssortmentDef;
import inet.idl.backorder.BackorderOperations;
import inet.idl.backorder.OrderItem;
import inet.idl.backorder.Unit;
import inet.idl.backorder.UserData;
import inet.server.DataSource;
import inet.server.GraphicsImpl;
import inet.server.ServerException;
import inet.server.SessionImpl;
import inet.server.backorder.PaymentListener;
import inet.ws.giiorder.ArrayOfEdiPoint;
import inet.ws.giiorder.ArrayOfIZAMAssortment;
import inet.ws.giiorder.ArrayOfIZAMAssortmentDefs;
import inet.ws.giiorder.ArrayOfIZAMOrder;
import inet.ws.giiorder.ArrayOfIZAMUnit;
import inet.ws.giiorder.IOSRFullErrorData;
import inet.ws.giiorder.IZAMAssortment;
import inet.ws.giiorder.IZAMAssortmentDefs;
import inet.ws.giiorder.IZAMCheckMapRange;
import inet.ws.giiorder.IZAMOrder;
import inet.ws.giiorder.IZAMUnit;
import inet.ws.giiorder.IZAMUnitName;
import inet.ws.giiorder.IZAMUserData;
import inet.ws.giiorder.IZam;
import inet.ws.giiorder.IZamSoap;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Holder;

import org.omg.CORBA.IntHolder;

/**
 * Klasa dostępowa do usług Internet Zamówienie
 */
public class BackorderImpl 
implements BackorderOperations, PaymentListener
{
	/**
	 * The logger is keyed by the package name of IKergImpl, so its level and handlers follow that
	 * package's logging configuration.
	 */
	private static final Logger log = Logger.getLogger(IKergImpl.class.getPackage().getName());
	
	/**
	 * Together with SERVICE_NAMESPACE this builds the QName that selects the service in the WSDL;
	 * this constant is the first QName constructor argument.
	 */
	private final static String SERVICE_NAME = "iZam";
	private final static String SERVICE_NAMESPACE = "iZam";
	/**
	 * Return code that IOSRFullErrorData reports for success; protected so subclasses can compare
	 * against it.
	 */
	protected final static int WS_OK = 0;
	/**
	 * Codes from izamSetOrderPaid that setOrderPaid only logs instead of throwing.
	 */
	private final static int WS_UNKNOWN_ORDER_NUMBER = 2;
	private final static int WS_PAID_ALREADY_CONFIRMED = 1;
	/**
	 * Explanation and message pair used in the DBServerException raised whenever
	 * connectToWebService returns false.
	 */
	private final static String MESSAGE_NO_CONNECTION_EXT = "Brak połączenia serwera z web-service'm";
	private final static String MESSAGE_NO_CONNECTION = "Błąd Zamówienia Internetowego";
	/**
	 * Cached SOAP port: null until a connection succeeds, and reset to null when building it
	 * throws, so the next call tries again.
	 */
	protected IZamSoap iOrderWebService = null;
	protected DataSource dataSource;
	/**
	 * When null, the two allotment lookups throw DBServerException instead of delegating.
	 */
	private GraphicsImpl graphicsImpl;
	/**
	 * Set when the WSDL system property is missing; checkHeartBeat then returns false without
	 * touching the port. Nothing in this class clears it again.
	 */
	private boolean wsNotDefinded = false;


	/**
	 * Only captures the session's DataSource and the graphics delegate; no connection is attempted
	 * until the first remote call.
	 */
	public BackorderImpl(SessionImpl session, GraphicsImpl graphicsImpl) 
	{
		dataSource = session.getDataSource();
		this.graphicsImpl = graphicsImpl;
	}
	
	/**
	 * Returns true when a port is already cached or is built now from the inet.ws.iorder.wsdl
	 * system property, and false when the property is absent or construction throws. Because a
	 * cached port is reused without checks, later network failures appear in the calling method
	 * rather than here.
	 */
	protected boolean connectToWebService()
	{
		boolean result = true;
		if(this.iOrderWebService == null)
		{
			log.config("Łączenie z web-serwisem ('" + SERVICE_NAME + "')...");
			
			try 
			{
				String serviceWSDL = System.getProperty("inet.ws.iorder.wsdl");
				IZam iOrderNet = null;
				URL url;
				QName qName;
				log.config("inet.ws.iorder.wsdl=" + serviceWSDL);
				// The two constants are never null, so only the system property actually decides
				// this branch.
				if(SERVICE_NAME != null && SERVICE_NAMESPACE != null && serviceWSDL != null )
				{
					qName = new QName(SERVICE_NAME,SERVICE_NAMESPACE);
					url = new URL(serviceWSDL);
					iOrderNet = new IZam(url,qName);
				}
				else
				{
					log.config("Brak parametrów do połączenia z WebService i.Zamwienie");
					this.wsNotDefinded = true;
					result = false;
				}
				
				// iOrderNet stays null only in the missing-parameter branch, so no port is stored
				// there and the field remains null.
				if (iOrderNet != null) 
				{
					this.iOrderWebService = iOrderNet.getIZamSoap();
					log.config("Jest połączenie z web-serwisem");
				}
			}
			catch(Throwable t){
				// Catching Throwable also covers a malformed URL or a WSDL that cannot be loaded;
				// clearing the field lets the next call retry from scratch.
				this.iOrderWebService = null;
				result = false;
				log.log(Level.FINE, "", t);
				log.config("Brak połączenia z web-serwisem");
			}
		}
		return result;
	}
	
	/**
	 * Attempting the connection is a side effect, so a true result also means the port is now
	 * cached for the other methods.
	 */
	public boolean isConnected(){
		boolean connected = connectToWebService();
		return connected;
	}

	/**
	 * Calls izamCheckLogin, which fills one holder with error data and one with user data. Code -2
	 * becomes a DBServerException with error code 1, any other non-zero code one with code 0, and
	 * on success the web-service user is converted to UserData with an empty password.
	 */
	@Override
	public UserData checkLogin(	String login, 
								String password)
	throws DBServerException 
	{
		try 
		{
			log.fine("checkLogin(name=" + login + ",password=*)");
			UserData result = new UserData();
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			Holder<IZAMUserData> wsUserDataHolder = new Holder<IZAMUserData>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			this.iOrderWebService.izamCheckLogin(	login, 
													password, 
													wsResultHolder, 
													wsUserDataHolder);
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if(wsResult.getIRetCode() != WS_OK)
			{
                if(wsResult.getIRetCode() == -2) 
				{
					log.config("Błędny login albo hasło: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
					throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), 1);
				}
				log.config("Logowanie nie powidło się: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			result = toUserData(wsUserDataHolder.value);
			log.config("Logowanie powidło się.");
			log.fine("checkLogin()->" + result.toString());
			return result;
		} 
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd podczas logowania do podsystemu inter-ośrodek");
		}
	}
	
	/**
	 * Unlike the other calls, codes -3, -4 and -5 are returned to the caller instead of thrown, so
	 * callers must inspect the int; 0 means success and any other code throws.
	 */
	@Override
	public int checkUserData(UserData userData) throws DBServerException 
	{
		try 
		{
			int result = WS_OK;
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			// The company flag is converted to person kind 0, and to 1 otherwise, before sending.
			IZAMUserData wsUserData = toUserData(userData);
			IOSRFullErrorData wsResult = iOrderWebService.izamCheckUserData(wsUserData);
			if(wsResult.getIRetCode() == 0)
			{
				log.info("Dodanie/zmiana użytkownika Zamówienia Internetowego zakończyła się sukcesem");
			}
			else if((wsResult.getIRetCode() == -3) || (wsResult.getIRetCode() == -5) || (wsResult.getIRetCode() == -4))
			{
				result = wsResult.getIRetCode();
				log.info("Dodanie/zmiana użytkownika Zamówienia Internetowego zakończyła się niepowodzeniem - niepoprawne dane");	
			}
			else
			{
				log.info("Dodanie/zmiana użytkownika Zamówienia Internetowego zakończyła się niepowodzeniem: " + wsResult.getCsMessage() + "(" +  wsResult.getCsExplanation() + ")");	
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			return result;
		}
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd dodawnia/aktualizowania danych użytkownika");
		}
	}
	
	/**
	 * Same return-code contract as checkUserData (0, or -3, -4, -5 returned, others thrown), but
	 * the login and password are sent along with the user data.
	 */
	@Override
	public int createUpdateUser(String login, 
							    String password, 
							    UserData userData) 
	throws DBServerException 
	{
		try
		{
			int result = WS_OK;
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			IZAMUserData wsUserData = toUserData(userData);
			IOSRFullErrorData wsResult = iOrderWebService.izamCreateUpdateUser(	login, 
																				password, 
																				wsUserData);
			if(wsResult.getIRetCode() == 0)
			{
				log.info("Dodanie/zmiana użytkownika Zamówienia Internetowego zakończyła się sukcesem");
			}
			else if((wsResult.getIRetCode() == -3) || (wsResult.getIRetCode() == -5) || (wsResult.getIRetCode() == -4))
			{
				log.info("Dodanie/zmiana użytkownika Zamówienia Internetowego zakończyła się niepowodzeniem - niepoprawne dane");	
				result = wsResult.getIRetCode();
			}
			else
			{
				log.info("Dodanie/zmiana użytkownika Zamówienia Internetowego zakończyła się niepowodzeniem: " + wsResult.getCsMessage() + "(" +  wsResult.getCsExplanation() + ")");	
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			return result;
		} 
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd dodawnia/aktualizowania danych użytkownika");
		}
	}
	
	/**
	 * Fetches assortment definitions through a holder; on success each definition is flattened
	 * into AssortmentDef, with its units reduced to plain name strings.
	 */
	@Override
	public AssortmentDef[] getAssortment() 
	throws DBServerException 
	{
		try 
		{
			// The empty array is only a placeholder; a failed call throws, so it is overwritten
			// before any return.
			AssortmentDef[] result = new AssortmentDef[0];
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			Holder<ArrayOfIZAMAssortmentDefs> wsAssortmentDefsHolder = new Holder<ArrayOfIZAMAssortmentDefs>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			iOrderWebService.izamGetAssortment(	wsResultHolder, 
												wsAssortmentDefsHolder);
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if(wsResult.getIRetCode() != WS_OK)
			{
				log.config("Czytanie asortymentów nie powiodło się: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			result = toAssortmentDefs(wsAssortmentDefsHolder.value.getIZAMAssortmentDefs());
			return result;
		} 
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd czytania danych o asortymentach");
		}
	}

	/**
	 * Sends the assortment code and area inside an IZAMCheckMapRange and reads coverage and scale
	 * back from the same holder. Coverage is returned and scale is written into the caller's
	 * IntHolder; a null holder fails on assignment and the error is wrapped as DBServerException.
	 */
	@Override
	public float checkMapRange4AreaAndAssortmentarg(String assortmentName,
													EdiPoint[] area, 
													IntHolder scale) 
	throws DBServerException 
	{		
		try 
		{
			float result = 0f;
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			ArrayOfEdiPoint wsArea = toEdiPoint(area);
			IZAMCheckMapRange checkMapRange = new IZAMCheckMapRange();
			checkMapRange.setPointArr(wsArea);
			checkMapRange.setCsCode(assortmentName);
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			// The holder is pre-filled because the parameter is in/out: the request is read from
			// it and the response replaces its value, which is why the results are read from this
			// holder afterwards.
			Holder<IZAMCheckMapRange> wsCheckMapRangeHolder = new Holder<IZAMCheckMapRange>(checkMapRange);
			iOrderWebService.izamCheckMapRange4AreaAndAssortment(wsCheckMapRangeHolder, 
																 wsResultHolder);
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if(wsResult.getIRetCode() != WS_OK)
			{
				log.config("Sprawdzanie zakresu pkrycia mapy nie powiodło się: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			result = wsCheckMapRangeHolder.value.getFCoverage();
			scale.value = wsCheckMapRangeHolder.value.getIScale();
			log.config("coverage=" + result + "; scale=" + scale.value);
			return result;
		} 
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd sprawdzania zkaresu mapy");
		}
	}

	/**
	 * Returns the two integers from izamGetCostsCalculation packed into IntIntItem, with key taken
	 * from the first output holder and value from the second.
	 */
	@Override
	public IntIntItem getCostCalculation(Assortment[] assortments) 
	throws DBServerException
	{
		try 
		{
			IntIntItem result = new IntIntItem();
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			ArrayOfIZAMAssortment wsAssortemntsArray = toAssortments(assortments);
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<Integer> intSectionHolder = new Holder<Integer>();
			Holder<Integer> partSectionHolder = new Holder<Integer>();
			this.iOrderWebService.izamGetCostsCalculation(	wsAssortemntsArray,
															wsResultHolder, 
															intSectionHolder, 
															partSectionHolder);
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if(wsResult.getIRetCode() != WS_OK)
			{
				log.config("Pobieranie kalkulacji kosztów nie powiodło się: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			// intValue() throws NullPointerException if the service left a holder empty; the
			// generic catch turns that into DBServerException.
			result.key = intSectionHolder.value.intValue();
			result.value = partSectionHolder.value.intValue();
			return result;
		} 
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd pobierania kalkulacji kosztów o asortymentach");
		}
	}

	/**
	 * Converts the order items and user data, submits them with the login credentials, and returns
	 * the order number that the service writes into kergNumberHolder.
	 */
	@Override
	public String completeOrder(String login, 
											String password, 
											String sessionId, 
											UserData userData,
											OrderItem[] orderItems)
	throws DBServerException 
	{
		try 
		{	
			String result = "";
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT,"",0);
			}
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			// Each order item carries its own assortment, area points and scale, converted by
			// toOrders in input order.
			ArrayOfIZAMOrder wsOrdersArray = toOrders(orderItems);
			IZAMUserData wsUserData = toUserData(userData);
			Holder<String> kergNumberHolder = new Holder<String>();
			this.iOrderWebService.izamCompleteOrder(login, 
													password, 
													wsOrdersArray, 
													wsUserData, 
													wsResultHolder, 
													kergNumberHolder);
			IOSRFullErrorData wsResult = wsResultHolder.value;
			if(wsResult.getIRetCode() != WS_OK)
			{
				log.config("Składanie zamówienia Internetowego nie powiodło się: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
				throw new DBServerException(wsResult.getCsMessage(), wsResult.getCsExplanation(), wsResult.getCsStack(), WS_OK);
			}
			result = kergNumberHolder.value;
			log.info("Zamówienie zostało złożone. Numer zamówienia: " + result);
			return result;
		} catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd podczas składania zamówienia internetowego");
		}
	}

	/**
	 * Confirms payment for one order number. Codes 0, 1 (already confirmed) and 2 (unknown order)
	 * are only logged, so a repeated or unmatched notification raises no error; any other code
	 * throws ServerException. The returned string is empty in every case that does not throw.
	 */
	public String setOrderPaid(String orderNumber)
	throws ServerException 
	{
		
		try {
			String result = "";
			if(!connectToWebService())
			{
				throw new DBServerException(MESSAGE_NO_CONNECTION,MESSAGE_NO_CONNECTION_EXT, "", 0);
			}
			IOSRFullErrorData wsResult = this.iOrderWebService.izamSetOrderPaid(orderNumber);
			if (wsResult.getIRetCode()==0) 
			{
				log.info("Potwierdzono płatność zamwienia numer: '" + orderNumber + "'");
			}
			else if (wsResult.getIRetCode() == WS_PAID_ALREADY_CONFIRMED) 
			{
				log.info("Płatność zamówienia numer: '" + orderNumber + "' została już wczesniej potwierdzona");
			}
			else if (wsResult.getIRetCode() == WS_UNKNOWN_ORDER_NUMBER) 
			{
				log.info("Brak zamówienia numer: '" + orderNumber + "' w systemie");
			}
			else
			{
				log.config("Składanie zamówienia Internetowego nie powiodło się: " + wsResult.getCsMessage() + "(" + wsResult.getCsExplanation() + ")");
				throw new ServerException(null, wsResult.getCsMessage(), wsResult.getCsExplanation(), 0);
			}
			return result;
		} 
		catch (ServerException se) 
		{
			throw se;
		}
		catch (Exception e) 
		{
			throw new ServerException(e, "Błąd podczas składania płatności dla zamówienia numer: '" + orderNumber + "'");
		}
	}

	/**
	 * Builds payment settings from DataSource properties without contacting the web service. A
	 * non-empty pos-id selects pay system 1, otherwise a non-empty client-id selects pay system 2,
	 * otherwise pay system 0 with every field empty; when both ids are set, pos-id wins.
	 */
	@Override
	public PaymentConfiguration getPaymentConfiguration() 
	throws DBServerException 
	{
		try 
		{	
			log.finest("getPaymentConfiguration()");
			PaymentConfiguration result = new PaymentConfiguration();
			String posId = this.dataSource.getProperty("inet.client.iorder.pos-id", null);
			String clientId = this.dataSource.getProperty("inet.client.iorder.client-id", null);
			if ((posId != null) && (!posId.equals(""))) 
			{	
				result.paySystem = 1;
				result.posId = posId;
				result.baseURL = "https://www.platnosci.pl/paygw/ISO/NewPayment";
				result.posAuthKey = this.dataSource.getProperty("inet.client.iorder.pos-auth-key", "");
				result.sigKey = this.dataSource.getProperty("inet.client.iorder.key1", "");
				// Fields that pay system 1 does not use are set to empty strings, so the
				// nullFinder check below finds no null members.
				result.account = "";
				result.accountName = "";
				result.okPageUrl = "";
				result.failPageUrl = "";
			}
			else if ((clientId != null) && (!clientId.equals(""))) 
			{	
				result.paySystem = 2;
				result.posId = clientId;
				// The base URL can be configured only for pay system 2; the fallback applies when
				// the property is absent.
				result.baseURL = this.dataSource.getProperty("inet.client.iorder.base-url", "http://192.168.1.121:88/kir.payment.html");
				result.posAuthKey = this.dataSource.getProperty("inet.client.iorder.password", "");
				result.sigKey = "";
				result.account = this.dataSource.getProperty("inet.client.iorder.account", "");
				result.accountName = this.dataSource.getProperty("inet.client.iorder.account-name", "");
				result.okPageUrl = this.dataSource.getProperty("inet.client.iorder.ok-page-url", "");
				result.failPageUrl = this.dataSource.getProperty("inet.client.iorder.fail-page-url", "");
			}
			else
			{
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
			// A non-null result from Toolkit.nullFinder is only logged as a warning; the
			// configuration is returned either way.
			String nullFinder = Toolkit.nullFinder("PaymentConfiguration", result);
			if (nullFinder != null) 
			{
				log.warning("Błędne wypełnienie struktury wyjściowej");
				log.warning(nullFinder);
			}
			log.finest("getPaymentConfiguration()->[result.baseURL=" + result.baseURL + ", result.posId=" + result.posId + "]");
			return result;
		}
		catch (DBServerException dbse) 
		{
			throw dbse;
		}
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd podczas składania zamówienia internetowego");
		}
	}
	
	/**
	 * Only guards against a missing GraphicsImpl and forwards every argument unchanged.
	 */
	@Override
	public TObjectInfo[] getAllotmentsByNumber(	int mapConfigId, 
												int gmi, 
												int obr, 
												int ar, 
												String nr)
	throws DBServerException 
	{
		if (this.graphicsImpl == null) 
		{
			throw new DBServerException("W implementacji obiektu 'Backorder' na rzecz sesji administracyjnej nie można wołać metody 'getAllotmentsByNumber'", "", "", 0);
		}
		return this.graphicsImpl.getAllotmentsByNumber(mapConfigId, gmi, obr, ar, nr);
	}

	/**
	 * Same guard-and-forward pattern as getAllotmentsByNumber, here for address-based lookup.
	 */
	@Override
	public TObjectInfo[] getAllotmentsByAddress(int mapConfigId, 
												int mie, 
												int uli, 
												String nr, 
												boolean entireNr)
	throws DBServerException 
	{
		if (this.graphicsImpl == null) 
		{
			throw new DBServerException("W implementacji obiektu 'Backorder' na rzecz sesji administracyjnej nie można wołać metody 'getAllotmentsByAddress'", "", "", 0);
		}
		return this.graphicsImpl.getAllotmentsByAddress(mapConfigId, mie, uli, nr, entireNr);
	}
	
	/**
	 * PaymentListener callback in which the payment key is used as the order number: a positive
	 * result confirms it through setOrderPaid, and a negative one is only logged.
	 */
	@Override
	public void notifyPayment(String paymentKey, boolean positive) 
	throws ServerException 
	{
		if (positive)
		{
			setOrderPaid(paymentKey);
		}
		else
		{
			log.info("Płatność zamówienia numer: '" + paymentKey + "' nie została potwierdzona");
		}
	}

	@Override
	public String getPrefix() {
		return "";
	}

    /**
     * Returns false only when the WSDL was earlier found missing, and true in every other case,
     * with the outcome reported through the holders, any of which may be null and is then skipped.
     * It does not call connectToWebService, so it depends on a port cached by an earlier call;
     * with no port, the resulting NullPointerException lands in the catch. extDataHolder is passed
     * straight to the service.
     */
    public boolean checkHeartBeat(	Holder<String> timeHolder,
									Holder<String> versionHolder,
    								Holder<Integer> retCodeHolder,
									Holder<String> messageHolder,
									Holder<String> explanationHolder,
									Holder<String> stackHolder,
									Holder<String> extDataHolder)
    throws CommonException 
	{
    	if(this.wsNotDefinded){return false;}
		try 
		{
			Holder<String> timeWSHolder = new Holder<String>();
			Holder<String> versionWSHolder = new Holder<String>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
	        this.iOrderWebService.checkHeartBeat(wsResultHolder,
			    					    			timeWSHolder,
			    					    			versionWSHolder,
			    					    			extDataHolder);
	        // The return code is copied before branching, so callers always see it when the
	        // service answered.
	        if(retCodeHolder != null){retCodeHolder.value = wsResultHolder.value.getIRetCode();}
			if(wsResultHolder.value.getIRetCode() != WS_OK)
			{
			    // On failure time, version and the three error texts are filled; on success only
			    // time and version.
			    if(timeHolder != null){timeHolder.value = timeWSHolder.value;}
			    if(versionHolder != null){versionHolder.value = versionWSHolder.value;}
				if(messageHolder != null){messageHolder.value = wsResultHolder.value.getCsMessage();}
				if(explanationHolder != null){explanationHolder.value = wsResultHolder.value.getCsExplanation();}
				if(stackHolder != null){stackHolder.value = wsResultHolder.value.getCsStack();}
			}
			else
			{
			    if(timeHolder != null){timeHolder.value = timeWSHolder.value;}
			    if(versionHolder != null){versionHolder.value = versionWSHolder.value;}
			}
		}
		catch (Exception e) 
		{
			// An exception fills only message and stack; retCodeHolder keeps whatever value it had
			// before.
			if(messageHolder != null){messageHolder.value = e.toString();}
			if(stackHolder != null){stackHolder.value = Arrays.toString(e.getStackTrace());}
		}
		return true;
	}
    
	/**
	 * Person kind 0 maps to company true and any other value to false. The password is always
	 * returned empty, whatever the web-service data holds.
	 */
	private UserData toUserData(IZAMUserData wsUserData) 
	{
		UserData result = new UserData();
		result.campany = wsUserData.getMIPersonKind()==0;
		result.name = wsUserData.getMCsName();
		result.firstName = wsUserData.getMCsFirstName();
		result.nip = wsUserData.getMCsNIP();
		result.eMail = wsUserData.getMCsEMail();
		result.phone = wsUserData.getMCsPhone();
		result.postCode = wsUserData.getMCsPostalCode();
		result.postOffice = wsUserData.getMCsPostOffice();
		result.city = wsUserData.getMCsCity();
		result.street = wsUserData.getMCsStreet();
		result.addresNumber = wsUserData.getMCsNumber();
		result.password = "";
		return result;
	}
	
	/**
	 * Inverse of the method above: company true becomes person kind 0 and false becomes 1, so the
	 * flag survives a round trip.
	 */
	private IZAMUserData toUserData(UserData userData) 
	{
		IZAMUserData result = new IZAMUserData();
		result.setMIPersonKind(userData.campany?0:1);
		result.setMCsName(userData.name);
		result.setMCsFirstName(userData.firstName);
		result.setMCsNIP(userData.nip);
		result.setMCsEMail(userData.eMail);
		result.setMCsPhone(userData.phone);
		result.setMCsPostalCode(userData.postCode);
		result.setMCsPostOffice(userData.postOffice);
		result.setMCsCity(userData.city);
		result.setMCsStreet(userData.street);
		result.setMCsNumber(userData.addresNumber);
		result.setMCsPassword(userData.password);		
		return result;
	}	
	
	/**
	 * The result array matches the list size and keeps its order; each definition's unit list goes
	 * through toUnits(List).
	 */
	private AssortmentDef[] toAssortmentDefs(List<IZAMAssortmentDefs> wsAssoremtntDefsList) 
	{
		AssortmentDef[] result = new AssortmentDef[wsAssoremtntDefsList.size()];
		for (int index = 0; index < wsAssoremtntDefsList.size(); index++) 
		{
			result[index] = new AssortmentDef();
			result[index].name = wsAssoremtntDefsList.get(index).getMCsName();
			result[index].description = wsAssoremtntDefsList.get(index).getMCsDescription();
			result[index].units = toUnits(wsAssoremtntDefsList.get(index).getMUnitsArr().getIZAMUnitName());
		}
		return result ;
	}
	
	/**
	 * Keeps input order and converts each element with toAssortment; a null array throws
	 * NullPointerException, which the calling methods wrap.
	 */
	private ArrayOfIZAMAssortment toAssortments(Assortment[] assortments) 
	{
		ArrayOfIZAMAssortment result = new ArrayOfIZAMAssortment();
		for (int index = 0; index < assortments.length; index++) 
		{
			IZAMAssortment wsAssortment = toAssortment(assortments[index]);
			result.getIZAMAssortment().add(wsAssortment);
		}
		return result ;
	}

	/**
	 * Web-service to IDL direction: keeps only each unit's name, in list order.
	 */
	private String[] toUnits(List<IZAMUnitName> wsUnitsList) 
	{
		String[] result = new String[wsUnitsList.size()];
		for (int index = 0; index < wsUnitsList.size(); index++) 
		{
			result[index] = wsUnitsList.get(index).getMCsName();
		}
		return result ;
	}	
	
	/**
	 * IDL to web-service direction: copies each unit's name and amount into a new IZAMUnit.
	 */
	private ArrayOfIZAMUnit toUnits(Unit[] units) 
	{
		ArrayOfIZAMUnit result = new ArrayOfIZAMUnit();
		for (int index = 0; index < units.length; index++) 
		{
			IZAMUnit wsUnit = new IZAMUnit();
			wsUnit.setMCsUnit(units[index].name);
			wsUnit.setMDfAmount(units[index].amount);
			result.getIZAMUnit().add(wsUnit);
		}
		return result ;
	}

	/**
	 * Builds one IZAMOrder per item, in input order, combining the converted assortment, the
	 * converted area points and the scale.
	 */
	private ArrayOfIZAMOrder toOrders(OrderItem[] orderItems) 
	{
		ArrayOfIZAMOrder result = new ArrayOfIZAMOrder();
		for (int index = 0; index < orderItems.length; index++) 
		{
			IZAMOrder wsOrder = new IZAMOrder();
			wsOrder.setMAssortment(toAssortment(orderItems[index].assortment));
			wsOrder.setMArea(toEdiPoint(orderItems[index].area));
			wsOrder.setMIScale(orderItems[index].scale);
			result.getIZAMOrder().add(wsOrder);
		}
		return result;
	}

	/**
	 * Copies the name and converts the units with toUnits(Unit[]).
	 */
	private IZAMAssortment toAssortment(Assortment assortment) 
	{
		IZAMAssortment wsAssortment = new IZAMAssortment();
		wsAssortment.setMCsName(assortment.name);
		wsAssortment.setMUnitsArr(toUnits(assortment.units));
		return wsAssortment;
	}
	
	/**
	 * Creates one web-service point per input point; the type is fully qualified because the IDL
	 * EdiPoint is imported under the same simple name.
	 */
	private ArrayOfEdiPoint toEdiPoint(EdiPoint[] area) 
	{
		ArrayOfEdiPoint result = new ArrayOfEdiPoint();
		for (int index = 0; index < area.length; index++) 
		{
			inet.ws.giiorder.EdiPoint wsEdiPoint = new inet.ws.giiorder.EdiPoint();
			wsEdiPoint.setCsIdentifier(area[index].identifier);
			wsEdiPoint.setCsStatus(area[index].status);
			wsEdiPoint.setDfX(area[index].y);
			wsEdiPoint.setDfY(area[index].x);
			wsEdiPoint.setDfH(area[index].h);
			result.getEdiPoint().add(wsEdiPoint);
		}
		return result ;
	}
}
