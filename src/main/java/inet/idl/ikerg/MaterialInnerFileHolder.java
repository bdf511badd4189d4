/*
 * Holds one MaterialInnerFile in a public value field so it can be passed as a CORBA Streamable;
 * reading, writing and the TypeCode all come from MaterialInnerFileHelper, and _read replaces
 * value.
 */
package inet.idl.ikerg;


// структура, представляющая вложенный файл
public final class MaterialInnerFileHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MaterialInnerFile value = null;

  public MaterialInnerFileHolder ()
  {
  }

  public MaterialInnerFileHolder (inet.idl.ikerg.MaterialInnerFile initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MaterialInnerFileHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MaterialInnerFileHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MaterialInnerFileHelper.type ();
  }

}
