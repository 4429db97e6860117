package SolriRex;

import cdata.jdbc.sql.IOAuthTokenRefresh;

import java.util.Map;

/**
 * The OAuth token refresher handed in by the program: given the connection's settings, it returns
 * settings holding a fresh OAuthAccessToken.
 */
public class fgd {
  private final IOAuthTokenRefresh refresher;

  public fgd(Object oauthTokenRefresh) { refresher = (IOAuthTokenRefresh) oauthTokenRefresh; }

  Map<String, String> refresh(ywb settings) throws Exception { return refresher.refreshToken(settings.strings()); }
}
