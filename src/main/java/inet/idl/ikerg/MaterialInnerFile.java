package inet.idl.ikerg;


// структура, представляющая вложенный файл
public final class MaterialInnerFile implements org.omg.CORBA.portable.IDLEntity
{

  // тип файла
  public String kind = null;

  /**
   * kind, name and path are wide strings on the wire, and each must be non-null before it is
   * written.
   */
  public String name = null;

  public String path = null;

  public boolean hasPreview = false;

  // размер файла (документа)
  public long size = (long)0;

  // время создания файла (передачи материалов в систему)
  public long dateTime = (long)0;

  // Стоимость материала в целых рублях
  public int priceInt = (int)0;

  // Стоимость материала в копейках
  public int priceFract = (int)0;

  public MaterialInnerFile ()
  {
  } // ctor

  /**
   * Assigns the arguments directly, without any validation.
   */
  public MaterialInnerFile (String _kind, String _name, String _path, boolean _hasPreview, long _size, long _dateTime, int _priceInt, int _priceFract)
  {
    kind = _kind;
    name = _name;
    path = _path;
    hasPreview = _hasPreview;
    size = _size;
    dateTime = _dateTime;
    priceInt = _priceInt;
    priceFract = _priceFract;
  } // ctor

} // class MaterialInnerFile
