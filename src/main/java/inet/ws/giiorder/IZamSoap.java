/*
 * Declares the JAX-WS operations of the iZam service: login and user checks, user creation,
 * assortment listing, map range checking, cost calculation, order completion, marking an order
 * paid, and a heartbeat. Operations with several outputs fill Holder arguments after the call.
 * Every operation hands back an IOSRFullErrorData, either as its return value or through a Holder.
 */
package inet.ws.giiorder;

import javax.jws.WebService;
import javax.xml.ws.Holder;

@WebService(name = "iZamSoap", targetNamespace = "iZam")
public interface IZamSoap {

	void izamCheckLogin(String login, String password, Holder<IOSRFullErrorData> result, Holder<IZAMUserData> userData);

	IOSRFullErrorData izamCheckUserData(IZAMUserData userData);

	IOSRFullErrorData izamCreateUpdateUser(String login, String password, IZAMUserData userData);

	void izamGetAssortment(Holder<IOSRFullErrorData> result, Holder<ArrayOfIZAMAssortmentDefs> assortmentDefs);

	/**
	 * checkMapRange is the only input, and a Holder with no stated mode defaults to INOUT, so the
	 * same holder carries the request in and the answer out.
	 */
	void izamCheckMapRange4AreaAndAssortment(Holder<IZAMCheckMapRange> checkMapRange, Holder<IOSRFullErrorData> result);

	/**
	 * The cost comes back split into an integer part and a fractional part, in two Integer
	 * holders, rather than as one floating-point value.
	 */
	void izamGetCostsCalculation(ArrayOfIZAMAssortment assortments, Holder<IOSRFullErrorData> result, Holder<Integer> intPart, Holder<Integer> fractPart);

	void izamCompleteOrder(String login, String password, ArrayOfIZAMOrder orders, IZAMUserData userData, Holder<IOSRFullErrorData> result, Holder<String> orderNumber);

	IOSRFullErrorData izamSetOrderPaid(String orderNumber);

	void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData);
}
