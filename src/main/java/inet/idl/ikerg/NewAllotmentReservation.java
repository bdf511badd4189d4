package inet.idl.ikerg;


// Описание зарезервированного массива/участка.
public final class NewAllotmentReservation implements org.omg.CORBA.portable.IDLEntity
{

  // идентификатор участка внутри своего ОПП (может быть не заполнен)
  public String allotmentId = null;

  // количество возможных новых участков
  public int newAllotemntsCount = (int)0;

  // количество новых строений
  public int newBuildingsCount = (int)0;

  /**
   * allotmentId stays null here, even though it has to be a string once it is marshalled.
   */
  public NewAllotmentReservation ()
  {
  } // ctor

  /**
   * Stores the arguments as given; the counts are not validated.
   */
  public NewAllotmentReservation (String _allotmentId, int _newAllotemntsCount, int _newBuildingsCount)
  {
    allotmentId = _allotmentId;
    newAllotemntsCount = _newAllotemntsCount;
    newBuildingsCount = _newBuildingsCount;
  } // ctor

} // class NewAllotmentReservation
