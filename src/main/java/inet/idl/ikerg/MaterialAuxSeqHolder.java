/*
 * Streamable wrapper for a MaterialAux array, null until assigned; _read replaces value with the
 * array MaterialAuxSeqHelper reads, and _write and _type pass value and the type request to that
 * helper.
 */
package inet.idl.ikerg;


// вспомогательный класс
public final class MaterialAuxSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MaterialAux value[] = null;

  public MaterialAuxSeqHolder ()
  {
  }

  public MaterialAuxSeqHolder (inet.idl.ikerg.MaterialAux[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MaterialAuxSeqHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MaterialAuxSeqHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MaterialAuxSeqHelper.type ();
  }

}
