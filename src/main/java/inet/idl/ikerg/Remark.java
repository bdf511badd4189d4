package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

/**
* Struct definition for Remark
* 
* IDL inet/idl/ikerg/Remark
*/
public final class Remark implements IDLEntity {
  //instance variables
  public String userName = null;
  /**
   * A 64-bit value, marshalled as an IDL long long under the LongLong alias.
   */
  public long dateTime = (long)0;
  public String contents = null;
  /**
   * Nested struct marshalled by FileHelper after the other three fields.
   */
  public File attachement = null;

  /**
   * Default struct constructor
   */
  public Remark() { }

  /**
   * Struct constructor with instance initialization
   */
  public Remark(String __userName,long __dateTime,String __contents,File __attachement) {
    userName = __userName;
    dateTime = __dateTime;
    contents = __contents;
    attachement = __attachement;
  }

}
