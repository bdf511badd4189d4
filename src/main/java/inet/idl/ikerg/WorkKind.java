package inet.idl.ikerg;

import org.omg.CORBA.portable.IDLEntity;

/**
* Struct definition for WorkKind
* 
* IDL inet/idl/ikerg/WorkKind
*/
public final class WorkKind implements IDLEntity {
  //instance variables
  public int id = 0;
  /**
   * Strings default to null; set them before marshalling.
   */
  public String name = null;
  public String description = null;
  /**
   * Defaults to false, so a struct built with the default constructor counts as not active.
   */
  public boolean active = false;

  /**
   * Default struct constructor
   */
  public WorkKind() { }

  /**
   * Struct constructor with instance initialization
   */
  public WorkKind(int __id,String __name,String __description,boolean __active) {
    id = __id;
    name = __name;
    description = __description;
    active = __active;
  }

}
