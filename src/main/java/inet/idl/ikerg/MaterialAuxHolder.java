/*
 * Holds one MaterialAux in a public value field so it can be passed as a CORBA Streamable;
 * reading, writing and the TypeCode all come from MaterialAuxHelper, and _read overwrites value.
 */
package inet.idl.ikerg;


// вспомогательный класс
public final class MaterialAuxHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.ikerg.MaterialAux value = null;

  public MaterialAuxHolder ()
  {
  }

  public MaterialAuxHolder (inet.idl.ikerg.MaterialAux initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.ikerg.MaterialAuxHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.ikerg.MaterialAuxHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.ikerg.MaterialAuxHelper.type ();
  }

}
