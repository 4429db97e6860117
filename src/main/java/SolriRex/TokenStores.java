package SolriRex;

import cdata.jdbc.sql.ITokenStore;
import cdata.jdbc.sql.ITokenStoreFactory;

/**
 * The OAuth token store factory handed in by the program: OAuth sign-in reads the connection's token
 * from its store under the store's lock, and refreshes and writes it back when the store holds none.
 */
public class TokenStores {
  private final ITokenStoreFactory factory;

  public TokenStores(Object tokenStoreFactory) { factory = (ITokenStoreFactory) tokenStoreFactory; }

  String token(ConnectionSettings settings) throws Exception {
    String key = settings.connectionString();
    ITokenStore store = factory.getStore(key);
    store.acquireLock(key, 30000);
    try {
      String token = store.readToken(key);
      if (token == null || token.isEmpty()) {
        if (ConnectionSettings.refresher == null)
          throw Errors.create("The token store holds no OAuth token and no token refresher is set.");
        token = ConnectionSettings.refresher.refresh(settings).get("OAuthAccessToken");
        store.writeToken(key, token);
      }
      return token;
    } finally {
      store.releaseLock(key);
    }
  }
}
