/*
 * Declares token reads and writes by string key, plus per-key lock acquire with a wait period and
 * release.
 */
package cdata.jdbc.sql;

public abstract interface ITokenStore {
  public abstract String readToken(String key) throws Exception;

  public abstract void writeToken(String key, String token) throws Exception;

  public abstract void acquireLock(String key, int waitPeriod) throws Exception;

  public abstract void releaseLock(String key) throws Exception;
}
