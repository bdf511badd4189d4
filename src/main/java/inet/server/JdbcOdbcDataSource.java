package inet.server;

import inet.common.db.Database;
import inet.common.db.DatabaseException;

/**
 * Źródło danych dla obsługi bazy danych ODBC.
 * 
 */
public class JdbcOdbcDataSource extends DataSource
{
  /**
   * Tworzy źródło danych i łączy się z bazą danych.
   * @param session Referencja do obiektu sesji.
   * @param database Referencja do obiektu klasy obsługi bazy danych.
   * @throws ServerException
   */
  public JdbcOdbcDataSource (SessionImpl session, Database database)
      throws ServerException
  {
    // The connection is opened once the base class has been set up.
    super(session, database);
    try
    {
      database.connect();
    }
    catch (DatabaseException de)
    {
      throw new ServerException(de);
    }
  }
}
