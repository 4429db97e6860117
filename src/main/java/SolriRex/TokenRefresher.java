package SolriRex;

import cdata.jdbc.sql.IOAuthTokenRefresh;

import java.util.Map;

/**
 * The OAuth token refresher handed in by the program: given the connection's settings, it returns
 * settings holding a fresh OAuthAccessToken.
 */
public class TokenRefresher {
  private final IOAuthTokenRefresh refresher;

  public TokenRefresher(Object oauthTokenRefresh) { refresher = (IOAuthTokenRefresh) oauthTokenRefresh; }

  Map<String, String> refresh(ConnectionSettings settings) throws Exception { return refresher.refreshToken(settings.strings()); }
}
