/*
 * Client-side proxy for the IKerg remote interface: each method turns a local call into a CORBA
 * request on the object's delegate and turns the reply back into Java values. Every operation
 * follows one sequence: _request opens a request that expects a reply, in and inout arguments are
 * written in parameter order with the matching helpers, and _invoke sends it and returns the reply
 * stream. The return value is read first, then out and inout holders in parameter order. A
 * DBServerException reply is decoded and rethrown, any other user exception id becomes MARSHAL, a
 * RemarshalException repeats the same call, and finally always releases the reply stream.
 */
package inet.idl.ikerg;

import inet.idl.DBServerException;
import inet.idl.DBServerExceptionHelper;
import inet.idl.EdiPoint;
import inet.idl.EdiPointSeqHelper;
import inet.idl.IntIntItem;
import inet.idl.IntIntItemHelper;
import inet.idl.IntIntItemHolder;
import inet.idl.PaymentConfiguration;
import inet.idl.PaymentConfigurationHelper;
import inet.idl.SLongHelper;
import inet.idl.SOctetHelper;
import inet.idl.SStringHelper;
import inet.idl.StringStringItem;
import inet.idl.StringStringItemSeqHelper;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl, so _request, _invoke, _releaseReply and the delegate come from the CORBA
 * portable layer; the only field of its own is the static id array.
 */
public class _IKergStub extends org.omg.CORBA.portable.ObjectImpl implements IKerg
{
  /**
   * Sends name and password as wide strings. The reply carries a boolean result and then the
   * kergs, documents and geodesy canvas values, so all three holders must be non-null because
   * their value fields are assigned.
   */
  public boolean checkLogin (String name, String password, KergSeqHolder kergs, DocumentSeqHolder documents, GeodesyCanvasHolder geodesyCanvas) throws DBServerException
  {
    InputStream $in = null;
    try {
      // The true flag asks for a two-way call; the operation name must equal the server's
      // operation name exactly.
      OutputStream $out = _request ("checkLogin", true);
      $out.write_wstring (name);
      $out.write_wstring (password);
      // _invoke returns the reply stream for a normal reply; a user exception arrives as
      // ApplicationException, and a request that has to be sent again arrives as
      // RemarshalException.
      $in = _invoke ($out);
      // The return value precedes the out parameters in the reply, so it is read first even though
      // it is returned last.
      boolean $result = $in.read_boolean ();
      kergs.value = KergSeqHelper.read ($in);
      documents.value = DocumentSeqHelper.read ($in);
      geodesyCanvas.value = GeodesyCanvasHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      // Assigning the exception's stream to $in lets the finally block release it as well.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // DBServerException is the only user exception this stub decodes; any other id is raised as
      // MARSHAL carrying that id as its message.
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The retry builds a fresh request from the same arguments and refills the holders; each
      // further RemarshalException adds another nested call.
      return checkLogin (name, password, kergs, documents, geodesyCanvas);
    } finally {
      // $in is still null when no reply stream was obtained, and it is passed to _releaseReply in
      // that case too.
      _releaseReply ($in);
    }
  }

