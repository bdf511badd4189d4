/*
 * Reads object rows from the DataSource, either by boundary or by object id, and returns them as
 * TResultObject lists or as one packed byte stream. Both forms use the same column layout: 1
 * object id, 2 name, 3 code id, 4 geometry type, 5–8 bounding box, and 9–13 byte blobs.
 * getObjectsByBoundary and getObjectsById share extractObjectData. For each row it takes the
 * attribute names listed in the boundary whose codeId matches and fills attrValues through the
 * data source tools. getStreamedObjectsByBoundary writes the same fields straight into a
 * PackedOutputStream, with each blob prefixed by its length.
 */
package inet.server.geom;

import gim.stream.PackedOutputStream;

import inet.idl.StringStringItem;
import inet.idl.TCodeBoundary;
import inet.idl.TResultObject;
import inet.server.DataSource;
import inet.server.ServerException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * implementuje pobieranie geometrii obiektów z bazy danych wyspecjalizowanej dla systemu Inet
 * 
 */
public class InetGeometrySource extends GeometrySource {
	
	private final static Logger log = Logger.getLogger(InetGeometrySource.class.getPackage().getName());
	
    /**
     * do bazy
     */
    private DataSource dataSource; 


	/**
	 * The stored data source serves both the row queries and the per-object attribute lookups in
	 * extractObjectAttributes.
	 */
	protected InetGeometrySource(DataSource dataSource) {
		this.dataSource = dataSource;
	}


	/* (non-Javadoc)
	 * @see inet.server.geom.GeometrySource#getFlag()
	 */
	@Override
	public int getFlag() {
		return GI_INET_SOURCE_FLAG;
	}

    /* (non-Javadoc)
	 * @see inet.server.geom.GeometrySource#getObjectsByBoundary(int, inet.idl.TCodeBoundary[])
	 */
	@Override
	public List<TResultObject> getObjectsByBoundary(int idConfig, TCodeBoundary[] bnds) throws ServerException
    {
		log.info("getObjectsByBoundary()");
        try {
            // The result set may be null; extractObjectData then returns an empty list and the
            // close is skipped.
            ResultSet rs = dataSource.selectObjectsByBoundary(idConfig,bnds);
            List<TResultObject> result =  extractObjectData(rs, bnds);
            if (rs != null)
            {
            	rs.close();
            }
            return result;
        }
        catch (SQLException sqle) {
            // SQL errors are wrapped with a message, while a ServerException from the data source
            // is passed on unchanged.
            throw new ServerException(sqle,"Błąd czytania geometrii obiektów po obszarze z bazy danych");
        }
        catch (ServerException se){
            throw se;
        }
    }
	
