/*
 * Wraps one Kerg in a mutable value field so it can travel as a CORBA Streamable; _read, _write
 * and _type pass the work to KergHelper, and _read replaces value with a freshly read struct.
 */
package inet.idl.ikerg;


// информация о проекте, сведения о котором вносятся в кропки
public final class KergHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.Kerg value = null;

  public KergHolder ()
  {
  }

  public KergHolder (inet.idl.ikerg.Kerg initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.KergHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.KergHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.KergHelper.type ();
  }

}
