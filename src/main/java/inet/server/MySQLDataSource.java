/*
 * Gives the server a database-backed data source that connects as soon as it is built and lists
 * the map groups the session user may see; every DatabaseException surfaces as a ServerException.
 */
package inet.server;

import inet.common.db.Database;
import inet.common.db.DatabaseArrayList;
import inet.common.db.DatabaseException;

public class MySQLDataSource extends DataSource {

	public MySQLDataSource(SessionImpl session, Database database) throws ServerException {
		super(session, database);
	    try {
			database.connect();
		} catch (DatabaseException de) {
			throw new ServerException(de);
		}
	}
	
	@Override
	public DatabaseArrayList getGroups(int mapId) throws ServerException {
        try {
            DatabaseArrayList result;
            // Only groups reached through codes on mapId and through a type-3 right of the user's
            // group qualify. Grouping by g.c_id turns one row per code into one row per group,
            // with max(g.c_name) as its name.
            String query = "select g.c_id, g.c_category_id, max(g.c_name) name \n"
                    + "    from CategoryTbl cat, GroupTbl g, CodeTbl c, CodeMapTbl cm, UserTbl u, UserGroupTbl ug, UserRigthGroupTbl urg, RightTbl r\n"
                    + "    where cat.c_id=g.c_category_id and g.c_id=c.c_group_id\n"
                    + "      and c.c_id=cm.c_code_id\n"
                    + "      and cm.c_map_id=" + mapId + "\n"
                    + "      and u.c_id=" + session.getUserId() + " and u.c_group_id=ug.c_id\n"
                    + "      and urg.c_usergroup_id=ug.c_id and urg.c_rightgroup_id=r.c_rightgroup_id \n"
                    + "      and r.c_instance_id=g.c_id and r.c_instance_type=" + 3 + "\n"
                    + "    group by g.c_id order by cat.c_order,g.c_order\n";
            result = database.executeQuery(query, null);
            return result;
        } catch(DatabaseException de) {
            throw new ServerException(de);
        }
	}

}
