package inet.idl.ikerg;


/**
 * Holds one MaterialFile in a public value field so it can be passed as a CORBA Streamable; _read,
 * _write and _type delegate to MaterialFileHelper.
 */
public final class MaterialFileHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MaterialFile value = null;

  public MaterialFileHolder ()
  {
  }

  public MaterialFileHolder (inet.idl.ikerg.MaterialFile initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MaterialFileHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MaterialFileHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MaterialFileHelper.type ();
  }

}
