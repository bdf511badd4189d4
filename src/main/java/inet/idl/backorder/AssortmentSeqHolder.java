/*
 * Carries an Assortment array for out and inout parameters, streaming it and reporting its
 * TypeCode through AssortmentSeqHelper. The constructor stores the given array itself, not a copy.
 */
package inet.idl.backorder;

public final class AssortmentSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.Assortment value[] = null;

  public AssortmentSeqHolder ()
  {
  }

  public AssortmentSeqHolder (inet.idl.backorder.Assortment[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.AssortmentSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.AssortmentSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.AssortmentSeqHelper.type ();
  }

}
