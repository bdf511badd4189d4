/*
 * Holds one IntIntItem for out and inout parameters; _read and _write marshal value through
 * IntIntItemHelper, and value is null until assigned or read.
 */
package inet.idl;

public final class IntIntItemHolder implements org.omg.CORBA.portable.Streamable
{
  public IntIntItem value = null;

  public IntIntItemHolder()
  {
  }

  public IntIntItemHolder(IntIntItem initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IntIntItemHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IntIntItemHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IntIntItemHelper.type();
  }

}
