/*
 * Declares the 32 remote operations of the IKerg service. IKergPOA dispatches incoming requests to
 * these methods by name, and a servant subclass implements them. Every method may throw
 * DBServerException, which the dispatcher sends back as an exception reply instead of a normal
 * one. Holder arguments carry values back to the caller: the implementation sets their value
 * field, and the dispatcher writes it into the reply after the return value.
 */
package inet.idl.ikerg;

import inet.idl.DBServerException;
import inet.idl.EdiPoint;
import inet.idl.IntIntItem;
import inet.idl.IntIntItemHolder;
import inet.idl.PaymentConfiguration;
import inet.idl.StringStringItem;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Names and parameter order here must stay in step with the operation table and the stream reads
 * in IKergPOA, which decodes each argument from the request in exactly this order.
 */
public interface IKergOperations {
	/*
	 * ************************************************* **************************
	 * checkLogin, returns the user's kergs, documents and geodesy canvas
	 */
	boolean checkLogin(String name, String password, KergSeqHolder kergs, DocumentSeqHolder documents,
			GeodesyCanvasHolder geodesyCanvas) throws DBServerException;

	/**
	 * Both passwords arrive as octet sequences, unlike the wide-string password that checkLogin
	 * takes.
	 */
	boolean changePassword(String name, byte[] oldPassword, byte[] newPassword, boolean tryChangePass4Inet)
			throws DBServerException;

	/**
	 * Returns nothing directly. Both holders arrive empty and must be filled by the
	 * implementation, because the dispatcher writes both of their values into the reply.
	 */
	void getKerg(String loginName, String kergName, NewKergDataHolder newKergData, KergDataHolder kergData)
			throws DBServerException;

	/*
	 * ************************************************* **************************
	 * getDze4Area get DZE list for the given area
	 */
	IdArea[] getDze4Area(EdiPoint[] points) throws DBServerException;

	/*
	 * ************************************************* **************************
	 * getBud4Dze get BUD from DZE selection
	 */
	StringStringItem[] getBud4Dze(IdArea[] allotments) throws DBServerException;

	/*
	 * ************************************************* **************************
	 * getOsn4Area get base points list from given area
	 */
	String[] getOsn4Area(boolean vertical, EdiPoint[] kergArea, EdiPoint[] basPointsArea, String[] pointsIds,
			StringHolder warning) throws DBServerException;

	/**
	 * mapId travels as a 32-bit CORBA long. The reply carries the returned string first, then
	 * whatever text the implementation left in description.
	 */
	String kergNotification(int mapId, String loginName, KergData kergData, StringHolder description)
			throws DBServerException;

	/*
	 * ************************************************* **************************
	 * changeFileStatus, change file status
	 */
	void changeFileStatus(String kergNumber, File file) throws DBServerException;

	void sendRemark(String kergNumber, String remarkContents, String attachementFilename, byte[] attachementData)
			throws DBServerException;

	byte[] getFile(String kergNumber, File file) throws DBServerException;

	/**
	 * The index holder is in/out: it arrives holding the caller's value, and whatever the
	 * implementation leaves in it is sent back after the bytes.
	 */
	byte[] getFileExt(String kergNumber, File file, IntHolder index) throws DBServerException;

	byte[] getFilePreview(String kergNumber, MaterialFile materialFile, MaterialInnerFile materialInnerFile)
			throws DBServerException;

	boolean sendFile(String kergNumber, String filename, byte[] data) throws DBServerException;

	/*
	 * ************************************************* **************************
	 * PRINTOUTS
	 */
	byte[] getWorkControlProtocolPrintout(String kergName) throws DBServerException;

	byte[] getApplicationPrintout(String kergName) throws DBServerException;

	byte[] getResponsPrintout(String kergName) throws DBServerException;

	byte[] getReservationPrintout(String kergName) throws DBServerException;

	byte[] getLicensePrintout(String kergName) throws DBServerException;

	void setReservation(String kergName, NewAllotmentReservation[] newAllotmentsReservation,
			MergeAllotmentReservation[] mergeAllotmentsReservation, NewPointReservation[] newPointsReservation,
			EdiPoint[] kergArea) throws DBServerException;

	/*
	 * ************************************************* **************************
	 * horizontal points category
	 */
	int[] getHorizontalBasePontsMaterials() throws DBServerException;

	/*
	 * ************************************************* **************************
	 * vertical points category
	 */
	int[] getVerticalBasePontsMaterials() throws DBServerException;

	/**
	 * Any result text goes back only through the message holder, which is written into the reply
	 * after the call returns.
	 */
	void sendWork(String kergName, String filename, byte[] buffer, StringHolder message)
			throws DBServerException;

	/**
	 * Uses the same in/out index handling as getFileExt.
	 */
	byte[] getFilePartial(String kergNumber, File file, IntHolder index) throws DBServerException;

	/*
	 * ************************************************* **************************
	 * kergCheckData, returns found collisions
	 */
	int kergCheckData(KergData kergData, StringHolder message, CollisionWorkSeqHolder collisions)
			throws DBServerException;

	// invoice stuff
	Invoice getInvoice(String invoiceNumber) throws DBServerException;

	byte[] getInvoicePrintout(String invoiceNumber) throws DBServerException;

	/**
	 * paymentType travels as a 32-bit CORBA long, and the call returns an empty reply on success.
	 */
	void setInvoicePaymentType(String invoiceNumber, int paymentType) throws DBServerException;

	/**
	 * Takes no arguments, so the dispatcher reads nothing from the request before calling it.
	 */
	PaymentConfiguration getPaymentConfiguration() throws DBServerException;

	/**
	 * Receives one int sequence and two string sequences, read in this order from the request; the
	 * reply carries nothing but success or a DBServerException.
	 */
	void kergModification(String kerg, int[] materials, String[] horizBasePoints, String[] vertBasePoints)
			throws DBServerException;

	// material first part
	IntIntItem calculateMaterialCharge(String login, String kergNumber, MaterialFileSeqHolder materials)
			throws DBServerException;

	// material second part
	String confirmMaterialChoice(String login, String kergNumber, MaterialFileSeqHolder materials,
			IntIntItemHolder price) throws DBServerException;

	// material last part
	void confirmMaterialPayment(String invoiceNr, boolean positive) throws DBServerException;

}
