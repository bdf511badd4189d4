/*
 * Plain data record of eleven public fields. After the no-argument constructor, the text fields
 * are null, the booleans false and the ints 0.
 */
package inet.idl;


public final class FreestyleRaportAttribute implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public boolean dictionary = false;
  public boolean floatpoint = false;
  public boolean multiValue = false;
  public int unitType = (int)0;
  public String description = null;
  public boolean printLegend = false;
  public boolean sumAttributes = false;
  public String unitName = null;
  public int precision = (int)0;
  public int type = (int)0;

  public FreestyleRaportAttribute ()
  {
  } // ctor

  /**
   * Copies each parameter into the field of the same name without any checks, so null strings and
   * any int values are stored exactly as given.
   */
  public FreestyleRaportAttribute (String _name, boolean _dictionary, boolean _floatpoint, boolean _multiValue, int _unitType, String _description, boolean _printLegend, boolean _sumAttributes, String _unitName, int _precision, int _type)
  {
    name = _name;
    dictionary = _dictionary;
    floatpoint = _floatpoint;
    multiValue = _multiValue;
    unitType = _unitType;
    description = _description;
    printLegend = _printLegend;
    sumAttributes = _sumAttributes;
    unitName = _unitName;
    precision = _precision;
    type = _type;
  } // ctor

} // class FreestyleRaportAttribute
