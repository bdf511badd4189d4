/*
 * Declares the twelve session operations that a servant must implement, either by extending
 * ISessionPOA or as the delegate of ISessionPOATie. Each may throw DBServerException, which the
 * dispatcher returns to the caller as an exception reply.
 */
package inet.idl;

import inet.idl.backorder.Backorder;
import inet.idl.ikerg.IKerg;

public interface ISessionOperations
{
  public int getId() throws DBServerException;

  public IGraphics getGraphics() throws DBServerException;

  public IRaport getRaport() throws DBServerException;

  public IRegister getRegister() throws DBServerException;

  public IKerg getIKerg2() throws DBServerException;

  public Backorder getBackorder() throws DBServerException;

  public void clientNotify() throws DBServerException;

  public boolean isFeature(String name) throws DBServerException;

  public String getProperty(String name) throws DBServerException;

  public IntIntItem[] getRights(int instanceType, int instanceId) throws DBServerException;

  public String getUserDescription() throws DBServerException;

  public User getUser() throws DBServerException;

} // interface ISessionOperations
