/*
 * Carries one PointReservation by reference for CORBA out and inout arguments. Reading, writing
 * and the TypeCode all come from PointReservationHelper, so the holder adds no encoding of its
 * own.
 */
package inet.idl.ikerg;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : PointReservation
* 
* IDL inet/idl/ikerg/PointReservation
*/
public final class PointReservationHolder implements Streamable {
  //instance variables
  public PointReservation value = null;

  /**
   * Default constructor
   */
  public PointReservationHolder() { }

  /**
   * Constructor with instance initializer
   */
  public PointReservationHolder(PointReservation initial) {
    // Keeps the caller's object itself, so later changes to that object show through value.
    value = initial;
  }

  public void _read(InputStream i) {
    value = PointReservationHelper.read(i);
  }

  public void _write(OutputStream o) {
    PointReservationHelper.write(o,value);
  }

  public TypeCode _type() {
    return PointReservationHelper.type();
  }

}
