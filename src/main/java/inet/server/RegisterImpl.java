/*
 * Answers register queries (dictionaries, object search, land register numbers, owners and an
 * owner's parcels) by querying the GI Integra wrapper or by falling back to local graphics and
 * report code. Each public lookup that has two paths asks graphicsImpl whether the Integra service
 * is available and calls the matching New or Old method. Integra requests are pairs of
 * two-dimensional StringStringItem arrays. The filter holds rows of key/value pairs, usually
 * ending with the TERYT code of the map config. The output spec has a first row naming the
 * FUNCTION and a next row listing the wanted columns. Result rows are read with getByKey and
 * mapped to IDL types, and ServerException is turned into DBServerException at each public method;
 * setIntegraWrapper must run before any Integra path, because the constructor leaves
 * integraWrapper null.
 */
package inet.server;

import inet.common.struct.EventDef;
import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.eservice.util.GIIntegraWrapper;
import inet.idl.DBServerException;
import inet.idl.IRegisterOperations;
import inet.idl.IdentifableItem;
import inet.idl.OwnerInfo;
import inet.idl.StringStringItem;
import inet.idl.TObjectInfo;
import inet.server.geom.GeometrySource;
import inet.server.raport.AbstractRaport;
import inet.server.raport.OnlineRaport;

import java.util.List;
import java.util.logging.Logger;

public class RegisterImpl implements IRegisterOperations {
	private static final Logger log = Logger
			.getLogger(RegisterImpl.class.getPackage().getName());
	
	private SessionImpl  session;
	private GraphicsImpl graphicsImpl;
	private GIIntegraWrapper integraWrapper;
	/**
	 * Taken from the session once in the constructor; supplies the TERYT code and map id for every
	 * query.
	 */
	private DataSource dataSource;
	private RaportImpl raportImpl;
	
	/**
	 * Cached id of the document kind described as "Księga wieczysta". It is static, so one lookup
	 * serves every instance, and -1 means the entry has not been found yet.
	 */
	private static int realStateRegisterIID=-1;
	
	public RegisterImpl(SessionImpl session, GraphicsImpl graphicsImpl, RaportImpl raportImpl) throws ServerException
	{
		try 
		{	
			this.session = session;
			this.graphicsImpl = graphicsImpl;
			this.raportImpl = raportImpl;
			
			// Any failure here, including a NullPointerException from a null session, is caught
			// below and rethrown as ServerException.
			dataSource = session.getDataSource();
			
		} 
		catch (Exception e) 
		{
			throw new ServerException (e, "Błąd konstruktora RegisterImpl");
		}
	}
	
	/**
	 * Package-private setter; every Integra-based method dereferences integraWrapper, so this has
	 * to be called first.
	 */
	void setIntegraWrapper(GIIntegraWrapper integraWrapper)
	{
		this.integraWrapper = integraWrapper;
	}
	
	
	
	/**
	 * Calls the named Integra function with no filter rows and asks for two columns. Each result
	 * row becomes one IdentifableItem, with its id parsed from idColumn by Toolkit.getInt and its
	 * text taken from descriptionColumn, so the result has exactly as many items as there are
	 * rows. A column missing from a row reaches these calls as null from getByKey.
	 */
	private IdentifableItem[] getDictionary(String function, String idColumn, String descriptionColumn) throws ServerException
	{
		try 
		{
			IdentifableItem[] result = null;
			
			// Zero filter rows means the query is limited only by the function named in the output
			// spec.
			StringStringItem [][] inFilter = new StringStringItem [0][];
			StringStringItem [][] out = new StringStringItem [2][];
			
			out [0] = new StringStringItem[1];
			out[0][0] = new StringStringItem("FUNCTION", function);
			
			out [1] = new StringStringItem[2];
			out[1][0] = new StringStringItem(idColumn, "");
			out[1][1] = new StringStringItem(descriptionColumn, "");
			
			// Column entries in the output spec carry empty values because they only name what
			// should come back.
			StringStringItem [][] queryResult = integraWrapper.getData(inFilter, out);
			result = new IdentifableItem[queryResult.length];
			for (int i=0; i<queryResult.length; i++)
			{
				String integraId = getByKey(queryResult[i], idColumn);
				String description = getByKey(queryResult[i], descriptionColumn);
				
				result[i] = new IdentifableItem();
				result[i].id = Toolkit.getInt(integraId);
				result[i].text = description;
			}
			
			return result;
		} 
		catch (CommonException ce)
		{
			// ServerException itself extends CommonException, so this branch also catches it and
			// copies its causer, message, explanation and code unchanged.
			throw new ServerException(ce);
		}
		catch (Exception e) 
		{
			throw new ServerException(e, "Błąd tworzenia słownika z Integry");
		}
	}
	
