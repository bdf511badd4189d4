/*
 * Server-side skeleton for the IKerg service that turns each incoming request into a call on the
 * IKergOperations method a concrete subclass implements. _invoke looks the operation name up in
 * the static _methods table to get a case number. It then reads the arguments from the request
 * stream in declaration order and calls the method. Finally it writes the return value, followed
 * by any out or in/out holder values, into a reply obtained from the ResponseHandler. A
 * DBServerException becomes an exception reply, and an unknown name raises BAD_OPERATION. The
 * _all_interfaces and _this methods give the ORB the repository id and an IKerg reference for this
 * servant.
 */
package inet.idl.ikerg;

import inet.idl.EdiPoint;
import inet.idl.IntIntItem;
import inet.idl.IntIntItemHolder;
import inet.idl.PaymentConfiguration;
import inet.idl.StringStringItem;
import inet.idl.StringStringItemSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because it implements none of IKergOperations. A subclass supplies the logic and is
 * served through a POA, which hands each request to _invoke.
 */
public abstract class IKergPOA extends Servant implements IKergOperations, InvokeHandler {

	/**
	 * Maps each operation name as sent on the wire to a case label in _invoke. It is filled once
	 * when the class loads and only read afterwards, so all instances share it. Adding or renaming
	 * an operation needs both an entry here and a matching case below; without the entry, calls
	 * are rejected with BAD_OPERATION.
	 */
	static private Hashtable _methods = new Hashtable();
	static {
		// The numbers only serve as switch keys. What matters is that each one equals the case
		// label that handles the same name, for example checkLogin to 0 and confirmMaterialPayment
		// to 31.
		_methods.put("checkLogin", new Integer(0));
		_methods.put("changePassword", new Integer(1));
		_methods.put("getKerg", new Integer(2));
		_methods.put("getDze4Area", new Integer(3));
		_methods.put("getBud4Dze", new Integer(4));
		_methods.put("getOsn4Area", new Integer(5));
		_methods.put("kergNotification", new Integer(6));
		_methods.put("changeFileStatus", new Integer(7));
		_methods.put("sendRemark", new Integer(8));
		_methods.put("getFile", new Integer(9));
		_methods.put("getFileExt", new Integer(10));
		_methods.put("getFilePreview", new Integer(11));
		_methods.put("sendFile", new Integer(12));
		_methods.put("getWorkControlProtocolPrintout", new Integer(13));
		_methods.put("getApplicationPrintout", new Integer(14));
		_methods.put("getResponsPrintout", new Integer(15));
		_methods.put("getReservationPrintout", new Integer(16));
		_methods.put("getLicensePrintout", new Integer(17));
		_methods.put("setReservation", new Integer(18));
		_methods.put("getHorizontalBasePontsMaterials", new Integer(19));
		_methods.put("getVerticalBasePontsMaterials", new Integer(20));
		_methods.put("sendWork", new Integer(21));
		_methods.put("getFilePartial", new Integer(22));
		_methods.put("kergCheckData", new Integer(23));
		_methods.put("getInvoice", new Integer(24));
		_methods.put("getInvoicePrintout", new Integer(25));
		_methods.put("setInvoicePaymentType", new Integer(26));
		_methods.put("getPaymentConfiguration", new Integer(27));
		_methods.put("kergModification", new Integer(28));
		_methods.put("calculateMaterialCharge", new Integer(29));
		_methods.put("confirmMaterialChoice", new Integer(30));
		_methods.put("confirmMaterialPayment", new Integer(31));
	}

