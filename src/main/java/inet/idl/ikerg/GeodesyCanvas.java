/*
 * Struct with two string arrays, stored by reference as passed.
 */
package inet.idl.ikerg;

public final class GeodesyCanvas implements org.omg.CORBA.portable.IDLEntity
{
  public String horizontal[] = null;
  public String vertical[] = null;

  public GeodesyCanvas ()
  {
  } // ctor

  public GeodesyCanvas (String[] _horizontal, String[] _vertical)
  {
    horizontal = _horizontal;
    vertical = _vertical;
  } // ctor

} // class GeodesyCanvas
