/*
 * Marshals the NewPointReservation struct, two 32-bit longs kind and count written and read in
 * that order, and builds its struct TypeCode. insert and extract move the value through an Any
 * using write and read, and type() builds the TypeCode once under two locks and caches it. For
 * example kind 1 and count 5 go on the wire as the long 1 followed by the long 5.
 */
package inet.idl.ikerg;


abstract public class NewPointReservationHelper
{
  private static String  _id = "IDL:inet/idl/ikerg/NewPointReservation:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.ikerg.NewPointReservation that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value reloads the scratch stream into the Any so its value and TypeCode are set
    // together.
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.ikerg.NewPointReservation extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only during TypeCode construction; a reentrant type() call in that window returns a
   * recursive TypeCode referring to this struct's id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Locking on the shared TypeCode class object serializes construction with the other struct
      // helpers that take the same lock.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember ("kind", _tcOf_members0, null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember ("count", _tcOf_members0, null);
          // The member array order, kind then count, must match the field order used by read and
          // write.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.ikerg.NewPointReservationHelper.id (), "NewPointReservation", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static inet.idl.ikerg.NewPointReservation read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.ikerg.NewPointReservation value = new inet.idl.ikerg.NewPointReservation ();
    // kind is read before count, matching write; reversing either side would swap the two values.
    value.kind = istream.read_long ();
    value.count = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.ikerg.NewPointReservation value)
  {
    ostream.write_long (value.kind);
    ostream.write_long (value.count);
  }

}
