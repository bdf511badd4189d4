/*
 * Answers boundary queries by fetching objects from a GiMapServersFacade and turning them into
 * TResultObject records. getObjectsByBoundary first sorts the requested codes into four kinds by
 * geometry type (info points, type points, curves, areas), grouped within each kind by boundary.
 * It then sends one Configuration per boundary group to the facade and retags what comes back with
 * its geometry type number. Finally it streams vertices, edges, hatches, symbols and texts into
 * byte arrays. The facade and the map configurations are static and built by the first constructor
 * call only, so every later instance shares them; ViewDefinitionsImpl lets the Edge, Hatch and
 * Symbol streams turn style names into numeric ids cached in DataSourceTools.
 */
package inet.server.geom;

import gim.graph.AreaExt2D;
import gim.graph.CurveExt2D;
import gim.stream.BaseOutputStream;

import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.impexp.giv.ViewDefinitions;
import inet.common.util.CommonException;
import inet.common.util.Toolkit;
import inet.eservice.impexp.GeoInfoObject;
import inet.idl.StringStringItem;
import inet.idl.TCodeBoundary;
import inet.idl.TFlaggedBoundary;
import inet.idl.TResultObject;
import inet.server.DataSource;
import inet.server.DataSourceTools;
import inet.server.ServerException;
import inet.server.gigraphics.EdiType;
import inet.server.gigraphics.GIMapConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class GIMapGeometrySource extends GeometrySource {

    private static final Logger log = Logger.getLogger(GIMapGeometrySource.class.getPackage().getName());

    private DataSource dataSource;

    private DataSourceTools dataSourceTools;

    /**
     * Shared by all instances; created once, from the first DataSource's map configurations, and
     * never replaced afterwards.
     */
    private static GiMapServersFacade giMapServersFacade = null;

    /**
     * Map configurations by id, loaded together with the facade; an instance built later on
     * another DataSource still reads these.
     */
    private static Map<Integer, GIMapConfig> mapConfigs = null;

    /**
     * Passed to Edge, Hatch and Symbol createStream so style names in an object become ids through
     * this instance's DataSource.
     */
    private ViewDefinitions viewDefinitions = null;

    protected GIMapGeometrySource(String date, DataSource dataSource) throws ServerException {
            this.dataSource = dataSource;
            // The null check is on a static field, so only the first construction loads
            // configurations and builds the facade.
            if (giMapServersFacade == null) {
                    mapConfigs = dataSource.getMapsConfigurations();
                    giMapServersFacade = new GiMapServersFacade(mapConfigs);
            }
            // Runs on every construction, not only the first, before the tools and view
            // definitions are taken from the same DataSource.
            this.dataSource.initializePreparedStatements();
            dataSourceTools = dataSource.getDataSourceTools();
            viewDefinitions = new ViewDefinitionsImpl(dataSource);
    }



    @Override
    public int getFlag() {
            return GeometrySource.GI_MAPA_SOURCE_FLAG;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<TResultObject> getObjectsByBoundary(int mapConfigId, TCodeBoundary[] codeBoundaries) throws ServerException {
            // Only objects carrying both an external id and a code name reach this list.
            List<TResultObject> arrResGeom = new ArrayList<TResultObject>();

            // Raw facade results of all four kinds, each already retagged with its geometry type
            // number.
            List<GeoInfoObject> ediObjects = new ArrayList<GeoInfoObject>();

            // For each geometry kind two maps share one key, Toolkit.hashCodeBoundary of a
            // boundary: one lists the distinct codes wanted in that boundary, the other keeps the
            // boundary to send. Boundaries with equal hashes fall into one group.
            Map<Integer,List<TCodeBoundary>> boundariesMapPointsType = new HashMap<Integer,List<TCodeBoundary>>();
            Map<Integer,List<TCodeBoundary>> boundariesMapPointsInfo = new HashMap<Integer,List<TCodeBoundary>>();

            Map<Integer,List<TCodeBoundary>> boundariesMapCurves = new HashMap<Integer,List<TCodeBoundary>>();
            Map<Integer,List<TCodeBoundary>> boundariesMapAreas = new HashMap<Integer,List<TCodeBoundary>>();

            // The boundary stored under a key is the last one whose code joined that group; a
            // duplicate code leaves it as it was.
            Map<Integer,TFlaggedBoundary> mapPointsTypeBoundary = new HashMap<Integer,TFlaggedBoundary>();
            Map<Integer,TFlaggedBoundary> mapPointsInfoBoundary = new HashMap<Integer,TFlaggedBoundary>();

            Map<Integer,TFlaggedBoundary> mapCurvesBoundary = new HashMap<Integer,TFlaggedBoundary>();
            Map<Integer,TFlaggedBoundary> mapAreasBoundary = new HashMap<Integer,TFlaggedBoundary>();

            /*--podzial kodow na punktowe typu obiektu, powierzchniowce, liniowe i punktowe informacyjne*/
            for (int code=0;code<codeBoundaries.length;code++){
                    // Exactly one flag is set for geomType 1, 5, 2 or 3; any other value leaves
                    // all four false, so that code's boundaries are filed nowhere. Example:
                    // geomType 5 with two boundaries puts the code into two info point groups, or
                    // into one if both boundaries hash alike.
                    boolean isPointType = false;
                    boolean isPointInfo = false;
                    boolean isCurve = false;
                    boolean isArea = false;
                    TCodeBoundary codeBoundary = codeBoundaries[code];
                    if (codeBoundary.geomType==1) {
                            isPointType = true;
                    } else if (codeBoundary.geomType==5) {
                            isPointInfo = true;
                    } else if (codeBoundary.geomType==2) {
                            isCurve = true;
                    } else if (codeBoundary.geomType==3) {
                            isArea = true;
                    }
                    // Each boundary of the code is filed under its hash key; a new key starts a
                    // list holding this code, an existing key gets the code only if no entry has
                    // the same codeId.
                    for (int boundary=0;boundary<codeBoundary.boundaries.length;boundary++){
                            TFlaggedBoundary boundaryCode = codeBoundary.boundaries[boundary];
                            if (isPointType){
                                    List<TCodeBoundary> list = boundariesMapPointsType.get(Toolkit.hashCodeBoundary(boundaryCode));
                                    if (list == null) {
                                            list = new ArrayList<TCodeBoundary>();
                                            list.add(codeBoundary);
                                            boundariesMapPointsType.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                            mapPointsTypeBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                    } else {
                                            // findOnList keeps a code from appearing twice in one
                                            // group when two of its boundaries hash alike or when
                                            // codeBoundaries repeats a codeId.
                                            if(!findOnList(list, codeBoundary.codeId)){
                                                    list.add(codeBoundary);
                                                    boundariesMapPointsType.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                                    mapPointsTypeBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                            }
                                    }
                            } else if (isPointInfo){
                                    // Info points are filed exactly as type points, into their own
                                    // pair of maps.
                                    List<TCodeBoundary> list = boundariesMapPointsInfo.get(Toolkit.hashCodeBoundary(boundaryCode));
                                    if (list == null) {
                                            list = new ArrayList<TCodeBoundary>();
                                            list.add(codeBoundary);
                                            boundariesMapPointsInfo.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                            mapPointsInfoBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                    } else {
                                            if(!findOnList(list, codeBoundary.codeId)){
                                                    list.add(codeBoundary);
                                                    boundariesMapPointsInfo.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                                    mapPointsInfoBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                            }
                                    }
                            } else if (isCurve){
                                    // Curves are filed the same way, into the curve maps.
                                    List<TCodeBoundary> list = boundariesMapCurves.get(Toolkit.hashCodeBoundary(boundaryCode));
                                    if (list == null) {
                                            list = new ArrayList<TCodeBoundary>();
                                            list.add(codeBoundary);
                                            boundariesMapCurves.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                            mapCurvesBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                    } else {
                                            if(!findOnList(list, codeBoundary.codeId)){
                                                    list.add(codeBoundary);
                                                    boundariesMapCurves.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                                    mapCurvesBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                            }
                                    }
                            } else if (isArea){
                                    // Areas are filed the same way, into the area maps.
                                    List<TCodeBoundary> list = boundariesMapAreas.get(Toolkit.hashCodeBoundary(boundaryCode));
                                    if (list == null) {
                                            list = new ArrayList<TCodeBoundary>();
                                            list.add(codeBoundary);
                                            boundariesMapAreas.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                            mapAreasBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                    } else {
                                            if(!findOnList(list, codeBoundary.codeId)){
                                                    list.add(codeBoundary);
                                                    boundariesMapAreas.put(Toolkit.hashCodeBoundary(boundaryCode), list);
                                                    mapAreasBoundary.put(Toolkit.hashCodeBoundary(boundaryCode), boundaryCode);
                                            }
                                    }
                            }
                    }
                    
            }

            /* pobieranie obiektow dla kazdego kodu geometrycznego w obszarze dla punktowych informacyjnych */
            Set<Integer> boundariesPointsInfo = boundariesMapPointsInfo.keySet();
            // Info point groups are queried first; results are appended group by group, in HashMap
            // key order within each kind.
            Iterator<Integer> boundaryIteratorInfo = boundariesPointsInfo.iterator();
            while (boundaryIteratorInfo.hasNext()){
                    Integer boundaryCode = boundaryIteratorInfo.next();
                    List<TCodeBoundary> listBoundaries = boundariesMapPointsInfo.get(boundaryCode);
                    TFlaggedBoundary boundaryFlagged = mapPointsInfoBoundary.get(boundaryCode);
                    List <String> listString = new ArrayList<String>();
                    // Codes are sent by name; a codeId for which getCodeName returns null is
                    // dropped, so a group may reach the facade with an empty names array.
                    for (int i=0;i<listBoundaries.size();i++){
                            String name = null;
                            name = dataSource.getCodeName(listBoundaries.get(i).codeId);
                            if (name!=null) listString.add(name);
                    }

                    // Each request holds a single boundary, the one stored for this key.
                    TFlaggedBoundary[] boundaries = {boundaryFlagged};
                    String[] namesStringArray = new String[listString.size()];
                    listString.toArray(namesStringArray);
                    // Same lookup on each pass; mapConfigId selects from the static configurations
                    // loaded by the first instance.
                    GIMapConfig mapConfig = mapConfigs.get(mapConfigId);

                    Configuration conf = new Configuration(mapConfig,namesStringArray,boundaries,EdiType.INFO);

                    // One facade call per boundary group; a null list adds nothing and null
                    // entries are skipped.
                    List<GeoInfoObject> listObjects = giMapServersFacade.getData(conf);
                    if (listObjects!=null && ediObjects!=null){
                            for (int i=0; i<listObjects.size(); i++){
                                    if (listObjects.get(i)!=null) {
                                            // Overwrites the type with the geomType number of this
                                            // kind, 5 here, so the conversion loop below can
                                            // branch on it.
                                            listObjects.get(i).type=5;
                                            ediObjects.add(listObjects.get(i));
                                    }
                            }
                    }
            }


            /* pobieranie objektow dla kazdego kodu geometrycznego w obszarze dla punktowych */

            Set<Integer> boundariesPointsType = boundariesMapPointsType.keySet();
            // Type point groups are queried second.
            Iterator<Integer> boundaryIteratorType = boundariesPointsType.iterator();
            while (boundaryIteratorType.hasNext()){
                    Integer boundaryCode = boundaryIteratorType.next();
                    List<TCodeBoundary> listBoundaries = boundariesMapPointsType.get(boundaryCode);
                    TFlaggedBoundary boundaryFlagged = mapPointsTypeBoundary.get(boundaryCode);
                    List <String> listString = new ArrayList<String>();
                    for (int i=0;i<listBoundaries.size();i++){
                            String name = null ;
                            name = dataSource.getCodeName(listBoundaries.get(i).codeId);
                            if (name!=null) listString.add(name);
                    }
                    // Only type point requests reset flag to 0. The stored boundary is the
                    // caller's own object from codeBoundaries, so the caller sees the change as
                    // well.
                    boundaryFlagged.flag = 0;
                    TFlaggedBoundary[] boundaries = {boundaryFlagged};
                    String[] namesStringArray = new String[listString.size()];
                    listString.toArray(namesStringArray);
                    GIMapConfig mapConfig = mapConfigs.get(mapConfigId);
                    Configuration conf = new Configuration(mapConfig,namesStringArray,boundaries,EdiType.POINT);
                    List<GeoInfoObject> listObjects = giMapServersFacade.getData(conf);
                    if (listObjects!=null && ediObjects!=null){
                            for (int i=0; i<listObjects.size(); i++){
                                    if (listObjects.get(i)!=null) {
                                            // Tagged 1, the geomType number of type points.
                                            listObjects.get(i).type=1;
                                            ediObjects.add(listObjects.get(i));
                                    }
                            }
                    }
            }


            /* pobieranie objektow dla kazdego kodu geometrycznego w obszarze dla powierzchniowych*/
            Set<Integer> boundariesArea = boundariesMapAreas.keySet();
            // Area groups are queried third, sent with EdiType.AREA and tagged 3.
            Iterator<Integer> boundaryIteratorArea = boundariesArea.iterator();
            while (boundaryIteratorArea.hasNext()){
                    Integer boundaryCode = boundaryIteratorArea.next();
                    List<TCodeBoundary> listBoundaries = boundariesMapAreas.get(boundaryCode);
                    TFlaggedBoundary boundaryFlagged = mapAreasBoundary.get(boundaryCode);
                    List<String> listString = new ArrayList<String>();
                    for (int i=0;i<listBoundaries.size();i++){
                            String name = null;
                            name = dataSource.getCodeName(listBoundaries.get(i).codeId);
                            if (name!=null) listString.add(name);
                    }

                    TFlaggedBoundary[] boundaries = {boundaryFlagged};
                    String[] namesStringArray = new String[listString.size()];
                    listString.toArray(namesStringArray);
                    GIMapConfig mapConfig = mapConfigs.get(mapConfigId);

                    Configuration conf = new Configuration(mapConfig,namesStringArray,boundaries,EdiType.AREA);

                    List<GeoInfoObject> listObjects = giMapServersFacade.getData(conf);
                    if (listObjects!=null && ediObjects!=null){
                            for (int i=0; i<listObjects.size(); i++){
                                    if (listObjects.get(i)!=null) {
                                            listObjects.get(i).type=3;
                                            ediObjects.add(listObjects.get(i));
                                    }
                            }
                    }
            }


            /* pobieranie objektow dla kazdego kodu geometrycznego w obszarze dla liniowego*/

            Set<Integer> boundariesCurve = boundariesMapCurves.keySet();
            // Curve groups are queried last, sent with EdiType.EDGE and tagged 2.
            Iterator<Integer> boundaryIteratorCurve = boundariesCurve.iterator();
            while (boundaryIteratorCurve.hasNext()){
                    Integer boundaryCode = boundaryIteratorCurve.next();
                    List<TCodeBoundary> listBoundaries = boundariesMapCurves.get(boundaryCode);
                    TFlaggedBoundary boundaryFlagged = mapCurvesBoundary.get(boundaryCode);
                    List <String> listString = new ArrayList<String>();
                    for (int i=0;i<listBoundaries.size();i++){
                            String name = null;
                            name = dataSource.getCodeName(listBoundaries.get(i).codeId);
                            if (name!=null) listString.add(name);
                    }

                    TFlaggedBoundary[] boundaries = {boundaryFlagged};
                    String[] namesStringArray = new String[listString.size()];
                    listString.toArray(namesStringArray);
                    GIMapConfig mapConfig = mapConfigs.get(mapConfigId);
                    Configuration conf = new Configuration(mapConfig,namesStringArray,boundaries,EdiType.EDGE);
                    List<GeoInfoObject> listObjects = giMapServersFacade.getData(conf);
                    if (listObjects!=null && ediObjects!=null){
                            for (int i=0; i<listObjects.size(); i++){
                                    if (listObjects.get(i)!=null){
                                            listObjects.get(i).type = 2;
                                            ediObjects.add(listObjects.get(i));
                                    }
                            }
                    }
            }


            /* konwersja obiektow Geo-Info do Tresult object iterowanie po wynikowej liscie orza podzial na punktowe, liniowe i powierzchniowe*/

            BaseOutputStream dataOutputStream = null;
            byte[] geometryBytes;

            for (int i=0;i<ediObjects.size();i++){
                    GeoInfoObject object = ediObjects.get(i);

                    // Every part starts as an empty array and the box as zeros, so a part that is
                    // null in this object is sent as zero bytes, not as bytes of the previous
                    // object.
                    geometryBytes = new byte[0];
                    byte[] edgeBytes = new byte[0];
                    byte[] hatcheBytes = new byte[0];
                    byte[] symbolBytes = new byte[0];
                    byte[] descriptionBytes = new byte[0];

                    double xMin = 0.0;
                    double yMin = 0.0;
                    double xMax = 0.0;
                    double yMax = 0.0;

                    // Only 1, 2, 3 and 5 can occur here, since every collected object was
                    // retagged, so exactly one branch below runs.
                    int objectType = object.type;

                    // Areas: vertices are written by AreaExt2D.pointsToStream, and the stream's
                    // min and max coordinates give the bounding box; with null vertices the box
                    // stays at zeros.
                    if (objectType == 3){
                            if (object.vertices!=null){
                                    AreaExt2D area = new AreaExt2D();
                                    dataOutputStream = area.pointsToStream(object.vertices, false);
                                    xMin = dataOutputStream.minX;
                                    yMin = dataOutputStream.minY;
                                    xMax = dataOutputStream.maxX;
                                    yMax = dataOutputStream.maxY;
                                    geometryBytes = dataOutputStream.toByteArray();
                            }
                            // Edges, hatches and symbols go through viewDefinitions, so their
                            // style names become ids, which may be generated and cached on first
                            // use.
                            if (object.edges!=null) {
                                    dataOutputStream = Edge.createStream(object.edges, viewDefinitions, false);
                                    edgeBytes = dataOutputStream.toByteArray();
                            }
                            if (object.hatches!=null) {
                                    dataOutputStream = Hatch.createStream(object.hatches, viewDefinitions, false);
                                    hatcheBytes = dataOutputStream.toByteArray();
                            }
                            if (object.symbols!=null){
                                    dataOutputStream = Symbol.createStream(object.symbols, viewDefinitions, false);
                                    symbolBytes = dataOutputStream.toByteArray();
                            }
                            // Texts are streamed without view definitions.
                            if (object.textes!=null) {
                                    dataOutputStream = Text.createStream(object.textes, false);
                                    descriptionBytes = dataOutputStream.toByteArray();
                            }
                    }

                    // Curves follow the same steps as areas, but their vertices go through
                    // CurveExt2D.
                    if (objectType == 2){
                            if (object.vertices!=null){
                                    CurveExt2D curve = new CurveExt2D();
                                    dataOutputStream = curve.pointsToStream(object.vertices, false);
                                    xMin = dataOutputStream.minX;
                                    yMin = dataOutputStream.minY;
                                    xMax = dataOutputStream.maxX;
                                    yMax = dataOutputStream.maxY;
                                    geometryBytes = dataOutputStream.toByteArray();
                            }
                            if (object.edges!=null) {
                                    dataOutputStream = Edge.createStream(object.edges, viewDefinitions, false);
                                    edgeBytes = dataOutputStream.toByteArray();
                            }
                            if (object.hatches!=null) {
                                    dataOutputStream = Hatch.createStream(object.hatches, viewDefinitions, false);
                                    hatcheBytes = dataOutputStream.toByteArray();
                            }
                            if (object.symbols!=null){
                                    dataOutputStream = Symbol.createStream(object.symbols, viewDefinitions, false);
                                    symbolBytes = dataOutputStream.toByteArray();
                            }
                            if (object.textes!=null) {
                                    dataOutputStream = Text.createStream(object.textes, false);
                                    descriptionBytes = dataOutputStream.toByteArray();
                            }
                    }

                    // Points send no geometry bytes. xMin, yMin, xMax and yMax all hold the first
                    // vertex. Double.MIN_VALUE is the smallest
                    // positive double, not the most negative one. With null vertices all four keep
                    // their start values.
                    if (objectType == 1 || objectType == 5){
                            xMin = Double.MAX_VALUE;
                            yMin = Double.MAX_VALUE;
                            xMax = Double.MIN_VALUE;
                            yMax = Double.MIN_VALUE;
                            // Only vertex 0 is read, so further vertices never widen the box.
                            if (object.vertices!=null){
                                    xMin = object.vertices[0].x;
                                    yMin = object.vertices[0].y;
                                    xMax = object.vertices[0].x;
                                    yMax = object.vertices[0].y;
                            }
                            // Points still send edges, hatches, symbols and texts when the object
                            // has them.
                            if (object.edges!=null) {
                                    dataOutputStream = Edge.createStream(object.edges, viewDefinitions, false);
                                    edgeBytes = dataOutputStream.toByteArray();
                            }
                            if (object.hatches!=null) {
                                    dataOutputStream = Hatch.createStream(object.hatches, viewDefinitions, false);
                                    hatcheBytes = dataOutputStream.toByteArray();
                            }
                            if (object.symbols!=null){
                                    dataOutputStream = Symbol.createStream(object.symbols, viewDefinitions, false);
                                    symbolBytes = dataOutputStream.toByteArray();
                            }
                            if (object.textes!=null) {
                                    dataOutputStream = Text.createStream(object.textes, false);
                                    descriptionBytes = dataOutputStream.toByteArray();
                            }
                    }

                    // The name defaults to empty; a CommonException is logged at CONFIG level, and
                    // a null name is sent as empty too.
                    String name = "";
                    try {
                            name = object.getAttrData("_name");
                    } catch (CommonException e) {
                            log.config("Błąd czytania atrybutu _name z Geo-Info");
                    }

                    // Objects lacking an external id or a code name are dropped without a log
                    // entry. The rest carry the code id looked up from the code name, the retagged
                    // type, the box, the five byte arrays and no attribute items.
                    if (object.getExternalId()!=null && object.codeName!=null) {
                            TResultObject resultObject = new TResultObject(
                                                                            object.getExternalId(),
                                                                            name == null?"":name,
                                                                            this.dataSourceTools.getCodeId(object.codeName),
                                                                            objectType,
                                                                            xMin,yMin,xMax,yMax,
                                                                            geometryBytes,
                                                                            edgeBytes,
                                                                            hatcheBytes,
                                                                            symbolBytes,
                                                                            descriptionBytes,
                                                                            new StringStringItem[0]
                                            );

                            arrResGeom.add(resultObject);
                    }
            }

            return arrResGeom;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TResultObject getObjectsById(int mapConfigId, int codeId, int codeType, int objectId) throws ServerException {
            throw new RuntimeException("Metoda nie ozstała zaimplementowana");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] getStreamedObjectsByBoundary(int mapConfigId, TCodeBoundary[] codeBoundaries) throws ServerException {
            throw new RuntimeException("Metoda nie ozstała zaimplementowana");
    }

    public static void initialize() {
    }

    /**
     * Scans the whole list; true when any entry has the given codeId, false for an empty list.
     */
    private boolean findOnList(List<TCodeBoundary> list, int codeId){
            boolean result = false;
            for (int i=0;i<list.size();i++){
                    if (list.get(i).codeId==codeId) result = true;
            }
            return result;
    }


    /**
     * Resolves style names for the Edge, Hatch and Symbol streams. Each lookup checks the
     * DataSourceTools cache first and, on a miss, asks the DataSource to generate an id and then
     * caches it.
     */
    private static class ViewDefinitionsImpl implements ViewDefinitions {

            private DataSource dataSource;

            private DataSourceTools dataSourceTools;

            public ViewDefinitionsImpl( DataSource dataSource) throws ServerException{
                    this.dataSource = dataSource;
                    dataSourceTools = dataSource.getDataSourceTools();
            }

            @Override
            public int getSymbolIdByName(String symbolName) {
                    // First call for a new name misses the cache, generates an id and stores it; a
                    // second call returns it from the cache. On ServerException the error is
                    // printed, 0 is returned and nothing is cached, so the next call with that
                    // name asks the DataSource again.
                    int symbolId = 0;
                    Integer value = dataSourceTools.getSymbolIdFromCache(symbolName);
                    if (value!=null) {
                            symbolId = value;
                    } else {
                            try {
                                    symbolId = dataSource.generateSymbolIdForName(symbolName);
                                    dataSourceTools.putSymbolIdInCache(symbolName, symbolId);
                            } catch (ServerException ae) {
                                    System.out.println(ae);
                            }
                    }
                    return symbolId;
            }

            @Override
            public int getLineIdByName(String lineName) {
                    // Same cache-then-generate path as symbols, for line styles; 0 on failure,
                    // with no cache entry.
                    int lineId = 0;
                    Integer value = dataSourceTools.getLineIdFromCache(lineName);
                    if (value!=null) {
                            lineId = value;
                    } else {
                            try {
                                    lineId = dataSource.generateLineIdForName(lineName);
                                    dataSourceTools.putLineIdInCache(lineName, lineId);
                            } catch (ServerException ae) {
                                    System.out.println(ae);
                            }
                    }
                    return lineId;
            }

            @Override
            public int getHatchIdByName(String hatchName) {
                    // Same path for hatch styles; 0 on failure, with no cache entry.
                    int hatchId = 0;
                    Integer value = dataSourceTools.getHatchIdFromCache(hatchName);
                    if (value!=null) {
                            hatchId = value;
                    } else {
                            try {
                                    hatchId = dataSource.generateHatchIdForName(hatchName);
                                    dataSourceTools.putHatchIdInCache(hatchName, hatchId);
                            } catch (ServerException ae) {
                                    System.out.println(ae);
                            }
                    }
                    return hatchId;
            }

    }

    /**
     * GeometrySource.getInstance compares this reference to decide whether the shared instance can
     * be reused.
     */
    @Override
    public DataSource getDataSource() {
            return this.dataSource;
    }

}
