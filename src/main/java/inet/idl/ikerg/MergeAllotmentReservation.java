package inet.idl.ikerg;


// характеристика местоположения массива (участка), выраженная в виде запроса на бронирование раздельнового массива
public final class MergeAllotmentReservation implements org.omg.CORBA.portable.IDLEntity
{

  // кодовое значение микрорайона
  public String systematics = null;

  // количество участков
  public int allotmentsCount = (int)0;

  /**
   * Both fields start at their defaults; systematics stays null until it is set.
   */
  public MergeAllotmentReservation ()
  {
  } // ctor

  /**
   * Stores the arguments as given; allotmentsCount is not checked for range.
   */
  public MergeAllotmentReservation (String _systematics, int _allotmentsCount)
  {
    systematics = _systematics;
    allotmentsCount = _allotmentsCount;
  } // ctor

} // class MergeAllotmentReservation
