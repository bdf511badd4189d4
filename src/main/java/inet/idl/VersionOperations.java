/*
 * Three Version operations; the two version getters may throw DBServerException.
 */
package inet.idl;

public interface VersionOperations 
{
  String getDatabaseVersion () throws inet.idl.DBServerException;
  String getServerVersion () throws inet.idl.DBServerException;
  boolean isValid ();
} // interface VersionOperations
