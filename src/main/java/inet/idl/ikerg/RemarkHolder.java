package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : Remark
* 
* IDL inet/idl/ikerg/Remark
*/
public final class RemarkHolder implements Streamable {
  //instance variables
  public Remark value = null;

  /**
   * Default constructor
   */
  public RemarkHolder() { }

  /**
   * Constructor with instance initializer
   */
  public RemarkHolder(Remark initial) {
    value = initial;
  }

  /**
   * Replaces value with a newly read Remark.
   */
  public void _read(InputStream i) {
    value = RemarkHelper.read(i);
  }

  /**
   * Writes value as held; the holder does no null check.
   */
  public void _write(OutputStream o) {
    RemarkHelper.write(o,value);
  }

  public TypeCode _type() {
    return RemarkHelper.type();
  }

}
