/*
 * Holds an IntIntItem array for out and inout parameters; _read replaces value with a newly read
 * array and _write sends the current one through IntIntItemSeqHelper.
 */
package inet.idl;

public final class IntIntItemSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public IntIntItem[] value = null;

  public IntIntItemSeqHolder()
  {
  }

  public IntIntItemSeqHolder(IntIntItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IntIntItemSeqHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IntIntItemSeqHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IntIntItemSeqHelper.type();
  }

}
