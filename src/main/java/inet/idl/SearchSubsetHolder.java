/*
 * Wraps one SearchSubset so CORBA can stream it in or out; SearchSubsetHelper does the reading and
 * writing and supplies the type code.
 */
package inet.idl;

public final class SearchSubsetHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public inet.idl.SearchSubset value = null;

  public SearchSubsetHolder ()
  {
  }

  public SearchSubsetHolder (inet.idl.SearchSubset initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = inet.idl.SearchSubsetHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    inet.idl.SearchSubsetHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return inet.idl.SearchSubsetHelper.type ();
  }

}
