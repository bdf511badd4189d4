/*
 * Holds one order line: an Assortment, an EdiPoint array making up an area, and an int scale. The
 * fields start as null, null and 0 unless the three-argument constructor sets them.
 */
package inet.idl.backorder;

/* Pujedynczy wiersz zamyieienia
 */
public final class OrderItem implements org.omg.CORBA.portable.IDLEntity
{
  public inet.idl.backorder.Assortment assortment = null;
  public inet.idl.EdiPoint area[] = null;
  public int scale = (int)0;

  public OrderItem ()
  {
  } // ctor

  public OrderItem (inet.idl.backorder.Assortment _assortment, inet.idl.EdiPoint[] _area, int _scale)
  {
    assortment = _assortment;
    area = _area;
    scale = _scale;
  } // ctor

} // class OrderItem
