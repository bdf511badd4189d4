/*
 * Holds a SelAssortmentKind array so a CORBA operation can hand a sequence back through an out or
 * inout argument. SelAssortmentKindSeqHelper supplies the encoding and the TypeCode.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : SelAssortmentKindSeq
* 
* IDL inet/idl/ikerg/SelAssortmentKindSeq
*/
public final class SelAssortmentKindSeqHolder implements Streamable {
  //instance variables
  public SelAssortmentKind[] value = null;

  /**
   * Default constructor
   */
  public SelAssortmentKindSeqHolder() { }

  /**
   * Constructor with instance initializer
   */
  public SelAssortmentKindSeqHolder(SelAssortmentKind[] initial) {
    // Stores the array reference itself, so the elements are shared with the caller.
    value = initial;
  }

  public void _read(InputStream i) {
    value = SelAssortmentKindSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    SelAssortmentKindSeqHelper.write(o,value);
  }

  public TypeCode _type() {
    return SelAssortmentKindSeqHelper.type();
  }

}
