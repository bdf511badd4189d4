/*
 * Plain data struct for a file entry: scalar fields, a nested array of MaterialInnerFile and a
 * price split into two ints. The full constructor stores the given array reference as is, without
 * copying it.
 */
package inet.idl.ikerg;


public final class MaterialFile implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String description = null;
  public int status = (int)0;
  public long size = (long)0;
  public long dateTime = (long)0;
  public inet.idl.ikerg.MaterialInnerFile innerFiles[] = null;
  /**
   * These are two separate IDL longs, written priceInt first, then priceFract.
   */
  public int priceInt = (int)0;
  public int priceFract = (int)0;

  public MaterialFile ()
  {
  } // ctor

  public MaterialFile (String _name, String _description, int _status, long _size, long _dateTime, inet.idl.ikerg.MaterialInnerFile[] _innerFiles, int _priceInt, int _priceFract)
  {
    name = _name;
    description = _description;
    status = _status;
    size = _size;
    dateTime = _dateTime;
    innerFiles = _innerFiles;
    priceInt = _priceInt;
    priceFract = _priceFract;
  } // ctor

} // class MaterialFile
