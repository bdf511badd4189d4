/*
 * Declares ten Backorder operations, each of which may throw DBServerException; arguments and
 * results use the backorder structs and shared inet.idl types.
 */
package inet.idl.backorder;

public interface BackorderOperations 
{
  inet.idl.backorder.UserData checkLogin (String UserName, String Password) throws inet.idl.DBServerException;
  int checkUserData (inet.idl.backorder.UserData User) throws inet.idl.DBServerException;
  int createUpdateUser (String UserName, String Password, inet.idl.backorder.UserData User) throws inet.idl.DBServerException;
  inet.idl.backorder.AssortmentDef[] getAssortment () throws inet.idl.DBServerException;
  /**
   * Besides the float result, an int comes back through the caller-supplied IntHolder
   * _returnValue.
   */
  float checkMapRange4AreaAndAssortmentarg (String Area, inet.idl.EdiPoint Mappoints[], org.omg.CORBA.IntHolder _returnValue) throws inet.idl.DBServerException;
  inet.idl.IntIntItem getCostCalculation (inet.idl.backorder.Assortment Assortments[]) throws inet.idl.DBServerException;
  String completeOrder (String Address, String DeliveryType, String PaymentType, inet.idl.backorder.UserData User, inet.idl.backorder.OrderItem OrderItems[]) throws inet.idl.DBServerException;
  inet.idl.PaymentConfiguration getPaymentConfiguration () throws inet.idl.DBServerException;
  inet.idl.TObjectInfo[] getAllotmentsByNumber (int AreaID, int PartID, int StreetID, int HouseNum, String LeftView) throws inet.idl.DBServerException;
  inet.idl.TObjectInfo[] getAllotmentsByAddress (int AreaID, int PartID, int StreetID, String OrderNumbers, boolean PasswordRequest) throws inet.idl.DBServerException;
} // interface BackorderOperations
