/*
 * Wraps the server's database access. Each method builds SQL text, mostly by concatenating ids
 * with strings quoted through normalizeString, and runs it on the shared Database object. It
 * returns a DatabaseArrayList, a single value or an open ResultSet, and usually turns database and
 * other failures into ServerException. geInstance picks the concrete subclass from the kind of
 * Database created for the URL. Many reads are limited to what the session user may see by joining
 * UserTbl, UserGroupTbl, UserRigthGroupTbl and RightTbl on an instance type and instance id. The
 * prepared-statement families need their calls in order: a prepare or initialize step, any number
 * of executions, then the matching close where one exists.
 */
package inet.server;

import inet.common.db.Database;
import inet.common.db.DatabaseArrayList;
import inet.common.db.DatabaseException;
import inet.common.db.JdbcOdbcDatabase;
import inet.common.db.MSSQLDatabase;
import inet.common.db.MySQLDatabase;
import inet.common.db.OracleDatabase;
import inet.common.geom.RectExt2D;
import inet.common.struct.EventDef;
import inet.common.util.Toolkit;
import inet.idl.TCodeBoundary;
import inet.idl.TFlaggedBoundary;
import inet.server.gigraphics.GIMapConfig;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract although every method here has a body; instances come from geInstance, which picks the
 * subclass matching the concrete Database.
 */
public abstract class DataSource {
    /**
     * Logger named after the package. It is used only at CONFIG level: when a boundary query fails
     * and when closing a ResultSet fails.
     */
    private static final Logger log =
      Logger.getLogger(DataSource.class.getPackage().getName());

    // Fieldy
    /** Klasa odpowiedzialna za dostęp do bazy danych */
    protected Database database;

    /**
     * Created lazily by getDataSourceTools and handed this instance again on each later call.
     */
    protected DataSourceTools dataSourceTools;
    /**
     * Its getUserId() is concatenated into every rights-filtered query built from the session, so
     * those results depend on who owns the session.
     */
    protected SessionImpl session;

    /** Dostępne operatory porównań w SQL-u */
    final protected static String[] operators = {
        "not", "<", ">", "<=", ">=", "=", "<>", "like"
    };

    /** Nazwy tabel wartości atrybutów (indeks odpowiada typowi atrybutu): 0 - tekstowe, 1 - liczbowe,
     * 2 - data, 3 - zgeneralizowane, 4 - słownikowe */
    private static final String[] ATTR_VALUES_TABLE_NAME = {
        "ObAttrStringTbl", 
        "ObAttrDoubleTbl", 
        "ObAttrDateTbl",
        "ObAttrPartTbl",
        "ObAttrDictTbl"
    };  
    
    /** Obiekt synchronizacji przy naliczaniu identyfikatorów */
    protected static Map<String, Integer> idMap = new HashMap<String, Integer>();
    
    // Prepared statementy do obsługi definicji linii, wypełnień i symboli
    private PreparedStatement psSelectLineIdByName = null;
    /**
     * These six statements stay null until initializePreparedStatements runs. The get*IdByName and
     * generate*IdForName methods dereference them directly, so that call must come first.
     */
    private PreparedStatement psInsertLineDefName = null;
    private PreparedStatement psSelectHatchIdByName = null;
    private PreparedStatement psInsertHatchDefName = null;
    private PreparedStatement psSelectSymbolIdByName = null;
    private PreparedStatement psInsertSymbolDefName = null;
    

    /**
     * Each definition table gets a select of cId by cName and an insert of cName alone, leaving
     * cId to the database. The generate methods therefore insert and then select again to learn
     * the new id.
     */
    private static final String qySelectLineIdByName = 
           "SELECT cId FROM tblLineDef WHERE cName=?";
    private static final String qyInsertLineDefName = 
           "INSERT INTO tblLineDef (cName) VALUES(?)";
    private static final String qySelectHatchIdByName = 
           "SELECT cId FROM tblHatchDef WHERE cName=?";
    private static final String qyInsertHatchDefName =
           "INSERT INTO tblHatchDef (cName) VALUES(?)";
    private static final String qySelectSymbolIdByName = 
           "SELECT cId FROM tblSymbolDef WHERE cName=?";
    private static final String qyInsertSymbolDefName = 
           "INSERT INTO tblSymbolDef (cName) VALUES(?)";
    
    /** Aktualnie wykonywane zapytania (tylko da getCodes) */
    protected PreparedStatement currentGetCodesStatement = null;

    /** Konstruktor */
	public DataSource(SessionImpl session, Database database) {
		// Both references are kept as given and nothing is opened here. Statements are prepared
		// later by the *Prepare methods and initializePreparedStatements.
		this.session = session;
        this.database = database;
	}

    /** Zwraca obiekt zarządający połączeniem z bazą danych */
    public Database getDatabase() {
        return database;
    }


