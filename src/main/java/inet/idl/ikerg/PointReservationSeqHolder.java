/*
 * Holds a PointReservation array for CORBA out and inout arguments, delegating the sequence's wire
 * format and TypeCode to PointReservationSeqHelper. The array reference is all the state it has.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : PointReservationSeq
* 
* IDL inet/idl/ikerg/PointReservationSeq
*/
public final class PointReservationSeqHolder implements Streamable {
  //instance variables
  public PointReservation[] value = null;

  /**
   * Default constructor
   */
  public PointReservationSeqHolder() { }

  /**
   * Constructor with instance initializer
   */
  public PointReservationSeqHolder(PointReservation[] initial) {
    value = initial;
  }

  public void _read(InputStream i) {
    value = PointReservationSeqHelper.read(i);
  }

  public void _write(OutputStream o) {
    // Writes whatever value holds at call time, so set it before the request is marshalled.
    PointReservationSeqHelper.write(o,value);
  }

  public TypeCode _type() {
    return PointReservationSeqHelper.type();
  }

}
