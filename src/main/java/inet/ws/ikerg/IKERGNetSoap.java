/*
 * Declares the iKERG JAX-WS operations: heartbeat, login and password change, KERG retrieval,
 * notification, checks and modification, area and point lookups, reservations, file and remark
 * exchange, printouts, invoices and material charges. Each @WebParam fixes the name used on the
 * wire and, for a Holder, whether data only comes back (OUT) or also goes in (INOUT). A value put
 * in an OUT holder is not sent, and both kinds are overwritten by the reply. Every operation hands
 * back an IOSRFullErrorData named result, either returned or in an OUT holder.
 */
package inet.ws.ikerg;

import static javax.jws.WebParam.Mode.INOUT;
import static javax.jws.WebParam.Mode.OUT;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.Holder;

@WebService(name = "iKERGNetSoap", targetNamespace = "ikerg")
public interface IKERGNetSoap {

	/**
	 * extData is INOUT, so whatever the caller puts in it is sent and may be replaced by the
	 * reply, while time and version are OUT only.
	 */
	@WebMethod
	void checkHeartBeat(@WebParam(name = "time", mode = OUT) Holder<String> time, @WebParam(name = "version", mode = OUT) Holder<String> version, @WebParam(name = "extData", mode = INOUT) Holder<String> extData, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * The login data goes in, and the KERG list, the invoice list and a filter code all come back
	 * from this one call, each in its own OUT holder.
	 */
	@WebMethod
	void iosrCheckLogin(@WebParam(name = "loginData") IOSRLoginData loginData, @WebParam(name = "kergArr", mode = OUT) Holder<ArrayOfIOSRKerg> kergArr, @WebParam(name = "invoiceArr", mode = OUT) Holder<ArrayOfIOSRInvoice4List> invoiceArr, @WebParam(name = "filterCode", mode = OUT) Holder<IOSRFilterCode> filterCode, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Sends the current login data together with the new password and returns nothing but the
	 * result.
	 */
	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrChangePassword(@WebParam(name = "loginData") IOSRLoginData loginData, @WebParam(name = "newPassword") String newPassword);

	/**
	 * Looks up by login and KERG name, and returns a new-KERG record and a KERG record in two
	 * separate OUT holders.
	 */
	@WebMethod
	void iosrGetKerg2(@WebParam(name = "login") String login, @WebParam(name = "kergName") String kergName, @WebParam(name = "newKergData", mode = OUT) Holder<IOSRNewKerg2Data> newKergData, @WebParam(name = "kergData", mode = OUT) Holder<IOSRKerg2Data> kergData, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Returns area identifiers for an area given as points; they have the same ArrayOfIOSRIdArea
	 * type that iosrGetBud4Dze takes as input.
	 */
	@WebMethod
	void iosrGetDze4Area(@WebParam(name = "area") ArrayOfEdiPoint area, @WebParam(name = "idAreaArr", mode = OUT) Holder<ArrayOfIOSRIdArea> idAreaArr, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod
	void iosrGetBud4Dze(@WebParam(name = "idAreaArr") ArrayOfIOSRIdArea idAreaArr, @WebParam(name = "budArr", mode = OUT) Holder<ArrayOfIOSRIdText> budArr, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * existingIds is a plain input sent with kind and the two areas; the found identifiers come
	 * back in the separate pointIds holder, so the input list is not changed by the call.
	 */
	@WebMethod
	void iosrGetOsn4Area(@WebParam(name = "kind") int kind, @WebParam(name = "searchArea") ArrayOfEdiPoint searchArea, @WebParam(name = "kergArea") ArrayOfEdiPoint kergArea, @WebParam(name = "existingIds") ArrayOfIOSRIdentifier existingIds, @WebParam(name = "pointIds", mode = OUT) Holder<ArrayOfIOSRIdentifier> pointIds, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Sends KERG data under a login and returns a kergNumber string and a description; kergNumber
	 * strings are what the file, remark and material calls take.
	 */
	@WebMethod
	void iosrKergNotification2(@WebParam(name = "login") String login, @WebParam(name = "kergData") IOSRKerg2Data kergData, @WebParam(name = "kergNumber", mode = OUT) Holder<String> kergNumber, @WebParam(name = "description", mode = OUT) Holder<String> description, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrChangeFileStatus(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "file") IOSRFile file);

	/**
	 * The attachment's bytes travel as one array next to their IOSRFile description, so the whole
	 * file is held in memory.
	 */
	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrSendRemarkWithAttach(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "docType") int docType, @WebParam(name = "remark") String remark, @WebParam(name = "file") IOSRFile file, @WebParam(name = "data") byte[] data);

	@WebMethod
	void iosrGetFile(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "file") IOSRFile file, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * index is INOUT: the caller sends an index and reads back the one the service returns along
	 * with that call's bytes.
	 */
	@WebMethod
	void iosrGetFileExt(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "file") IOSRFile file, @WebParam(name = "index", mode = INOUT) Holder<Integer> index, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * The five printout calls share one shape: a KERG name goes in, and the document bytes and the
	 * result come out.
	 */
	@WebMethod
	void iosrGetWorkControlProtocolPrintout(@WebParam(name = "kergName") String kergName, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod
	void iosrGetApplicationPrintout(@WebParam(name = "kergName") String kergName, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod
	void iosrGetResponseToApplicationPrintout(@WebParam(name = "kergName") String kergName, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod
	void iosrGetReservationPrintout(@WebParam(name = "kergName") String kergName, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod
	void iosrGetLicensePrintout(@WebParam(name = "kergName") String kergName, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Sends new area, merged area and new point reservations together with the KERG area in one
	 * request; only the result comes back.
	 */
	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrSetReservation(@WebParam(name = "kergName") String kergName, @WebParam(name = "newAreaRes") ArrayOfIOSRNewAreaReservation newAreaRes, @WebParam(name = "mergeAreaRes") ArrayOfIOSRMergeAreaReservation mergeAreaRes, @WebParam(name = "newPointRes") ArrayOfIOSRNewPointReservation newPointRes, @WebParam(name = "kergArea") ArrayOfEdiPoint kergArea);

	/**
	 * Uploads a named file as one byte array and returns an IOSRMessage alongside the result.
	 */
	@WebMethod
	void iosrSendWorkFile(@WebParam(name = "kergName") String kergName, @WebParam(name = "fileName") String fileName, @WebParam(name = "data") byte[] data, @WebParam(name = "message", mode = OUT) Holder<IOSRMessage> message, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Works like iosrGetFileExt with added docType and fileType codes; index is again INOUT.
	 */
	@WebMethod
	void iosrGetFilePartial(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "docType") int docType, @WebParam(name = "fileType") int fileType, @WebParam(name = "file") IOSRFile file, @WebParam(name = "index", mode = INOUT) Holder<Integer> index, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Selects the file to preview by a generated material together with one IOSRFileInMaterial
	 * inside it.
	 */
	@WebMethod
	void iosrGetFilePreview(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "material") IOSRMaterialGenerated material, @WebParam(name = "innerFile") IOSRFileInMaterial innerFile, @WebParam(name = "data", mode = OUT) Holder<byte[]> data, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * exists comes back as an Integer rather than a boolean, so the caller must interpret the
	 * number.
	 */
	@WebMethod
	void iosrControlProtocolExist(@WebParam(name = "kergName") String kergName, @WebParam(name = "exists", mode = OUT) Holder<Integer> exists, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * The KERG data is only sent; an Integer check code and a list of IOSRKergRangeData collisions
	 * come back.
	 */
	@WebMethod
	void iosrKergCheckData(@WebParam(name = "kergData") IOSRKerg2Data kergData, @WebParam(name = "checkResult", mode = OUT) Holder<Integer> checkResult, @WebParam(name = "collisions", mode = OUT) Holder<ArrayOfIOSRKergRangeData> collisions, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	@WebMethod
	void iosrGetInvoice(@WebParam(name = "invoiceNumber") String invoiceNumber, @WebParam(name = "invoice", mode = OUT) Holder<IOSRInvoice> invoice, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Unlike the KERG printouts, the invoice printout comes back as an IOSRFileMD5 record rather
	 * than raw bytes.
	 */
	@WebMethod
	void iosrGetInvoicePrintout(@WebParam(name = "invoiceNumber") String invoiceNumber, @WebParam(name = "printout", mode = OUT) Holder<IOSRFileMD5> printout, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * paymentDate passes as a plain String with no conversion on the Java side.
	 */
	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrSetInvoicePaid(@WebParam(name = "invoiceNumber") String invoiceNumber, @WebParam(name = "paymentDate") String paymentDate);

	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrSetInvoicePaymentType(@WebParam(name = "invoiceNumber") String invoiceNumber, @WebParam(name = "paymentType") int paymentType);

	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrKergModification(@WebParam(name = "data") IOSRKergModificationData data);

	/**
	 * materials is INOUT: the list goes in and may come back changed, with the price split into
	 * integer and fractional parts in priceInt and priceFract.
	 */
	@WebMethod
	void iosrCalculateMaterialCharge(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "materials", mode = INOUT) Holder<ArrayOfIOSRMaterialGenerated> materials, @WebParam(name = "priceInt", mode = OUT) Holder<Integer> priceInt, @WebParam(name = "priceFract", mode = OUT) Holder<Integer> priceFract, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Uses the same INOUT materials and split price as iosrCalculateMaterialCharge and also
	 * returns an invoice number in invoiceNr; iosrConfirmMaterialPayment and
	 * iosrCancelMaterialPayment take an invoice number string.
	 */
	@WebMethod
	void iosrConfirmMaterialChoice(@WebParam(name = "kergNumber") String kergNumber, @WebParam(name = "materials", mode = INOUT) Holder<ArrayOfIOSRMaterialGenerated> materials, @WebParam(name = "priceInt", mode = OUT) Holder<Integer> priceInt, @WebParam(name = "priceFract", mode = OUT) Holder<Integer> priceFract, @WebParam(name = "invoiceNr", mode = OUT) Holder<String> invoiceNr, @WebParam(name = "result", mode = OUT) Holder<IOSRFullErrorData> result);

	/**
	 * Takes an invoice number such as the invoiceNr from iosrConfirmMaterialChoice and returns
	 * only the result.
	 */
	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrConfirmMaterialPayment(@WebParam(name = "invoiceNr") String invoiceNr);

	@WebMethod @WebResult(name = "result")
	IOSRFullErrorData iosrCancelMaterialPayment(@WebParam(name = "invoiceNr") String invoiceNr);
}
