/*
 * Plain IDL struct value pairing a byte array with five doubles. The no-argument constructor
 * leaves the array null and every double at zero.
 */
package inet.idl;


public final class TDesc implements org.omg.CORBA.portable.IDLEntity
{
  public byte value[] = null;
  public double x = (double)0;
  public double y = (double)0;
  public double rotation = (double)0;
  public double justification = (double)0;
  public double height = (double)0;

  public TDesc ()
  {
  } // ctor

  /**
   * Stores each argument as given. The array reference is kept, not copied.
   */
  public TDesc (byte[] _value, double _x, double _y, double _rotation, double _justification, double _height)
  {
    value = _value;
    x = _x;
    y = _y;
    rotation = _rotation;
    justification = _justification;
    height = _height;
  } // ctor

} // class TDesc
