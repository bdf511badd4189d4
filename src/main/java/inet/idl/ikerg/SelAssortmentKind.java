package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

/**
* Struct definition for SelAssortmentKind
* 
* IDL inet/idl/ikerg/SelAssortmentKind
*/
public final class SelAssortmentKind implements IDLEntity {
  //instance variables
  public String name = null;
  /**
   * Carried as a double, so fractional amounts are kept without rounding.
   */
  public double amount = 0.0;

  /**
   * Default struct constructor
   */
  public SelAssortmentKind() { }

  /**
   * Struct constructor with instance initialization
   */
  public SelAssortmentKind(String __name,double __amount) {
    name = __name;
    amount = __amount;
  }

}
