/*
 * Holds a WorkKind array for CORBA out and inout arguments. WorkKindSeqHelper does all the
 * marshalling and names the TypeCode, while this class keeps just the array reference.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : WorkKindSeq
* 
* IDL inet/idl/ikerg/WorkKindSeq
*/
public final class WorkKindSeqHolder implements Streamable {
  //instance variables
  public WorkKind[] value = null;

  /**
   * Default constructor
   */
  public WorkKindSeqHolder() { }

  /**
   * Constructor with instance initializer
   */
  public WorkKindSeqHolder(WorkKind[] initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    // Replaces the reference with the array the helper decodes.
    value = WorkKindSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    WorkKindSeqHelper.write(o,value);
  }

  public TypeCode _type() {
    return WorkKindSeqHelper.type();
  }

}
