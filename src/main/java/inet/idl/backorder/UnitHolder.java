/*
 * Wraps one Unit as a Streamable for out or inout use, with the stream work and TypeCode coming
 * from UnitHelper. value stays null until a constructor or _read sets it.
 */
package inet.idl.backorder;

/* Atrybuty realizacji uslugi dostepne, w tym uzytkownikowi
 */
public final class UnitHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.Unit value = null;

  public UnitHolder ()
  {
  }

  public UnitHolder (inet.idl.backorder.Unit initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.UnitHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.UnitHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.UnitHelper.type ();
  }

}
