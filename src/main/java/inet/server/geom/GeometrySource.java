/*
 * Abstract source of object geometry with a static factory that keeps one shared instance, plus
 * helpers converting between object id strings and int ids. getInstance builds an
 * InetGeometrySource for GI_INET_SOURCE_FLAG and a GIMapGeometrySource for any other flag, and
 * rebuilds only when the flag or the DataSource changes. The external id lookup reads the shared
 * instance, so getInstance must have run before such an id is resolved.
 */
package inet.server.geom;

import inet.idl.TCodeBoundary;
import inet.idl.TResultObject;
import inet.server.DataSource;
import inet.server.ServerException;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Interfejs dostarczania geometrii obiektów.<br/>
 * Umożliwia dostarczenie geometrii na podstawie id obiektu lub elementów bazy danych lub poprzez wyciętą mapę w
 * danym obszarze.
 * @see InetGeometrySource
 * @see GIMapGeometrySource
 */
public abstract class GeometrySource {

    /**
     * Klasa do logowania błędów i inofrmacji.
     */
    private static final Logger log = Logger.getLogger(GeometrySource.class.getPackage().getName());

    /**
     * Wartość flagi oznaczającej, że geometria ma być dostarczana z bazy danych INET.
     * <p/>
     */
    public static int GI_INET_SOURCE_FLAG = 0;

    /**
     * Wartość flagi oznaczającej, że geometria ma być dostarczana z bazy danych GiMaPA
     * <p/>
     */
    public static int GI_MAPA_SOURCE_FLAG = 1;

    /**
     * Marks ids of INET objects: objectIdToString gives inet:42 for 42, and stringToObjectId
     * strips the prefix again.
     */
    public final static String INET_OBJECT_ID_PREFIX = "inet:";

    public abstract List<TResultObject> getObjectsByBoundary(int mapConfigId, TCodeBoundary[] codeBoundaries) throws ServerException;

    public abstract TResultObject getObjectsById(int mapConfigId, int codeId, int codeType, int objectId) throws ServerException;

    public abstract byte[] getStreamedObjectsByBoundary(int mapConfigId, TCodeBoundary[] codeBoundaries) throws ServerException;

    public abstract int getFlag();

    public abstract DataSource getDataSource();

    /**
     * The single shared instance; it is replaced, not kept alongside another, when a different
     * flag or DataSource is requested.
     */
    private static GeometrySource geometrySource = null;

    public static GeometrySource getInstance(int flag, DataSource dataSource, String date) throws ServerException {
        // Rebuilds when there is no instance, the flag differs, or the DataSource is another
        // object by reference. Example: flag 1 twice with one DataSource returns the same object;
        // a following flag 0 replaces it with an InetGeometrySource.
        if (geometrySource == null || geometrySource != null && flag != geometrySource.getFlag() || geometrySource != null && geometrySource.getDataSource() != dataSource) {
            if (flag == GI_INET_SOURCE_FLAG)
                geometrySource = new InetGeometrySource(dataSource);
            else
                geometrySource = new GIMapGeometrySource(date, dataSource);
        }

        return geometrySource;
    }

    public static String objectIdToString(int objectId) {
        return INET_OBJECT_ID_PREFIX + objectId;
    }

    /**
     * inet:42 parses to 42, and a non-numeric suffix makes the Integer constructor throw
     * NumberFormatException; any string without the prefix is looked up as an external id.
     */
    public static int stringToObjectId(String objectIdString) {
        int result = 0;
        if (isInetObjectId(objectIdString))
            result = new Integer(objectIdString.substring(INET_OBJECT_ID_PREFIX.length(), objectIdString.length()));
        else
            result = getObjectIdByExternalId(objectIdString);
        return result;
    }

    /**
     * id must not be null; the prefix check is case-sensitive.
     */
    public static boolean isInetObjectId(String id) {
        return id.startsWith(INET_OBJECT_ID_PREFIX);
    }
    
    /**
     * Uses the shared instance's DataSource; a ServerException is logged at CONFIG level and
     * yields 0.
     */
    public static int getObjectIdByExternalId(String externalId) {
        int result = 0;
        try {
            result = geometrySource.getDataSource().getObjectIdByExternalId(externalId);
        } catch (ServerException e) {
            log.log(Level.CONFIG, "Brak externalId w bazie danych", e);
        }
        return result;
    }


    /**
     * The result has the same length and order as the input, each string converted by
     * stringToObjectId's rules.
     */
    public static int[] getIntArrayOfObjects(String[] objectIdsString) {
        int[] objectIds = new int[objectIdsString.length];
        for (int i = 0; i < objectIdsString.length; i++) {
            objectIds[i] = stringToObjectId(objectIdsString[i]);
        }
        return objectIds;
    }

}
