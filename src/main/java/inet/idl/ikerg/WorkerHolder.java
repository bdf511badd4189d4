package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : Worker
* 
* IDL inet/idl/ikerg/Worker
*/
public final class WorkerHolder implements Streamable {
  //instance variables
  public Worker value = null;

  /**
   * Default constructor
   */
  public WorkerHolder() { }

  /**
   * Constructor with instance initializer
   */
  public WorkerHolder(Worker initial) {
    value = initial;
  }

  /**
   * Replaces value with a newly read Worker.
   */
  public void _read(InputStream i) {
    value = WorkerHelper.read(i);
  }

  /**
   * Writes value as held; the holder does no null check.
   */
  public void _write(OutputStream o) {
    WorkerHelper.write(o,value);
  }

  public TypeCode _type() {
    return WorkerHelper.type();
  }

}
