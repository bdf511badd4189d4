package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

/**
* Struct definition for Worker
* 
* IDL inet/idl/ikerg/Worker
*/
public final class Worker implements IDLEntity {
  //instance variables
  public String name = null;
  public String eMail = null;
  /**
   * An int that defaults to 0 with the default constructor.
   */
  public int rights = 0;

  /**
   * Default struct constructor
   */
  public Worker() { }

  /**
   * Struct constructor with instance initialization
   */
  public Worker(String __name,String __eMail,int __rights) {
    name = __name;
    eMail = __eMail;
    rights = __rights;
  }

}
