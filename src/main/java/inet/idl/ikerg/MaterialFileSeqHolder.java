package inet.idl.ikerg;


/**
 * Streamable wrapper for a MaterialFile array, null until assigned; _read replaces value with the
 * array MaterialFileSeqHelper reads, while _write and _type forward value and the type request to
 * that helper.
 */
public final class MaterialFileSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MaterialFile value[] = null;

  public MaterialFileSeqHolder ()
  {
  }

  public MaterialFileSeqHolder (inet.idl.ikerg.MaterialFile[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MaterialFileSeqHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MaterialFileSeqHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MaterialFileSeqHelper.type ();
  }

}
