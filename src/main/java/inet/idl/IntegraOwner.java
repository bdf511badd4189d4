/*
 * A value with three string fields, id, name and surname, exchanged by value over CORBA; the
 * no-argument constructor leaves all three null.
 */
package inet.idl;

final public class IntegraOwner implements org.omg.CORBA.portable.IDLEntity
{
          /**
    *     Identyfikator
    */
  public String id = null;
    /**
    *     Nazwa
    */
  public String name = null;
    /**
    *     Nazwisko
    */
  public String surname = null;

  public IntegraOwner ()
  {
  } // ctor

  public IntegraOwner (String _id, String _name, String _surname)
  {
    id = _id;
    name = _name;
    surname = _surname;
  } // ctor

} // class IntegraOwner
