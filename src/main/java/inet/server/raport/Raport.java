/*
 * A report gives a name, an XML document and an XSL document to render it; setDataSource takes the
 * data source and an owner id.
 */
package inet.server.raport;

import inet.server.DataSource;
import inet.server.ServerException;

import org.w3c.dom.Document;

/**
 * Interface of raport data source
 */
public interface Raport
{
  void setDataSource( DataSource dataSource, int ownerId ) throws ServerException;

  Document createDocument( ) throws ServerException;

  Document getXSLConverter() throws ServerException;

  String getName();
}
