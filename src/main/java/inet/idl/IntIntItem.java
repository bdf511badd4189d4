/*
 * A pair of two ints, key and value, passed by value over CORBA; the no-argument constructor
 * leaves both at zero.
 */
package inet.idl;

final public class IntIntItem implements org.omg.CORBA.portable.IDLEntity
{
          /**
    *     Klucz
    */
  public int key = 0;
    /**
    *     Wartosc
    */
  public int value = 0;

  public IntIntItem ()
  {
  } // ctor

  public IntIntItem (int _key, int _value)
  {
    key = _key;
    value = _value;
  } // ctor

} // class IntIntItem
