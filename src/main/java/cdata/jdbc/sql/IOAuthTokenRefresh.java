/*
 * Declares one callback that maps a string property map to another and may throw.
 */
package cdata.jdbc.sql;

import java.util.Map;

public abstract interface IOAuthTokenRefresh {
  public abstract Map<String, String> refreshToken(Map<String, String> props)
      throws Exception;
}