    /* (non-Javadoc)
	 * @see inet.server.geom.GeometrySource#getObjectsById(int, int, int, int)
	 */
	@Override
	public TResultObject getObjectsById(int idConfig, int codeId, int codeType, int objectId) throws ServerException
    {
	    try {
            ResultSet rs = dataSource.selectObjectsById(idConfig, codeId, codeType, objectId);
            // An empty boundary array means getAttributesSet finds no match, so objects read by id
            // keep their zero-length attrValues.
            List<TResultObject> tmpResult = extractObjectData(rs, new TCodeBoundary[0]);
            rs.close();
            // Only the first row is returned, and null when the query gives no rows.
            return tmpResult.size()>0?tmpResult.get(0):null;
	    }
	    catch (SQLException sqle){
	        throw new ServerException(sqle,"Błąd czytania geometrii obiektów po identyfikatorze z bazy danych");
	    }
	    catch (ServerException se) {
	        throw se;
	    }
    }
    
    
    /**
     * Z przekazanego rezultatu odczytuje dane o obiektach, ale jako tablicę obiektów, a nie jako tablicę bajtów, jak by to było wtedy jak by dane były wysyłane, a nie zwracane.
     * 
     * @param rs
     * @param bnds
     * @return
     * @throws SQLException
     * @throws ServerException
     */
    private List<TResultObject> extractObjectData(ResultSet rs, TCodeBoundary[] bnds) throws SQLException, ServerException
    {
    	//Tablica wyników
        List<TResultObject> arrResGeom = new ArrayList<TResultObject>();
        
        // One shared empty array stands in for every null blob, so TResultObject never receives a
        // null byte array.
        byte[] emptyBytes = new byte[0];
        byte[] symbols, geometry, edges, hatches, descriptions;
        int objectId, codeId;
        TResultObject resultObject;
        // A null result set ends the loop at once and yields an empty list.
        while (rs != null && rs.next()){
            geometry = rs.getBytes(9);                              //geometria
            if (geometry == null) geometry = emptyBytes;
            edges = rs.getBytes(10);                                //geometria granic obszarów wielobocznych
            if (edges == null) edges = emptyBytes;
            hatches = rs.getBytes(11);                              //dane wypełnienia obszarów
            if (hatches == null) hatches = emptyBytes;
            symbols = rs.getBytes(12);                              //symbole
            if (symbols == null) symbols = emptyBytes;
            descriptions = rs.getBytes(13);                         //opisy
            if (descriptions == null) descriptions = emptyBytes;
            // objectId is kept in a local because it is needed twice: for the string id and for
            // the attribute lookups.
            objectId = rs.getInt(1);								//identyfikator obiektu
            codeId = rs.getInt(3);									//identyfikator symbolu/codu
            resultObject = new TResultObject(								//konstruktor obiektu idl
            				objectIdToString(objectId),				//identyfikator obiektu
            										rs.getString(2),		//nazwa obiektu
            										codeId,		//identyfikator symbolu/codu
            										rs.getInt(4),			//typ geometrii
            												rs.getDouble(5),		//x1 obwiedni
            												rs.getDouble(6),		//y1 obwiedni
            														rs.getDouble(7),		//x2 obwiedni
            														rs.getDouble(8),		//y2 obwiedni
            				geometry, 	   
            				edges,
            				hatches,
            				symbols,
            				descriptions,
            			    new StringStringItem[0]);				// tablica par atrybut-wartosc

            
            // Extra attributes are read only when the matching boundary lists at least one name;
            // otherwise attrValues stays the empty array passed to the constructor.
            String[] auxAttributes = getAttributesSet(codeId, bnds);
            if(auxAttributes!=null && auxAttributes.length>0){
            	extractObjectAttributes(objectId, resultObject, auxAttributes);
            }
            arrResGeom.add(resultObject);
        }
        return arrResGeom;
    }
    
/**
 * odczytuje atrybuty :area ig5 FNB
 * tutaj upraszczamy i do obiektu który zawiera informację o atrybutach dopisujemy wartości atrybutów
 * 
 * @param objectId
 * @param resultObject
 * @param auxAttributes
 * @throws ServerException
 */
	private void extractObjectAttributes(int objectId, TResultObject resultObject, String[] auxAttributes) throws ServerException {
		// The array has one slot per requested name, filled at the same index, so the output order
		// follows the request; for example, {"area","X"} gives [area→value of "_geodesy_area",
		// X→value of "X"].
		resultObject.attrValues = new StringStringItem[auxAttributes.length];
		for(int index =0; index<auxAttributes.length; index++){
		   	String attribute = auxAttributes[index];
		   	// Three names are special-cased: "area" reads the stored attribute "_geodesy_area",
		   	// while "ig5" and "FNB" read "IG5" and "FNB" with "" in place of "-" as the third
		   	// argument.
		   	if(attribute.equals("area")){
		   		String area = dataSource.getDataSourceTools().getObjectAttrValue(objectId,"_geodesy_area", "-", null, true);
		   		resultObject.attrValues[index]=new StringStringItem(attribute, area);
		   	}else if(attribute.equals("ig5")){
		   		String ig5 = dataSource.getDataSourceTools().getObjectAttrValue(objectId,"IG5", "", null, true);
		   		resultObject.attrValues[index]=new StringStringItem(attribute, ig5);		   		
		   	}else if(attribute.equals("FNB")) {
		   		String fnb = dataSource.getDataSourceTools().getObjectAttrValue(objectId,"FNB", "", null, true);
		   		resultObject.attrValues[index]=new StringStringItem(attribute, fnb);		   		
		   	} else {
		   		String attrData = dataSource.getDataSourceTools().getObjectAttrValue(objectId,attribute, "-", null, true);
		   		// Only in this general branch is a null lookup replaced by a placeholder
		   		// containing the attribute name, so the pair always has a value.
		   		resultObject.attrValues[index]=new StringStringItem(attribute, attrData!=null?attrData:"<nieznany atrybut:"+attribute+">");
		   	}

		}
		
	}