    /** Tworzy DataSource odpowiedni dla typu bazy danych (fabryka abstrakcyjna) */
    public static DataSource geInstance(
        SessionImpl session, String url, String userName, String password, String schema) 
		throws ServerException {
        
        // Database.getInstance decides the concrete database from the URL and credentials, and the
        // instanceof chain maps it to the matching subclass. A Database of any other class leaves
        // result null, so the caller receives null rather than an exception.
        try {
            DataSource result = null;
            Database db = Database.getInstance(url, schema, userName, password);
            if (db instanceof JdbcOdbcDatabase) {
                result = new JdbcOdbcDataSource(session, db);        
            } else if (db instanceof OracleDatabase) {
                result = new OracleDataSource(session, db);
            } else if (db instanceof MySQLDatabase) {
                result = new MySQLDataSource(session, db);
            } else if (db instanceof MSSQLDatabase) {
                result = new MSSQLDataSource(session, db);
            }
            return result;
        } catch(DatabaseException de) {
            // DatabaseException has its own wrapping constructor; any other exception is wrapped
            // with a generic message.
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Udostępnia narzędzia DataSourceTools powiązane z tym źródłem danych */
    public DataSourceTools getDataSourceTools() throws ServerException {
       // The first call builds the tools through DataSourceTools.getInstance. Later calls reuse
       // the same object and call setDataSource(this) on it again before returning it.
       if (dataSourceTools == null) {
        //tworzenie nowego
         dataSourceTools = DataSourceTools.getInstance(this);
       } else {
        //ustawia nowy DataSource
         dataSourceTools.setDataSource(this);
       }
      return dataSourceTools;
    }

    /** Naliczanie następnego id w tabeli (max(c_id)+1) */
    protected int getNextId(String tableName) throws ServerException {
      // Delegates with c_id, the key column name used by most tables queried here.
      return getNextId(tableName, "c_id");
    }
    /** Naliczanie następnego id dla podanej kolumny tabeli
     * @return największe id na dany moment + 1, lub 1 gdy brak wartości
     */
    protected int getNextId(String tableName, String columnName) 
        throws ServerException 
    { 
      // In the shown code the static idMap serves only as a monitor shared by every DataSource in
      // this JVM. insertEvent holds the same lock while it both computes the id and inserts, so
      // two of its callers here cannot compute the same EventTbl id.
      synchronized(idMap) {
        // Naliczanie id z bazy
        try {
          int result = 1;
          String query = "";

          // The database computes max(column)+1; with an existing maximum of 41 the query yields
          // 42. On an empty table max is null and null+1 stays null, which the check below turns
          // into the default 1.
          query = "select max(" + columnName + ")+1 from " + tableName + "\n";
          DatabaseArrayList dbResult = database.executeQuery(query, null);
          // Both guards are needed: size covers a result with no rows, isNull covers the single
          // null row that max returns on an empty table.
          if (dbResult.size() > 0 && !dbResult.isNull()) { 
            result = dbResult.getInt();
          }
          return result;
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, 
              "Błąd podczas naliczania identyfikatora do bazy danych");
        }
      }
    }
    
    // Umieszcza stringa w apostrofach, poprzedzając apostrofy i backslashe backslashem;
    // dla null zwraca słowo null
    protected String normalizeString(String input) {
        // Builds a SQL string literal for the queries concatenated in this class. For example,
        // O'Brien becomes 'O\'Brien' and a\b becomes 'a\\b'. null becomes the bare word null, so
        // it drops straight into a values list or comparison as SQL NULL.
        StringBuffer result = new StringBuffer();

        if (input != null) { 
            result.append('\'');  
            result.append(input);  

            // Scanning starts at 1 to skip the opening quote just appended. After a backslash is
            // inserted, the index is moved onto the original character and the loop increment
            // steps past it, so each quote or backslash is escaped exactly once. Trace for x'y:
            // the buffer is 'x'y, a quote is found at 2, a backslash is inserted at 2, and the
            // index goes to 3 then 4, giving 'x\'y.
            for(int index = 1; index < result.length(); index++) {
                if (result.charAt(index) == '\\' ||
                    result.charAt(index) == '\'') {
                        // Jeśli w stringu znaleźliśmy apostrof lub backslash, poprzedzamy go backslashem
                        result.insert(index, '\\');
                        index++;  
                }
            }
            // The closing quote is appended only after the scan; appended earlier, it would itself
            // be escaped.
            result.append('\'');  

        } else // Obsłużenie pustego wejścia
            result.append("null");

        return result.toString();
    }

    // Funckje statyczne operujace na fieldach statycznych 
    
    /** Zwraca nazwy tabel z wartosciami atrybutów */
    public static String[] getAttrValuesTableName() {
       // Returns the internal array itself, not a copy, so writing into it changes the table names
       // used by every query built from it.
       return ATTR_VALUES_TABLE_NAME;
    }
    
    /** Zwraca nazwe tabeli z wartościami atrybutu o podanym typie
     * @param attrType - typ atrybutu
     * @return nazwa tabeli, a dla typu spoza 0-4 <code>null</code>
     */
    public static String getAttrValueTableName(byte attrType) {
       String result = null;
       
       // Values 0 to 4 map one-to-one onto array indices. Any other byte, negatives included,
       // falls to default and yields null instead of an index error. For example, 4 gives
       // ObAttrDictTbl and 7 gives null.
       switch (attrType) {
         case 0 : result = ATTR_VALUES_TABLE_NAME[0]; break;
         case 1 : result = ATTR_VALUES_TABLE_NAME[1]; break;
         case 2 : result = ATTR_VALUES_TABLE_NAME[2]; break;
         case 3 : result = ATTR_VALUES_TABLE_NAME[3]; break;
         case 4 : result = ATTR_VALUES_TABLE_NAME[4]; break;
         default: break;
       }
        
       return result;
    } 
        
    /** Odczyt id uzytkownika wzgledem jego nazwy */
    public int getUserId(String userName) throws ServerException {
        try {
            // The result stays 0 when no user has that name, so callers can treat 0 as not found.
            int result = 0;
            String userNameTmp = normalizeString(userName);

            String query = "select c_id from UserTbl where c_name=" + userNameTmp + "\n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            if (dbResult.size() > 0) result = dbResult.getInt();
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania pola UserTbl.c_id z bazy danych");
        }
    }
    
    /** Odczyt pola flags uzytkownika */
    public int getUserFlags(int userId) throws ServerException {
        try {
            int result = 0;

            // Lookup by numeric id. Only a non-empty result is read, so an unknown id leaves the
            // flags at 0.
            String query = "select c_flags from UserTbl where c_id=" + userId + " ";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            if (dbResult.size() > 0) result = dbResult.getInt(0, 0, 0);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania pola UserTbl.c_flags z bazy danych");
        }
    }

    /** Odczyt nazwy uzytkownika wzgledem jego klucza */
    public DatabaseArrayList getUserNameForKey(String key) throws ServerException {
        try {
            String keyTmp = normalizeString(key);
            // Lookup by alias rather than by name. The raw list is returned, so the caller reads
            // the name and schedule columns in that order and decides how to handle zero or
            // several matches.
            String query = "select c_name, c_schedule from UserTbl where c_alias=" + keyTmp + " ";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }
    
    /** Odczyt hasła wzgledem nazwy uzytkownika */
    public DatabaseArrayList getPasswordForUserName(String userName) 
        throws ServerException {
        
        try {
            String userNameTmp = normalizeString(userName);
            // Password, schedule and description come back in that column order. The caller
            // decides what zero or several matching rows mean.
            String query = "select c_password, c_schedule, c_description from UserTbl where c_name="
                    + userNameTmp;
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt klucza publicznego wzgledem nazwy uzytkownika */
    public byte[] getPublicKeyForUser(String userName) throws ServerException {
        try {
		    String userNameTmp = normalizeString(userName);
            String query = "select c_public_key, c_schedule, c_description from UserTbl where c_name="
                    + userNameTmp;
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            byte[] result = dbResult.getBytes(); // Pobieramy 1. (i jedyną) pozycję
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd odczytu klucza publicznego z bazy danych");
        }
    }

    /** Zmiana hasła wzgledem nazwy uzytkownika */
    public void updatePassword(String userName, String newPassword) throws ServerException {
        try {
            String userNameTmp = normalizeString(userName);
            String newPasswordTmp = normalizeString(newPassword);
            // The new password and the name both pass through normalizeString, so quotes in them
            // are escaped and a null password writes SQL null. The update count is not examined,
            // so an unknown name changes nothing and raises no error.
            String query = "update UserTbl set c_password=" + newPasswordTmp + " where c_name="
                    + userNameTmp;
            database.executeUpdate(query);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd zmiany hasła w bazie danych");
        }
    }

    // Funckje na obiektach zbiorowych
    
    /** Odczyt wszsystkich map */
    public DatabaseArrayList getMaps() throws ServerException {
        try {
            // This is the rights filter used throughout. The session user joins to its group, the
            // group to its right groups in UserRigthGroupTbl, and those to RightTbl rows whose
            // instance id is the map id and whose instance type is 1. A map appears only if such a
            // right row exists. The first column is the map configuration id, not the map id, and
            // rows are sorted by map name.
            String query = 
            "select mct.c_id, m.c_name, m.c_teryt, c.c_scale, mct.c_flags \n"
            + "    from MapTbl m, ConfigurationTbl c, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r, MapConfigTbl mct\n"
            + "    where mct.c_configuration_id=c.c_id and u.c_id=" + session.getUserId() + " "
                + "and u.c_group_id=ug.c_id\n"
            + "    and mct.c_map_id = m.c_id and mct.c_configuration_id = c.c_id \n"
                + "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
                + "      and r.c_instance_id=m.c_id and r.c_instance_type=" + 
                        1 + " \n" // Warunek na prawa
            + "    order by m.c_name\n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy zasobów z bazy danych");
        }
    }

    /** Odczyt mapy */
    public DatabaseArrayList getMap(int mapConfigId) throws ServerException {
        try {
            // Same five columns as getMaps but for one configuration id and without the rights
            // join, so the row is returned whatever the session user's rights.
            String query = "select mct.c_id, m.c_name, m.c_teryt, c.c_scale, mct.c_flags \n" +
			"    from MapTbl m, ConfigurationTbl c, MapConfigTbl mct\n" +
                        "    where mct.c_configuration_id=c.c_id \n" +
			"    and mct.c_map_id = m.c_id and mct.c_configuration_id = c.c_id " +
                        "and mct.c_id=" + String.valueOf(mapConfigId) + "\n" +
			"    order by m.c_name\n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania danych zasobu z bazy danych");
        }
    }

    /** Odczyt kategorii */
    public DatabaseArrayList getCategories() throws ServerException {
        try {
            // Categories reachable through RightTbl rows with instance type 2 whose instance id is
            // the category id. No ordering is applied.
            String query =
            "select c.c_id, c.c_name, c.c_description\n    " +
            "from CategoryTbl c, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r\n" +
            "    where u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" +
                "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                "      and r.c_instance_id=c.c_id and r.c_instance_type=" + 
                2 + " \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy kategorii z bazy danych");
        }
    }

    /** Odczyt ramki zasobu */
    public DatabaseArrayList getRect(int mapConfigId) throws ServerException {
        try {
            // Columns come in the order x_min, x_max, y_min, y_max, the same order getGeometry
            // uses for per-object frames.
            String query 
                    = "select m.c_x_min, m.c_x_max, m.c_y_min, m.c_y_max from MapTbl m, MapConfigTbl mct" +
				" where mct.c_map_id = m.c_id and mct.c_id=" + mapConfigId + " \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt numeru TERYT zasobu */
    public String getTERYT(int mapConfigId) throws ServerException {
        try {
            // Stays null when the configuration has no map row; the size check keeps an empty
            // result from being read.
            String result = null;
            String query = 
                    "select m.c_teryt from MapTbl m, MapConfigTbl mc" +
			    " where m.c_id=mc.c_map_id and mc.c_id=" + mapConfigId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            if (dbResult.size() > 0) result = dbResult.getString(0, 0, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych podczas czytania numeru TERYT");
        }
    }

    // Funkcje na obiektach matematycznych
    
    /** Odczyt atrybutów dla kodu / grupy kodow, z uwglednieniem prawa 
     * @param groupCodeId - id kodu lub grupy
     * @param isCodeId - <code>true</code> gdy <code>groupCodeId</code> jest id kodu,
     *          <code>false</code> gdy jest id grupy
     * @param addGroupAttributesToCode - dla kodu dołącza także atrybuty jego grupy
     */
    public DatabaseArrayList getAttributes(
        int groupCodeId, boolean isCodeId, boolean addGroupAttributesToCode) 
        throws ServerException 
    {
        try {
            String query = null;
		
            // For a code with its group, the first half of the union takes attributes attached
            // directly to the code and the second half those attached to the code's group. Both
            // halves select the same thirteen columns with c_order aliased as odr, so the ordering
            // after the union can name an output column. UNION also drops rows that both halves
            // return.
            if (isCodeId && addGroupAttributesToCode) {
				query = "select a.c_id, a.c_attr_id, a.c_group_id, a.c_code_id, a.c_dictionary_def_id, a.c_name, a.c_desc, a.c_memo, a.c_type, a.c_unit_id, a.c_flags, a.c_format_id, a.c_order odr \n" 
					+ "    from AttributeTbl a, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n"
					+ "    where a.c_code_id=" + groupCodeId + " \n"
					+ "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" 
					+ "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
					+ "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
					5 + " \n"
					+ "union \n"
					+ "select a.c_id, a.c_attr_id, a.c_group_id, a.c_code_id, a.c_dictionary_def_id, a.c_name, a.c_desc, a.c_memo, a.c_type, a.c_unit_id, a.c_flags, a.c_format_id, a.c_order odr \n" 
					+ "    from AttributeTbl a, CodeTbl c, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n"
					+ "    where a.c_group_id=c.c_group_id and c.c_id=" + groupCodeId + " \n"
					+ "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" 
					+ "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
					+ "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
					5 + " \n"
					+ "order by odr\n";
			} else {
				// Otherwise only one owner kind is matched: the code id when isCodeId is true, the
				// group id when it is false. With isCodeId false, addGroupAttributesToCode has no
				// effect. This branch returns twelve columns, without the order column.
				String whereClause = isCodeId ? "a.c_code_id=" + groupCodeId : "a.c_group_id=" + groupCodeId;

				query = "select a.c_id, a.c_attr_id, a.c_group_id, a.c_code_id, a.c_dictionary_def_id, a.c_name, a.c_desc, a.c_memo, a.c_type, a.c_unit_id, a.c_flags, a.c_format_id \n" 
					+ "    from AttributeTbl a, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n"
					+ "    where " + whereClause + " \n"
					+ "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" 
					+ "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
					+ "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
					5 + " \n"
					+ "    order by a.c_order\n";
			}
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }
    
    /** Odczyt atrybutow dla mapy z uwglednieniem prawa */
    public DatabaseArrayList getMapsAttrs(int mapId) throws ServerException {
        try {
            // Attributes linked to the map through AttrMapTbl and allowed by a RightTbl row of
            // instance type 5 on the attribute id. The last column is that row's c_rights value,
            // so the caller also learns the right level.
            String query = 
                    "select a.c_attr_id, a.c_desc, a.c_name, a.c_id, a.c_group_id, a.c_code_id, a.c_type, a.c_unit_id, a.c_dictionary_def_id, r.c_rights\n" +
            "    from AttributeTbl a, AttrMapTbl am, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n" +
            "    where a.c_attr_id=am.c_attr_id and am.c_map_id=" + mapId + "\n" +
                "      and u.c_id=" + session.getUserId() +  " and u.c_group_id=ug.c_id \n" +
                "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
                    5 + " \n" +
            "    order by a.c_desc, a.c_attr_id \n";

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt wartosci slownikowej atrybutu 
     * @param dictionaryDefId - id definicji słownika atrybutu DictionaryDefTbl
     */ 
    public DatabaseArrayList getDictionaryEntries(int dictionaryDefId) 
        throws ServerException 
    {
        try {
            // Entries are sorted by c_order, then value, then description, so entries with equal
            // order still come back in a fixed sequence.
            String query = 
            "select c_id, c_dictionary_def_id, c_value, c_description, c_order\n" +
            "    from DictionaryEntryTbl where c_dictionary_def_id=" 
                        + String.valueOf(dictionaryDefId) +" order by c_order, c_value, c_description \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }
 
   /** Odczyt wartosci slownikowej atrybutu
     * @param attributeName - nazwa atrybutu słownikowego z AttributeTbl
     */
    public DatabaseArrayList getDictionaryEntries(String attributeName) 
        throws ServerException 
    {
        try {
            String attributeNameTmp = normalizeString(attributeName);
            // The dictionary is found through any type-4 attribute with that name. distinct
            // removes the repeated entry rows that appear when several attributes of that name
            // point to the same dictionary definition.
            String query = 
            "select distinct(d.c_id), d.c_dictionary_def_id, d.c_value, d.c_description, d.c_order\n" +
            "    from DictionaryEntryTbl d, AttributeTbl a\n" +
            "    where a.c_type=" + 4 +
            " and a.c_name=" + attributeNameTmp + " and a.c_dictionary_def_id=d.c_dictionary_def_id\n" +
            "    order by d.c_order, d.c_value, d.c_description";

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania wpisów słownika dla atrybuutu '" + 
				attributeName + "' w bazie danych");
        }
    }

    /** Odczyt informacji o jednostce atrybutów */
    public DatabaseArrayList getUnit(int id) throws ServerException  {
        try {
            // Same five columns as getUnits, so both results can be read by the same code; an
            // unknown id gives no row.
            String query = "select c_id, c_name, c_converter, c_clockwise, c_zeroangle from UnitTbl where c_id="
                 + String.valueOf(id) + " ";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }  
    }

    /** Odczyt informacji o wszystkich jednostkach  */
    public DatabaseArrayList getUnits() throws ServerException  {
        try {
            String query = "select c_id, c_name, c_converter, c_clockwise, c_zeroangle from UnitTbl ";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt widocznych opisów obiektu */  
    public DatabaseArrayList getDescriptions(int objectId) throws ServerException {
        try {
            // The bit test c_status & 0x0001 = 0x0001 keeps only descriptions with the lowest
            // status bit set. A status of 3 passes and a status of 2 does not.
            String query = "select \n" +
                "    d.c_value, d.c_x, d.c_y, d.c_angle, d.c_justification, \n" +
                "    d.c_height, d.c_x_ref, d.c_y_ref, d.c_status, d.c_object_id \n" +
            "  from DescriptionTbl d \n" +
                "  where d.c_object_id = " + String.valueOf(objectId) + " and d.c_status & " +
                "0x0001 = 0x0001";

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**
     * Returns every code in CodeTbl, because both joins are left outer joins. Codes without
     * configuration data come back with null color, hierarchy and line width. The configuration id
     * sits in the join condition rather than in WHERE, which is what keeps unmatched codes. No
     * rights filter is applied.
     */
    public DatabaseArrayList getMapCodes(int mapConfigId) throws ServerException {
        try {
            String query = 
				"select c.c_id, c.c_group_id, c.c_flags, c.c_name, c.c_desc, c.c_type, cc.c_color, cc.c_hierarchy, c.c_zoom, c.c_zoom_to, cc.c_line_width, c.c_def_attribute_id" +
				" from CodeTbl c left outer join CodeConfigTbl cc on c.c_id=cc.c_code_id left outer join" +
				" MapConfigTbl mct on mct.c_id=" + mapConfigId + " and cc.c_configuration_id=mct.c_configuration_id" +
				" order by c.c_desc";

            return database.executeQuery(query, null);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    public DatabaseArrayList getRelations(int mapId) throws ServerException {
        try {
			// Lists related object pairs as relation name, then id and name of each object. Only
			// the first object is restricted to the given map.
			String query = "select r.c_name, o1.c_id, o1.c_name, o2.c_id, o2.c_name " 
			 + " from ObjectInRelTbl oir, CodeRelationTbl cr, RelationDefTbl r, ObjectTbl o1, " 
			 + "ObjectTbl o2 where r.c_id=cr.c_rel_id and cr.c_id=oir.c_code_rel_id and " 
			 + " o1.c_id=oir.c_object1_id and o2.c_id=oir.c_object2_id and o1.c_map_id=" + mapId + " ";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;  
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt zbiorowych kodów dla mapy */
    public DatabaseArrayList getGroups(int mapId) throws ServerException {
        try {
            // Selects groups that have at least one code assigned to the map through CodeMapTbl
            // and a RightTbl row of instance type 3 on the group id. Grouping collapses the
            // one-row-per-code join, which is why the name is taken with max(). The category and
            // group order columns are grouped so they can drive the ORDER BY.
            String query = 
            "select g.c_id, g.c_category_id, max(g.c_name) name\n" +
            "    from CategoryTbl cat, GroupTbl g, CodeTbl c, CodeMapTbl cm, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r\n" +
            "    where cat.c_id=g.c_category_id and g.c_id=c.c_group_id\n" +
            "      and c.c_id=cm.c_code_id\n" +
            "      and cm.c_map_id=" + mapId + "\n" +
            "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" +
                "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                "      and r.c_instance_id=g.c_id and r.c_instance_type=" + 
                    3 + "\n" +
			"    group by g.c_id, g.c_category_id, cat.c_order, g.c_order order by cat.c_order, g.c_order\n";

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    
    /** Odczyt zbiorowego kodu */
    public DatabaseArrayList getGroup(String groupName) throws ServerException {
        try {
			// Exact group name match without rights; every matching row is returned.
			String groupNameTmp = normalizeString(groupName);
			String query = 
            "select g.c_id, g.c_category_id, g.c_name, c_description\n" +
            "    from GroupTbl g\n" +
            "    where g.c_name=" + groupNameTmp + " \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Przygotowuje zapytanie o kody grupy dla podanej konfiguracji mapy (parametr: id grupy) */
    public void getCodesPrepare(int mapConfigId) throws ServerException {
        try {
			// Only the group id is left as a placeholder. The map configuration and session user
			// are fixed into the text now, so one prepared statement serves many getCodesByPrep
			// calls for that configuration and user. A code is returned only with a RightTbl row
			// of instance type 4 on the code id.
			String query = 
			"select distinct c.c_id, c.c_flags, c.c_name, c.c_desc, c.c_type, cc.c_color, cc.c_hierarchy, c.c_zoom, c.c_zoom_to, cc.c_line_width, c.c_def_attribute_id\n" +
			"    from CodeTbl c left outer join ( CodeConfigTbl cc, MapTbl m, CodeMapTbl cm, MapConfigTbl mct, ConfigurationTbl ct)\n" +
			"         on (c.c_id=cm.c_code_id  and c.c_id=cc.c_code_id and cc.c_configuration_id=mct.c_configuration_id and m.c_id=cm.c_map_id and cm.c_map_id = m.c_id and mct.c_id =" + mapConfigId +
			" and ct.c_id = mct.c_configuration_id and m.c_id = mct.c_map_id),\n" +
			"         UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r\n" +
			"    where c.c_group_id=? and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" +
			"      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id\n" +
			"      and r.c_instance_id=c.c_id and r.c_instance_type=" + 4 + "\n" +
			"    order by c.c_order";

            // A second prepare overwrites this field, so only the latest statement is reachable by
            // getCodesClose.
            currentGetCodesStatement = database.prepareQuery(query);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt kodów dla grupy */
    public DatabaseArrayList getCodesByPrep(int groupId) throws ServerException {
        try {
			List<Integer> parameters = new ArrayList<Integer>();
			// The single parameter fills the c_group_id placeholder. getCodesPrepare must have run
			// first, or a null statement is passed to executeQuery.
			parameters.add(new Integer(groupId));
			DatabaseArrayList result = database.executeQuery(currentGetCodesStatement, parameters, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Zamknięcie zapytania, które zostało stworzone w getCodesPrepare */
    public void getCodesClose() throws ServerException {
        try {
			// Without a prior getCodesPrepare this dereferences null, and the catch reports it as
			// a ServerException. The field still refers to the closed statement afterwards.
			currentGetCodesStatement.close();
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }
	
	 /** Odczyt kodu */
    public DatabaseArrayList getCodeDirect(String codeName) throws ServerException {
        try { 
			String codeNameTmp = normalizeString(codeName);
            // Exact name match without rights; ordering by description matters only when several
            // codes share the name.
            String query = 
						"select c.c_id, c.c_flags, c.c_name, c.c_desc, c.c_type, c.c_zoom, c.c_def_attribute_id \n"
				      + "    from CodeTbl c \n"
				      + "    where c.c_name=" + codeNameTmp + ""
				      + " \n" 
				      + "    order by c.c_desc \n";

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) { 
            throw new ServerException(e, "Błąd czytania listy kodów dla grupy z bazy danych");
        } 
    }
	
    /** Odczyt kodow dla grupy */
    public DatabaseArrayList getCodesForGroupId(int groupId) throws ServerException {
        try { 
            // Unlike getCodes, there is no rights join and no ordering. distinct returns each code
            // of the group once.
            String query = 
			"select distinct c.c_id, c.c_flags, c.c_name, c.c_desc, c.c_type, c.c_zoom, c.c_def_attribute_id \n"
            + "    from CodeTbl c"
            + "    where c.c_group_id=" + String.valueOf(groupId); 
            
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) { 
            throw new ServerException(e, "Błąd czytania listy kodów dla grupy z bazy danych");
        } 
    }

    /**
     * Rights-filtered counterpart of getCodesForGroupId. It returns the group's codes that have a
     * RightTbl row of instance type 4 for the session user, sorted by description. distinct keeps
     * a code reached through several right rows from repeating.
     */
    public DatabaseArrayList getCodes(int groupId) throws ServerException {
        try { 
            String query = 
			"select distinct c.c_id, c.c_flags, c.c_name, c.c_desc, c.c_type, c.c_zoom, c.c_def_attribute_id \n"
            + "    from CodeTbl c, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n"
            + "    where c.c_group_id=" + String.valueOf(groupId) + " \n"
            + "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id \n"
            + "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
                + "      and r.c_instance_id=c.c_id and r.c_instance_type=" + 
                        4 + " \n"
            + "    order by c.c_desc \n";
            
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy kodów dla grupy z bazy danych");
        }
    }

    /**
     * Returns action ids linked to the code. The right check targets the ActionCodeTbl row id with
     * instance type 7, so the same action can be allowed for one code and hidden for another.
     */
    public DatabaseArrayList getActions(int codeId) throws ServerException {
        try {
            String query 
                = "select ac.c_action_id \n" +
                "    from ActionCodeTbl ac, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, "
                + "RightTbl r \n" + "    where ac.c_code_id=" + codeId + " " +
                "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id \n" +
                "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                "      and r.c_instance_id=ac.c_id and r.c_instance_type=" + 
                String.valueOf(7) + " \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**
     * Set by getObjectInfoPrepare, used by getObjectInfo and closed by getObjectInfoClose; it is
     * null before the first prepare.
     */
    private PreparedStatement currentObjectsInfoStatement = null;

    /** Przygotowuje zapytanie o kod, typ kodu i id zewnętrzne obiektu */
    public void getObjectInfoPrepare() throws ServerException {
        try {
            // Returns code id, code type and external id for one object. The code type is what
            // getGeometry and createIdQuery use to pick their table.
            String query = "select c.c_id, c.c_type, o.c_ext_id \n" +
                    "    from ObjectTbl o, CodeTbl c\n" 
		                + "    where o.c_code_id=c.c_id and o.c_id=? \n";

            currentObjectsInfoStatement = database.prepareQuery(query);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt informacji o obiekcie przygotowanym zapytaniem z getObjectInfoPrepare */
    public DatabaseArrayList getObjectInfo(int objectId) throws ServerException {
        try {
            List<Integer> parameters = new ArrayList<Integer>();
            parameters.add(new Integer(objectId));
            DatabaseArrayList result = 
                    database.executeQuery(currentObjectsInfoStatement, parameters, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt danych wg zapytania uzytkownika */
    public DatabaseArrayList getUserQueryData(String query) throws ServerException {
        try {
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd wykonania zapytania użytkownika");
        }
    }

    /**
     * Prepared at most once and kept for the life of this instance; no method in this class closes
     * it.
     */
    private PreparedStatement currentGetAttrType = null;

    /** Przygotowuje (jednorazowo) zapytanie o typ atrybutu obiektu */
    public void getAttrTypePrepare() throws ServerException {
        try {
			// The statement text holds no per-call values, so the first prepared statement is
			// reused and later calls do nothing.
			if (currentGetAttrType == null) {
				// Matches the attribute either on the object's code or on that code's group.
				// distinct leaves one row per type, so an attribute defined both ways with the
				// same type gives a single row.
				String query = 
					"select distinct a.c_type \n" +
					"    from AttributeTbl a, ObjectTbl o, CodeTbl c \n" +
					"    where (c.c_group_id=a.c_group_id or c.c_id = a.c_code_id) \n" +
                    "      and o.c_code_id=c.c_id and a.c_attr_id=? and o.c_id=?"; 
				currentGetAttrType = database.prepareQuery(query);
			}
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt typu atrybutu dla obiektu */
    public DatabaseArrayList getAttrType(int attrId, int objectId) throws ServerException {
        try {
            List<Integer> parameters = new ArrayList<Integer>();
            // Order matters: attrId fills the first placeholder, a.c_attr_id, and objectId the
            // second, o.c_id.
            parameters.add(new Integer(attrId));
            parameters.add(new Integer(objectId));
            DatabaseArrayList result = 
                database.executeQuery(currentGetAttrType, parameters, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**
     * Without getObjectInfoPrepare the field is null, and the failure is reported as a
     * ServerException.
     */
    public void getObjectInfoClose() throws ServerException {
        try {
			currentObjectsInfoStatement.close();
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**
     * Keyed by code type 1, 2 or 3 as filled by getGeometryPrepare. Any other key, type 5
     * included, finds no statement.
     */
    protected Map<Integer, PreparedStatement> currentGetGeometryStatement 
            = new HashMap<Integer, PreparedStatement>();

    /** Przygotowuje zapytania o ramkę obiektu dla typów: 1 - wierzchołek, 2 - linia, 3 - obszar */
    public void getGeometryPrepare() throws ServerException {
        try {
            // All three queries return four columns in the order x1, x2, y1, y2. A point repeats
            // its own coordinates, giving a frame of zero width and height, while lines and areas
            // read the first and second points of cBoundary.
            String queryVertex = "select X(cPoint),X(cPoint),Y(cPoint),Y(cPoint) from tblPoint where cId=?";
            String queryLine = "select X(PointN(cBoundary,1)),X(PointN(cBoundary,2)),Y(PointN(cBoundary,1)),Y(PointN(cBoundary,2)) from tblCurve where cId=?";
            String queryArea = "select X(PointN(cBoundary,1)),X(PointN(cBoundary,2)),Y(PointN(cBoundary,1)),Y(PointN(cBoundary,2)) from tblArea where cId=?";
            // Keys are boxed Integers, matching the lookups in getGeometry and getGeometryClose.
            currentGetGeometryStatement.put(new Integer(1), database.prepareQuery(queryVertex));
            currentGetGeometryStatement.put(new Integer(2), database.prepareQuery(queryLine));
            currentGetGeometryStatement.put(new Integer(3), database.prepareQuery(queryArea));
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt ramki obiektu; dla nieobsługiwanego typu kodu zwraca null */
    public DatabaseArrayList getGeometry(int codeType, int objectId) throws ServerException {
        try {
            List<Integer> parameters = new ArrayList<Integer>();
            parameters.add(new Integer(objectId));
            PreparedStatement statement = 
                    currentGetGeometryStatement.get(new Integer(codeType));
            DatabaseArrayList result = null;
            // An unknown code type, or a call after getGeometryClose, finds no statement and
            // returns null instead of failing. Callers must handle null as well as an empty list.
            if (statement != null) 
                result = database.executeQuery(statement, parameters, null);

            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**
     * Closes the three statements in key order, skipping missing ones, then clears the map. Later
     * getGeometry calls return null until getGeometryPrepare runs again.
     */
    public void getGeometryClose() throws ServerException {
        try {
            PreparedStatement statement = 
                currentGetGeometryStatement.get(new Integer(1));
            if (statement != null) statement.close();
            statement = currentGetGeometryStatement.get(new Integer(2));
            if (statement != null) statement.close();
            statement = currentGetGeometryStatement.get(new Integer(3));
            if (statement != null) statement.close();
            currentGetGeometryStatement.clear();
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**
     * The order of calls is getDescriptionCountPrepare, any number of getDescriptionCount calls,
     * then getDescriptionCountClose.
     */
    private PreparedStatement currentDescriptionCountStatement = null;

    /**
     * Counts all of an object's descriptions regardless of c_status, unlike getDescriptions, which
     * returns only those with the lowest status bit set.
     */
    public void getDescriptionCountPrepare() throws ServerException {
        try {
            String query = "select count(*)\n" + 
                    "    from DescriptionTbl\n" +
                    "    where c_object_id=? \n";
            currentDescriptionCountStatement = database.prepareQuery(query);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt liczby opisów obiektu */
    public DatabaseArrayList getDescriptionCount(int objectId) throws ServerException {
        try {
            List<Integer> parameters = new ArrayList<Integer>();
            // Returns the one-row count list rather than an int; the caller reads the count from
            // it.
            parameters.add(new Integer(objectId));
            DatabaseArrayList result = 
                database.executeQuery(currentDescriptionCountStatement, parameters, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    public void getDescriptionCountClose() throws ServerException {
        try {
			// Without a prior prepare the field is null, and the failure comes back as a
			// ServerException.
			currentDescriptionCountStatement.close();
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt atrybutów obiektu. Wartości dla obiektu */
    public DatabaseArrayList getAttrsValue(int objectId) throws ServerException {  
        // Runs one query per value table, five in all, and concatenates their rows in table order:
        // string, numeric, date, generalized, dictionary. The combined result is not sorted; each
        // row carries a.c_order in its last column for callers that need ordering.
        try {
            DatabaseArrayList result = new DatabaseArrayList();
            String query;
            for (int index = 0; index < ATTR_VALUES_TABLE_NAME.length; index++) {
                // Plain tables return the stored value with a null third column. The dictionary
                // branch joins DictionaryEntryTbl on the stored value as entry id and returns the
                // entry's value and description. Keeping seven columns in the same order lets
                // callers read rows from all tables alike.
                if (index != 4) {
                    // FormatTbl is left-joined, so attributes without a format still appear with a
                    // null format. The first column is a.c_attr_id, while getAttributesValue
                    // returns a.c_id and also requires r.c_rights>0; those are the only
                    // differences between the two methods.
                    query = "select distinct a.c_attr_id, oa.c_value, null, a.c_type, a.c_unit_id, f.c_format, a.c_order \n" +
                        "    from " + ATTR_VALUES_TABLE_NAME[index] + " oa, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r, AttributeTbl a \n" +
                        "    left join FormatTbl f  on a.c_format_id=f.c_id \n" +
                        "    where oa.c_object_id=" + objectId + " and a.c_id=oa.c_attribute_id \n" +
                        "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" +
                        "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                        "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
                        5 + "\n";
                } else { // słownikowe
                    query = "select distinct a.c_attr_id, d.c_value, d.c_description, a.c_type, a.c_unit_id, f.c_format, a.c_order \n" +
                        "    from " + ATTR_VALUES_TABLE_NAME[index] + " oa, DictionaryEntryTbl d, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r, AttributeTbl a \n" +
                        "    left join FormatTbl f  on a.c_format_id=f.c_id \n" +
                        "    where oa.c_object_id=" + objectId + " and a.c_id=oa.c_attribute_id \n" +
                        "      and d.c_dictionary_def_id=a.c_dictionary_def_id and oa.c_value=d.c_id \n" +
                        "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id \n" +
                        "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                        "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
                        5 + "\n";
                } 

                // addAll appends each table's rows. distinct removes duplicates only within one
                // table's query.
                result.addAll(database.executeQuery(query, null));
            }
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt atrybutów obiektu. Wartości dla obiektu, z uwzględnieniem prawa */
    public DatabaseArrayList getAttributesValue(int objectId) throws ServerException {
        try {
            DatabaseArrayList result = new DatabaseArrayList();
            String query;
            for (int index = 0; index < ATTR_VALUES_TABLE_NAME.length; index++) {
                if (index != 4) {
                    // Same per-table loop as getAttrsValue, but r.c_rights>0 drops attributes
                    // whose right value is 0 or less, and the first column is the attribute row id
                    // a.c_id.
                    query = "select distinct a.c_id, oa.c_value, null, a.c_type, a.c_unit_id, f.c_format, a.c_order \n" +
                        "    from " + ATTR_VALUES_TABLE_NAME[index] + " oa, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r, AttributeTbl a \n" +
                        "    left join FormatTbl f  on a.c_format_id=f.c_id \n" +
                        "    where oa.c_object_id=" + objectId + " and a.c_id=oa.c_attribute_id \n" +
                        "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n" +
                        "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                        "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
                        5 + " and r.c_rights>0 \n";
                } else { // słownikowe
                    query = "select distinct a.c_id, d.c_value, d.c_description, a.c_type, a.c_unit_id, f.c_format, a.c_order \n" +
                        "    from " + ATTR_VALUES_TABLE_NAME[index] + " oa, DictionaryEntryTbl d, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r, AttributeTbl a \n" +
                        "    left join FormatTbl f  on a.c_format_id=f.c_id \n" +
                        "    where oa.c_object_id=" + objectId + " and a.c_id=oa.c_attribute_id \n" +
                        "      and d.c_dictionary_def_id=a.c_dictionary_def_id and oa.c_value=d.c_id \n" +
                        "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id \n" +
                        "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
                        "      and r.c_instance_id=a.c_id and r.c_instance_type=" + 
                        5 + " and r.c_rights>0 \n";
                } 
                result.addAll(database.executeQuery(query, null));
            }
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Lista dokumentów dla obiektu (obsługa plików) */
    public DatabaseArrayList getDocumentsList(int objectId) throws ServerException {
        try {
            // Lighter listing with id, name and description only. getDocuments adds file name,
            // type name and alias, and its inner join with DocumentTypeTbl omits documents whose
            // type id has no match.
            String query = "select d.c_id, d.c_name, d.c_description \n" +
                           "    from DocumentTbl d \n" +
                           "    where d.c_object_id=" + String.valueOf(objectId) + "  \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy dokumentów z bazy danych");
        }
    }

	/** Dokumenty dla obiektu */
	public DatabaseArrayList getDocuments(int objectId) throws ServerException {
        try {
            String query = "select d.c_id, d.c_name, d.c_description, d.c_filename, dt.c_name, d.c_alias \n" +
                    "    from DocumentTbl d, DocumentTypeTbl dt \n" +
					"    where d.c_object_id=" + String.valueOf(objectId) + " and d.c_documenttype_id=dt.c_id \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania dokumentu z bazy danych");
        }
    }
  
    /** Dokument o podanym id */
    public DatabaseArrayList getDocument(int documentId) throws ServerException {
        try {
            // Same columns as getDocuments without the id, for one document id.
            String query = "select d.c_name, d.c_description, d.c_filename, dt.c_name, d.c_alias \n" +
            "    from DocumentTbl d, DocumentTypeTbl dt \n" +
            "    where d.c_id=" + String.valueOf(documentId) + " and d.c_documenttype_id=dt.c_id \n";
            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania dokumentu z bazy danych");
        }
    }

    /** Odczyt id atrybutów użytych przez obiekty mapy w tabeli wartości o podanym indeksie */
    public DatabaseArrayList getAttrsUsed(int mapId, int tableIndex) throws ServerException {
        try {
            // tableIndex picks the value table from ATTR_VALUES_TABLE_NAME, so 1 lists the
            // attribute ids that have numeric values on the map's objects. An index outside 0 to 4
            // fails in Java before any query runs and surfaces as a ServerException.
            String query = "select distinct c_attribute_id \n" +
                "    from " + ATTR_VALUES_TABLE_NAME[tableIndex] + " oa, ObjectTbl o \n" +
                "    where oa.c_object_id = o.c_id and o.c_map_id=" + mapId + "\n"; 

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt obiektów kodu z dodatkowymi fragmentami from i where zapytania */
    public DatabaseArrayList getObjectForAttributes(
        int codeId, String fromSection, String whereSction) throws ServerException 
    {
        try {
            // The fragments are pasted verbatim. fromSection follows ObjectTbl o, so it has to
            // start with a comma; whereSction follows the code condition, so it has to start with
            // and. Empty strings return all objects of the code.
            String query = "select o.c_id  \n" +
                "    from ObjectTbl o " + fromSection + " \n" +
                "    where o.c_code_id=" + codeId + " " + whereSction + " \n";

            DatabaseArrayList result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt targetów dla podanego sourca oraz id relacji*/
    public DatabaseArrayList getRelationTarget(int relationId, int sourceObjectId) 
        throws ServerException 
    {
        try {
            // relationId is matched against c_code_rel_id, so it is a CodeRelationTbl id, not a
            // RelationDefTbl id. distinct drops repeated links to the same target.
            String query = "select distinct c_object2_id \n" +
                            "    from ObjectInRelTbl \n" +
                            "    where c_object1_id=" + sourceObjectId + " and " +
                                    "c_code_rel_id=" + relationId + " ";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt obiektów źródłowych relacji dla podanego obiektu docelowego
     * @param codeRelationId - identyfikator relacji z CodeRelationTbl
     * @param targetObjectId - identyfikator obiektu docelowego
     */
    public DatabaseArrayList getRelationSource(
        int codeRelationId, int targetObjectId) throws ServerException 
    {
        try {
            // Mirror of getRelationTarget: it looks from object2 back to object1 under the same
            // code relation.
            String query = "select distinct c_object1_id \n" +
                            "    from ObjectInRelTbl \n" +
                            "    where c_object2_id=" + targetObjectId + " and " +
                            "c_code_rel_id=" + codeRelationId + " ";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**  Odczyt id typu relacji, na podstawie id 
     *   definicji typu relacji <code>relationDefId<code> 
     *   oraz id klasy <code>codeId</code>
     */
    public int getCodeRelationId(int codeId, int relationDefId) throws ServerException {
        try {
            // Combines a relation definition id with a code id. The result stays 0 when the code
            // has no relation of that definition.
            String query = "select c_id \n" +
                     "    from CodeRelationTbl \n" +
                     "    where  c_rel_id=" + relationDefId + " and " +
                        "c_code_id=" + codeId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            int result = 0;
            if (dbResult.size() > 0) result = dbResult.getInt();
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt id typu relacji, na podstawie nazwy kodu 
     * i nazwy definicji relacji */
    public int getCodeRelationId(String codeName, String relationName) throws ServerException {
        try {
            // Resolves both names and joins through CodeRelationTbl in one query. The result is 0
            // when either name is unknown or the two are not linked.
            String query = "select cr.c_id \n" +
                    "  from CodeTbl c, RelationDefTbl rd, CodeRelationTbl cr \n" +
                    "  where c.c_name=" + normalizeString(codeName) + " and rd.c_name="
                    + normalizeString(relationName) + "\n" +
                    "    and cr.c_code_id=c.c_id and cr.c_rel_id=rd.c_id";

            DatabaseArrayList dbResult = database.executeQuery(query, null);

            int result = 0;
            if (dbResult.size() > 0) result = dbResult.getInt();
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }  
    }

    /**  Odczyt wszystkich relacji dla klas */
    public DatabaseArrayList getCodeRelation() throws ServerException {
        try {
            // Returns id, code name and relation name for every code relation, without rights or
            // ordering.
            String query = "select cr.c_id, c.c_name, r.c_name \n" +
					"    from CodeRelationTbl cr, CodeTbl c, RelationDefTbl r \n" +
					"    where cr.c_code_id=c.c_id and cr.c_rel_id=r.c_id \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }
    
    /** Odczyt relacji dla klas*/
    public DatabaseArrayList getCodeRelation(int codeId) throws ServerException {
        try {
            // A literal 0 fills the third column, because the code is already fixed by codeId.
            String query = "select cr.c_id, r.c_name, 0 \n" +
					"    from CodeRelationTbl cr, RelationDefTbl r \n" +
					"    where cr.c_code_id=" + codeId + " and cr.c_rel_id=r.c_id \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt relacji dla obiektu, z uwzględnieniem prawa
     * @param objectId
     * @param codeRelationId - identyfikator typu relacji, 0 - wszystkie relacje
     */
    public DatabaseArrayList getObjectRelations(int objectId, int codeRelationId) 
        throws ServerException
    {
        try {
            // With codeRelationId 0, no relation filter is added and the fourth column is the
            // constant 0, so UNION's duplicate removal leaves one row per relation type the object
            // takes part in. With a relation id, the fourth column is the other object of each
            // pair: object2 when the given object is first, object1 when it is second.
            String onlyOneRelationPhrase = "";
            String secondObjectPhrase1 = "0";
            String secondObjectPhrase2 = "0";

            if (codeRelationId != 0) {
                onlyOneRelationPhrase = "and cr.c_id=" + codeRelationId;
                secondObjectPhrase1 = "oir.c_object2_id";
                secondObjectPhrase2 = "oir.c_object1_id";
            }

            // Both halves require a RightTbl row of instance type 12 on the code relation id, so a
            // relation without a right is hidden whichever side the object is on. For example,
            // object 10 linked to 20 as object1 and to 30 as object2 under relation 4 gives rows
            // ending in 20 and 30 for codeRelationId 4, and one row ending in 0 for codeRelationId
            // 0.
            String query = 
            "select cr.c_id, rd.c_name, rd.c_desc, " + secondObjectPhrase1 + " \n"
            + "  from RelationDefTbl rd, CodeRelationTbl cr, ObjectInRelTbl oir, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n"
            // Dla obiektow pierwszych  
            + "  where rd.c_id=cr.c_rel_id and cr.c_id=oir.c_code_rel_id and oir.c_object1_id=" + objectId + " " + onlyOneRelationPhrase + " \n"
            + "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n"
            + "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
            + "      and r.c_instance_id=cr.c_id and r.c_instance_type=" + 12 + " \n"
            // Dla obiektow drugich
            + "union \n"
            + "select cr.c_id, rd.c_name, rd.c_desc, " + secondObjectPhrase2 + " \n"
            + "  from RelationDefTbl rd, CodeRelationTbl cr, ObjectInRelTbl oir, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r \n"
            + "  where rd.c_id=cr.c_rel_id and cr.c_id=oir.c_code_rel_id and oir.c_object2_id=" + objectId + " " + onlyOneRelationPhrase + " \n"
            + "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n"
            + "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
            + "      and r.c_instance_id=cr.c_id and r.c_instance_type=" + 12 + " \n";

            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy relacji dla obiektu z bazy danych");
        }
    }

	/** Odczyt relacji dla obiektu, bez uwzględnienia prawa
     * @param objectId
     * @param codeRelationId - identyfikator typu relacji
     */
    public DatabaseArrayList getObjectRelations_old(int objectId, int codeRelationId) 
        throws ServerException 
    {
        try {
            // Same union as getObjectRelations without the rights joins, so every relation of the
            // object is listed regardless of the session user.
            String onlyOneRelationPhrase = "";
            String secondObjectPhrase1 = "0";
            String secondObjectPhrase2 = "0";

            if (codeRelationId != 0) {
                onlyOneRelationPhrase = "and cr.c_id=" + codeRelationId;
                secondObjectPhrase1 = "oir.c_object2_id";
                secondObjectPhrase2 = "oir.c_object1_id";
            }

            String query = 
            "select cr.c_id, rd.c_name, rd.c_desc, " + secondObjectPhrase1 + " \n"
            + "  from RelationDefTbl rd, CodeRelationTbl cr, ObjectInRelTbl oir \n"
            + "  where rd.c_id=cr.c_rel_id and cr.c_id=oir.c_code_rel_id and oir.c_object1_id=" + objectId + " " + onlyOneRelationPhrase + " \n"
            + "union \n"
            + "select cr.c_id, rd.c_name, rd.c_desc, " + secondObjectPhrase2 + " \n"
            + "  from RelationDefTbl rd, CodeRelationTbl cr, ObjectInRelTbl oir \n"
            + "  where rd.c_id=cr.c_rel_id and cr.c_id=oir.c_code_rel_id and oir.c_object2_id=" + objectId + " " + onlyOneRelationPhrase + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /**  Odczyt id relacji. Id definicji relacji 
     * @param relationName - nazwa relacji wg tabeli definicji relacji RelationDefTbl
     */
    public int getRelationDefId(String relationName) throws ServerException {
        try {
            // Returns the RelationDefTbl id that getCodeRelationId(int, int) takes as
            // relationDefId.
            String query = "select c_id \n" +
                    "    from RelationDefTbl \n" +
                    "    where c_name=" + normalizeString(relationName) + " ";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult.getInt();
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        } 
    }

    /** Odczyt id kodu wzgledem id obiektu */  
    public int getCode(int objectId) throws ServerException {
        try {
            // Returns the object's code id, the value that the codeId parameters of other methods
            // expect.
            String query = "select c_code_id \n" +
                "    from ObjectTbl \n" +
                "    where c_id=" + objectId + " ";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult.getInt();
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt id kodu wzgledem nazwy kodu */  
    public int getCodeId(String codeName) throws ServerException {
        try {
          // Exact name match on CodeTbl; getCodeName performs the reverse lookup.
          String query = "select c_id \n" + 
                  "  from CodeTbl \n" +
                  "  where c_name=" + normalizeString(codeName);
          DatabaseArrayList dbResult = database.executeQuery(query, null);
          return dbResult.getInt();
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd bazy danych");
        }  
    }

    /** Odczyt nazwy kodu wzgledem id kodu */
    public String getCodeName(int codeId) throws ServerException {
        try {
            String query = "select c_name \n" +
                "    from CodeTbl \n" +
                "    where c_id=" + codeId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult.getString();
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt typu kodu wzgledem id kodu */
    public int getCodeType(int codeId) throws ServerException {
        try {
          // The code type read here selects the geometry table in createIdQuery and getGeometry.
          String query = "select c_type \n" +
               "    from CodeTbl \n" +
               "    where c_id=" + codeId + " \n";
          DatabaseArrayList dbResult = database.executeQuery(query, null);
          return dbResult.getInt();
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd czytania typu kodu");
        }
    }

    /** Odczyt id i typu atrybutu obiektu wzgledem nazwy atrybutu */  
    public DatabaseArrayList getAttributeId(int objectId, String attrName) 
        throws ServerException {

        try {
            String attrNameTmp = normalizeString(attrName);
            // Unites attributes defined on the object's own code with those defined on its code's
            // group, both matched by exact name. Each row gives the attribute id and type, and
            // UNION keeps one row when both definitions coincide.
            String query = "select a.c_id, a.c_type\n" +
                "    from AttributeTbl a, ObjectTbl o\n" +
                "    where a.c_name=" + attrNameTmp + " and a.c_code_id = o.c_code_id and o.c_id=" + objectId + "\n" +
            "union\n" +
            "select a.c_id, a.c_type\n" +
            "    from AttributeTbl a, CodeTbl c, ObjectTbl o\n" +
            "    where a.c_name=" + attrNameTmp +
                    " and a.c_group_id = c.c_group_id and c.c_id=o.c_code_id and o.c_id=" + objectId + ""; 
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt informacji o atrybucie o podanej nazwie atrybutu <code>attributeName</code> 
     * @param groupCodeName - nazwa grupy lub kodu
     * @param attributeName - nazwa atrybutu
     * @return 
     *      <b>[id atrybutu] [c_attr_id] [typ atrybutu]  
     *      [id definicji słownika dla atrybutu] </b>
     */
    public DatabaseArrayList getAttribute(String groupCodeName, String attributeName) 
        throws ServerException
    {
        try {
            String groupCodeNameTmp = normalizeString(groupCodeName);
            String attributeNameTmp = normalizeString(attributeName);
            // groupCodeName is tried three ways: as a group name, as a code name for the code's
            // own attributes, and as a code name for attributes of that code's group. A name used
            // by both a group and a code can return rows from each, and identical rows merge
            // through UNION.
            String query =
            "select a.c_id, a.c_attr_id, a.c_type, a.c_dictionary_def_id\n" +
            "  from GroupTbl g, AttributeTbl a \n" +
            "  where g.c_name=" + groupCodeNameTmp + " and  a.c_group_id=g.c_id and a.c_name=" +
            attributeNameTmp + "\n" +
            "union\n" +
            "select a.c_id, a.c_attr_id, a.c_type, a.c_dictionary_def_id\n" +
            "  from CodeTbl c, AttributeTbl a\n" +
            "  where c.c_name=" + groupCodeNameTmp + " and  a.c_code_id=c.c_id and a.c_name=" +
                attributeNameTmp + "\n" +
            "union\n" +
            "select a.c_id, a.c_attr_id, a.c_type, a.c_dictionary_def_id\n" +
            "  from CodeTbl c, AttributeTbl a\n" +
            "  where c.c_name=" + groupCodeNameTmp + " and  a.c_group_id=c.c_group_id and a.c_name=" +
                attributeNameTmp + "\n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd czytania informacji o atrybucie z bazy danych");
        }  
    }

    /** Odczyt nazwy atrybutu o podanym id atrybutu <code>attributeId</code> 
     * @param attributeId - id atrybutu
     * @return nazwa atrybutu w bazie lub null gdy brak
     */
    public String getAttributeName(int attributeId) throws ServerException {
        try {
            // Selects five columns but reads only the third, a.c_name, at column index 2. The
            // result is null when the id is unknown.
            String query =
                "select a.c_id, a.c_attr_id, a.c_name, a.c_type, a.c_dictionary_def_id\n" +
                "  from AttributeTbl a \n" +
                "  where a.c_id=" + attributeId;
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            String result = null;
            if (dbResult.size() > 0) result = dbResult.getString(0, 2);
            return result;  
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania nazwy atrybutu z bazy danych");
        }
    }
    
    /** Odczyt wartości atrybutu dla obiektu */ 
    public DatabaseArrayList getObAttrValue(int objectId, int attributeId, byte attrType) 
        throws ServerException 
    {
        try {
            String query = null;
            // attrType indexes ATTR_VALUES_TABLE_NAME directly, so 0 to 3 pick a plain value
            // table, and a value outside 0 to 4 fails on the array and surfaces as a
            // ServerException. The literal '' second column gives three columns, like the
            // dictionary branch.
            if (attrType != 4) {
                query = 
                    "select oa.c_value, '', f.c_format \n" +
                    "    from " + ATTR_VALUES_TABLE_NAME[attrType] + " oa, AttributeTbl a \n" +
                    "    left join FormatTbl f on a.c_format_id=f.c_id \n" +
                    "    where oa.c_attribute_id = " + attributeId + " and oa.c_object_id=" + objectId + " \n" +
                     " " +
                    "      and a.c_id=oa.c_attribute_id \n"; 

            } else { // słownikowe
                // Dictionary values are stored as entry ids, so the entry's value and description
                // are returned instead of the stored number.
                query = 
                    "select d.c_value, d.c_description, f.c_format  \n" +
                    "    from ObAttrDictTbl oa, DictionaryEntryTbl d, AttributeTbl a \n" +
                    "    left join FormatTbl f on a.c_format_id=f.c_id \n" +
                    "    where oa.c_attribute_id = " + attributeId + " and oa.c_object_id=" + objectId + " \n" +
                    " " +
                    "      and oa.c_value=d.c_id \n" +
                    "      and a.c_id=oa.c_attribute_id \n"; 
            } 

            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Pobiera listę id obiektów kodu */
    public DatabaseArrayList getCodeObjects(int mapId, int codeId) throws ServerException {
        try {
            // Returns object ids with their external ids for one code on one map, unordered.
            String query = "select o.c_id, o.c_ext_id \n" +
                "    from ObjectTbl o \n" +
                "    where o.c_code_id=" + codeId + " and o.c_map_id=" + mapId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt nazwy kodu wzgledem id obiektu */
    public String getObjectCodeName(int objectId) throws ServerException {
        try {
            String query = "select c.c_name \n" +
                "    from ObjectTbl o, CodeTbl c  \n" +
                "    where c.c_id=o.c_code_id and o.c_id=" + objectId + "  \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            String result = null;
            // Stays null when the object id is unknown.
            if (dbResult.size() > 0) result = dbResult.getString(0, 0, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd odczytu nazwy kodu dla podanego obiektu");
        }
    }

    /** Odczyt id atrybutów kodu */
    public int[] getCodeAttrIds(int codeId) throws ServerException {
        try {
          // Collects c_attr_id from attributes of the code and of its group, and UNION removes ids
          // present in both. The array is sized from the row count, so a code without attributes
          // gives an empty array rather than null.
          String query =
              "select a.c_attr_id from AttributeTbl a, CodeTbl c \n" +
              "    where a.c_code_id=c.c_id  and c.c_id=" + codeId + " \n"
              + "union \n" +
              "select a.c_attr_id from AttributeTbl a, CodeTbl c, GroupTbl g \n" +
              "    where a.c_group_id=g.c_id  and c.c_group_id=g.c_id and c.c_id=" + codeId + " \n";
          DatabaseArrayList dbResult = database.executeQuery(query, null);
          int[] result = new int[dbResult.size()];
          for (int index = 0; index < dbResult.size(); index++)
            result[index] = dbResult.getInt(index, 0);
          return result;
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd bazy danych");
        }
    }  

    /** Odczyt właściwości o podanej nazwie */
    public DatabaseArrayList getProperty(String name) throws ServerException {
        try {
            // Returns the raw rows; the overload below reduces them to one value with a default.
            String query = "select p.c_id, p.c_value from PropertyTbl p \n" +
                    "    where p.c_name=" + normalizeString(name) + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd odczytu właściwości z bazy danych");
        }
    }

    /** Odczyt właściwości o podanej nazwie <code>name</code> 
     * @param name - nazwa właściwości
     * @param defaultValue - domyślna, zwracana gdy nie zostanie odnaleziona odpowiednia
     */
    public String getProperty(String name, String defaultValue) throws ServerException {
        try {
            String query = "select p.c_id, p.c_value from PropertyTbl p \n" +
                    "    where p.c_name=" + normalizeString(name) + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            // defaultValue is returned when no row exists, and it is also passed to getString for
            // the row that was found.
            String result = defaultValue;
            if (dbResult.size() > 0) result = dbResult.getString(0, 1, defaultValue);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd odczytu właściwości z bazy danych");
        }
    }

    /** Odczyt obrazów dla mapy */
    public DatabaseArrayList getRasters(int mapId, int[] codesIds) throws ServerException {
        try {
            // A non-empty array becomes an IN list built by Toolkit.createStringList with comma
            // separators and parentheses. An empty array switches to r.c_code_id!=0, selecting
            // every raster of the map that has a code.
            String codesIdsTmp = 
                codesIds.length > 0 ? "r.c_code_id in " + Toolkit.createStringList(codesIds, ',', '(', ')') : "r.c_code_id!=0";
            String query = 
                "select r.c_id, r.c_code_id, r.c_x_min, r.c_y_min, r.c_x_max, r.c_y_max, r.c_wms_base_url, r.c_projection \n" +
                "    from RasterTbl r \n" +
                "    where r.c_map_id=" + mapId + " and " + codesIdsTmp + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd podczas czytania rastrów z bazy danych");
        }
    }

    /** Odczyt listy obrazów dla mapy */
    public DatabaseArrayList getRasterList(int mapId) throws ServerException {
        try {
        // Unlike getRasters, returns the map id and the code name joined from CodeTbl, for every
        // raster of the map with a matching code.
        String query = 
            "select r.c_id, r.c_map_id, c.c_name, r.c_x_min, r.c_y_min, r.c_x_max, r.c_y_max, r.c_wms_base_url, r.c_projection\n" +
            "    from RasterTbl r, CodeTbl c\n" +
            "    where c_map_id=" + mapId + " and c.c_id=r.c_code_id\n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Odczyt informacji na temat uprawnien dla wybranego uzytkownika */
    public DatabaseArrayList getRights(int userId, int instanceType, int instanceId) 
        throws ServerException 
    {
        try {
            // Joins the user's group straight to UserRigthGroupTbl, without UserGroupTbl, using
            // the given user rather than the session user. instanceId 0 omits the instance
            // condition. For example, getRights(5, 4, 0) lists every right row of instance type 4
            // for user 5.
            String query = 
            "select r.c_instance_id, r.c_rights\n" +
            "    from UserTbl u, UserRigthGroupTbl urg, RightTbl r\n" +
            "    where u.c_id=" + String.valueOf(userId) + " and u.c_group_id=urg.c_usergroup_id\n" +
            "      and r.c_rightgroup_id=urg.c_rightgroup_id and r.c_instance_type=" +
            String.valueOf(instanceType) + "\n";
            if (instanceId != 0) query += "      and r.c_instance_id=" + String.valueOf(instanceId) + "\n";

            DatabaseArrayList dbResult = database.executeQuery(query, null);
            return dbResult;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania uprawnień z bazy danych");
        }
    }

    /** Zwraca listę obiektów klasy codeId, znalezionych podczas wyszukiwania parametrycznego */
    public DatabaseArrayList searchObject(
        int mapId, int codeId, AttrDataQueryEntry[] attrDataQueryEntries) throws ServerException 
    {
        try {
            // Each entry adds one aliased table to FROM and one and-chain to WHERE. Aliases are
            // built from entry.index, so indexes must differ between entries. For example, a
            // string entry with index 0, attribute 17, operator index 5 and value x adds ,
            // ObAttrStringTbl oa0 and and oa0.c_object_id=o.c_id and oa0.c_attribute_id=17 and
            // oa0.c_value ='x'. An empty array returns every object of the code on the map.
            StringBuffer fromSection = new StringBuffer();
            StringBuffer whereSection = new StringBuffer();
            for(int index = 0; index < attrDataQueryEntries.length; index++) {
                fromSection.append(", ");
                fromSection.append(attrDataQueryEntries[index].toFromString());         
                whereSection.append("\n    ");
                whereSection.append(attrDataQueryEntries[index].toWhereString());  
            }

            StringBuffer query = new StringBuffer();
            query.append("select o.c_id, o.c_ext_id\n");
            query.append("  from ObjectTbl o");
            query.append(fromSection);
            query.append('\n');
            query.append("  where o.c_map_id=");
            query.append(mapId);
            query.append(" and o.c_code_id=");
            query.append(codeId);
            query.append(whereSection);

            DatabaseArrayList dbResult = database.executeQuery(query.toString(), null);
            return dbResult;
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych");
        }
    }

    /** Dodawanie zdarzenia */
    public int insertEvent(String description, String auxDescription, int eventDefId, 
        int userId, String ipAddr) throws ServerException 
    {
        try {
          // The lock spans computing the id and the insert. getNextId takes the same monitor
          // again, which Java allows for the thread that already holds it. Callers in this JVM
          // therefore get distinct ids, and the returned id is the one written.
          synchronized(idMap) {
            int id = getNextId("EventTbl");
            
            String descriptionTmp = normalizeString(description);
            String auxDescriptionTmp = normalizeString(auxDescription);
            String ipAddrTmp = normalizeString(ipAddr);

            // Text arguments go through normalizeString, so a null description or IP becomes SQL
            // null. The time comes from the database's now() at insert.
            String query = 
            "insert into EventTbl(c_id, c_event_def_id, c_description, c_aux_description, c_user_id, c_ip, c_time) \n" +
            "    values(" + id + ", " + eventDefId + ", " +
                    descriptionTmp + ", " + auxDescriptionTmp + ", " +
                    userId  + ", " + ipAddrTmp + ", now()) \n";
            database.executeUpdate(query);
            return id;
          }
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd bazy danych podczas dodawania zdarzenia");
        }
    }

    /** Zwraca zapytanie do pobrania obiektu o podanym id. W zalezności od typu kodu
     * (1, 5 - wierzchołek, 2 - linia, 3 - obszar) zapytanie zrealizowane jest na innej tabeli. 
     * @return zapytanie z odpowiednią tabelą
     */
    protected String createIdQuery(int mapId, int codeId, int codeType, int objectId) {

        // All types share one thirteen-column layout: id, name, code id and code type as literals,
        // x and y of the first point, x and y of the second point, geometry, then edges, hatches,
        // symbols and descriptions. Readers can therefore index columns without checking the type.
        String selPart = "";
        String tblFrom = "";

        // Points, types 1 and 5, fill the second point and the geometry column with null.
        if (codeType == 1 || codeType == 5) {

            // Wierzchołek
            selPart = "select SQL_NO_CACHE cId,cName,"+codeId+","+codeType+"," +
                "X(cPoint),Y(cPoint),"+
                "null, null,"+
                 "null,"+
                "cEdges, cHatches, cSymbols, cDescriptions";

            tblFrom = "tblPoint";

        } else if (codeType == 2) {

            // Linia
            selPart = "SELECT SQL_NO_CACHE cId,cName,"+codeId+","+codeType+"," + 
                "X(PointN(cBoundary,1)),Y(PointN(cBoundary,1))," +
                "X(PointN(cBoundary,2)),Y(PointN(cBoundary,2))," +
                "IF(cGeometryUsage>0,cGeometry,NULL)," + 
                "cEdges,cHatches,cSymbols,cDescriptions";
            // A line returns cGeometry only when cGeometryUsage is positive, otherwise null; an
            // area always returns cGeometry.
            tblFrom = "tblCurve";

        } else if (codeType == 3) {
          
            // Obszar
            selPart = "SELECT SQL_NO_CACHE cId,cName,"+codeId+","+codeType+"," + 
                "X(PointN(cBoundary,1)),Y(PointN(cBoundary,1))," +
                "X(PointN(cBoundary,2)),Y(PointN(cBoundary,2))," +
                "cGeometry,cEdges,cHatches,cSymbols,cDescriptions";
           tblFrom = "tblArea";
          
        }
      
        // Map, code and object id must all match, so an id from another map or code finds no row.
        String result = selPart + " from " + tblFrom + " where cMapId=" + String.valueOf(mapId) + 
            " and cCodeId=" + String.valueOf(codeId) + " and cId=" + String.valueOf(objectId);

        return result;
    }

    /** Zwraca zapytanie do pobrania obiektów, które zawierają się w zakresach <code>boundaries</code>
     * Schemat zapytania:<br> 
     * [SELECT ... FROM tbl WHERE cMapId=... AND cCodeId=cdId AND warunek_zakresu UNION ALL ]+<br>
     *  W zaleznosci od typu geometrii <code>geomType</code>:<br>
     *  wierzchołek (1, 5) - tabela tblPoint, warunek MBRContains(PolygonFromText(...),cPoint);
     *   kolumny ramki zawierają X(cPoint), Y(cPoint) i wartości NULL<br>
     *  linia (2) - tabela tblCurve, warunek MBRIntersects(PolygonFromText(...),cBoundary)<br>
     *  obszar (3) - tabela tblArea, warunek MBRIntersects(PolygonFromText(...),cBoundary)<br>
     *  Dla linii i obszarów w zależności od flag zakresu dochodzą warunki:<br>
     *    flagS - Y(PointN(cBoundary,1))>yMin<br>
     *    flagN - Y(PointN(cBoundary,2))&lt;yMax<br>
     *    flagW - X(PointN(cBoundary,1))>xMin<br>
     *    flagE - X(PointN(cBoundary,2))&lt;xMax<br>
     *  Kody o innym typie geometrii są pomijane.
     * @param mapId - id mapy
     * @param codeBoundaries - zakresy dla kodów
     * @return zapytanie
     */
    protected String createUnionBoundaryQuery(int mapId, TCodeBoundary[] codeBoundaries) {
    
        // Grows by one SELECT per boundary of each supported code. Codes of other geometry types
        // and codes without boundaries add nothing, and if nothing is added the empty string is
        // returned, which selectObjectsByBoundary treats as no query.
        String retMultiBoundary = "";
        String mapCond = "cMapId="+mapId; // constant
        
        for (int idxCode = 0; idxCode < codeBoundaries.length; idxCode++) {

            TCodeBoundary codeBoundary = codeBoundaries[idxCode];

            // Per the method documentation, types 1 and 5 are points, 2 lines and 3 areas; any
            // other type skips the whole code.
            if (codeBoundary.geomType == 1 || codeBoundary.geomType == 5 ||
                codeBoundary.geomType == 2  || codeBoundary.geomType == 3) {
            
                String selPart = "";
                String tblFrom = "";
                String mbrOper = "";
                String idxField = "";
            
                // W zależności od typu grupy dobór odpowiednich warunków
                if (codeBoundary.geomType == 1 || (codeBoundary.geomType == 5)) {
                    // Wierzchołek
                    selPart = "SELECT SQL_NO_CACHE cId,cName,"+codeBoundary.codeId+","+codeBoundary.geomType+"," + 
                        "X(cPoint),Y(cPoint),"+
                        "NULL, NULL,"+
                         "NULL,"+
                        "cEdges, cHatches, cSymbols, cDescriptions";

                    // Points use MBRContains against cPoint. Lines and areas use MBRIntersects
                    // against cBoundary, so they are selected as soon as their bounding rectangle
                    // touches the cell, even if they start outside it.
                    mbrOper = "MBRContains";
                    idxField = "cPoint";
                    tblFrom = "tblPoint";
                    
                } else {
                    mbrOper = "MBRIntersects";
                    idxField = "cBoundary";
                
                    if (codeBoundary.geomType == 2) {

                        // Linia
                        tblFrom = "tblCurve";
                        selPart = "SELECT SQL_NO_CACHE cId,cName,"+codeBoundary.codeId+","+codeBoundary.geomType+"," + 
                        "X(PointN(cBoundary,1)),Y(PointN(cBoundary,1))," +
                        "X(PointN(cBoundary,2)),Y(PointN(cBoundary,2))," +
                        "IF(cGeometryUsage>0,cGeometry,NULL)," + 
                        "cEdges,cHatches,cSymbols,cDescriptions";

                    } else if (codeBoundary.geomType == 3) {
                          
                        // Obszar
                        tblFrom = "tblArea";
                        selPart = "SELECT SQL_NO_CACHE cId,cName,"+codeBoundary.codeId+","+codeBoundary.geomType+"," + 
                            "X(PointN(cBoundary,1)),Y(PointN(cBoundary,1))," +
                            "X(PointN(cBoundary,2)),Y(PointN(cBoundary,2))," +
                            "cGeometry,cEdges,cHatches,cSymbols,cDescriptions";
                    } 
                }
          
                // The prefix ends with AND, ready for the spatial test added per boundary. It is
                // built once per code and reused for each of that code's boundaries.
                selPart += " FROM "+tblFrom+" WHERE "+mapCond+" AND cCodeId="+codeBoundary.codeId + " AND ";

                // For example, one type-2 code with two boundaries gives SELECT SQL_NO_CACHE ...
                // AND MBRIntersects(...) UNION ALL SELECT ... for the second cell. UNION ALL keeps
                // duplicates, so an object touching both cells comes back twice unless the flag
                // conditions below exclude it.
                for (int idxBoundary = 0; idxBoundary<codeBoundary.boundaries.length; idxBoundary++) {

                    // Append whole part (MariaDB takes SQL_NO_CACHE only in the first SELECT of a UNION)
                    retMultiBoundary += retMultiBoundary.isEmpty() ? selPart : " UNION ALL " + selPart.replace("SQL_NO_CACHE ", "");

                    // Selekcja
                    TFlaggedBoundary boundary = codeBoundary.boundaries[idxBoundary];
                
                    // The rectangle is written as a closed ring from (xMin yMin) through (xMax
                    // yMin), (xMax yMax) and (xMin yMax) back to (xMin yMin), because POLYGON text
                    // needs the first point repeated at the end.
                    retMultiBoundary += mbrOper + "(PolygonFromText(\"POLYGON((" + 
                        boundary.xMin + " " + boundary.yMin+","+
                        boundary.xMax + " " + boundary.yMin+","+
                        boundary.xMax + " " + boundary.yMax+","+
                        boundary.xMin + " " + boundary.yMax+","+
                        boundary.xMin + " " + boundary.yMin+"))\")," + idxField +")";
                        
                    // W zależności od flag kryterium dla komórki
                    if (codeBoundary.geomType == 3 || codeBoundary.geomType == 2) {
                        // Only lines and areas get these extra tests. Each set flag adds a strict
                        // comparison of the first or second boundary point against one side of the
                        // cell. For example, with flagS and flagW set, an object is kept only if
                        // its first point has Y above yMin and X above xMin.
                        if ((boundary.flag & RectExt2D.flagS) != 0) // Warunek dla punktu S (Y(PointN(cBoundary,1))>boundary[j].yMin)
                            retMultiBoundary += " AND Y(PointN(cBoundary,1))>"+boundary.yMin;

                        if ((boundary.flag & RectExt2D.flagN) != 0) // Warunek dla punktu N (Y(PointN(cBoundary,2))<boundary[j].yMax)
                            retMultiBoundary += " AND Y(PointN(cBoundary,2))<"+boundary.yMax;

                        if ((boundary.flag & RectExt2D.flagW) != 0) // Warunek dla punktu W (X(PointN(cBoundary,1))>boundary[j].xMin)
                            retMultiBoundary += " AND X(PointN(cBoundary,1))>"+boundary.xMin;

                        if ((boundary.flag & RectExt2D.flagE) != 0) // Warunek dla punktu E (X(PointN(cBoundary,2))<boundary[j].xMax)
                            retMultiBoundary += " AND X(PointN(cBoundary,2))<"+boundary.xMax;
                    }
                }
            }
        }
    
        return retMultiBoundary;
    }

    /** Pobranie wszystkich obiektow należących do listy obszarów */
    public ResultSet selectObjectsByBoundary(
        int mapConfigId, TCodeBoundary[] codeBoundaries) throws ServerException 
    {
        try {
            ResultSet rs = null;
      
            // An empty boundary array or an empty query returns null instead of a ResultSet, so
            // callers must check for null. The open ResultSet belongs to the caller, who can
            // release it with closeResultStatement.
            if (codeBoundaries.length > 0) {
                String query = createUnionBoundaryQuery(mapConfigId, codeBoundaries);            
                if (!query.isEmpty()) rs = database.executeQuery(query);
            }
      
            return rs;
        } catch(DatabaseException de) {
            // The underlying cause from getCauser is logged at CONFIG level before the exception
            // is rethrown wrapped.
            log.log(Level.CONFIG, "Błąd bazy danych spowodowany przez:", de.getCauser());
            throw new ServerException(de);
        }
    }

    /** Odczyt obiektu o podanym id */
    public ResultSet selectObjectsById(
        int mapConfigId, int codeId, int codeType, int objectId) throws ServerException 
    {
        try {
            // The ResultSet is returned open, with the same column layout as the boundary query.
            // Only DatabaseException is caught here.
            String query = createIdQuery(mapConfigId, codeId, codeType, objectId);
            ResultSet rs = database.executeQuery(query);
            return rs;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        }
    }
    
    /** Odczyt definicji symbolu o podanym id */
    public ResultSet getSymbolById(int symbolId) throws ServerException {
        ResultSet rs = null;
        try {
            // Returns the symbol's bounding box and geometry for one id; the ResultSet stays open
            // for the caller.
            rs = database.executeQuery("SELECT cId,cMinX,cMinY,cMaxX,cMaxY,cGeometry " +
                "FROM tblSymbolDef WHERE cId="+symbolId);
            return rs;
        } catch(DatabaseException de) {
          throw new ServerException(de);
        }
    }
    
    /** Odczyt symboli dynamicznych */
    public DatabaseArrayList getSymbols() throws ServerException {  
        DatabaseArrayList dbResult = null;
        try {
            // Returns id and name of every dynamic symbol, unordered; getLines and getHatches do
            // the same for their tables.
            String query = "select cId, cName\n" +
                "    from tblSymbolDef\n";
            dbResult= database.executeQuery(query, null);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy symboli");
        }
        return dbResult;
    }
    
    /** Odczyt linii dynamicznych */
    public DatabaseArrayList getLines() throws ServerException {  
        DatabaseArrayList dbResult = null;
        try {
            String query = "select cId, cName\n" +
                "    from tblLineDef\n";
            dbResult=database.executeQuery(query, null);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy linii");
        }
        return dbResult;
    }
    
    /** Odczyt wypełnień dynamicznych */
    public DatabaseArrayList getHatches() throws ServerException {  
        DatabaseArrayList dbResult = null;
        try {
            String query = "select cId, cName\n" +
                "    from tblHatchDef\n";
            dbResult= database.executeQuery(query, null);
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania listy wypełnień");
        }
        return dbResult;
    }
  
    /** Funkcja zwraca id mapy na podstawie konfiguracji mapy  */
    public int getMapId(int mapConfigId) throws ServerException {
        try {
            // Resolves the map behind a map configuration through the MapTbl join, so a
            // configuration pointing at a missing map gives no row.
            String query = "select m.c_id \n" +
                    "    from MapTbl m, MapConfigTbl mct \n" +
                    "    where m.c_id = mct.c_map_id and mct.c_id=" + mapConfigId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            int mapId = dbResult.getInt();
            return mapId;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania numeru mapy");
        }
    } 

    /** Funkcja zwraca flagę mapy z danej konfiguracji na podstawie konfiguracji mapy */
    public int getMapFlag(int mapConfigId) throws ServerException {
        try {
            String query = "select mct.c_flags \n" +
                    "    from MapConfigTbl mct \n" +
                    "    where mct.c_id=" + mapConfigId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            // Reads the flag with the three-argument getInt form also used in getUserFlags.
            int mapFlag  = dbResult.getInt(0, 0, 0);
            return mapFlag;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania flagi mapy");
        }
    } 

    /** Funkcja zwraca nazwę konfiguracji mapy */
    public String getConfigMapName(int mapConfigId) throws ServerException {
        try {
            String query = "select ct.c_name \n" +
                    "    from MapConfigTbl mct, ConfigurationTbl ct \n" +
                    "    where ct.c_id = mct.c_configuration_id and mct.c_id=" + mapConfigId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);

            // Returns the configuration's name, not the map's name, despite the error text below.
            String mapName = dbResult.getString();
            return mapName;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania nazwy mapy");
        }
    } 

    /** Pobiera konfiguracje map z niepustym connect stringiem (id konfiguracji -> GIMapConfig) */
    public Map<Integer, GIMapConfig> getMapsConfigurations() throws ServerException {
        try {
            Map<Integer, GIMapConfig> map = new HashMap<Integer, GIMapConfig>();
            // Only configurations with a non-empty connect string and c_flags equal to 1 are
            // loaded. Each row becomes a GIMapConfig of configuration name and connect string,
            // keyed by the MapConfigTbl id.
            String query = "select mct.c_id, mct.c_connect_string, ct.c_name \n" +
                "    from MapConfigTbl mct, ConfigurationTbl ct where \n" +
                    "    length(c_connect_string) > 0 and mct.c_flags = " + 
                    1 + " and ct.c_id = mct.c_configuration_id \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);

            for(int index = 0; index < dbResult.size(); index++) {
                int id = dbResult.getInt(index, 0);
                String link = dbResult.getString(index, 1);
                String config = dbResult.getString(index, 2);
                GIMapConfig mapConfig = new GIMapConfig(config, link);
                // The int id is autoboxed into the Integer key.
                map.put(id, mapConfig);
            }
            return map;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania nazwy mapy");
        }
    }  

    /** Odczyt connect stringa zasobu o podanym id*/
    public String getMapConnectString(int mapConfigId) throws ServerException {
        try {
            String query = "select mct.c_connect_string \n" +
                    "    from MapConfigTbl mct \n" +
                    "    where mct.c_id=" + mapConfigId + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            String mapName = dbResult.getString();
            return mapName;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania connect string");
        }
    }

    /** Odczyt id obiektu na podstawie id zewnętrznego obiektu  */
    public int getObjectIdByExternalId(String externalId) throws ServerException {
        try {
            // Exact match on the quoted external id in ExternalIdTbl.
            String query = "select eit.c_id \n" +
                    "    from ExternalIdTbl eit \n" +
                    "    where eit.c_ext_id = " + normalizeString(externalId) + " \n";
            DatabaseArrayList dbResult = database.executeQuery(query, null);
            int result = dbResult.getInt(0, 0, 0);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        } catch(Exception e) {
            throw new ServerException(e, "Błąd czytania identyfikatora zewnętrznego obiektu");
        }
    }

    /**
     * Inicjalizuje prepared statementy do obsługi definicji linii, wypełnień i symboli
     * @throws ServerException
     */
    public void initializePreparedStatements() throws ServerException {
      // All six statements must exist before any generate*IdForName or get*IdByName call. Only
      // DatabaseException is caught, and statements prepared before a failing one stay assigned.
      try {
          psSelectLineIdByName = database.prepareQuery(qySelectLineIdByName);
          psSelectHatchIdByName = database.prepareQuery(qySelectHatchIdByName);
          psSelectSymbolIdByName = database.prepareQuery(qySelectSymbolIdByName);
          psInsertLineDefName = database.prepareQuery(qyInsertLineDefName); 
          psInsertHatchDefName = database.prepareQuery(qyInsertHatchDefName);
          psInsertSymbolDefName = database.prepareQuery(qyInsertSymbolDefName);
      } catch(DatabaseException de) {
        throw new ServerException(de);
      }   
    }  
    
    /** Zwraca id wypełnienia o podanej nazwie, dodając je gdy nie istnieje (dla pustej nazwy 0) */
	public int generateHatchIdForName(String hatchName) throws ServerException {
     try { 
      int hatchId = 0;
      // An empty name returns 0 without querying, and a null name is not accepted because equals
      // is called on it. Otherwise the method looks the name up, inserts it if the lookup gave 0,
      // and looks it up again to obtain the id the database assigned.
      if (!hatchName.equals("")) {
        hatchId = getHatchIdByName(hatchName);
        // 0 from getHatchIdByName means no row was found, so stored ids are taken to be non-zero.
        if (hatchId == 0) { // nie istnieje
          psInsertHatchDefName.setString(1, hatchName);
          psInsertHatchDefName.executeUpdate();
          hatchId = getHatchIdByName(hatchName);
        }
      }
      return hatchId;
     }  catch(SQLException sqle) {
        throw new ServerException(sqle, "Błąd bazy danych - dodawanie wypełnienia:"+ hatchName);
     }
	}
    /** Wybiera id wypełnienia o podanej nazwie */
    public int getHatchIdByName(String hatchName)
      throws ServerException {
       try { 
       int hatchId = 0;
       psSelectHatchIdByName.setString(1, hatchName);
       ResultSet rs = psSelectHatchIdByName.executeQuery();
       // Only the first row is read; 0 means there is no definition of that name.
       if (rs.next()) hatchId = rs.getInt(1);
       rs.close(); 
       return hatchId;
       }  catch(SQLException sqle) {
        throw new ServerException(sqle, "Błąd bazy danych - pobieranie Id dla wypełnienia:"+ hatchName);
       }
     }
     /** Wybiera id linii o podanej nazwie */
     public int getLineIdByName(String lineName)
      throws ServerException { 
       try {  
      
        int lineId = 0;
        psSelectLineIdByName.setString(1, lineName);
        ResultSet rs = psSelectLineIdByName.executeQuery();
        // As for hatches, only the first row counts and 0 signals a missing line name.
        if (rs.next()) lineId = rs.getInt(1);
        rs.close();
        return lineId;
    } catch(SQLException sqle) {
      throw new ServerException(sqle, "Błąd bazy danych - pobieranie Id dla linii:"+ lineName);
    }
  }
  /** Zwraca id linii o podanej nazwie, dodając ją gdy nie istnieje (dla pustej nazwy 0) */
	public int generateLineIdForName(String lineName) throws ServerException {
      int lineId = 0;
     try {
      // Same lookup, insert and lookup sequence as for hatches, against tblLineDef.
      if (!lineName.equals("")) {
        lineId = getLineIdByName(lineName);
        if (lineId == 0) { // nie istnieje
          psInsertLineDefName.setString(1, lineName);
          psInsertLineDefName.executeUpdate();
          lineId = getLineIdByName(lineName);
        }
        
      }
      return lineId;
     }  catch(SQLException sqle) {
        throw new ServerException(sqle, "Błąd bazy danych - dodawanie linii:"+ lineName);
     }
	}
   /** Wybiera id symbolu o podanej nazwie */
   public int getSymbolIdByName(String symbolName)
      throws ServerException { 
       try {   
        int symbolId = 0;
        psSelectSymbolIdByName.setString(1, symbolName);
        ResultSet rs = psSelectSymbolIdByName.executeQuery();
        // As for hatches, only the first row counts and 0 signals a missing symbol name.
        if (rs.next()) symbolId = rs.getInt(1);
        rs.close();
        return symbolId;
    } catch(SQLException sqle) {
      throw new ServerException(sqle, "Błąd bazy danych - pobieranie Id dla symbolu:"+ symbolName);
    }
   }
    /** Zwraca id symbolu o podanej nazwie, dodając go gdy nie istnieje (dla pustej nazwy 0) */
	public int generateSymbolIdForName(String symbolName) throws ServerException {
    try { 
      int symbolId = 0;
      // Same lookup, insert and lookup sequence, against tblSymbolDef.
      if (!symbolName.equals("")) {
        symbolId = getSymbolIdByName(symbolName);
        if (symbolId == 0) { // nie istnieje
          psInsertSymbolDefName.setString(1, symbolName);
          psInsertSymbolDefName.executeUpdate();
          symbolId = getSymbolIdByName(symbolName);
        }
      }
      return symbolId;
     }  catch(SQLException sqle) {
        throw new ServerException(sqle, "Błąd bazy danych - dodawanie symbolu:"+ symbolName);
     }
	}
  
     /** Sczytuje (bez uprawnien) listę podmiotów ewidencyjnych */  
  public DatabaseArrayList getAllSubjects()
      throws ServerException {
  
    try {

      // Returns every subject with id, external id, name and address, ignoring rights; getSubjects
      // applies the rights join.
      String query = "select s.c_id, s.c_ext_id, s.c_name, s.c_address from SubjectTbl s\n";

      DatabaseArrayList dbResult = database.executeQuery(query, null);
      return dbResult;
    } catch(DatabaseException de) {
      throw new ServerException(de);
    } catch(Exception e) {
      throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
    }
  }

    /** Sczytuje (z uprawnieniami) listę podmiotów ewidencyjnych */  
  public DatabaseArrayList getSubjects(int userId)
      throws ServerException {
  
    try {

      // The user id comes from the argument rather than the session. The rights filter uses
      // instance type 9 on the subject id.
      String query    
                = "select s.c_id, s.c_ext_id, s.c_name, s.c_address \n" +
        "    from SubjectTbl s, UserTbl u, UserGroupTbl ug, "
        + "UserRigthGroupTbl urg, RightTbl r\n" +
        "    where u.c_id=" + userId + " and u.c_group_id=ug.c_id\n" +
        "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n" +
              "      and r.c_instance_id=s.c_id and r.c_instance_type=" + 
                9 + " \n";
      DatabaseArrayList dbResult = database.executeQuery(query, null);
      return dbResult;
    } catch(DatabaseException de) {
      throw new ServerException(de);
    } catch(Exception e) {
      throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
    }
  }      
    
    /** Przechowuje w sobie jedno kryterium wyszukiwania użytkownika (atrybut lub relacja) */
    public static class AttrDataQueryEntry {
        /**
         * Picks the entry kind. false is an attribute criterion using attributeType, operatorIndex
         * and value; true is a relation criterion using objectInRelIsSource and objectInRelId.
         */
        public boolean isRelation;
        /**
         * Suffix of the oa or oir alias; entries in one search need distinct values.
         */
        public int index;
        /**
         * Holds the attribute id for attribute entries and the code relation id for relation
         * entries.
         */
        public int attrRelId;
        public int attributeType;
        public int operatorIndex;
        public String value;
        public boolean objectInRelIsSource;
        public int objectInRelId;

        public AttrDataQueryEntry(
            int index, int attributeId, int attributeType, int operatorIndex, String value) 
        {
            // Attribute criterion: the relation fields get false and 0.
            this(false, index, attributeId, attributeType, operatorIndex, value, false, 0);
        }

        public AttrDataQueryEntry(
            int index, int codeRelationId, boolean objectInRelIsSource, int objectInRelId) 
        {
            // Relation criterion: attributeType and operatorIndex become -1 and value null, and
            // neither toFromString nor toWhereString reads them on this path.
            this(true, index, codeRelationId, -1, -1, null, objectInRelIsSource, objectInRelId);
        }

        public AttrDataQueryEntry(
            boolean isRelation, int index, int attrRelId, int attributeType, 
            int operatorIndex, String value, boolean objectInRelIsSource, int objectInRelId) 
        {        
            this.isRelation = isRelation;
            this.index = index;
            this.attrRelId = attrRelId;
            this.attributeType = attributeType;
            this.operatorIndex = operatorIndex;
            this.value = value;
            this.objectInRelIsSource = objectInRelIsSource;
            this.objectInRelId = objectInRelId;
        }

        /** Zwraca fragment sekcji from zapytania 
         * <code>
         * ATTR_VALUES_TABLE_NAME[attributeType] oa&lt;index&gt;
         * </code> lub <code>ObjectInRelTbl oir&lt;index&gt;</code>
         */
        public String toFromString() {
            StringBuffer result = new StringBuffer();
            // Attribute entries pick their value table by attributeType, which must lie in 0 to 4.
            // For example, type 2 with index 3 gives ObAttrDateTbl oa3, and a relation with index
            // 1 gives ObjectInRelTbl oir1.
            if (!isRelation) {
                result.append(ATTR_VALUES_TABLE_NAME[attributeType]);
                result.append(" oa");
                result.append(index);
            } else {
                result.append("ObjectInRelTbl oir");
                result.append(index);
            }
            return result.toString();
        }

        /** Zwraca fragment sekcji where zapytania, np. dla atrybutu
         * <code>
         * and oa&lt;index&gt;.c_object_id=o.c_id and oa&lt;index&gt;.c_attribute_id=&lt;attrRelId&gt; and oa&lt;index&gt;.c_value &lt;operators[operatorIndex]&gt; value
         * </code>
         */
        public String toWhereString() {
            StringBuffer result = new StringBuffer();
            
            if (!isRelation) {
                result.append("and oa");
                result.append(index);
                result.append(".c_object_id=o.c_id");
                result.append(" and oa");
                result.append(index);
                result.append(".c_attribute_id=");
                result.append(attrRelId);
                result.append(" and oa");
                result.append(index);
                // Dictionary entries (type 4) compare c_dictionary_entry_key; all other types
                // compare c_value.
                if (attributeType != 4) {
                  result.append(".c_value ");
                } else {
                  result.append(".c_dictionary_entry_key ");
                }

                // operatorIndex selects from operators, so 5 gives = and 7 gives like; an index
                // outside 0 to 7 throws.
                result.append(operators[operatorIndex]);

                // Numeric values are trimmed, parsed and appended as a Java double, so " 12 "
                // becomes 12.0 and a non-number throws NumberFormatException. A null value yields
                // the word null.
                if (attributeType == 1) {
                  // liczbowe jako liczba
                  result.append(' ');
                  if (value == null) {
                    result.append("null");
                  } else {
                    result.append(Double.parseDouble(value.trim()));
                  }
                } else {
                  // pozostałe w apostrofach
                  result.append("'");
                  // Other types are escaped and quoted. No space is added after the operator, so =
                  // with x gives ='x'.
                  result.append(escapeLiteral(value));
                  result.append("'");
                }
            } else {
            
                // lookedObjectIndex names the column holding the searched object and
                // relatedObjectIndex the column holding the fixed partner; they swap when the
                // partner is the source. For example, objectInRelIsSource true, index 2, attrRelId
                // 8 and objectInRelId 100 give and oir2.c_object2_id=o.c_id and
                // oir2.c_code_rel_id=8 and oir2.c_object1_id=100.
                String lookedObjectIndex = "1";
                String relatedObjectIndex = "2";

                if (objectInRelIsSource) {
                    lookedObjectIndex = "2";
                    relatedObjectIndex = "1";
                }

                result.append("and oir");
                result.append(index);
                result.append(".c_object");
                result.append(lookedObjectIndex);
                result.append("_id=o.c_id");
                result.append(" and oir");
                result.append(index);
                result.append(".c_code_rel_id=");
                result.append(attrRelId);
                result.append(" and oir");
                result.append(index);
                result.append(".c_object");
                result.append(relatedObjectIndex);
                result.append("_id=");
                result.append(objectInRelId);
            }

            return result.toString();
        }

        /** Poprzedza apostrofy i backslashe backslashem */
        private static String escapeLiteral(String input) {
            // String.valueOf turns null into the four letters null, so a null value is compared as
            // the text 'null', not SQL NULL. The escaping matches normalizeString, but the quotes
            // are added by toWhereString instead.
            String text = String.valueOf(input);
            StringBuilder escaped = new StringBuilder(text.length() + 8);
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\\' || c == '\'') escaped.append('\\');
                escaped.append(c);
            }
            return escaped.toString();
        }
    }

    //--- operacje zwiazane z zalogowaniem clientow do serwera ---//
    /**
     * Usuwa zdarzenia dot. zalogowania klientów na danym serwerze
     * 
     * @param serverKey klucz serwera
     * @throws ServerException
     */
    public void deleteLoginEvents(String serverKey)
        throws ServerException {
        
        try {
            String serverKeyTmp = normalizeString(serverKey);   
    
            // Events with the SYS_LOGGED_IN_USERS definition hold the server key in c_description;
            // this deletes all of them for one key.
            String query = "delete from EventTbl where c_event_def_id=" +
                    EventDef.SYS_LOGGED_IN_USERS.getId() +
                    " and c_description=" + 
                    serverKeyTmp + "\n";
            
            database.executeUpdate(query);
            
        } catch(DatabaseException de) {
          throw new ServerException(de);
        } catch(Exception e) {
          throw new ServerException(e, "Błąd bazy danych podczas dodawania zdarzenia");
        }
    }

    /**
     * Dodaje zdarzenie dot. zalogowania klienta na danym serwerze
     * 
     * @param serverKey klucz serwera
     * @param userData dane o userze zalogowanym na nim
     * @return identyfikator dodanego zdarzenia
     * @throws ServerException
     */
    public int insertLoginEvent(String serverKey, String userData)
        throws ServerException {
        // Stores the server key as description and the user data as auxiliary description, with
        // user id 1 and a null IP that becomes SQL null. deleteLoginEvents with the same key
        // removes these rows.
        return insertEvent(serverKey, userData, EventDef.SYS_LOGGED_IN_USERS.getId(), 1, 
                null);
    }    
  // -------------------------------------------------------------------------------------

    /** Pobiera listę działek spełniających podane numery działki */  
  public DatabaseArrayList getAllotmentsByNumber(int mapId, int gmiAttr, int gmi,
		int obrAttr, int obr, int arAttr, int ar, int nrAttr, String nr)
      throws ServerException {
  
    try {

		// An attribute id of 0 drops both the table alias and the condition for that criterion, so
		// filters combine freely; with all four at 0, every object on the map is returned. Only
		// the number is a string, and it is compared exactly after quoting.
		String nrTmp = normalizeString(nr);
	  StringBuilder query = new StringBuilder();
      query.append("select o.c_id from ObjectTbl o\n");
	  
	  if (gmiAttr != 0) query.append("    , ObAttrDictTbl   oa1\n");
	  if (obrAttr != 0) query.append("    , ObAttrDictTbl   oa2\n");
	  if (arAttr != 0) query.append("    , ObAttrDictTbl   oa3\n");
	  if (nrAttr != 0) query.append("    , ObAttrStringTbl oa4\n");
	  
      query.append("  where o.c_map_id=" + mapId + "\n");
	  // Dictionary criteria compare the stored entry id with the given int directly.
	  if (gmiAttr != 0) query.append("    and oa1.c_object_id=o.c_id and oa1.c_attribute_id=" + gmiAttr + " and oa1.c_value = " + gmi + "\n");
      if (obrAttr != 0) query.append("    and oa2.c_object_id=o.c_id and oa2.c_attribute_id=" + obrAttr + " and oa2.c_value = " + obr + "\n");
      if (arAttr != 0) query.append("    and oa3.c_object_id=o.c_id and oa3.c_attribute_id=" + arAttr + " and oa3.c_value = " + ar + "\n");
      if (nrAttr != 0) query.append("    and oa4.c_object_id=o.c_id and oa4.c_attribute_id=" + nrAttr + " and oa4.c_value = " + nrTmp + "\n");

      DatabaseArrayList dbResult = database.executeQuery(query.toString(), null);
      return dbResult;
    } catch(DatabaseException de) {
      throw new ServerException(de);
    } catch(Exception e) {
      throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
    }
  }

  /** Pobiera listę działek spełniających podany adres (atrybuty działki lub powiązanego adresu) */  
  public DatabaseArrayList getAllotmentsByAddress(int mapId, 
	  int mjsAttr, int mjsAdrAttr, int mjs, 
	  int uliAttr, int uliAdrAttr, int uli, 
	  int npdAttr, int npdAdrAttr, String npd, boolean entireNr, int addrRel)
      throws ServerException {
  
    try {

		// When a partial match is wanted and the caller gave no wildcard, npd is wrapped, so 12
		// becomes %12% and is compared with like. With entireNr the value is compared with =. A
		// value already containing % is kept as written.
		if (!entireNr && npd.indexOf('%') == -1) npd = '%' + npd + '%';
		String npdTmp = normalizeString(npd);
		StringBuilder query = new StringBuilder();

		// Atrybuty obiektow
		query.append("select o.c_id from ObjectTbl o\n");
	  
		// The first branch matches objects on the map by their own attributes; each zero attribute
		// id removes its filter.
		if (mjsAttr != 0) query.append("    , ObAttrDictTbl   oa1\n");
		if (uliAttr != 0) query.append("    , ObAttrDictTbl   oa2\n");
		if (npdAttr != 0) query.append("    , ObAttrStringTbl   oa3\n");
	  
		query.append("  where o.c_map_id=" + mapId + "\n");
		if (mjsAttr != 0) query.append("    and oa1.c_object_id=o.c_id and oa1.c_attribute_id=" + mjsAttr + " and oa1.c_value = " + mjs + "\n");
		if (uliAttr != 0) query.append("    and oa2.c_object_id=o.c_id and oa2.c_attribute_id=" + uliAttr + " and oa2.c_value = " + uli + "\n");
		if (npdAttr != 0) query.append("    and oa3.c_object_id=o.c_id and oa3.c_attribute_id=" + npdAttr + " and oa3.c_value " + (entireNr ? "= " : "like ") + npdTmp + "\n");

		// UNION merges the object ids from both branches without duplicates, so a parcel matching
		// directly and through an address appears once.
		query.append("union\n");

		// Atrybuty adresow
		query.append("select o1.c_id from ObjectTbl o1, ObjectTbl o2, ObjectInRelTbl oir\n");
	  
		// The second branch returns o1 when it is linked as object1, under code relation addrRel,
		// to an object o2 on the map whose address attributes match. The map condition applies to
		// o2 only.
		if (mjsAdrAttr != 0) query.append("    , ObAttrDictTbl   oa1\n");
		if (uliAdrAttr != 0) query.append("    , ObAttrDictTbl   oa2\n");
		if (npdAdrAttr != 0) query.append("    , ObAttrStringTbl   oa3\n");
	  
		query.append("  where o2.c_map_id=" + mapId + "\n");

		if (mjsAdrAttr != 0) query.append("    and oa1.c_object_id=o2.c_id and oa1.c_attribute_id=" + mjsAdrAttr + " and oa1.c_value = " + mjs + "\n");
		if (uliAdrAttr != 0) query.append("    and oa2.c_object_id=o2.c_id and oa2.c_attribute_id=" + uliAdrAttr + " and oa2.c_value = " + uli + "\n");
		if (npdAdrAttr != 0) query.append("    and oa3.c_object_id=o2.c_id and oa3.c_attribute_id=" + npdAdrAttr + " and oa3.c_value " + (entireNr ? "= " : "like ") + npdTmp + "\n");

		query.append("    and o1.c_id=oir.c_object1_id\n");
		query.append("    and o2.c_id=oir.c_object2_id\n");
		query.append("    and oir.c_code_rel_id=" + addrRel + "\n");

		DatabaseArrayList dbResult = database.executeQuery(query.toString(), null);
		return dbResult;
    } catch(DatabaseException de) {
      throw new ServerException(de);
    } catch(Exception e) {
      throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
    }
  }


  	/** Pobiera listę id obiektów spełniających podane kryterium */  
	public DatabaseArrayList getObjects(int mapId, int codeId)
	  throws ServerException {
  
		try {
			// Returns ids only, unordered, with no rights join.
			String query = "select c_id from ObjectTbl where c_map_id=" + mapId + " and c_code_id=" + codeId + "\n";
			DatabaseArrayList dbResult = database.executeQuery(query, null);
			return dbResult;
		} catch(DatabaseException de) {
		  throw new ServerException(de);
		} catch(Exception e) {
		  throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
		}
	}


  	/** Pobiera listę id obiektów spełniających podane kryterium */  
	public DatabaseArrayList getObjectsByAttrValue(int mapConfigId, int codeId, int attributeId, 
		byte attributeType, String attributeValue)
	  throws ServerException {
  
		try {
			String fromClause = "";
			String valueCaluse = "";
			
			// Types 0 to 3 choose the value table. Each value is quoted and compared with like, so
			// a caller may pass % wildcards, and a value without them must match exactly.
			switch(attributeType) {
				case 0: fromClause = "ObAttrStringTbl"; valueCaluse = normalizeString(attributeValue); break;
				case 1: fromClause = "ObAttrDoubleTbl"; valueCaluse = normalizeString(attributeValue); break;
				case 2: fromClause = "ObAttrDateTbl"; valueCaluse = normalizeString(attributeValue); break;
				case 3: fromClause = "ObAttrPartTbl"; valueCaluse = normalizeString(attributeValue); break;
				default: break;
			}
			
			String query = "select oa.c_object_id \n" +
                            "    from " + fromClause +  " oa \n" +
                            "    where oa.c_map_id=" + mapConfigId + " and oa.c_attribute_id=" + attributeId + " and oa.c_value like " + valueCaluse + "";

			DatabaseArrayList dbResult = database.executeQuery(query, null);
			return dbResult;
		} catch(DatabaseException de) {
		  throw new ServerException(de);
		} catch(Exception e) {
		  throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
		}
	}


	/**
	 * Funkcja zwalniajaca pamiec i zasoby uzyte przy tworzeniu obiektu ResultSet (funkcja opakowujaca)
	 */
	public void closeResultStatement(ResultSet rs) {
		// Accepts null. An SQLException is logged at CONFIG level and not rethrown, so cleanup
		// code can call this unconditionally.
		try {
			if(rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			log.log(Level.CONFIG,"Błąd zamykania ResultSet-a", e);
		}
	}

 
	/**
	 * Finds an object through its string attribute named _identifier, comparing the quoted value
	 * exactly, and reads the object id with the three-argument getInt form used elsewhere here.
	 */
	public int getObjectByIdentifier(String identifier) throws ServerException {
      	try {
			String identifierTmp = normalizeString(identifier);
			String query = "select oa.c_object_id from ObAttrStringTbl oa, AttributeTbl a where oa.c_attribute_id=a.c_id and a.c_name='_identifier' and oa.c_value=" + 
				identifierTmp + "";
			DatabaseArrayList dbResult = database.executeQuery(query, null);
			return dbResult.getInt(0, 0, 0);
		} catch(DatabaseException de) {
		  throw new ServerException(de);
		} catch(Exception e) {
		  throw new ServerException(e, "Błąd czytania listy podmiotów ewidencyjnych z bazy danych");
		}
	}
 
}
