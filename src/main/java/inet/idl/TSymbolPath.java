package inet.idl;


/**
 * A struct with no members; it marshals to zero bytes.
 */
public final class TSymbolPath implements org.omg.CORBA.portable.IDLEntity
{
  public TSymbolPath ()
  {
  } // ctor

} // class TSymbolPath
