/*
 * Marshals TCodeBoundary to and from CORBA streams and Any values, and builds its struct type code
 * once. write sends codeId as a long, geomType as an octet, boundaries as a count followed by each
 * element, then auxAttrs through SStringHelper. read consumes the same sequence, so the two must
 * change together. insert and extract reuse them.
 */
package inet.idl;

abstract public class TCodeBoundaryHelper
{
  private static String  _id = "IDL:inet/idl/TCodeBoundary:1.0";

  public static void insert (org.omg.CORBA.Any a, inet.idl.TCodeBoundary that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static inet.idl.TCodeBoundary extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True while the type code is being built, so a re-entrant call to type() during the build gets
   * a recursive type code for this id instead of looping.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Also locks TypeCode.class, so only one thread at a time builds any type code guarded by
      // that shared lock.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
              _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
            _members0[0] = new org.omg.CORBA.StructMember (
            "codeId",
            _tcOf_members0,
            null);
              _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
            _members0[1] = new org.omg.CORBA.StructMember (
            "geomType",
            _tcOf_members0,
            null);
              _tcOf_members0 = inet.idl.TFlaggedBoundaryHelper.type ();
              // Bound 0 makes boundaries an unbounded sequence of the TFlaggedBoundary struct
              // type.
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
            _members0[2] = new org.omg.CORBA.StructMember (
            "boundaries",
            _tcOf_members0,
            null);
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_wstring_tc (0);
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
              // auxAttrs is typed as the SString alias over an unbounded sequence of unbounded
              // wide strings.
              _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (inet.idl.SStringHelper.id (), "SString", _tcOf_members0);
            _members0[3] = new org.omg.CORBA.StructMember (
            "auxAttrs",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (TCodeBoundaryHelper.id (), "TCodeBoundary", _members0);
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

  public static inet.idl.TCodeBoundary read (org.omg.CORBA.portable.InputStream istream)
  {
    inet.idl.TCodeBoundary value = new inet.idl.TCodeBoundary ();
    value.codeId = istream.read_long ();
    value.geomType = istream.read_octet ();
    // The count comes before the elements. For example, two boundaries arrive as the long 2
    // followed by two TFlaggedBoundary values. A negative count makes the array allocation throw
    // NegativeArraySizeException.
    int _len0 = istream.read_long ();
    value.boundaries = new inet.idl.TFlaggedBoundary[_len0];
    for (int _o1 = 0;_o1 < value.boundaries.length; ++_o1)
      value.boundaries[_o1] = inet.idl.TFlaggedBoundaryHelper.read (istream);
    value.auxAttrs = inet.idl.SStringHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, inet.idl.TCodeBoundary value)
  {
    ostream.write_long (value.codeId);
    ostream.write_octet (value.geomType);
    // An empty array writes only the count 0, and a null array throws NullPointerException here.
    ostream.write_long (value.boundaries.length);
    for (int _i0 = 0;_i0 < value.boundaries.length; ++_i0)
      inet.idl.TFlaggedBoundaryHelper.write (ostream, value.boundaries[_i0]);
    inet.idl.SStringHelper.write (ostream, value.auxAttrs);
  }

}
