/*
 * Wraps a mutable GeodesyCanvas reference as a Streamable for CORBA out and inout parameters; all
 * reading, writing and type lookup delegate to GeodesyCanvasHelper, and value starts null.
 */
package inet.idl.ikerg;

public final class GeodesyCanvasHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.GeodesyCanvas value = null;

  public GeodesyCanvasHolder ()
  {
  }

  public GeodesyCanvasHolder (inet.idl.ikerg.GeodesyCanvas initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.GeodesyCanvasHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.GeodesyCanvasHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.GeodesyCanvasHelper.type ();
  }

}
