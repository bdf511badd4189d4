/*
 * Streamable wrapper around a Kerg array whose value is null until set or read; _read swaps in the
 * array that KergSeqHelper reads, while _write and _type pass value and the type request to
 * KergSeqHelper.
 */
package inet.idl.ikerg;


// информация о проекте, сведения о котором вносятся в кропки
public final class KergSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.Kerg value[] = null;

  public KergSeqHolder ()
  {
  }

  public KergSeqHolder (inet.idl.ikerg.Kerg[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.KergSeqHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.KergSeqHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.KergSeqHelper.type ();
  }

}
