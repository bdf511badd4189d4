/*
 * Copies stored documents and builds links to them for objects. The constructor normalizes the
 * source and external paths and loads the alias map, which turns an alias name into a directory
 * prefix. getDocuments lists an object's documents with links built from the external path, the
 * resolved alias and the file name. getDocumentCopy copies one document into the internal
 * directory under a temporary name and records it by document id, so that releaseDocument or
 * releaseAllDocuments can delete the copy later.
 */
package inet.server;

import inet.common.db.DatabaseArrayList;
import inet.idl.TDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public class DocumentManager
{
  private static final Logger log = Logger
      .getLogger(DocumentManager.class.getPackage().getName());

  protected String sourcePath;

  protected String internalPath;

  protected String externalPath;

  protected File aliasesFile;

  protected DataSource dataSource;

  /**
   * Maps a document id to its temporary work copy; a second getDocumentCopy for the same id
   * replaces the entry, so only the latest copy is reachable for release.
   */
  protected Map<Integer, File> opendedDocuments = new HashMap<Integer, File>();

  /**
   * Alias name to path prefix, filled from the aliases file; resolveAlias returns null for a name
   * that is not present.
   */
  protected Map<String, String> aliases = new HashMap<String, String>();

  /**
   * Konstruuje założony obiekt.
   */
  public DocumentManager (String sourcePath, String internalPath,
      String externalPath, String aliasesPath, DataSource dataSource)
      throws ServerException
  {
    try
    {
      this.sourcePath = sourcePath;
      this.internalPath = internalPath;
      this.externalPath = externalPath;
      this.aliasesFile = aliasesPath != null ? new File(aliasesPath) : null;
      this.dataSource = dataSource;

      // Ensures a trailing separator so a file name can be appended directly; e.g. "docs" becomes
      // "docs/" while "docs\" is kept, and an empty path becomes "/".
      char lastChar = '\0';
      if (sourcePath.length() > 0)
        lastChar = sourcePath.charAt(sourcePath.length() - 1);
      if (lastChar != '/' && lastChar != '\\')
        this.sourcePath = this.sourcePath + '/';

      lastChar = '\0';
      if (externalPath.length() > 0)
        lastChar = externalPath.charAt(externalPath.length() - 1);
      if (lastChar != '/' && lastChar != '\\')
        this.externalPath = this.externalPath + '/';

      // Without an aliases file the map stays empty and every resolveAlias call returns null.
      if (aliasesFile != null && aliasesFile.exists())
        fillAliasesMap();
      else
        log
            .warning("Plik z aliasami dokumentów nie został określony albo nie istnieje.");
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
  }

  /**
   * Wczytuje informację o aliasach ścieżek.
   * @throws ServerException
   */
  protected void fillAliasesMap () throws ServerException
  {
    LineNumberReader reader = null;
    try
    {
      // The file is read as Cp1250 text; each line is split at its first '=', e.g. "A=C:\docs\"
      // gives key "A" and value "C:\docs\". A line without '=' maps to an empty string, and a
      // later duplicate key overwrites an earlier one.
      reader = new LineNumberReader(new InputStreamReader(new FileInputStream(
          aliasesFile), "Cp1250"));
      String line = null;
      while ((line = reader.readLine()) != null)
      {
        int index = line.indexOf('=');
        String key = null;
        String value = "";
        if (index != -1)
        {
          key = line.substring(0, index);
          value = line.substring(index + 1);
        }
        else
          key = line;
        aliases.put(key, value);
      }
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
    finally
    {
      try
      {
        // Close errors are swallowed so they cannot replace an exception already thrown from the
        // read loop.
        if (reader != null)
          reader.close();
      }
      catch (IOException e)
      {
        // szkoda zachodu
      }
    }
  }

  /**
   * Tworzy kopię pliku na wewnętrznym dysku.
   * @param inputName Nazwa źródłowa pliku.
   * @return Referencja do nowego pliku.
   * @throws ServerException
   */
  protected File copyFile (String inputName) throws ServerException
  {
    FileOutputStream outputStream = null;
    BufferedInputStream inputStream = null;
    try
    {
      String fileName = inputName;
      // A backslash is looked for first and the forward slash only when there is none; e.g.
      // "C:\docs\plan.pdf" gives "plan.pdf".
      int lastPathSepIndex = inputName.lastIndexOf('\\');
      if (lastPathSepIndex == -1)
        lastPathSepIndex = inputName.lastIndexOf('/');
      if (lastPathSepIndex != -1)
        fileName = inputName.substring(lastPathSepIndex + 1);

      String prefix = "tmp";
      String suffix = "";
      // Splits at the last dot, so "plan.v2.pdf" gives prefix "plan.v2" and suffix ".pdf". The
      // "___" padding keeps the temp-file prefix at the three or more characters createTempFile
      // requires, even for a name such as ".pdf".
      int dotIndex = fileName.lastIndexOf('.');
      if (dotIndex != -1)
      {
        prefix = fileName.substring(0, dotIndex);
        suffix = fileName.substring(dotIndex);
      }
      else
        prefix = fileName;

      File tmpFile = File.createTempFile("___" + prefix + "___", suffix,
          new File(this.internalPath));

      inputStream = new BufferedInputStream(new FileInputStream(inputName));
      outputStream = new FileOutputStream(tmpFile);
      // Copies in 2048-byte chunks until read returns -1 at end of stream.
      byte[] buffer = new byte[2048];
      int readBytes = -1;
      while ((readBytes = inputStream.read(buffer)) != -1)
        outputStream.write(buffer, 0, readBytes);

      return tmpFile;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
    finally
    {
      try
      {
        if (inputStream != null)
          inputStream.close();
        if (outputStream != null)
          outputStream.close();
      }
      catch (IOException ioe)
      {
      }
    }
  }

  /**
   * Tworzy zewnętrzną ścieżkę do pliku.
   * @param workCopyFile Referencja do pliku.
   * @return Adres pliku.
   * @throws ServerException
   */
  protected String createExternalURL (File workCopyFile) throws ServerException
  {
    try
    {
      // Takes the last path component of the work copy and appends it to the external path, so the
      // URL names the same file as seen from the external location; here the forward slash is
      // checked first.
      String workCopyFileName = workCopyFile.toString();
      int index = workCopyFileName.lastIndexOf('/');
      if (index == -1)
        index = workCopyFileName.lastIndexOf('\\');
      String name = workCopyFileName;
      if (index != -1)
        name = workCopyFileName.substring(index + 1);
      return this.externalPath + name;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
  }

  public TDocument[] getDocuments (int objectId) throws ServerException
  {
    try
    {
      TDocument[] result = null;
      DatabaseArrayList dbResult = dataSource.getDocuments(objectId);
      // Expected columns: 0 id, 1 name, 2 description (null becomes ""), 3 file name, 4 type, 5
      // alias.
      result = new TDocument[dbResult.size()];
      for (int index = 0; index < dbResult.size(); index++)
      {
        result[index] = new TDocument();
        result[index].id = dbResult.getInt(index, 0);
        result[index].name = dbResult.getString(index, 1);
        result[index].description = dbResult.isNull(index, 2) ? ""
            : dbResult.getString(index, 2);
        String filename = dbResult.getString(index, 3);
        result[index].type = dbResult.getString(index, 4);
        String alias = dbResult.getString(index, 5);
        // E.g. external path "/docs/", alias path "a\b\" and file "x.pdf" give "/docs/a/b/x.pdf";
        // an unknown alias yields null, which normalizeDirSeparator turns into "", so the link is
        // just the external path plus the file name.
        result[index].link = createLink(externalPath, resolveAlias(alias),
            filename);
        log.finest("pobieram dokument: name: " + result[index].name
            + "; filename: " + filename + "; type: " + result[index].type
            + "; alias: " + alias + "; link: " + result[index].link);
      }
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
  }

  private String createLink (String baseURL, String path, String filename)
  {
    StringBuffer result = new StringBuffer();
    result.append(baseURL);
    result.append(normalizeDirSeparator(path));
    result.append(normalizeDirSeparator(filename));
    return result.toString();
  }

  private String normalizeDirSeparator (String input)
  {
    return normalizeDirSeparator(input, '\0', '/');
  }

  /**
   * With fw equal to '\0', both '\' and '/' are replaced by cw; otherwise only fw is replaced. A
   * null input gives an empty string.
   */
  private String normalizeDirSeparator (String input, char fw, char cw)
  {
    StringBuffer result = new StringBuffer();
    for (int i = 0; input != null && i < input.length(); i++)
    {
      if (fw != '\0')
      {
        if (input.charAt(i) == fw)
          result.append(cw);
        else
          result.append(input.charAt(i));
      }
      else
      {
        if (input.charAt(i) == '\\' || input.charAt(i) == '/')
          result.append(cw);
        else
          result.append(input.charAt(i));
      }
    }
    return result.toString();
  }

  public String getDocumentCopy (int documentId) throws ServerException
  {
    try
    {
      // Only row 0 is read, using columns 0 name, 2 file name, 3 type and 4 alias.
      DatabaseArrayList dbResult = dataSource.getDocument(documentId);
      String name = dbResult.getString(0, 0);
      String filename = dbResult.getString(0, 2);
      String type = dbResult.getString(0, 3);
      String alias = dbResult.getString(0, 4);
      log.fine("name: " + name + "; filename: " + filename + "; type: " + type
          + "; alias: " + alias);
      // The alias path is joined to the file name with no separator added, so alias values must
      // end with one.
      String documentPath = resolveAlias(alias) + filename;
      log.fine("documentPath: " + documentPath);

      File workCopy = copyFile(documentPath);
      // Recording the copy is what lets releaseDocument find and delete it later.
      opendedDocuments.put(new Integer(documentId), workCopy);
      String result = createExternalURL(workCopy);
      return result;
    }
    catch (ServerException se)
    {
      throw se;
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
  }

  private String resolveAlias (String alias)
  {
    String result = (String)aliases.get(alias);
    log.finest("resolveAlias[alias=" + alias + "; result="
        + (result != null ? result : "(null)") + "]");
    return result;
  }

  public void releaseDocument (int documentId) throws ServerException
  {
    try
    {
      Integer key = new Integer(documentId);
      // Ids that have no recorded copy are ignored.
      if (opendedDocuments.containsKey(key))
      {
        File document = opendedDocuments.remove(key);
        document.delete();
      }
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
  }

  public void releaseAllDocuments () throws ServerException
  {
    try
    {
      // Deletes the file of every work copy currently recorded in the map.
      Iterator<File> iterator = opendedDocuments.values().iterator();
      while (iterator.hasNext())
      {
        File document = iterator.next();
        document.delete();
      }
    }
    catch (Exception e)
    {
      throw new ServerException(e, "Błąd zarządzania dokumentami");
    }
  }
}
