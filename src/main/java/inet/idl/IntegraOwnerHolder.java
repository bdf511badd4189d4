/*
 * Holds one IntegraOwner for out and inout parameters; _read and _write marshal value through
 * IntegraOwnerHelper, and value is null until assigned or read.
 */
package inet.idl;

public final class IntegraOwnerHolder implements org.omg.CORBA.portable.Streamable
{
  public IntegraOwner value = null;

  public IntegraOwnerHolder()
  {
  }

  public IntegraOwnerHolder(IntegraOwner initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IntegraOwnerHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IntegraOwnerHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IntegraOwnerHelper.type();
  }

}
