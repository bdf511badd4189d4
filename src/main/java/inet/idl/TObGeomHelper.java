/*
 * Converts a geometry struct between its Java holder and CORBA streams or Any values. The struct
 * holds a coordinate list encoded by STCoorHelper and a status list encoded by SOctetHelper. The
 * TypeCode embeds both helpers' TypeCodes, and coors always precedes status.
 */
package inet.idl;


abstract public class TObGeomHelper
{
  private static String  _id = "IDL:inet/idl/TObGeom:1.0";

  /**
   * Writes into a stream obtained from the Any, then sets the Any's contents and type from it.
   */
  public static void insert (org.omg.CORBA.Any a, inet.idl.TObGeom that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TObGeom extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A nested call made during construction returns a recursive TypeCode for this id.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = inet.idl.STCoorHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember ("coors", _tcOf_members0, null);
          _tcOf_members0 = inet.idl.SOctetHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember ("status", _tcOf_members0, null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (inet.idl.TObGeomHelper.id (), "TObGeom", _members0);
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

  public static inet.idl.TObGeom read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TObGeom value = new inet.idl.TObGeom ();
    // The coordinate list is decoded first and the status list second, matching write.
    value.coors = inet.idl.STCoorHelper.read (istream);
    value.status = inet.idl.SOctetHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TObGeom value)
  {
    // Emits coors before status, which is the order that read and the TypeCode assume.
    inet.idl.STCoorHelper.write (ostream, value.coors);
    inet.idl.SOctetHelper.write (ostream, value.status);
  }

}
