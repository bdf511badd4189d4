/*
 * Encodes and decodes the OrderItem struct as an Assortment, an EdiPointSeq area and a long scale,
 * in that order. read and write follow the order of the typecode members exactly. The assortment
 * and area parts are delegated to their own helpers. insert and extract wrap the encoding in an
 * Any, and type() builds the struct typecode once.
 */
package inet.idl.backorder;


abstract public class OrderItemHelper
{
  private static String  _id = "IDL:inet/idl/backorder/OrderItem:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.backorder.OrderItem that)
  {
    // Writes through the Any's own stream and reads the result back with the typecode, so that the
    // Any holds the encoded value and its type.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.backorder.OrderItem extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Marks a typecode build in progress; a re-entrant call for this id during the build gets a
   * recursive typecode rather than starting another build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // This shared TypeCode.class lock makes struct typecode builds across the helpers run one at
      // a time.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [3];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // The member typecodes come from the Assortment and EdiPointSeq helpers, so building
          // this typecode also builds theirs if they are not cached yet.
          _tcOf_members0 = inet.idl.backorder.AssortmentHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember ("assortment", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.EdiPointSeqHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember ("area", _tcOf_members0, null);
          // tk_long is a 32-bit integer, matching the Java int read and written for scale.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember ("scale", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.backorder.OrderItemHelper.id (), "OrderItem", _members0);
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

  public static inet.idl.backorder.OrderItem read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in the same order write emits them; changing one order without the other
    // would misalign every later field.
    inet.idl.backorder.OrderItem value = new inet.idl.backorder.OrderItem ();
    value.assortment = inet.idl.backorder.AssortmentHelper.read (istream);
    value.area = inet.idl.EdiPointSeqHelper.read (istream);
    value.scale = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.backorder.OrderItem value)
  {
    inet.idl.backorder.AssortmentHelper.write (ostream, value.assortment);
    inet.idl.EdiPointSeqHelper.write (ostream, value.area);
    ostream.write_long (value.scale);
  }

}
