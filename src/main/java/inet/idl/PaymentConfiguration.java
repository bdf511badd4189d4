/*
 * Holds nine public, mutable fields, one int and eight strings, exchanged as a CORBA struct
 * through PaymentConfigurationHelper.
 */
package inet.idl;


public final class PaymentConfiguration implements org.omg.CORBA.portable.IDLEntity
{
  public int paySystem = (int)0;
  public String posId = null;
  public String baseURL = null;
  public String posAuthKey = null;
  public String sigKey = null;
  public String account = null;
  public String accountName = null;
  public String okPageUrl = null;
  public String failPageUrl = null;

  /**
   * Leaves every field at its default: paySystem 0 and each string null.
   */
  public PaymentConfiguration ()
  {
  } // ctor

  /**
   * Assigns each argument to the field of the same name, in the order the helper marshals them.
   */
  public PaymentConfiguration (int _paySystem, String _posId, String _baseURL, String _posAuthKey, String _sigKey, String _account, String _accountName, String _okPageUrl, String _failPageUrl)
  {
    paySystem = _paySystem;
    posId = _posId;
    baseURL = _baseURL;
    posAuthKey = _posAuthKey;
    sigKey = _sigKey;
    account = _account;
    accountName = _accountName;
    okPageUrl = _okPageUrl;
    failPageUrl = _failPageUrl;
  } // ctor

} // class PaymentConfiguration
