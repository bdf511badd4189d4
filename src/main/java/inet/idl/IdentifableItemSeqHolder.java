/*
 * Holds an array of IdentifableItem for out and inout parameters; _read replaces value with a
 * newly read array and _write sends the current one, both through IdentifableItemSeqHelper.
 */
package inet.idl;

public final class IdentifableItemSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public IdentifableItem[] value = null;

  public IdentifableItemSeqHolder()
  {
  }

  public IdentifableItemSeqHolder(IdentifableItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IdentifableItemSeqHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IdentifableItemSeqHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IdentifableItemSeqHelper.type();
  }

}
