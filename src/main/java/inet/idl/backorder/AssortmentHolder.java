/*
 * Carries a single Assortment struct for out and inout parameters. _read, _write and _type all
 * delegate to AssortmentHelper, and _read replaces value rather than filling it in.
 */
package inet.idl.backorder;

public final class AssortmentHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.Assortment value = null;

  public AssortmentHolder ()
  {
  }

  public AssortmentHolder (inet.idl.backorder.Assortment initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.AssortmentHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.AssortmentHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.AssortmentHelper.type ();
  }

}
