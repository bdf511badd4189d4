/*
 * Plain data struct with four public fields that start at zero, null or false; the four-argument
 * constructor only copies its arguments into them and checks nothing.
 */
package inet.idl.ikerg;


// вспомогательный класс
public final class MaterialAux implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String description = null;
  public boolean required = false;
  public int scale = (int)0;

  public MaterialAux ()
  {
  } // ctor

  public MaterialAux (int _id, String _description, boolean _required, int _scale)
  {
    id = _id;
    description = _description;
    required = _required;
    scale = _scale;
  } // ctor

} // class MaterialAux
