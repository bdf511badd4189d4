package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : Payer
* 
* IDL inet/idl/ikerg/Payer
*/
public final class PayerHolder implements Streamable {
  //instance variables
  public Payer value = null;

  /**
   * Default constructor
   */
  public PayerHolder() { }

  /**
   * Constructor with instance initializer
   */
  public PayerHolder(Payer initial) {
    value = initial;
  }

  /**
   * Replaces value with a newly read Payer; whatever the holder held before is dropped.
   */
  public void _read(InputStream i) {
    value = PayerHelper.read(i);
  }

  /**
   * Writes the current value as is; the holder adds no null check of its own.
   */
  public void _write(OutputStream o) {
    PayerHelper.write(o,value);
  }

  public TypeCode _type() {
    return PayerHelper.type();
  }

}
