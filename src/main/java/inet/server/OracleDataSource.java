/*
 * Oracle Spatial data source that connects at construction and builds a single UNION ALL query
 * fetching a map's point, area and curve objects inside requested rectangles. It also prepares the
 * per-id bounding-box statements and the per-group code statement, which are kept in inherited
 * fields. createUnionBoundaryQuery first sorts the requested codes into buckets by geometry type
 * and rectangle, then writes one SELECT per bucket. Rectangle corners sent to the spatial operator
 * pass through doubleToFloat. closeResultStatement releases a result set together with the
 * statement that produced it.
 */
package inet.server;

import inet.common.db.Database;
import inet.common.db.DatabaseException;
import inet.common.geom.RectExt2D;
import inet.common.util.Toolkit;
import inet.idl.TCodeBoundary;
import inet.idl.TFlaggedBoundary;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OracleDataSource extends DataSource {
    /**
     * Named after the package; in this class it only records failures while closing result sets.
     */
    private static final Logger log = Logger.getLogger(OracleDataSource.class.getPackage().getName());

	/**
	 * Connects immediately, so a constructed object is ready for queries; a DatabaseException here
	 * becomes a ServerException and no object is returned.
	 */
	public OracleDataSource(SessionImpl session, Database database) throws ServerException {
	    super(session, database);
	    try {
			database.connect();
		} catch (DatabaseException de) {
			throw new ServerException(de);
		}
	}

	/**
	 * Returns the SQL text for all requested codes and rectangles, or an empty string when no
	 * entry has geometry type 1, 2, 3 or 5. Every SELECT yields the same 13 columns: id, name,
	 * code id, a literal type (5, 1, 3 or 2), four bounding values, geometry, then edges, hatches,
	 * symbols and descriptions.
	 */
	@Override
	protected String createUnionBoundaryQuery(int mapId, TCodeBoundary[] codeBoundaries) {
		String mapCond = "cMapId="+mapId;
		// Each list map pairs with a boundary map under the same key, Toolkit.hashCodeBoundary of
		// a rectangle. The list holds the codes asking for that rectangle, and the boundary map
		// keeps the rectangle itself so the SQL can be written from it.
		Map<Integer, List<TCodeBoundary>> boundariesMapPointsType = new HashMap<Integer, List<TCodeBoundary>>();
		Map<Integer, List<TCodeBoundary>> boundariesMapPointsInfo = new HashMap<Integer, List<TCodeBoundary>>();
		Map<Integer, List<TCodeBoundary>> boundariesMapCurves = new HashMap<Integer, List<TCodeBoundary>>();
		Map<Integer, List<TCodeBoundary>> boundariesMapAreas = new HashMap<Integer, List<TCodeBoundary>>();
		Map<Integer, TFlaggedBoundary> mapPointsTypeBoundary = new HashMap<Integer, TFlaggedBoundary>();
		Map<Integer, TFlaggedBoundary> mapPointsInfoBoundary = new HashMap<Integer, TFlaggedBoundary>();
		Map<Integer, TFlaggedBoundary> mapCurvesBoundary = new HashMap<Integer, TFlaggedBoundary>();
		Map<Integer, TFlaggedBoundary> mapAreasBoundary = new HashMap<Integer, TFlaggedBoundary>();
		// Each code is visited once; the type flags are reset per code so one code's type never
		// leaks into the next.
		for(int code=0;code<codeBoundaries.length;code++) {
			boolean isPointType = false;
			boolean isPointInfo = false;
			boolean isCurve = false;
			boolean isArea = false;
			TCodeBoundary codeBoundary = codeBoundaries[code];
			// Only 1, 5, 2 and 3 are handled; any other geomType leaves all four flags false, and
			// that code's rectangles are skipped.
			if(codeBoundary.geomType==1) {
				isPointType = true;
			} else
			if(codeBoundary.geomType==5) {
				isPointInfo = true;
			} else
			if(codeBoundary.geomType==2) {
				isCurve = true;
			} else
			if(codeBoundary.geomType==3) {
				isArea = true;
			}
			// Each rectangle of a code is bucketed on its own, so a code with two rectangles can
			// appear in two SELECTs.
			for(int boundary=0;boundary<codeBoundary.boundaries.length;boundary++) {
				TFlaggedBoundary boundaryCode = codeBoundary.boundaries[boundary];
				if(isPointType) {
					// The first code for a key starts a new list; a later code joins it unless
					// Toolkit.findOnList already finds its codeId there. Example: point-type codes
					// 7 and 9 both asking for rectangle R give one bucket R -> [7, 9] and one
					// SELECT.
					List<TCodeBoundary> list = boundariesMapPointsType.get(Toolkit.hashCodeBoundary(boundaryCode));
					if(list==null) {
						list = new ArrayList<TCodeBoundary>();
						list.add(codeBoundary);
						boundariesMapPointsType.put(Toolkit.hashCodeBoundary(boundaryCode), list);
						mapPointsTypeBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
					} else {
						if(Toolkit.findOnList(list, codeBoundary.codeId)==false) {
							list.add(codeBoundary);
							// The list is already stored under this key, so this put changes
							// nothing; the boundary put replaces the stored rectangle with the
							// current one.
							boundariesMapPointsType.put(Toolkit.hashCodeBoundary(boundaryCode), list);
							mapPointsTypeBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
						}
					}
				} else if(isPointInfo) {
					// Same bucketing as for point types, into the point-info maps.
					List<TCodeBoundary> list = boundariesMapPointsInfo.get(Toolkit.hashCodeBoundary(boundaryCode));
					if(list==null) {
						list = new ArrayList<TCodeBoundary>();
						list.add(codeBoundary);
						boundariesMapPointsInfo.put(Toolkit.hashCodeBoundary(boundaryCode), list);
						mapPointsInfoBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
					} else {
						if(Toolkit.findOnList(list, codeBoundary.codeId)==false) {
							list.add(codeBoundary);
							boundariesMapPointsInfo.put(Toolkit.hashCodeBoundary(boundaryCode), list);
							mapPointsInfoBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
						}
					}
				} else if(isCurve) {
					// Same bucketing, into the curve maps.
					List<TCodeBoundary> list = boundariesMapCurves.get(Toolkit.hashCodeBoundary(boundaryCode));
					if(list==null) {
						list = new ArrayList<TCodeBoundary>();
						list.add(codeBoundary);
						boundariesMapCurves.put(Toolkit.hashCodeBoundary(boundaryCode), list);
						mapCurvesBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
					} else {
						if(Toolkit.findOnList(list, codeBoundary.codeId)==false) {
							list.add(codeBoundary);
							boundariesMapCurves.put(Toolkit.hashCodeBoundary(boundaryCode), list);
							mapCurvesBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
						}
					}
				} else if(isArea) {
					// Same bucketing, into the area maps.
					List<TCodeBoundary> list = boundariesMapAreas.get(Toolkit.hashCodeBoundary(boundaryCode));
					if(list==null) {
						list = new ArrayList<TCodeBoundary>();
						list.add(codeBoundary);
						boundariesMapAreas.put(Toolkit.hashCodeBoundary(boundaryCode), list);
						mapAreasBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
					} else {
						if(Toolkit.findOnList(list, codeBoundary.codeId)==false) {
							list.add(codeBoundary);
							boundariesMapAreas.put(Toolkit.hashCodeBoundary(boundaryCode), list);
							mapAreasBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
						}
					}
				}
			}
		}
       // Point-info SELECTs come first, then point-type, area and curve ones; HashMap key order
       // decides the order within each type.
       String selPart = "";
       Set<Integer> boundariesPointsInfo = boundariesMapPointsInfo.keySet();
       Iterator<Integer> boundaryIteratorInfo = boundariesPointsInfo.iterator();
       while(boundaryIteratorInfo.hasNext()) {
           Integer boundaryCode = boundaryIteratorInfo.next();
           List<TCodeBoundary> list = boundariesMapPointsInfo.get(boundaryCode);
           TFlaggedBoundary boundary = mapPointsInfoBoundary.get(boundaryCode);
           List<Integer> listInteger = Toolkit.<TCodeBoundary, Integer>toIntegerList(list);
           // Turns the bucket's codes into a parenthesised, comma-separated list for the IN
           // clause, shaped like (7,9).
           String codes = Toolkit.createStringList(listInteger, ',', '(', ')');
           String tblFrom = "tblPoint p";
           String idxField = "cPoint";
           String mbrOper = "SDO_ANYINTERACT";
           selPart += "SELECT cId,cName,cCodeId,"+ 5 +",p.cPoint.sdo_point.x, p.cPoint.sdo_point.y,NULL, NULL,NULL,cEdges, cHatches, cSymbols, cDescriptions";
           selPart += " FROM " + tblFrom + " WHERE " + mapCond + " AND cCodeId in "+codes+" AND ";
           // A point matches when SDO_ANYINTERACT finds it touching the query rectangle, which is
           // written as an Oracle Spatial rectangle from (xMin, yMin) to (xMax, yMax) with each
           // corner clamped to float range.
           selPart += mbrOper+"("+ idxField+", SDO_GEOMETRY(2003, NULL, NULL, SDO_ELEM_INFO_ARRAY(1,1003,3), SDO_ORDINATE_ARRAY("+
       		doubleToFloat(boundary.xMin)+","+doubleToFloat(boundary.yMin)+","+
       		doubleToFloat(boundary.xMax)+","+doubleToFloat(boundary.yMax)+"))"+
           		   ") = 'TRUE'";
             // This separator only goes between SELECTs of the same type; the check before the
             // next type's loop joins the groups.
             if(boundaryIteratorInfo.hasNext()) {
                selPart += " UNION ALL ";
            }
        }
        Set<Integer> boundariesPointsType = boundariesMapPointsType.keySet();
        Iterator<Integer> boundaryIteratorType = boundariesPointsType.iterator();
        // Adds a bridge to the earlier types only when something is already written and this type
        // has at least one bucket, so no UNION ALL ever leads, trails or doubles.
        if(selPart.length()>0 && boundaryIteratorType.hasNext()) {
            selPart += " UNION ALL ";
        }
        while(boundaryIteratorType.hasNext()) {
            Integer boundaryCode = boundaryIteratorType.next();
            List<TCodeBoundary> list = boundariesMapPointsType.get(boundaryCode);
            TFlaggedBoundary boundary = mapPointsTypeBoundary.get(boundaryCode);
            List<Integer> listInteger = Toolkit.<TCodeBoundary, Integer>toIntegerList(list);
            String codes = Toolkit.createStringList(listInteger, ',', '(', ')');
            String tblFrom = "tblPoint p";
            String idxField = "cPoint";
            String mbrOper = "SDO_ANYINTERACT";
            // Same as the point-info SELECT except that the literal type column is 1, so rows from
            // the two point buckets differ in the fourth column.
            selPart += "SELECT cId,cName,cCodeId,"+ 1 +",p.cPoint.sdo_point.x, p.cPoint.sdo_point.y,NULL, NULL,NULL,cEdges, cHatches, cSymbols, cDescriptions";
            selPart += " FROM " + tblFrom + " WHERE " + mapCond + " AND cCodeId in "+codes+" AND ";
            selPart += mbrOper+"("+ idxField+", SDO_GEOMETRY(2003, NULL, NULL, SDO_ELEM_INFO_ARRAY(1,1003,3), SDO_ORDINATE_ARRAY("+
            		doubleToFloat(boundary.xMin)+","+doubleToFloat(boundary.yMin)+","+
            		doubleToFloat(boundary.xMax)+","+doubleToFloat(boundary.yMax)+"))"+
                		   ") = 'TRUE'";
            if(boundaryIteratorType.hasNext()) {
                selPart += " UNION ALL ";
            }
        }

        Set<Integer> boundariesArea = boundariesMapAreas.keySet();
        Iterator<Integer> boundaryIteratorArea = boundariesArea.iterator();
        if(selPart.length()>0 && boundaryIteratorArea.hasNext()) {
            selPart += " UNION ALL ";
        }
        while(boundaryIteratorArea.hasNext()) {
            Integer boundaryCode = boundaryIteratorArea.next();
            List<TCodeBoundary> list = boundariesMapAreas.get(boundaryCode);
            TFlaggedBoundary boundary = mapAreasBoundary.get(boundaryCode);
            List<Integer> listInteger = Toolkit.<TCodeBoundary, Integer>toIntegerList(list);
            String codes = Toolkit.createStringList(listInteger, ',', '(', ')');
            String tblFrom = "tblArea";
            String mbrOper = "SDO_ANYINTERACT";
            String idxField = "cBoundary";
            String hint = "";
            // Large windows get an index hint. With xMin 0 and xMax 3500, the width 3500 exceeds
            // 3000, so the hint is added; a 2000 by 2000 window gets none.
            if (boundary.xMax - boundary.xMin > 3000 || boundary.yMax - boundary.yMin > 3000) {
            	hint = "/*+ INDEX(tblArea IDXAREAMAPCODEBOUNDARY) */";
            }  
            // The hint, when set, sits right after SELECT, where Oracle reads optimizer hints; the
            // four bounding values come from getGeomOrdinate on cBoundary.
            selPart += "SELECT " + hint + " cId," +
            		"cName," +
            		"cCodeId," + 3 + "," +
            		"getGeomOrdinate(cBoundary,1),getGeomOrdinate(cBoundary,2)," +
                    "getGeomOrdinate(cBoundary,3),getGeomOrdinate(cBoundary,4)," +
                    "cGeometry,cEdges,cHatches,cSymbols,cDescriptions";
            selPart += " FROM " + tblFrom + " WHERE "+mapCond+" AND cCodeId in "+codes+" ";
            // Each edge flag adds a strict test on a stored bounding ordinate: 1 and 3 for x, 2
            // and 4 for y, the same order getGeometryPrepare reads. With flagS set, an area whose
            // lower y is at or below boundary.yMin is dropped even if it intersects the rectangle.
            // These tests use the raw double, not doubleToFloat.
            if((boundary.flag & RectExt2D.flagS)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,2)>" + boundary.yMin;
            }
            if((boundary.flag & RectExt2D.flagN)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,4)<" + boundary.yMax;
            }
            if((boundary.flag & RectExt2D.flagW)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,1)>" + boundary.xMin;
            }
            if((boundary.flag & RectExt2D.flagE)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,3)<" + boundary.xMax;
            }
            // The spatial test comes after the optional edge filters, so those filters and this
            // clause each begin with AND.
            selPart += " AND "+mbrOper+"("+ idxField+", SDO_GEOMETRY(2003, NULL, NULL, SDO_ELEM_INFO_ARRAY(1,1003,3), SDO_ORDINATE_ARRAY("+
            		doubleToFloat(boundary.xMin)+","+doubleToFloat(boundary.yMin)+","+
            		doubleToFloat(boundary.xMax)+","+doubleToFloat(boundary.yMax)+"))"+
                		   ") = 'TRUE'";
            if(boundaryIteratorArea.hasNext()) {
                selPart += " UNION ALL ";
            }
        }

        Set<Integer> boundariesCurve = boundariesMapCurves.keySet();
        Iterator<Integer> boundaryIteratorCurve = boundariesCurve.iterator();
        if(selPart.length()>0 && boundaryIteratorCurve.hasNext()) {
            selPart += " UNION ALL ";
        }
        while(boundaryIteratorCurve.hasNext()) {
            Integer boundaryCode = boundaryIteratorCurve.next();
            List<TCodeBoundary> list = boundariesMapCurves.get(boundaryCode);
            TFlaggedBoundary boundary = mapCurvesBoundary.get(boundaryCode);
            List<Integer> listInteger = Toolkit.<TCodeBoundary, Integer>toIntegerList(list);
            String codes = Toolkit.createStringList(listInteger, ',', '(', ')');
            String tblFrom = "tblCurve";
            String mbrOper = "SDO_ANYINTERACT";
            String idxField = "cBoundary";
            // Curves return their stored geometry only when cGeometryUsage is positive and NULL
            // otherwise, while areas always return cGeometry and points return NULL.
            selPart += "SELECT cId,cName,cCodeId,"+ 2 + ",getGeomOrdinate(cBoundary,1),getGeomOrdinate(cBoundary,2),getGeomOrdinate(cBoundary,3),getGeomOrdinate(cBoundary,4),CASE WHEN cGeometryUsage > 0 THEN cGeometry ELSE NULL END,cEdges,cHatches,cSymbols,cDescriptions";
            selPart += " FROM " + tblFrom + " WHERE "+mapCond+" AND cCodeId in "+codes+" ";
            // Same edge filtering as for areas.
            if((boundary.flag & RectExt2D.flagS)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,2)>" + boundary.yMin;
            }
            if((boundary.flag & RectExt2D.flagN)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,4)<" + boundary.yMax;
            }
            if((boundary.flag & RectExt2D.flagW)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,1)>" + boundary.xMin;
            }
            if((boundary.flag & RectExt2D.flagE)!=0) {
                selPart += " AND getGeomOrdinate(cBoundary,3)<" + boundary.xMax;
            }
            selPart += " AND "+mbrOper+"("+ idxField+", SDO_GEOMETRY(2003, NULL, NULL, SDO_ELEM_INFO_ARRAY(1,1003,3), SDO_ORDINATE_ARRAY("+
                     doubleToFloat(boundary.xMin)+","+doubleToFloat(boundary.yMin)+","+
                     doubleToFloat(boundary.xMax)+","+doubleToFloat(boundary.yMax)+"))"+
                		   ") = 'TRUE'";
            if(boundaryIteratorCurve.hasNext()) {
                selPart += " UNION ALL ";
            }
        }
        // The text is the bare union with no ordering, and it is empty when no bucket was filled.
        return selPart;
	}


	/**
	 * Prepares one id lookup per geometry type, stored under keys 1 (points), 2 (curves) and 3
	 * (areas) in the inherited currentGetGeometryStatement map. Each takes cId as its only
	 * parameter and returns xMin, xMax, yMin, yMax, so a point returns its x twice and its y
	 * twice. Type 5 gets no statement here.
	 */
	@Override
	public void getGeometryPrepare() throws ServerException {
        try {
            String queryVertex = "select p.cPoint.sdo_point.x,p.cPoint.sdo_point.x,p.cPoint.sdo_point.y,p.cPoint.sdo_point.y from tblPoint p where cId=?";
            String queryLine = "select getGeomOrdinate(cBoundary,1),getGeomOrdinate(cBoundary,3),getGeomOrdinate(cBoundary,2),getGeomOrdinate(cBoundary,4) from tblCurve where cId=?";
            String queryArea = "select getGeomOrdinate(cBoundary,1),getGeomOrdinate(cBoundary,3),getGeomOrdinate(cBoundary,2),getGeomOrdinate(cBoundary,4) from tblArea where cId=?";
            currentGetGeometryStatement.put(new Integer(1), database.prepareQuery(queryVertex));
            currentGetGeometryStatement.put(new Integer(2), database.prepareQuery(queryLine));
            currentGetGeometryStatement.put(new Integer(3), database.prepareQuery(queryArea));
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch (Exception e) {
            // Any other exception is wrapped as well, with a fixed message, so callers only ever
            // see ServerException.
            throw new ServerException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Prepares the code query for one group: c.c_group_id stays the single parameter, while
	 * mapConfigId and the session's user id are written into the text, and the result replaces
	 * currentGetCodesStatement. Left outer joins keep codes without configuration rows, with null
	 * config columns. The rights joins keep only codes on which the user's group holds a type-4
	 * right, and DISTINCT drops rows repeated by the joins.
	 */
	@Override
	public void getCodesPrepare(int mapConfigId) throws ServerException {
		try {
            String query = "select distinct c.c_id, c.c_flags, c.c_name, c.c_desc, c.c_type, cc.c_color, cc.c_hierarchy, c.c_zoom, cc.c_line_width, c.c_def_attribute_id, c.c_order\n" 
            + "   from CodeTbl c left outer join CodeConfigTbl cc on c.c_id=cc.c_code_id \n"
            + "      left outer join CodeMapTbl cm on c.c_id=cm.c_code_id \n"
            + "      left outer join MapTbl m on m.c_id=cm.c_map_id \n"
            + "      left outer join MapConfigTbl mct on cc.c_configuration_id=mct.c_configuration_id and mct.c_id =" 
            + mapConfigId + " and m.c_id = mct.c_map_id \n"
            + "      left outer join ConfigurationTbl ct on ct.c_id = mct.c_configuration_id, \n"
            + "      UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r\n"
            + "    where c.c_group_id=? and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n"
            + "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id\n"
            + "      and r.c_instance_id=c.c_id and r.c_instance_type=" + 4 + "\n"
            + "    order by c.c_order";
            currentGetCodesStatement = database.prepareQuery(query);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch (Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Clamps to ±Float.MAX_VALUE before narrowing, so 1e40 becomes the largest float instead of
	 * the Infinity a plain cast would give; NaN still casts to NaN.
	 */
	public static float doubleToFloat(double value) {
		if(value>Float.MAX_VALUE) {
			return Float.MAX_VALUE;
		}
		if(value<-Float.MAX_VALUE) {
			return -Float.MAX_VALUE;
		}
		return (float)value;
	}

    
	/**
	 * Makes an SQL string literal by wrapping input in single quotes and doubling every quote
	 * inside, so O'Brien becomes 'O''Brien'; null gives the unquoted keyword null.
	 */
	@Override
	protected String normalizeString(String input) {
        StringBuffer result = new StringBuffer();
        if(input!=null) {
            result.append('\'');
            result.append(input);
            // Scanning starts at 1 to skip the opening quote, and the closing quote is appended
            // only after the loop, so neither is doubled; index++ after an insert steps past the
            // pair just formed.
            for(int index=1;index<result.length();index++) {
                if(result.charAt(index)=='\'') {
                    result.insert(index,'\'');
                    index++;
                }
            }
            result.append('\'');
        } else {
            result.append("null");
        }
        return result.toString();
    }
	
	/**
	 * Any SQLException is logged at CONFIG level and not rethrown; if rs.close() throws,
	 * statement.close() is not reached.
	 */
	@Override
	public void closeResultStatement(ResultSet rs) {
        try {
            // the statement has to be fetched before the result set is closed
            Statement statement = rs.getStatement();
            rs.close();
            statement.close();
        } catch(SQLException e) {
            log.log(Level.CONFIG, "Błąd zamykania ResultSet-a", e);
        }
    }
}
