package inet.idl.backorder;

/* Atrybuty realizacji uslugi dostepne, w tym uzytkownikowi
 */
public final class Unit implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Name starts null and amount 0.0 until set.
   */
  public String name = null;
  public double amount = 0.0;

  public Unit ()
  {
  } // ctor

  public Unit (String _name, double _amount)
  {
    name = _name;
    amount = _amount;
  } // ctor

} // class Unit
