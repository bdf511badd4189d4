/*
 * Wraps a Worker array so a CORBA call can pass a sequence back through an out or inout argument,
 * with WorkerSeqHelper handling its encoding and TypeCode.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : WorkerSeq
* 
* IDL inet/idl/ikerg/WorkerSeq
*/
public final class WorkerSeqHolder implements Streamable {
  //instance variables
  public Worker[] value = null;

  /**
   * Default constructor
   */
  public WorkerSeqHolder() { }

  /**
   * Constructor with instance initializer
   */
  public WorkerSeqHolder(Worker[] initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    value = WorkerSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    WorkerSeqHelper.write(o,value);
  }

  public TypeCode _type() {
    // Comes from the same helper that _read and _write use, so the type and the encoding are
    // defined in one place.
    return WorkerSeqHelper.type();
  }

}
