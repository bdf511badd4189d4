/*
 * Holds one IdentifableItem for out and inout parameters; _read and _write marshal value through
 * IdentifableItemHelper, _type reports that helper's TypeCode, and value is null until assigned or
 * read.
 */
package inet.idl;

public final class IdentifableItemHolder implements org.omg.CORBA.portable.Streamable
{
  public IdentifableItem value = null;

  public IdentifableItemHolder()
  {
  }

  public IdentifableItemHolder(IdentifableItem initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IdentifableItemHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IdentifableItemHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IdentifableItemHelper.type();
  }

}
