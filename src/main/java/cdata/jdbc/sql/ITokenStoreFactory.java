/*
 * Returns an ITokenStore for a given connection name, or throws.
 */
package cdata.jdbc.sql;

public abstract interface ITokenStoreFactory {
  public abstract ITokenStore getStore(String connectionName) throws Exception;
}