  /**
   * Both passwords travel as octet sequences through SOctetHelper rather than as strings, followed
   * by the boolean flag; the reply is a single boolean.
   */
  public boolean changePassword (String name, byte[] oldPassword, byte[] newPassword, boolean tryChangePass4Inet) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("changePassword", true);
      $out.write_wstring (name);
      SOctetHelper.write ($out, oldPassword);
      SOctetHelper.write ($out, newPassword);
      $out.write_boolean (tryChangePass4Inet);
      $in = _invoke ($out);
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return changePassword (name, oldPassword, newPassword, tryChangePass4Inet);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Returns nothing directly: newKergData is read from the reply before kergData, and both holders
   * must be non-null.
   */
  public void getKerg (String loginName, String kergName, NewKergDataHolder newKergData, KergDataHolder kergData) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getKerg", true);
      $out.write_wstring (loginName);
      $out.write_wstring (kergName);
      $in = _invoke ($out);
      newKergData.value = NewKergDataHelper.read ($in);
      kergData.value = KergDataHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // In a void operation the retried call's side effects on the holders are the whole result.
      getKerg (loginName, kergName, newKergData, kergData);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the polygon as an EdiPoint sequence and decodes the reply as an IdArea sequence.
   */
  public IdArea[] getDze4Area (EdiPoint[] points) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDze4Area", true);
      EdiPointSeqHelper.write ($out, points);
      $in = _invoke ($out);
      return IdAreaSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getDze4Area (points);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The IdArea array goes out through the same sequence helper that getDze4Area uses for its
   * reply; the result is a sequence of string pairs.
   */
  public StringStringItem[] getBud4Dze (IdArea[] allotments) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getBud4Dze", true);
      IdAreaSeqHelper.write ($out, allotments);
      $in = _invoke ($out);
      return StringStringItemSeqHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getBud4Dze (allotments);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Writes the flag, both point sequences and the id list in parameter order. The reply holds the
   * string sequence result followed by a wide string stored in warning.
   */
  public String[] getOsn4Area (boolean vertical, EdiPoint[] kergArea, EdiPoint[] basPointsArea, String[] pointsIds, StringHolder warning) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getOsn4Area", true);
      $out.write_boolean (vertical);
      EdiPointSeqHelper.write ($out, kergArea);
      EdiPointSeqHelper.write ($out, basPointsArea);
      SStringHelper.write ($out, pointsIds);
      $in = _invoke ($out);
      String[] $result = SStringHelper.read ($in);
      // warning is out-only; whatever the holder held before the call is not sent.
      warning.value = $in.read_wstring ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getOsn4Area (vertical, kergArea, basPointsArea, pointsIds, warning);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * mapId goes out as a 32-bit long ahead of the login and the KergData struct. The reply carries
   * the result string first, then the description.
   */
  public String kergNotification (int mapId, String loginName, KergData kergData, StringHolder description) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("kergNotification", true);
      $out.write_long (mapId);
      $out.write_wstring (loginName);
      KergDataHelper.write ($out, kergData);
      $in = _invoke ($out);
      String $result = $in.read_wstring ();
      description.value = $in.read_wstring ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return kergNotification (mapId, loginName, kergData, description);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Nothing is read after _invoke; a normal return without an exception is the only sign of
   * success.
   */
  public void changeFileStatus (String kergNumber, File file) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("changeFileStatus", true);
      $out.write_wstring (kergNumber);
      FileHelper.write ($out, file);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      changeFileStatus (kergNumber, file);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Three wide strings precede the attachment bytes, which go as one octet sequence; a null
   * attachment array cannot be encoded since the helper needs its length.
   */
  public void sendRemark (String kergNumber, String remarkContents, String attachementFilename, byte[] attachementData) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("sendRemark", true);
      $out.write_wstring (kergNumber);
      $out.write_wstring (remarkContents);
      $out.write_wstring (attachementFilename);
      SOctetHelper.write ($out, attachementData);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      sendRemark (kergNumber, remarkContents, attachementFilename, attachementData);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The whole file comes back as one octet sequence in a single reply.
   */
  public byte[] getFile (String kergNumber, File file) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getFile", true);
      $out.write_wstring (kergNumber);
      FileHelper.write ($out, file);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getFile (kergNumber, file);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * index is inout: its value is sent after the File struct and then overwritten from the reply.
   * If index.value is 3 before the call, 3 is written, and afterwards it holds the long that
   * follows the byte sequence in the reply.
   */
  public byte[] getFileExt (String kergNumber, File file, IntHolder index) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getFileExt", true);
      $out.write_wstring (kergNumber);
      FileHelper.write ($out, file);
      $out.write_long (index.value);
      $in = _invoke ($out);
      byte[] $result = SOctetHelper.read ($in);
      // The index is read after the bytes because the reply places the return value ahead of inout
      // values.
      index.value = $in.read_long ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getFileExt (kergNumber, file, index);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The request carries the kerg number and then two struct arguments, each encoded by its own
   * helper; the reply is a single octet sequence.
   */
  public byte[] getFilePreview (String kergNumber, MaterialFile materialFile, MaterialInnerFile materialInnerFile) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getFilePreview", true);
      $out.write_wstring (kergNumber);
      MaterialFileHelper.write ($out, materialFile);
      MaterialInnerFileHelper.write ($out, materialInnerFile);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getFilePreview (kergNumber, materialFile, materialInnerFile);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the file name and content as one octet sequence and returns the boolean from the reply.
   */
  public boolean sendFile (String kergNumber, String filename, byte[] data) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("sendFile", true);
      $out.write_wstring (kergNumber);
      $out.write_wstring (filename);
      SOctetHelper.write ($out, data);
      $in = _invoke ($out);
      return $in.read_boolean ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return sendFile (kergNumber, filename, data);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Takes only a name and returns an octet sequence; the four printout methods that follow have
   * the same wire shape and differ only in the operation name passed to _request.
   */
  public byte[] getWorkControlProtocolPrintout (String kergName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getWorkControlProtocolPrintout", true);
      $out.write_wstring (kergName);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getWorkControlProtocolPrintout (kergName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same request and reply layout as the other printout calls, under the operation name
   * getApplicationPrintout.
   */
  public byte[] getApplicationPrintout (String kergName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getApplicationPrintout", true);
      $out.write_wstring (kergName);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getApplicationPrintout (kergName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same layout again; the operation name must match the server's spelling, getResponsPrintout.
   */
  public byte[] getResponsPrintout (String kergName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getResponsPrintout", true);
      $out.write_wstring (kergName);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getResponsPrintout (kergName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same layout, operation getReservationPrintout.
   */
  public byte[] getReservationPrintout (String kergName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getReservationPrintout", true);
      $out.write_wstring (kergName);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getReservationPrintout (kergName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same layout, operation getLicensePrintout.
   */
  public byte[] getLicensePrintout (String kergName) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getLicensePrintout", true);
      $out.write_wstring (kergName);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getLicensePrintout (kergName);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Writes the name and then four sequences in a fixed order, each as a count followed by its
   * elements. An empty array sends only the count 0, but every array must be non-null. For
   * example, one new allotment and no merges encodes as the count 1 with one struct, then the
   * count 0.
   */
  public void setReservation (String kergName, NewAllotmentReservation[] newAllotmentsReservation, MergeAllotmentReservation[] mergeAllotmentsReservation, NewPointReservation[] newPointsReservation, EdiPoint[] kergArea) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setReservation", true);
      $out.write_wstring (kergName);
      NewAllotmentReservationSeqHelper.write ($out, newAllotmentsReservation);
      MergeAllotmentReservationSeqHelper.write ($out, mergeAllotmentsReservation);
      NewPointReservationSeqHelper.write ($out, newPointsReservation);
      EdiPointSeqHelper.write ($out, kergArea);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      setReservation (kergName, newAllotmentsReservation, mergeAllotmentsReservation, newPointsReservation, kergArea);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * With no arguments the request body is empty; the reply is a sequence of 32-bit longs decoded
   * by SLongHelper into int[].
   */
  public int[] getHorizontalBasePontsMaterials () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getHorizontalBasePontsMaterials", true);
      $in = _invoke ($out);
      return SLongHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getHorizontalBasePontsMaterials ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Mirrors getHorizontalBasePontsMaterials with a different operation name.
   */
  public int[] getVerticalBasePontsMaterials () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getVerticalBasePontsMaterials", true);
      $in = _invoke ($out);
      return SLongHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getVerticalBasePontsMaterials ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * message is out-only: its prior value is not sent and is replaced by the wide string in the
   * reply.
   */
  public void sendWork (String kergName, String filename, byte[] buffer, StringHolder message) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("sendWork", true);
      $out.write_wstring (kergName);
      $out.write_wstring (filename);
      SOctetHelper.write ($out, buffer);
      $in = _invoke ($out);
      message.value = $in.read_wstring ();
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      sendWork (kergName, filename, buffer, message);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Same wire layout as getFileExt, with index sent and then replaced from the reply, but under
   * the operation name getFilePartial.
   */
  public byte[] getFilePartial (String kergNumber, File file, IntHolder index) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getFilePartial", true);
      $out.write_wstring (kergNumber);
      FileHelper.write ($out, file);
      $out.write_long (index.value);
      $in = _invoke ($out);
      byte[] $result = SOctetHelper.read ($in);
      index.value = $in.read_long ();
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getFilePartial (kergNumber, file, index);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The reply order is a 32-bit status result, the message string, then the collisions sequence,
   * and it is read in exactly that order.
   */
  public int kergCheckData (KergData kergData, StringHolder message, CollisionWorkSeqHolder collisions) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("kergCheckData", true);
      KergDataHelper.write ($out, kergData);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      message.value = $in.read_wstring ();
      collisions.value = CollisionWorkSeqHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return kergCheckData (kergData, message, collisions);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the invoice number and decodes the reply as an Invoice struct.
   */
  public Invoice getInvoice (String invoiceNumber) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getInvoice", true);
      $out.write_wstring (invoiceNumber);
      $in = _invoke ($out);
      return InvoiceHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getInvoice (invoiceNumber);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * Takes an invoice number instead of a kerg name but otherwise has the printout layout: one wide
   * string in, one octet sequence out.
   */
  public byte[] getInvoicePrintout (String invoiceNumber) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getInvoicePrintout", true);
      $out.write_wstring (invoiceNumber);
      $in = _invoke ($out);
      return SOctetHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getInvoicePrintout (invoiceNumber);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * paymentType travels as a 32-bit long; a void reply carries no data.
   */
  public void setInvoicePaymentType (String invoiceNumber, int paymentType) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setInvoicePaymentType", true);
      $out.write_wstring (invoiceNumber);
      $out.write_long (paymentType);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      setInvoicePaymentType (invoiceNumber, paymentType);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * An empty request; the reply is decoded as a PaymentConfiguration.
   */
  public PaymentConfiguration getPaymentConfiguration () throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getPaymentConfiguration", true);
      $in = _invoke ($out);
      return PaymentConfigurationHelper.read ($in);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return getPaymentConfiguration ();
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * One wide string, then a long sequence and two string sequences in parameter order; all three
   * arrays must be non-null.
   */
  public void kergModification (String kerg, int[] materials, String[] horizBasePoints, String[] vertBasePoints) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("kergModification", true);
      $out.write_wstring (kerg);
      SLongHelper.write ($out, materials);
      SStringHelper.write ($out, horizBasePoints);
      SStringHelper.write ($out, vertBasePoints);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      kergModification (kerg, materials, horizBasePoints, vertBasePoints);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * materials is inout: materials.value is written, the IntIntItem result is read first, and then
   * materials.value is replaced by the sequence the reply returns.
   */
  public IntIntItem calculateMaterialCharge (String login, String kergNumber, MaterialFileSeqHolder materials) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("calculateMaterialCharge", true);
      $out.write_wstring (login);
      $out.write_wstring (kergNumber);
      MaterialFileSeqHelper.write ($out, materials.value);
      $in = _invoke ($out);
      IntIntItem $result = IntIntItemHelper.read ($in);
      materials.value = MaterialFileSeqHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return calculateMaterialCharge (login, kergNumber, materials);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * materials is inout and price is out-only; the reply is read as the result string, then the
   * updated materials, then price.
   */
  public String confirmMaterialChoice (String login, String kergNumber, MaterialFileSeqHolder materials, IntIntItemHolder price) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("confirmMaterialChoice", true);
      $out.write_wstring (login);
      $out.write_wstring (kergNumber);
      MaterialFileSeqHelper.write ($out, materials.value);
      $in = _invoke ($out);
      String $result = $in.read_wstring ();
      materials.value = MaterialFileSeqHelper.read ($in);
      price.value = IntIntItemHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      return confirmMaterialChoice (login, kergNumber, materials, price);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The boolean follows the invoice number; success is signalled only by a normal return.
   */
  public void confirmMaterialPayment (String invoiceNr, boolean positive) throws DBServerException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("confirmMaterialPayment", true);
      $out.write_wstring (invoiceNr);
      $out.write_boolean (positive);
      $in = _invoke ($out);
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:inet/idl/DBServerException:1.0"))
        throw DBServerExceptionHelper.read ($in);
      throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      confirmMaterialPayment (invoiceNr, positive);
    } finally {
      _releaseReply ($in);
    }
  }

  /**
   * The single repository id this stub reports through _ids.
   */
  private static String[] __ids = {"IDL:inet/idl/ikerg/IKerg:1.0"};

  public String[] _ids ()
  {
    // A copy is returned so callers cannot alter the shared static array.
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization reads back the stringified reference written by writeObject, resolves it
   * with a temporary ORB and adopts its delegate, so the restored stub addresses the same remote
   * object.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      _set_delegate (((org.omg.CORBA.portable.ObjectImpl)orb.string_to_object (s.readUTF ()))._get_delegate ());
    } finally {
      // The temporary ORB is destroyed whether or not resolving succeeded.
      orb.destroy ();
    }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      // Serialization stores only the object reference in string form, not any local state.
      s.writeUTF (orb.object_to_string (this));
    } finally {
      orb.destroy ();
    }
  }
}
