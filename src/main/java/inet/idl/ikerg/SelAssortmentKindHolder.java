/*
 * Passes a single SelAssortmentKind through CORBA out and inout arguments. Each Streamable method
 * forwards to SelAssortmentKindHelper, with value as the only state read or replaced.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : SelAssortmentKind
* 
* IDL inet/idl/ikerg/SelAssortmentKind
*/
public final class SelAssortmentKindHolder implements Streamable {
  //instance variables
  public SelAssortmentKind value = null;

  /**
   * Default constructor
   */
  public SelAssortmentKindHolder() { }

  /**
   * Constructor with instance initializer
   */
  public SelAssortmentKindHolder(SelAssortmentKind initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    // Overwrites value with the decoded struct, so a reference kept from before still points at
    // the old object.
    value = SelAssortmentKindHelper.read(i);
  }

  public void _write(OutputStream o) {
    SelAssortmentKindHelper.write(o,value);
  }

  public TypeCode _type() {
    return SelAssortmentKindHelper.type();
  }

}
