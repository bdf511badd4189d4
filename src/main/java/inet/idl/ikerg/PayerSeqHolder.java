/*
 * Wraps a Payer array so a CORBA call can return it through an out or inout argument. The stream
 * methods hand all encoding to PayerSeqHelper, so the holder only keeps the reference.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : PayerSeq
* 
* IDL inet/idl/ikerg/PayerSeq
*/
public final class PayerSeqHolder implements Streamable {
  //instance variables
  public Payer[] value = null;

  /**
   * Default constructor
   */
  public PayerSeqHolder() { }

  /**
   * Constructor with instance initializer
   */
  public PayerSeqHolder(Payer[] initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    // Overwrites the held reference rather than filling in the old array.
    value = PayerSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    PayerSeqHelper.write(o,value);
  }

  public TypeCode _type() {
    return PayerSeqHelper.type();
  }

}
