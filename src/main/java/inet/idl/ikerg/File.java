/*
 * Mutable struct for one file entry, with strings defaulting to null and numbers to zero;
 * FileHelper encodes it field by field in declaration order.
 */
package inet.idl.ikerg;

// Структура файла

public final class File implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public String description = null;
  public int status = (int)0;
  public long size = (long)0;
  public long dateTime = (long)0;
  public int flags = (int)0;

  public File ()
  {
  } // ctor

  public File (String _name, String _description, int _status, long _size, long _dateTime, int _flags)
  {
    name = _name;
    description = _description;
    status = _status;
    size = _size;
    dateTime = _dateTime;
    flags = _flags;
  } // ctor

} // class File
