/*
 * Holds a Remark array for CORBA out and inout arguments. RemarkSeqHelper does the encoding,
 * decoding and TypeCode lookup, and this class only swaps the array reference in and out.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : RemarkSeq
* 
* IDL inet/idl/ikerg/RemarkSeq
*/
public final class RemarkSeqHolder implements Streamable {
  //instance variables
  public Remark[] value = null;

  /**
   * Default constructor
   */
  public RemarkSeqHolder() { }

  /**
   * Constructor with instance initializer
   */
  public RemarkSeqHolder(Remark[] initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    // The old array is dropped, not refilled.
    value = RemarkSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    RemarkSeqHelper.write(o,value);
  }

  public TypeCode _type() {
    return RemarkSeqHelper.type();
  }

}
