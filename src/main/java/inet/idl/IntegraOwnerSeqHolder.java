/*
 * Holds an IntegraOwner array for out and inout parameters; _read replaces value with a newly read
 * array and _write sends the current one, both through IntegraOwnerSeqHelper.
 */
package inet.idl;

public final class IntegraOwnerSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public IntegraOwner[] value = null;

  public IntegraOwnerSeqHolder()
  {
  }

  public IntegraOwnerSeqHolder(IntegraOwner[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IntegraOwnerSeqHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IntegraOwnerSeqHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IntegraOwnerSeqHelper.type();
  }

}