	/**
	 * pobiera tablicę atrybutów dla danego ceda
	 * 
	 * @param codeId
	 * @param bnds
	 * @return
	 */
	private String[] getAttributesSet(int codeId, TCodeBoundary[] bnds) {
		
		String[] result = null;
		// This is a linear scan in which the first boundary with the code wins; later duplicates
		// of the same codeId are ignored.
		for(int index =0; index<bnds.length; index++)
			if(bnds[index].codeId==codeId){
				result = bnds[index].auxAttrs;
				break;
			}
			
		return result;
	}
    
    
    /* (non-Javadoc)
	 * @see inet.server.geom.GeometrySource#getStreamedObjectsByBoundary(int, inet.idl.TCodeBoundary[])
	 */
	@Override
	public byte[] getStreamedObjectsByBoundary(int idConfig, TCodeBoundary[] bnds) throws ServerException
    {
        // The method returns this empty array when no rows are written.
        byte[] res = new byte[0]; 
        byte[] symbols, geometry, edges, hatches, descriptions;
        try 
        {
            ResultSet rs = dataSource.selectObjectsByBoundary(idConfig, bnds);
            PackedOutputStream out = new PackedOutputStream();
            while (rs != null && rs.next())
            {
        		// The order of each record matters to whoever reads the stream: two UTF strings,
        		// two ints, four doubles, then five blocks of length plus bytes, in column order 9
        		// to 13.
        		out.writeUTF(objectIdToString(rs.getInt(1)));	//identyfikator obiektu

                out.writeUTF(rs.getString(2));		//nazwa obiektu
        		out.writeInt(rs.getInt(3));				//identyfikator symbolu/codu
        		out.writeInt(rs.getInt(4));				//typ geometrii
        		out.writeDouble(rs.getDouble(5));		//x1 obwiedni 
        		out.writeDouble(rs.getDouble(6));		//y1 obwiedni
        		out.writeDouble(rs.getDouble(7));		//x2 obwiedni
        		out.writeDouble(rs.getDouble(8));		//y2 obwiedni
        		
        		geometry = rs.getBytes(9);				//geometria
        		// A null blob is written as length 0 with no bytes, so in the stream it looks the
        		// same as an empty blob; a reader always finds a length int at this position.
        		if (geometry != null)
        		{
        		    out.writeInt(geometry.length);
        		    out.write(geometry,0,geometry.length);
        		}
        		else
        		    out.writeInt(0);
        		
        	
    		    edges = rs.getBytes(10);				//geometria granic obszarów wielobocznych
        		if (edges != null) 
        		{
        		    out.writeInt(edges.length);
        		    out.write(edges,0,edges.length);
        		}
        		else
        		    out.writeInt(0);
        		
        		hatches = rs.getBytes(11);				//dane wypełnienia obszarów
        		if (hatches != null) 
        		{
        		    out.writeInt(hatches.length);
        		    out.write(hatches,0,hatches.length);
        		}
        		else
        		    out.writeInt(0);
        		
        		symbols = rs.getBytes(12);				//symbole
        		if (symbols != null) 
        		{
        		    out.writeInt(symbols.length);
        		    out.write(symbols,0,symbols.length);
        		}
        		else
        		    out.writeInt(0);
        		
        		descriptions = rs.getBytes(13);			//opisy
        		if (descriptions != null)
        		{
        		    out.writeInt(descriptions.length);
        		    out.write(descriptions,0,descriptions.length);
        		}
        		else
        		    out.writeInt(0);
            }
            
            
            // The end marker is appended only when at least one record was written, so an empty
            // query returns a zero-length array rather than a stream holding only the marker.
            if (out.size()>0)
    		{
    			// The marker is written as a UTF string where the next record's id string would
    			// start.
    			out.writeUTF("-2147483648");     //koniec strumienia
                res = out.toByteArray();
    		}
            
            out.close();
            // Here the result set is closed through the data source instead of rs.close() as in
            // the other methods; this runs only on the normal path.
            dataSource.closeResultStatement(rs);
        } 
        catch (SQLException sqle) 
        {
            throw new ServerException(sqle,"Błąd odczyt geometrii obiektów z bazy danych");
        }
        catch (IOException ioe)
        {
            throw new ServerException(ioe,"Błąd strumienia podczas odczytu geometrii obiektów");
        }
        catch (ServerException se)
        {
            throw se;
        }
        return res;
    }

	@Override
	public DataSource getDataSource() {
		// Callers get the same data source instance that this class uses for its queries.
		return dataSource;
	}
	

 
}
