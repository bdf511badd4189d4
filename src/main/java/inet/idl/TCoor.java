/*
 * Holds one x and y pair of doubles as an IDL struct value, and both default to zero.
 */
package inet.idl;


public final class TCoor implements org.omg.CORBA.portable.IDLEntity
{
  public double x = (double)0;
  public double y = (double)0;

  public TCoor ()
  {
  } // ctor

  public TCoor (double _x, double _y)
  {
    x = _x;
    y = _y;
  } // ctor

} // class TCoor
