/*
 * Builds an XML document listing the allotments of one owner: a header, the owner data, and one
 * element per allotment with the summed area on the list element. It also supplies the XSL
 * stylesheet used to lay the document out. The querying and element building are done by helpers
 * of the base report class. A ServerException passes through unchanged, and any other exception is
 * wrapped with a message.
 */
package inet.server.raport;

import inet.common.ObjectHolder;
import inet.common.util.Toolkit;
import inet.server.ServerApp;
import inet.server.ServerException;

import java.io.InputStream;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AllotmentListRaport
    extends
        AbstractRaport
{
  protected int ownerId = 0;

  /**
   * Set by createDocument through isPerson before any part of the document is built.
   */
  protected boolean ownerIsPerson = false;

  public AllotmentListRaport( int ownerId )
  {
    this.ownerId = ownerId;
  }

  @Override
  public Document createDocument( ) throws ServerException
  {
    try
    {
      ownerIsPerson = isPerson( ownerId );
      
      Document result = docBuilder.newDocument();

      Element rootElement = result.createElement( "all-wrg-raport" );
      result.appendChild( rootElement );

      rootElement.setAttribute( "creation-time", Toolkit.getCurrentTime() );

      // creating document header
      rootElement.appendChild( createHeader( result , 0, 0) );
      
      rootElement.appendChild( createOwnerManager( result, 0, ownerId, false, false ) );
      
      rootElement.appendChild( createAllotmentsData( result ) );

      return result;
    }
    catch ( ServerException se )
    {
      throw se;
    }
    catch ( Exception e )
    {
      throw new ServerException( e, "Błąd tworzenia raportu " + getName() + "" );
    }
  }

  protected Element createAllotmentsData( Document document ) throws ServerException
  {
    try
    {
      Element result = document.createElement( "allotments-list" );
      
      // For an empty list no allotment elements are added and the total stays 0.
      List< AllotmentPartEntry> allotmentsList = getAllotmentList( 0, ownerId, false );
      
      double sumArea = 0;

      for ( int index = 0; index < allotmentsList.size(); index++ )
      {
        AllotmentPartEntry allotmentPartEntry = allotmentsList.get( index );
        
        // createAlotment fills this holder with the entry's area, which is then added to the
        // running total.
        ObjectHolder area = new ObjectHolder();

        Element allotment = createAlotment( document, allotmentPartEntry, area );

        result.appendChild( allotment );

        sumArea += area.doubleValue();
      }
      
      // Writes the total out in words, using ha and m. kw. as the unit texts.
      String wordFormAreaText = Toolkit.createTextForm( sumArea, "ha", "m. kw." );
      
      // The pattern gives four decimal places, e.g. a total of 1.5 is shown as 1.5000.
      result.setAttribute( "area", Toolkit.formatDouble( "0.0000", sumArea ) );
      result.setAttribute( "area-word", wordFormAreaText );

      return result;
    }
    catch ( ServerException se )
    {
      throw se;
    }
    catch ( Exception e )
    {
      throw new ServerException( e, "Błąd czytania danych o działkach" );
    }
  }

  @Override
  public Document getXSLConverter() throws ServerException
  {
    try
    {
      // The stylesheet is read from the classpath resource only on first use and reused after
      // that.
      if ( xslFopDocument == null )
      {
        InputStream is = ServerApp.class.getResourceAsStream( "res/xml/allotment-list.fop.xsl" );

        xslFopDocument = Toolkit.streamToDocument( is );
      }

      return xslFopDocument;
    }
    catch ( Exception e )
    {
      throw new ServerException( e, "Błąd przygotowania konwertera XSL" );
    }
  }
  
  @Override
  public String getName( )
  {
    return "allotment-list";
  }
  
  @Override
  protected String getBackgroundText()
  {
    return "Do użytku wewnętrznego";
  }
}
