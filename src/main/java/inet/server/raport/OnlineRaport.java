/*
 * A report named OnlineRaport that returns null for its document, its XSL stylesheet and its
 * background text.
 */
package inet.server.raport;

import inet.server.ServerException;

import org.w3c.dom.Document;

public class OnlineRaport extends AbstractRaport
{
  @Override
  protected String getBackgroundText()
  {
    return null;
  }
  
  @Override
  public Document createDocument( ) throws ServerException
  {
    return null;
  }
  
  @Override
  public Document getXSLConverter() throws ServerException
  {
    return null;
  }
  
  @Override
  public String getName( )
  {
    return "OnlineRaport";
  }
}
