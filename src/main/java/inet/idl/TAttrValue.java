/*
 * Record of a string value and a one-byte type field, sent over CORBA.
 */
package inet.idl;

public final class TAttrValue implements org.omg.CORBA.portable.IDLEntity
{
  public String value = null;
  public byte type = (byte)0;

  public TAttrValue ()
  {
  } // ctor

  public TAttrValue (String _value, byte _type)
  {
    value = _value;
    type = _type;
  } // ctor

} // class TAttrValue
