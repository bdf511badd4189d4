/*
 * Server-side base for FileStatus servants: _invoke looks up an incoming operation name in a
 * static table, and _this returns the servant's object reference narrowed through
 * FileStatusHelper. No entries are ever added to the table, so every request ends in
 * BAD_OPERATION.
 */
package inet.idl.ikerg;

// Статус файла

public abstract class FileStatusPOA extends org.omg.PortableServer.Servant
 implements inet.idl.ikerg.FileStatusOperations, org.omg.CORBA.portable.InvokeHandler
{

  private static java.util.Hashtable _methods = new java.util.Hashtable ();

  public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A missed lookup raises BAD_OPERATION with COMPLETED_MAYBE; with the table empty, every
    // operation name misses.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    return out;
  }

  private static String[] __ids = {
    "IDL:inet/idl/ikerg/FileStatus:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a clone so callers cannot change the shared id array.
    return (String[])__ids.clone ();
  }

  public inet.idl.ikerg.FileStatus _this() 
  {
    return inet.idl.ikerg.FileStatusHelper.narrow(_this_object());
  }

  public inet.idl.ikerg.FileStatus _this(org.omg.CORBA.ORB orb) 
  {
    return inet.idl.ikerg.FileStatusHelper.narrow(_this_object(orb));
  }

} // class FileStatusPOA
