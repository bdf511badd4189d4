/*
 * Streamable wrapper for a MaterialInnerFile array, null until assigned; _read swaps in the array
 * that MaterialInnerFileSeqHelper reads, and _write and _type pass value and the type request to
 * that same helper.
 */
package inet.idl.ikerg;


// структура, представляющая вложенный файл
public final class MaterialInnerFileSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MaterialInnerFile value[] = null;

  public MaterialInnerFileSeqHolder ()
  {
  }

  public MaterialInnerFileSeqHolder (inet.idl.ikerg.MaterialInnerFile[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MaterialInnerFileSeqHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MaterialInnerFileSeqHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MaterialInnerFileSeqHelper.type ();
  }

}