	/**
	 * Resolves the id lazily by scanning the document-kind dictionary for an exact text match. If
	 * no entry matches, the field stays -1 and every later call repeats the query. The method can
	 * declare CommonException because getDictionary throws ServerException, which is a subclass.
	 */
	private int getRealStateRegisterIID() throws CommonException
	{
		if (realStateRegisterIID==-1)
		{
			IdentifableItem[] dictionary = getDictionary("getDocumentKinds", "IID", "OPIS");
			for (int i=0; i<dictionary.length; i++)
				if (dictionary[i].text.equals("Księga wieczysta"))
				{
					realStateRegisterIID = dictionary[i].id;
					// Stops at the first matching entry, so a duplicate description never
					// overrides the first id found.
					break;
				}
		}
		
		return realStateRegisterIID;
	}
	
	/*******************************************************
	 * IRegisterOperations
	 *******************************************************/
	/**
	 * Zwraca obiekty zawierające nazwy rodzajów dokumentów ze słownika.
	 * @throws DBServerException
	 */
	@Override
	public IdentifableItem[] getDocumentsKinds() throws DBServerException
	{
		try 
		{
			// Same lookup that getRealStateRegisterIID scans, returned whole to the caller.
			IdentifableItem[] result = getDictionary("getDocumentKinds", "IID", "OPIS");
			
			return result;
		} 
		catch (ServerException se) 
		{
			// ServerException carries its own message, explanation and code into the public
			// exception; any other exception is wrapped generically below.
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e);
		}
	}
	
	/**
	 * Wyszukiwanie obiektów o podanych atrybutach.
	 * 
	 * @param mapConfigId Identyfikator ustawień mapy.
	 * @param filter      Pary nazwa atrybutu, wartość atrybutu. 
	 * @param metadata    Opis zapytania do GI Integra.
	 * @throws DBServerException
	 * @return TObjectInfo[]
	 */
	@Override
	public TObjectInfo[] getObjectByQuery(int  mapConfigId, StringStringItem[] filter, StringStringItem[][] metadata) throws DBServerException
	{
		try 
		{
			// The map config's TERYT code is appended to the caller's pairs so the search is
			// limited to that area.
			String teryt = dataSource.getTERYT (mapConfigId);
			
			StringStringItem [][] filterArray = new StringStringItem [1][];
			// One extra slot beyond the caller's pairs is reserved for the TERYT entry.
			filterArray[0] = new StringStringItem[filter.length+1];
			for (int i=0; i<filter.length; i++)
			{
				filterArray[0][i] = filter[i];
				// Parcel numbers get a leading "%" unless they already have one, e.g. "12/3"
				// becomes "%12/3" while "%12" is left as is. The items are the caller's own
				// objects, so the caller's filter array sees the changed value too.
				if (filterArray[0][i].key.equals("OBNUMER") && !filterArray[0][i].value.startsWith("%") )
					filterArray[0][i].value = "%"+filterArray[0][i].value;
			}
			filterArray[0][filter.length] = new StringStringItem("TERYT", teryt);
			
			// The caller's metadata is passed through unchanged as the output spec.
			StringStringItem [][] data = integraWrapper.getData(filterArray, metadata);
			
			TObjectInfo[] result = new TObjectInfo[data.length];
			// Each returned row must carry a RECORD entry, or toObjectInfo throws and the whole
			// search fails.
			for (int i=0; i<data.length; i++)
				result[i] = toObjectInfo(mapConfigId, data[i]); 
				
			return result;
		} 
		catch (ServerException se) 
		{
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e);
		}
	}
	
	/**
	 * Chooses the converter from the row's RECORD value (OSF, INS, DZE or DOK). A missing RECORD
	 * and any other value both raise ServerException, the second naming the unknown code.
	 */
	private TObjectInfo toObjectInfo(int  mapConfigId, StringStringItem[] data) throws ServerException
	{
		TObjectInfo result = new TObjectInfo();
		
		String codeName = getByKey(data, "RECORD");
		if (codeName==null)
			throw new ServerException("Nie określono typu obiektu w GI Integra");
		
		if (codeName.equals("OSF"))
			result = toObjectInfoOSF (mapConfigId, data);
		else if (codeName.equals("INS"))
			result = toObjectInfoINS (mapConfigId, data);
		else if (codeName.equals("DZE"))
			result = toObjectInfoDZE (mapConfigId, data);
		else if (codeName.equals("DOK"))
			result = toObjectInfoDOK (mapConfigId, data);
		else throw new ServerException("Nie określono typu obiektu w GI Integra: '"+codeName+"'");
		
		return result;
	}
	
	/**
	 * Maps a parcel row to the graphics object whose IG5 attribute equals the row's G5IDD value.
	 * When Integra knows a parcel that the map does not, it builds a placeholder object instead.
	 */
	private TObjectInfo toObjectInfoDZE(int  mapConfigId, StringStringItem[] data) throws ServerException
	{
		TObjectInfo result = new TObjectInfo();
		
		
		String ig5 = getByKey(data, "G5IDD");

		// Without G5IDD the method returns a freshly constructed TObjectInfo with no fields set.
		if (ig5 != null) 
		{
			// Only the first object found on the GESDZI layer is used; further matches are
			// ignored.
			TObjectInfo[] tmpResult = graphicsImpl.lookForObjects(mapConfigId, "GESDZI", "IG5", ig5);
			
			if (tmpResult != null && tmpResult.length > 0)
			{
				result = tmpResult[0];
			}
			else
			{
				result = new TObjectInfo();
				// The "ig5:" prefix keeps placeholder ids apart from ids of real map objects.
				result.objectId = "ig5:" + ig5;
				result.extId    = ig5;
				result.objectText = ig5;
				// The bound is built from the largest doubles followed by their negatives, the
				// same inverted rectangle the other converters use for objects with no map
				// geometry.
				result.bound = new inet.idl.TRect(Double.MAX_VALUE,Double.MAX_VALUE,-Double.MAX_VALUE,-Double.MAX_VALUE);
				// The raw Integra row is kept as the attribute list, so every returned column
				// stays available to the client.
				result.attrValues = data;
				result.type = 5;
			}
		}
		
		return result;
	}
	
	private TObjectInfo toObjectInfoOSF(int  mapConfigId, StringStringItem[] data)
	{
		TObjectInfo result = new TObjectInfo();
		
		String iId = getByKey(data, "IID");
		String firstName = getByKey(data, "IMIE");
		String name = getByKey(data, "NAZWISKO");
		String pesel = getByKey(data, "PESEL");
			
		// Example: IMIE "A", NAZWISKO "B", PESEL "1" gives "A B; PESEL:1"; without PESEL the text
		// is just "A B".
		result.objectText = firstName+" "+name + ((pesel!=null)?"; PESEL:"+pesel:"");
		// The Integra IID serves as both object id and external id, because the row has no map
		// object behind it.
		result.objectId = iId;
		result.extId = iId;
		result.codeId = 0;
		result.bound = new inet.idl.TRect(Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
		result.type = 5;
		result.flags = 0;
		result.attrValues = data;
		
		return result;
	}

	private TObjectInfo toObjectInfoINS(int  mapConfigId, StringStringItem[] data)
	{
		TObjectInfo result = new TObjectInfo();
		
		String iId = getByKey(data, "IID");
		String name = getByKey(data, "NAZWA");
		String regon = getByKey(data, "REGON");
		String nip = getByKey(data, "NIP");
			
		// Unlike PESEL for persons, REGON and NIP are always appended, even when getByKey returned
		// null.
		result.objectText = name+"; REGON:"+regon+"; NIP:"+nip;
		result.objectId = iId;
		result.extId = iId;
		result.codeId = 0;
		result.bound = new inet.idl.TRect(Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
		result.type = 5;
		result.flags = 0;
		result.attrValues = data;
		
		return result;
	}
	
	private TObjectInfo toObjectInfoDOK(int  mapConfigId, StringStringItem[] data)
	{
		TObjectInfo result = new TObjectInfo();
		
		String iId = getByKey(data, "IID");
		String kind = getByKey(data, "RODZAJ");
		String signature = getByKey(data, "SYGNATURA");
		String date = getByKey(data, "DATA_DOKUMENTU");
			
		// Example: RODZAJ "X", SYGNATURA "S1", DATA_DOKUMENTU "D" gives "X: S1 [z dnia D]"; the
		// bracket part is dropped when the date is absent.
		result.objectText = kind+": "+signature + ((date!=null)?" [z dnia "+date+"]":"");
		result.objectId = iId;
		result.extId = iId;
		result.codeId = 0;
		result.bound = new inet.idl.TRect(Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
		result.type = 5;
		result.flags = 0;
		result.attrValues = data;
		
		return result;
	}

	/**
	 * Odczytuje numer księgi wieczystej dla działki.
	 * @param mapConfigId Identyfikator ustawień mapy.
	 * @param allotmentId Identyfikator działki.
	 * @return String
	 * @throws DBServerException
	 */
	@Override
	public String getRealStateRegister(int  mapConfigId, String allotmentId) throws DBServerException
	{
		try 
		{
			String result;
			
			// The Integra path needs the parcel's G5 identifier, while the older graphics path
			// takes the map object id directly.
			if (graphicsImpl.isGIIntegraServiceAvailable())
			{
				String allotmentIG5 = graphicsImpl.getG5Identifier(allotmentId);
				
				result = getRealStateRegisterNew(mapConfigId, allotmentIG5);
			}
			else
			{
				result = graphicsImpl.getRealStateRegisterOld(mapConfigId, allotmentId);
			}
		
			return result;
		} 
		catch (ServerException se) 
		{
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd czytania numeru księgi wieczystej");
		}
	}
	
	/**
	 * Looks up the documents of the land-register kind attached to the parcel and returns the
	 * signature of the first one. The kind id comes from getRealStateRegisterIID; if that lookup
	 * found nothing, the filter is sent with "-1".
	 */
	private String getRealStateRegisterNew (int mapConfigId, String allotmentIG5) throws DBServerException
	{
		try 
		{
			String result=null;
			
			int kwIID = getRealStateRegisterIID ();
			
			String teryt = dataSource.getTERYT(mapConfigId);
					
			StringStringItem[][] getData = new StringStringItem[2][];
			getData[0] = new StringStringItem[1];
			getData[0][0] = new StringStringItem("FUNCTION", "lookForDocument");
			
			getData[1] = new StringStringItem[3];
			getData[1][0] = new StringStringItem("IID", "");
			getData[1][1] = new StringStringItem("SYGNATURA", "");
			getData[1][2] = new StringStringItem("DATA_DOKUMNETU", "");
			
			StringStringItem[][] inFilter = new StringStringItem[1] [];
			inFilter[0] = new StringStringItem[3];
			inFilter[0][0] = new StringStringItem("RODZAJ", String.valueOf(kwIID));
			inFilter[0][1] = new StringStringItem("G5IDD", allotmentIG5);
			inFilter[0][2] = new StringStringItem("TERYT", teryt);
			
			StringStringItem[][] queryResult = integraWrapper.getData(inFilter, getData);
			// An empty result yields "", but a first row that lacks SYGNATURA yields null from
			// getByKey.
			if (queryResult.length>0)
			{
				result = getByKey (queryResult[0], "SYGNATURA");
			}
			else
			{
				result = "";
			}
				
			return result;
		} 
		catch (ServerException se) 
		{
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e);
		}
	}

	/**
	 * Odczytuje informację o wszystkich właścicielach i władających.
	 * @param mapConfigId Identyfikator ustawień mapy.
	 * @param allotmentId Identyfikator działki.
	 * @return OwnerInfo[] 
	 * @throws DBServerException
	 */
	@Override
	public OwnerInfo[] getOwnerInfo(int  mapConfigId, String allotmentId) throws DBServerException
	{
		try 
		{
			OwnerInfo[] result;
			
			if (graphicsImpl.isGIIntegraServiceAvailable())
			{
				String allotmentIG5 = graphicsImpl.getG5Identifier(allotmentId);
				
				result = getOwnerInfoNew(mapConfigId, allotmentIG5);
			}
			else
			{
				result = getOwnerInfoOld(mapConfigId, allotmentId);
			}
		
			return result;
		} 
		catch (ServerException se) 
		{
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e);
		}
	}
	
	/**
	 * Lists every subject linked to the parcel in the map config's area. Each row becomes one
	 * OwnerInfo, and a missing column becomes "" rather than null.
	 */
	public OwnerInfo[] getOwnerInfoNew (int mapConfigId, String allotmentIG5) throws ServerException
	{
		try 
		{
			String teryt = dataSource.getTERYT(mapConfigId);
			
			StringStringItem[][] getData = new StringStringItem[3][];
			getData[0] = new StringStringItem[1];
			getData[0][0] = new StringStringItem("FUNCTION", "lookForSubject");
			
			getData[1] = new StringStringItem[9];
			getData[1][0] = new StringStringItem("IID", "");
			getData[1][1] = new StringStringItem("CHARWLAD", "");
			getData[1][2] = new StringStringItem("WYRGR", "");
			getData[1][3] = new StringStringItem("UDZIAL", "");
			getData[1][4] = new StringStringItem("GRUPAREJ", "");
			getData[1][5] = new StringStringItem("NAZWAOPIS", "");
			getData[1][6] = new StringStringItem("ADRES", "");
			getData[1][7] = new StringStringItem("STATUSOSOPIS", "");
			getData[1][8] = new StringStringItem("NAZWAGRUPY", "");
			
			StringStringItem[][] inFilter = new StringStringItem[1] [];
			inFilter[0] = new StringStringItem[2];
			inFilter[0][0] = new StringStringItem("G5IDD", allotmentIG5);
			inFilter[0][1] = new StringStringItem("TERYT", teryt);
			
			StringStringItem[][] queryResult = integraWrapper.getData(inFilter, getData);
			OwnerInfo[] result = new OwnerInfo[queryResult.length];
			
			for (int i=0; i<queryResult.length; i++)
			{
				result[i] = new OwnerInfo();
				
				result[i].kind = getByKey(queryResult[i], "CHARWLAD", "");
				// Integra supplies no auxiliary kind or part, so these are always empty strings.
				result[i].auxKind = "";
				result[i].auxPart = "";
				result[i].group = getByKey(queryResult[i], "WYRGR", "");
				result[i].part = getByKey(queryResult[i], "UDZIAL", "");
				
				result[i].registerGoup = getByKey(queryResult[i], "GRUPAREJ", "");
				result[i].name = getByKey(queryResult[i], "NAZWAOPIS", "");
				result[i].address = getByKey(queryResult[i], "ADRES", "");
				result[i].status = getByKey(queryResult[i], "STATUSOSOPIS", "");
				result[i].groupName = getByKey(queryResult[i], "NAZWAGRUPY", "");
				
			}
				
			return result;
		}
		catch (ServerException se) 
		{
			// Rethrown as is so the caller keeps the original message and code instead of getting
			// the generic text below.
			throw se;
		} 
		catch (Exception e) 
		{
			throw new ServerException (e, "Błąd pobierania informacji o właścicielach/władających");
		}
	}

	public OwnerInfo[] getOwnerInfoOld (int mapConfigId, String allotmentId) throws ServerException
	{
		try
		{
			// The GET_OWNER event is recorded before the report runs, so it is logged even when
			// the lookup then fails.
			session.insertEvent(EventDef.GET_OWNER, null);
			
			OnlineRaport raport = new OnlineRaport();
			// The report needs the data source and map config set before getOwnerInfo is called on
			// it.
			raport.setDataSource (dataSource, mapConfigId);
			
			List<OwnerInfo> tmpResult = raport.getOwnerInfo(GeometrySource.stringToObjectId(allotmentId));
			
			OwnerInfo[] result = tmpResult.toArray(new OwnerInfo[0]);
			
			return result;
		}
		catch (ServerException se) 
		{
			throw se;
		} 
		catch (Exception e) 
		{
			throw new ServerException (e, "Błąd pobierania informacji o właścicielach/władających");
		}
	}
	
	/**
	 * Dla podanego właściciela pobiera listę działek, na które ten właściciel jest wpisany.
	 * @param mapConfigId Identyfikator mapy.
	 * @param ownerIdString Identyfikator właściciela.
	 * @param manager Flaga mówiąca, czy właściciel jest zarządca(true) czy właścicielem(false).
	 * @return Tablica działek dla właściciela.
	 * @throws DBServerException
	 */
	@Override
	public TObjectInfo[] getAllotmentForOwner(int mapConfigId, String ownerIdString, boolean manager) throws DBServerException
	{
		try 
		{
			TObjectInfo[] result;
			
			if (graphicsImpl.isGIIntegraServiceAvailable())
			{
				result = getAllotmentForOwnerNew(mapConfigId, ownerIdString, manager);
			}
			else
			{
				result = getAllotmentForOwnerOld(mapConfigId, ownerIdString, manager);
			}
		
			return result;
		}
		catch (ServerException se) 
		{
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e, "Błąd odczytu informacji o działkach dla właściciela");
		}
	}
	
	/**
	 * Asks Integra for the parcels of an owner given by IID. Each returned row goes through
	 * toObjectInfo, so it must carry a RECORD value.
	 */
	public TObjectInfo[] getAllotmentForOwnerNew (int mapConfigId, String ownerIdString, boolean manager) throws ServerException
	{
		try 
		{
			String teryt = dataSource.getTERYT(mapConfigId);
			
			StringStringItem[][] getData = new StringStringItem[3][];
			getData[0] = new StringStringItem[1];
			getData[0][0] = new StringStringItem("FUNCTION", "lookForAllotment");
			
			getData[1] = new StringStringItem[2];
			getData[1][0] = new StringStringItem("IID", "");
			getData[1][1] = new StringStringItem("G5IDD", "");
			
			// Two filter rows with the same IID and TERYT, one for record type OSF and one for
			// INS, so the id is looked up as both a person and an institution.
			StringStringItem[][] inFilter = new StringStringItem[2][];
			inFilter[0] = new StringStringItem[3];
			inFilter[0][0] = new StringStringItem("RECORD", "OSF");
			inFilter[0][1] = new StringStringItem("IID", ownerIdString);
			inFilter[0][2] = new StringStringItem("TERYT", teryt);
			
			inFilter[1] = new StringStringItem[3];
			inFilter[1][0] = new StringStringItem("RECORD", "INS");
			inFilter[1][1] = new StringStringItem("IID", ownerIdString);
			inFilter[1][2] = new StringStringItem("TERYT", teryt);
			
			StringStringItem[][] queryResult = integraWrapper.getData(inFilter, getData);
			TObjectInfo[] result = new TObjectInfo[queryResult.length];
			for (int i=0; i<queryResult.length; i++)
			{
				result[i] = toObjectInfo (mapConfigId, queryResult[i]);
			}
				
			return result;
		}
		catch (ServerException se) 
		{
			throw se;
		} 
		catch (Exception e) 
		{
			throw new ServerException (e, "Błąd pobierania informacji o właścicielach/władających");
		}
	}
	
	/**
	 * Gets the owner's parcel list from the report code, drops entries whose allotmentId is 0 and
	 * fetches graphics info for the rest.
	 */
	public TObjectInfo[] getAllotmentForOwnerOld (int mapConfigId, String ownerIdString, boolean manager) throws ServerException
	{
		try
		{
			int mapId = dataSource.getMapId(mapConfigId);
			int ownerId = GeometrySource.stringToObjectId(ownerIdString);
			
			List<AbstractRaport.AllotmentPartEntry> ids = raportImpl.getAllotmentList (mapId, ownerId, manager);
			
			int filled = AbstractRaport.countAllotmentFilled(ids);
	
			// The array is sized by countAllotmentFilled, so that count must equal the number of
			// non-zero ids below. Example: ids 7, 0, 9 give filled 2 and tmpIds {7, 9}.
			int[] tmpIds = new int[filled];
			
			int j = 0;
			
			for (int i = 0; i < ids.size(); i++) 
			{
				int id = ids.get(i).allotmentId;
				if (id != 0) {
					tmpIds[j] = id;
					++j;
				}
			}
			
			TObjectInfo[] result = graphicsImpl.getObjectsInfo(tmpIds, null);
			
			return result;
		}
		catch (ServerException se) 
		{
			throw se;
		} 
		catch (Exception e) 
		{
			throw new ServerException (e, "Błąd odczytu informacji o działkach dla właściciela");
		}
	}
	
	/**
	 * Pobiera wartości słownika.
	 * @param name Nazwa słownika (funkcja GI Integra).
	 * @return Tablica identyfikowalnych obiektów (id, tekst).
	 * @throws DBServerException
	 */
	@Override
	public IdentifableItem[] getDictionary(String name) throws DBServerException
	{
		try 
		{
			// The name is passed straight through as the Integra function, always read with the
			// IID and OPIS columns.
			IdentifableItem[] result = getDictionary(name, "IID", "OPIS");
			
			return result;
		} 
		catch (ServerException se) 
		{
			throw se.toDBServerException();
		} 
		catch (Exception e) 
		{
			throw ServerException.toDBServerException(e);
		}
	}
	
	/**
	 * Returns null when the key is absent.
	 */
	public static String getByKey (StringStringItem[] data, String key)
	{
		return getByKey(data, key, null);
	}
	
	/**
	 * Linear scan comparing keys exactly; the first matching pair wins. Example: for pairs (A,1),
	 * (B,2), (A,3), key "A" gives "1" and key "C" gives defaultValue.
	 */
	public static String getByKey (StringStringItem[] data, String key, String defaultValue)
	{
		String result = defaultValue;
		
		for (int i=0; i<data.length; i++)
			if (data[i].key.equals(key))
			{
				result = data[i].value;
				break;
			}
		
		return result;
	}
}
