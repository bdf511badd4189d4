/*
 * CORBA object interface that also carries nine int status codes, numbered one apart from 0 to 8;
 * its operations come from FileStatusOperations, which declares none.
 */
package inet.idl.ikerg;

public interface FileStatus extends FileStatusOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
  /**
   * Codes are consecutive starting at zero, so each value is distinct and fits in an IDL long.
   */
  public final static int UNKNOWN = (int)0;
  public final static int WAITING_FOR_PREPARATION = (int)1;
  public final static int READY_FOR_RECIEVE_ONLINE = (int)2;
  public final static int READY_FOR_RECIEVE = (int)3;
  public final static int POSTED = (int)4;
  public final static int DOWNLOADED = (int)5;
  public final static int READY_FOR_SEND = (int)6;
  public final static int READY_FOR_PAYMENT = (int)7;
  public final static int WAITING_FOR_PAYMENT = (int)8;
} // interface FileStatus
