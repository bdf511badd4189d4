/*
 * Carries an AssortmentDef array for out and inout parameters, delegating streaming and the
 * TypeCode to AssortmentDefSeqHelper. value stays null until it is set by the constructor or
 * replaced by _read.
 */
package inet.idl.backorder;

public final class AssortmentDefSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public inet.idl.backorder.AssortmentDef value[] = null;

  public AssortmentDefSeqHolder ()
  {
  }

  public AssortmentDefSeqHolder (inet.idl.backorder.AssortmentDef[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.backorder.AssortmentDefSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.backorder.AssortmentDefSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.backorder.AssortmentDefSeqHelper.type ();
  }

}
