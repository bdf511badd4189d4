/*
 * Serves the IKerg CORBA interface by forwarding every incoming operation to a replaceable
 * IKergOperations delegate, so the implementing object need not extend the skeleton class
 * IKergPOA. Each method passes its arguments through unchanged and returns the delegate's result.
 * Holder arguments are filled in by the delegate and carried back to the caller as outputs.
 * DBServerException and runtime exceptions from the delegate propagate without being caught. The
 * delegate and an optional POA are the only state, and the delegate that answers a call is
 * whatever _delegate(IKergOperations) or a constructor last stored.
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
import org.omg.PortableServer.POA;

public class IKergPOATie 
	extends IKergPOA 
{
	//
	// Instance variables
	//

	/**
	 * The delegate
	 */
	private IKergOperations _impl;

	/**
	 * POA returned by _default_POA; it stays null when the one-argument constructor is used, which
	 * lets the skeleton's default apply.
	 */
	private POA _poa;

	/**
	 * Binds the delegate without a POA, so activation falls back to the inherited default POA.
	 */
	public IKergPOATie(
			IKergOperations delegate) {
		_impl = delegate;
	}

	public IKergPOATie(
			IKergOperations delegate, POA poa) {
		_impl = delegate;
		_poa = poa;
	}

	public IKergOperations _delegate() {
		return _impl;
	}

	/**
	 * Swaps the object that every later forwarded call reaches; nothing is copied or checked here.
	 */
	public void _delegate(
			IKergOperations delegate) {
		_impl = delegate;
	}

	/**
	 * Prefers the POA given to the two-argument constructor and otherwise defers to IKergPOA's own
	 * choice.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 * The three Holder arguments carry outputs that the delegate sets alongside the boolean
	 * result.
	 */
	public boolean checkLogin(
			java.lang.String loginName, java.lang.String loginPass,
			KergSeqHolder kergs,
			DocumentSeqHolder documents,
			GeodesyCanvasHolder canvas)
			throws DBServerException {
		return _impl.checkLogin(loginName, loginPass, kergs, documents, canvas);
	}

	/**
	 * Passwords travel as byte arrays rather than strings, and the flag reaches the delegate
	 * uninterpreted.
	 */
	public boolean changePassword(
		String name,
		byte[] oldPassword,
		byte[] newPassword,
		boolean tryChangePass4Inet)
		throws DBServerException {
		return _impl.changePassword(name, oldPassword, newPassword, tryChangePass4Inet);
	}
	
	public void getKerg(
			java.lang.String loginName, java.lang.String kergName,
			NewKergDataHolder newKergData,
			KergDataHolder kergData)
			throws DBServerException {
		_impl.getKerg(loginName, kergName, newKergData, kergData);
	}

	public IdArea[] getDze4Area(
			EdiPoint[] ediPoints)
			throws DBServerException {
		return _impl.getDze4Area(ediPoints);
	}

	public StringStringItem[] getBud4Dze(
			IdArea[] ids)
			throws DBServerException {
		return _impl.getBud4Dze(ids);
	}

	/**
	 * The StringHolder warning lets the delegate return a text warning beside the returned string
	 * array.
	 */
	public java.lang.String[] getOsn4Area(
			boolean vertical, EdiPoint[] kergArea,
			EdiPoint[] basPointsArea,
			java.lang.String[] pointsIds,
			StringHolder warning)
			throws DBServerException {
		return _impl.getOsn4Area(vertical, kergArea, basPointsArea, pointsIds,
			warning);
	}

	public java.lang.String kergNotification(
			int mapId, java.lang.String loginName,
			KergData kergData,
			StringHolder description)
			throws DBServerException {
		return _impl.kergNotification(mapId, loginName, kergData, 
			description);
	}

	public void changeFileStatus(
			java.lang.String kergNr,
			File file)
			throws DBServerException {
		_impl.changeFileStatus(kergNr, file);
	}

	public void sendRemark(
			java.lang.String kergNr,
			java.lang.String remark,
			java.lang.String filename,
			byte[] attachment)
			throws DBServerException {
		_impl.sendRemark(kergNr, remark, filename, 
			attachment);
	}

	public byte[] getFile(
			java.lang.String kergNr,
			File file)
			throws DBServerException {
		return _impl.getFile(kergNr, file);
	}

	/**
	 * The IntHolder index lets the delegate hand an int back to the caller with the bytes;
	 * getFilePartial has the same shape.
	 */
	public byte[] getFileExt(
			java.lang.String kergNr,
			File file,
			IntHolder index)
			throws DBServerException {
		return _impl.getFileExt(kergNr, file, index);
	}

	public byte[] getFilePreview(
			java.lang.String kergNr,
			MaterialFile materialFile,
			MaterialInnerFile materialInnerFile)
			throws DBServerException {
		return _impl.getFilePreview(kergNr, materialFile, materialInnerFile );
	}

	public boolean sendFile(
			java.lang.String kergNr,
			java.lang.String filename,
			byte[] buf)
			throws DBServerException {
		return _impl.sendFile(kergNr, filename, buf);
	}

	public byte[] getWorkControlProtocolPrintout(
			java.lang.String kergNr)
			throws DBServerException {
		return _impl.getWorkControlProtocolPrintout(kergNr);
	}

	public byte[] getApplicationPrintout(
			java.lang.String kergNr)
			throws DBServerException {
		return _impl.getApplicationPrintout(kergNr);
	}

	public byte[] getResponsPrintout(
			java.lang.String kergNr)
			throws DBServerException {
		return _impl.getResponsPrintout(kergNr);
	}

	public byte[] getReservationPrintout(
			java.lang.String kergNr)
			throws DBServerException {
		return _impl.getReservationPrintout(kergNr);
	}

	public byte[] getLicensePrintout(String kergNr)
			throws DBServerException {
		return _impl.getLicensePrintout(kergNr);
	}
	
	public void setReservation(
			java.lang.String kergNr,
			NewAllotmentReservation[] newReservations,
			MergeAllotmentReservation[] mergeReservations,
			NewPointReservation[] newPoints,
			EdiPoint[] kergArea)
			
			throws DBServerException {
		// All five arrays reach the delegate exactly as received; no copying or validation happens
		// in this class.
		_impl.setReservation(kergNr, newReservations, 
				mergeReservations, newPoints, kergArea);
	}

	public int[] getHorizontalBasePontsMaterials()
			throws DBServerException {
		return _impl.getHorizontalBasePontsMaterials();
	}

	public int[] getVerticalBasePontsMaterials()
			throws DBServerException {
		return _impl.getVerticalBasePontsMaterials();
	}

	public void sendWork(
			java.lang.String kergName, java.lang.String filename,
			byte[] buffer, StringHolder message)
			throws DBServerException {
		_impl.sendWork(kergName, filename, buffer, message);
	}

	public byte[] getFilePartial(
			java.lang.String kergNr,
			File file,
			IntHolder index)
			throws DBServerException {
		return _impl.getFilePartial(kergNr, file, index);
	}

	/**
	 * Besides the int result, message and collisions are Holder outputs set by the delegate.
	 */
	public int kergCheckData(
			KergData kergData,
			StringHolder message,
			CollisionWorkSeqHolder collisions)
			throws DBServerException {
		return _impl.kergCheckData(kergData, message,
				collisions);
	}

	public Invoice getInvoice(
			String invoiceNumber)
			throws DBServerException {
		return _impl.getInvoice(invoiceNumber);
	}

	public byte[] getInvoicePrintout(
			String invoiceNumber)
		throws DBServerException {
			return _impl.getInvoicePrintout(invoiceNumber);
		}
	
	public void setInvoicePaymentType(String invoiceNumber, int paymentType)
			throws DBServerException {
		_impl.setInvoicePaymentType(invoiceNumber, paymentType);
	}
	
	public PaymentConfiguration getPaymentConfiguration() throws DBServerException {
		return _impl.getPaymentConfiguration();
	}
	
	public void kergModification(
	        String kerg, 
	        int[] materials,
	        String[] horizBasePoints,
	        String[] vertBasePoints)
		throws DBServerException {

		_impl.kergModification(kerg, materials, horizBasePoints, vertBasePoints);
	}
	
	public IntIntItem calculateMaterialCharge(String login, String kergNumber, MaterialFileSeqHolder materials) throws DBServerException {
		return _impl.calculateMaterialCharge(login, kergNumber, materials);
	}

	/**
	 * materials and price are Holders, so the delegate can pass values back through them in
	 * addition to the returned string.
	 */
	public String confirmMaterialChoice(String login, String kergNumber, MaterialFileSeqHolder materials, IntIntItemHolder price) throws DBServerException {
		return _impl.confirmMaterialChoice(login, kergNumber, materials, price);
	}

	public void confirmMaterialPayment(String invoiceNr, boolean positive) throws DBServerException {
		_impl.confirmMaterialPayment(invoiceNr, positive);
	}
	
} // class IKergPOATie
