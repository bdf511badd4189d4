package inet.idl;


/**
 * A struct with no members; it marshals to zero bytes.
 */
public final class TSymbol implements org.omg.CORBA.portable.IDLEntity
{
  public TSymbol ()
  {
  } // ctor

} // class TSymbol
