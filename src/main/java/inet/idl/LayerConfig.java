/*
 * Holds a layer name and an array of CodeConfig entries, both null until a caller or the
 * two-argument constructor sets them.
 */
package inet.idl;


public final class LayerConfig implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public inet.idl.CodeConfig codes[] = null;

  public LayerConfig ()
  {
  } // ctor

  public LayerConfig (String _name, inet.idl.CodeConfig[] _codes)
  {
    name = _name;
    codes = _codes;
  } // ctor

} // class LayerConfig
