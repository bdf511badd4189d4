/*
 * Carries one WorkKind for CORBA out and inout arguments, forwarding stream reads, writes and the
 * TypeCode lookup to WorkKindHelper.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : WorkKind
* 
* IDL inet/idl/ikerg/WorkKind
*/
public final class WorkKindHolder implements Streamable {
  //instance variables
  public WorkKind value = null;

  /**
   * Default constructor
   */
  public WorkKindHolder() { }

  /**
   * Constructor with instance initializer
   */
  public WorkKindHolder(WorkKind initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    value = WorkKindHelper.read(i);
  }

  public void _write(OutputStream o) {
    // Encodes the current value; the holder runs no checks of its own first.
    WorkKindHelper.write(o,value);
  }

  public TypeCode _type() {
    return WorkKindHelper.type();
  }

}
