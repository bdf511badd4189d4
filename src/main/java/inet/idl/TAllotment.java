/*
 * Record that pairs an int id with a string number and is passed over CORBA.
 */
package inet.idl;

public final class TAllotment implements org.omg.CORBA.portable.IDLEntity
{
  public int id = (int)0;
  public String number = null;

  public TAllotment ()
  {
  } // ctor

  public TAllotment (int _id, String _number)
  {
    id = _id;
    number = _number;
  } // ctor

} // class TAllotment
