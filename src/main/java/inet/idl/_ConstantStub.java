/*
 * Client proxy for Constant that adds no operations of its own: it reports its repository ID and,
 * under Java serialization, stores itself as a stringified object reference, rebuilding its
 * delegate from that string when it is read back.
 */
package inet.idl;

public class _ConstantStub extends org.omg.CORBA.portable.ObjectImpl implements Constant
{
  private static String[] __ids = {"IDL:inet/idl/Constant:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      _set_delegate (((org.omg.CORBA.portable.ObjectImpl)orb.string_to_object (s.readUTF ()))._get_delegate ());
    } finally {
      orb.destroy ();
    }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ((String[])null, null);
    try {
      s.writeUTF (orb.object_to_string (this));
    } finally {
      orb.destroy ();
    }
  }
}
