/*
 * Carries an AssortmentDef for out and inout parameters. _read replaces value with a newly read
 * struct, _write serializes the current value, and _type reports the struct TypeCode, all through
 * AssortmentDefHelper.
 */
package inet.idl.backorder;

public final class AssortmentDefHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.AssortmentDef value = null;

  public AssortmentDefHolder ()
  {
  }

  public AssortmentDefHolder (inet.idl.backorder.AssortmentDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.AssortmentDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.AssortmentDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.AssortmentDefHelper.type ();
  }

}
