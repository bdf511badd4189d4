package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

/**
* Struct definition for PointReservation
* 
* IDL inet/idl/ikerg/PointReservation
*/
public final class PointReservation implements IDLEntity {
  //instance variables
  public int kind = 0;
  /**
   * String fields start out null and must be set before the struct is marshalled.
   */
  public String systematics = null;
  public String beginNumber = null;
  public String endNumber = null;

  /**
   * Default struct constructor
   */
  public PointReservation() { }

  /**
   * Struct constructor with instance initialization
   */
  public PointReservation(int __kind,String __systematics,String __beginNumber,String __endNumber) {
    kind = __kind;
    systematics = __systematics;
    beginNumber = __beginNumber;
    endNumber = __endNumber;
  }

}