	/**
	 * Every case assigns out through either createReply or createExceptionReply before breaking,
	 * so a normal return always hands the ORB a reply stream. Exceptions other than
	 * DBServerException, from the implementation or from the stream helpers, propagate out of this
	 * method to the ORB.
	 */
	public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh) {
		OutputStream out = null;
		// A name missing from the table yields null and is rejected before anything is read from
		// the request stream.
		java.lang.Integer __method = (java.lang.Integer) _methods.get(opName);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Each case reads its arguments, calls the matching method on this servant, and then
		// writes results. The stream has no field names, so the order of reads and writes is the
		// whole protocol.
		switch (__method.intValue()) {

		/* checkLogin */
		case 0: // inet/idl/ikerg/IKerg/checkLogin
		{
			try {
				// Strings travel as wide strings, so each read_wstring here has to match a
				// write_wstring on the client side.
				String name = in.read_wstring();
				String password = in.read_wstring();
				// Out parameters start as empty holders. checkLogin fills them, and their values
				// are written after the boolean result in the same order as the parameters.
				KergSeqHolder kergs = new KergSeqHolder();
				DocumentSeqHolder documents = new DocumentSeqHolder();
				GeodesyCanvasHolder geodesyCanvas = new GeodesyCanvasHolder();

				boolean __result = false;
				__result = this.checkLogin(name, password, kergs, documents, geodesyCanvas);
				// The reply is created only after the call returns, so a DBServerException never
				// leaves a half-written normal reply behind.
				out = rh.createReply();
				out.write_boolean(__result);
				KergSeqHelper.write(out, kergs.value);
				DocumentSeqHelper.write(out, documents.value);
				GeodesyCanvasHelper.write(out, geodesyCanvas.value);
			} catch (inet.idl.DBServerException ex) {
				// The exception reply marks the response as a user exception, and the helper
				// writes the exception so the client side can rethrow it as DBServerException.
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* changePassword */
		case 1: // inet/idl/ikerg/IKerg/changePassword
		{
			try {
				String name = in.read_wstring();
				// Octet sequences are read through SOctetHelper as a length followed by raw bytes.
				byte[] oldPassword = inet.idl.SOctetHelper.read(in);
				byte[] newPassword = inet.idl.SOctetHelper.read(in);
				// The boolean is read last because it is the last parameter; reading it earlier
				// would consume bytes that belong to the new password.
				boolean tryChangePass4Inet = in.read_boolean();
				boolean __result = false;
				__result = this.changePassword(name, oldPassword, newPassword, tryChangePass4Inet);
				out = rh.createReply();
				out.write_boolean(__result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getKerg */
		case 2: // inet/idl/ikerg/IKerg/getKerg
		{
			try {
				String loginName = in.read_wstring();
				String kergName = in.read_wstring();
				// getKerg has no return value, so the reply consists solely of these two holder
				// values, newKergData first.
				NewKergDataHolder newKergData = new NewKergDataHolder();
				KergDataHolder kergData = new KergDataHolder();

				this.getKerg(loginName, kergName, newKergData, kergData);
				out = rh.createReply();
				NewKergDataHelper.write(out, newKergData.value);
				KergDataHelper.write(out, kergData.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getDze4Area */
		case 3: // inet/idl/ikerg/IKerg/getDze4Area
		{
			try {
				// The point sequence is length-prefixed on the wire, so an empty array arrives as
				// a zero length and is passed on as an empty array.
				EdiPoint points[] = inet.idl.EdiPointSeqHelper.read(in);
				IdArea[] __result = null;
				__result = this.getDze4Area(points);
				out = rh.createReply();
				IdAreaSeqHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getBud4Dze */
		case 4: // inet/idl/ikerg/IKerg/getBud4Dze
		{
			try {
				// Allotments use the same IdArea sequence type that getDze4Area returns, so a
				// result of one call can be sent straight back in the other.
				IdArea allotments[] = inet.idl.ikerg.IdAreaSeqHelper.read(in);
				StringStringItem[] __result = null;
				__result = this.getBud4Dze(allotments);
				out = rh.createReply();
				StringStringItemSeqHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getOsn4Area */
		case 5: // inet/idl/ikerg/IKerg/getOsn4Area
		{
			try {
				// The flag comes first, then the two point areas, then the id list; the client
				// must write them in this order.
				boolean vertical = in.read_boolean();
				EdiPoint kergArea[] = inet.idl.EdiPointSeqHelper.read(in);
				EdiPoint basPointsArea[] = inet.idl.EdiPointSeqHelper.read(in);
				String pointsIds[] = inet.idl.SStringHelper.read(in);
				// warning is a pure out parameter: it starts empty, and its value is written after
				// the string sequence result.
				StringHolder warning = new StringHolder();
				String[] __result = null;
				__result = this.getOsn4Area(vertical, kergArea, basPointsArea, pointsIds, warning);
				out = rh.createReply();
				inet.idl.SStringHelper.write(out, __result);
				out.write_wstring(warning.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* kergNotification */
		case 6: // inet/idl/ikerg/IKerg/kergNotification
		{
			try {
				// read_long reads a 32-bit CORBA long, which maps to a Java int.
				int mapId = in.read_long();
				String loginName = in.read_wstring();
				KergData kergData = inet.idl.ikerg.KergDataHelper.read(in);
				StringHolder description = new StringHolder();
				String __result = null;
				__result = this.kergNotification(mapId, loginName, kergData, description);
				out = rh.createReply();
				// Result string first, then the description holder, matching the order in which
				// the client stub reads them.
				out.write_wstring(__result);
				out.write_wstring(description.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* changeFileStatus */
		case 7: // inet/idl/ikerg/IKerg/changeFileStatus
		{
			try {
				String kergNumber = in.read_wstring();
				File file = inet.idl.ikerg.FileHelper.read(in);
				this.changeFileStatus(kergNumber, file);
				// A call without a return value still needs a normal reply, so the client learns
				// that changeFileStatus completed.
				out = rh.createReply();
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* sendRemark */
		case 8: // inet/idl/ikerg/IKerg/sendRemark
		{
			try {
				String kergNumber = in.read_wstring();
				String remarkContents = in.read_wstring();
				String attachementFilename = in.read_wstring();
				// The attachment bytes follow the filename. An empty octet sequence is still read
				// as a length of zero, so the stream stays aligned.
				byte[] attachementData = inet.idl.SOctetHelper.read(in);
				this.sendRemark(kergNumber, remarkContents, attachementFilename, attachementData);
				out = rh.createReply();
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getFile */
		case 9: // inet/idl/ikerg/IKerg/getFile
		{
			try {
				String kergNumber = in.read_wstring();
				File file = inet.idl.ikerg.FileHelper.read(in);
				byte[] __result = null;
				__result = this.getFile(kergNumber, file);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getFileExt */
		case 10: // inet/idl/ikerg/IKerg/getFileExt
		{
			try {
				String kergNumber = in.read_wstring();
				File file = inet.idl.ikerg.FileHelper.read(in);
				IntHolder index = new IntHolder();
				// The holder is seeded from the request before the call, which makes index in/out.
				// For example, if the caller sends 3 and getFileExt sets 4, the reply carries the
				// bytes followed by 4.
				index.value = in.read_long();
				byte[] __result = null;
				__result = this.getFileExt(kergNumber, file, index);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
				// The index is written after the bytes, the same order that the client stub reads
				// them back.
				out.write_long(index.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getFilePreview */
		case 11: // inet/idl/ikerg/IKerg/getFilePreview
		{
			try {
				String kergNumber = in.read_wstring();
				MaterialFile materialFile = inet.idl.ikerg.MaterialFileHelper.read(in);
				// Two structured arguments are read back to back through their helpers, with
				// materialFile before materialInnerFile.
				MaterialInnerFile materialInnerFile = inet.idl.ikerg.MaterialInnerFileHelper.read(in);
				byte[] __result = null;
				__result = this.getFilePreview(kergNumber, materialFile, materialInnerFile);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* sendFile */
		case 12: // inet/idl/ikerg/IKerg/sendFile
		{
			try {
				String kergNumber = in.read_wstring();
				String filename = in.read_wstring();
				byte[] data = inet.idl.SOctetHelper.read(in);
				boolean __result = false;
				__result = this.sendFile(kergNumber, filename, data);
				out = rh.createReply();
				// Only the boolean from sendFile is returned, and the uploaded bytes are not
				// echoed.
				out.write_boolean(__result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getWorkControlProtocolPrintout */
		case 13: // inet/idl/ikerg/IKerg/getWorkControlProtocolPrintout
		{
			try {
				String kergName = in.read_wstring();
				byte[] __result = null;
				// The five printout cases differ only in the method called. Each reads one name
				// and returns the raw result as an octet sequence.
				__result = this.getWorkControlProtocolPrintout(kergName);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getApplicationPrintout */
		case 14: // inet/idl/ikerg/IKerg/getApplicationPrintout
		{
			try {
				String kergName = in.read_wstring();
				byte[] __result = null;
				__result = this.getApplicationPrintout(kergName);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getResponsPrintout */
		case 15: // inet/idl/ikerg/IKerg/getResponsPrintout
		{
			try {
				String kergName = in.read_wstring();
				byte[] __result = null;
				__result = this.getResponsPrintout(kergName);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getReservationPrintout */
		case 16: // inet/idl/ikerg/IKerg/getReservationPrintout
		{
			try {
				String kergName = in.read_wstring();
				byte[] __result = null;
				__result = this.getReservationPrintout(kergName);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getLicensePrintout */
		case 17: // inet/idl/ikerg/IKerg/getLicensePrintout
		{
			try {
				String kergName = in.read_wstring();
				byte[] __result = null;
				__result = this.getLicensePrintout(kergName);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* setReservation */
		case 18: // inet/idl/ikerg/IKerg/setReservation
		{
			try {
				String kergName = in.read_wstring();
				// Four sequences follow the name, read in parameter order: new allotments, merged
				// allotments, new points, then the area outline.
				NewAllotmentReservation newAllotmentsReservation[] = inet.idl.ikerg.NewAllotmentReservationSeqHelper
						.read(in);
				MergeAllotmentReservation mergeAllotmentsReservation[] = inet.idl.ikerg.MergeAllotmentReservationSeqHelper
						.read(in);
				NewPointReservation newPointsReservation[] = inet.idl.ikerg.NewPointReservationSeqHelper.read(in);
				EdiPoint kergArea[] = inet.idl.EdiPointSeqHelper.read(in);
				this.setReservation(kergName, newAllotmentsReservation, mergeAllotmentsReservation,
						newPointsReservation, kergArea);
				out = rh.createReply();
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getHorizontalBasePontsMaterials */
		case 19: // inet/idl/ikerg/IKerg/getHorizontalBasePontsMaterials
		{
			try {
				int[] __result = null;
				// No arguments are read because the request carries none for this operation.
				__result = this.getHorizontalBasePontsMaterials();
				out = rh.createReply();
				// SLongHelper writes the int array as a sequence of 32-bit CORBA longs.
				inet.idl.SLongHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getVerticalBasePontsMaterials */
		case 20: // inet/idl/ikerg/IKerg/getVerticalBasePontsMaterials
		{
			try {
				int[] __result = null;
				__result = this.getVerticalBasePontsMaterials();
				out = rh.createReply();
				inet.idl.SLongHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* sendWork */
		case 21: // inet/idl/ikerg/IKerg/sendWork
		{
			try {
				String kergName = in.read_wstring();
				String filename = in.read_wstring();
				byte[] buffer = inet.idl.SOctetHelper.read(in);
				// message is an out holder, and its value is the only content of the reply besides
				// the success status.
				StringHolder message = new StringHolder();
				this.sendWork(kergName, filename, buffer, message);
				out = rh.createReply();
				out.write_wstring(message.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getFilePartial */
		case 22: // inet/idl/ikerg/IKerg/getFilePartial
		{
			try {
				String kergNumber = in.read_wstring();
				File file = inet.idl.ikerg.FileHelper.read(in);
				IntHolder index = new IntHolder();
				// This is the same in/out pattern as getFileExt: the caller's index goes in, and
				// the value the implementation leaves is written after the bytes.
				index.value = in.read_long();
				byte[] __result = null;
				__result = this.getFilePartial(kergNumber, file, index);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
				out.write_long(index.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* kergCheckData */
		case 23: // inet/idl/ikerg/IKerg/kergCheckData
		{
			try {
				KergData kergData = inet.idl.ikerg.KergDataHelper.read(in);
				StringHolder message = new StringHolder();
				CollisionWorkSeqHolder collisions = new CollisionWorkSeqHolder();
				// Reply order is the int result, then message, then the collision sequence filled
				// by kergCheckData.
				int __result = 0;
				__result = this.kergCheckData(kergData, message, collisions);
				out = rh.createReply();
				out.write_long(__result);
				out.write_wstring(message.value);
				CollisionWorkSeqHelper.write(out, collisions.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getInvoice */
		case 24: // inet/idl/ikerg/IKerg/getInvoice
		{
			try {
				String invoiceNumber = in.read_wstring();
				Invoice __result = null;
				__result = this.getInvoice(invoiceNumber);
				out = rh.createReply();
				// InvoiceHelper writes the whole Invoice structure returned by getInvoice.
				InvoiceHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getInvoicePrintout */
		case 25: // inet/idl/ikerg/IKerg/getInvoicePrintout
		{
			try {
				String invoiceNumber = in.read_wstring();
				byte[] __result = null;
				__result = this.getInvoicePrintout(invoiceNumber);
				out = rh.createReply();
				inet.idl.SOctetHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* setInvoicePaymentType */
		case 26: // inet/idl/ikerg/IKerg/setInvoicePaymentType
		{
			try {
				String invoiceNumber = in.read_wstring();
				// The payment type is a 32-bit CORBA long read right after the invoice number.
				int paymentType = in.read_long();
				this.setInvoicePaymentType(invoiceNumber, paymentType);
				out = rh.createReply();
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* getPaymentConfiguration */
		case 27: // inet/idl/ikerg/IKerg/getPaymentConfiguration
		{
			try {
				PaymentConfiguration __result = null;
				// No arguments are read; the whole reply is the configuration structure.
				__result = this.getPaymentConfiguration();
				out = rh.createReply();
				inet.idl.PaymentConfigurationHelper.write(out, __result);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* kergModification */
		case 28: // inet/idl/ikerg/IKerg/kergModification
		{
			try {
				String kerg = in.read_wstring();
				// The materials come as a sequence of longs, followed by the horizontal and then
				// the vertical point id sequences.
				int materials[] = inet.idl.SLongHelper.read(in);
				String horizBasePoints[] = inet.idl.SStringHelper.read(in);
				String vertBasePoints[] = inet.idl.SStringHelper.read(in);
				this.kergModification(kerg, materials, horizBasePoints, vertBasePoints);
				out = rh.createReply();
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* calculateMaterialCharge */
		case 29: // inet/idl/ikerg/IKerg/calculateMaterialCharge
		{
			try {
				String login = in.read_wstring();
				String kergNumber = in.read_wstring();
				MaterialFileSeqHolder materials = new MaterialFileSeqHolder();
				// materials is in/out. The holder is seeded with the sequence from the request,
				// and whatever calculateMaterialCharge leaves in it is sent back after the price.
				materials.value = inet.idl.ikerg.MaterialFileSeqHelper.read(in);
				IntIntItem __result = null;
				__result = this.calculateMaterialCharge(login, kergNumber, materials);
				out = rh.createReply();
				inet.idl.IntIntItemHelper.write(out, __result);
				inet.idl.ikerg.MaterialFileSeqHelper.write(out, materials.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* confirmMaterialChoice */
		case 30: // inet/idl/ikerg/IKerg/confirmMaterialChoice
		{
			try {
				String login = in.read_wstring();
				String kergNumber = in.read_wstring();
				MaterialFileSeqHolder materials = new MaterialFileSeqHolder();
				materials.value = inet.idl.ikerg.MaterialFileSeqHelper.read(in);
				// price is a pure out holder. It starts empty, and only its value after the call
				// reaches the client.
				IntIntItemHolder price = new IntIntItemHolder();
				String __result = null;
				__result = this.confirmMaterialChoice(login, kergNumber, materials, price);
				out = rh.createReply();
				// The reply order is the string result, then the possibly changed materials, then
				// the price, which matches the parameter order after the return value.
				out.write_wstring(__result);
				inet.idl.ikerg.MaterialFileSeqHelper.write(out, materials.value);
				inet.idl.IntIntItemHelper.write(out, price.value);
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		/* confirmMaterialPayment */
		case 31: // inet/idl/ikerg/IKerg/confirmMaterialPayment
		{
			try {
				String invoiceNr = in.read_wstring();
				// The boolean outcome is read after the invoice number and passed on unchanged;
				// the reply carries only success or a DBServerException.
				boolean positive = in.read_boolean();
				this.confirmMaterialPayment(invoiceNr, positive);
				out = rh.createReply();
			} catch (inet.idl.DBServerException ex) {
				out = rh.createExceptionReply();
				inet.idl.DBServerExceptionHelper.write(out, ex);
			}

		}
			break;

		// Reached only if the table holds a number with no case label, and it reports the same
		// error as an unknown operation name.
		default:
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Hands the filled normal or exception reply back to the ORB, which sends it to the
		// client.
		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	private static String[] __ids = { "IDL:inet/idl/ikerg/IKerg:1.0" };

	/**
	 * Returns a copy, so callers cannot change the shared id array. The POA and object id are
	 * ignored, so every object this servant serves reports the same single repository id.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return (String[]) __ids.clone();
	}

	/**
	 * Obtains an object reference for this servant from the ORB and POA handling it, and narrows
	 * it through IKergHelper to the typed IKerg interface.
	 */
	public IKerg _this() {
		return IKergHelper.narrow(super._this_object());
	}

	/**
	 * Same as the no-argument form, except that the caller names the ORB through which the
	 * reference is obtained.
	 */
	public IKerg _this(org.omg.CORBA.ORB orb) {
		return IKergHelper.narrow(super._this_object(orb));
	}

}
