/*
 * Holds a GeodesyCanvas array as a Streamable so a sequence can be returned through an out or
 * inout parameter; encoding, decoding and type lookup all delegate to GeodesyCanvasSeqHelper, and
 * value stays null until set.
 */
package inet.idl.ikerg;

// Передаточное описание геодезического построения

public final class GeodesyCanvasSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.GeodesyCanvas value[] = null;

  public GeodesyCanvasSeqHolder ()
  {
  }

  public GeodesyCanvasSeqHolder (inet.idl.ikerg.GeodesyCanvas[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.GeodesyCanvasSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.GeodesyCanvasSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.GeodesyCanvasSeqHelper.type ();
  }

}
