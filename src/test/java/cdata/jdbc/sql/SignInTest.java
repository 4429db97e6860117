/*
 * Covers sign-in paths beyond user and password: a Kerberos ticket obtained through JAAS from an
 * in-process Kerby KDC, and OAuth tokens kept by a store factory and renewed by a refresh callback
 * set on SQLDriver. It also checks SQLConnection.testConnection and a setting changed on an open
 * connection. The OAuth test resets the refresher through ConnectionSettings at the end because
 * the callback applies to the whole driver.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivilegedExceptionAction;
import java.sql.*;
import java.util.*;

import javax.security.auth.Subject;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import SolriRex.ConnectionSettings;
import SolriRex.imb;

/** Kerberos and OAuth sign-in, testConnection, setConnectionProperty. */
class SignInTest extends ServerTestBase {
  @Test
  void signsInWithAKerberosToken(@TempDir Path dir) throws Exception {
    SimpleKdcServer kdc = new SimpleKdcServer();
    kdc.setWorkDir(dir.toFile());
    kdc.setKdcRealm("EXAMPLE.COM");
    kdc.setKdcHost("localhost");
    kdc.setAllowUdp(false);
    // Opening and closing a server socket on port 0 yields a free TCP port for the KDC.
    try (ServerSocket free = new ServerSocket(0)) {
      kdc.setKdcTcpPort(free.getLocalPort());
    }
    // init writes krb5.conf into the work directory, and the system property set below points the
    // JVM's Kerberos code at that file.
    kdc.init();
    kdc.start();
    // This is the service principal for the host named by KerberosSPN in the connection URL.
    kdc.createPrincipal("HTTP/db.example.com", "service-secret");
    kdc.createPrincipal("alice", "alice-secret");
    System.setProperty("java.security.krb5.conf", dir.resolve("krb5.conf").toString());
    // The handler answers the name prompt and treats every other callback as the password prompt.
    LoginContext login = new LoginContext("", null, callbacks -> {
      for (Object callback : callbacks)
        if (callback instanceof NameCallback)
          ((NameCallback) callback).setName("alice@EXAMPLE.COM");
        else
          ((PasswordCallback) callback).setPassword("alice-secret".toCharArray());
    }, new Configuration() {
      public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        // refreshKrb5Config makes the login module reread the configuration named by the system
        // property set above.
        return new AppConfigurationEntry[] {new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule",
            AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Map.of("refreshKrb5Config", "true"))};
      }
    });
    login.login();
    Path log = dir.resolve("log");
    String url = url("AuthScheme=Kerberos;KerberosSPN=db.example.com;Verbosity=3;Logfile=" + log + ";");
    // The connection is opened inside Subject.doAs so the driver can find the ticket among the
    // subject's credentials.
    try (Connection c = Subject.doAs(login.getSubject(), (PrivilegedExceptionAction<Connection>) () -> DriverManager.getConnection(url))) {
      // After sign-in, the token obtained is kept in the kerberostoken setting.
      assertFalse(c.unwrap(SQLConnection.class).getImpl().settings().value("kerberostoken").isEmpty());
      assertTrue(c.isValid(5));
    }
    assertTrue(Files.readString(log).contains("Successfully obtained Kerberos Token. KerberosSPN=db.example.com"));
    // Outside doAs there is no subject holding the ticket, so getting a token fails, and a
    // GSSException is logged.
    assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
    assertTrue(Files.readString(log).contains("GSSException"));
    kdc.stop();
  }

  @Test
  void signsInWithAStoredOrRefreshedOAuthToken() throws Exception {
    assertThrows(IllegalArgumentException.class, () -> SQLDriver.setTokenStoreFactory(null));
    assertThrows(IllegalArgumentException.class, () -> SQLDriver.setOAuthTokenRefresh(null));
    Map<String, String> tokens = new HashMap<>();
    List<String> calls = new ArrayList<>();
    // The store records each call so the test can check the order of lock, read, write and
    // release.
    SQLDriver.setTokenStoreFactory((ITokenStoreFactory) name -> new ITokenStore() {
      public String readToken(String key) { calls.add("read"); return tokens.get(key); }
      public void writeToken(String key, String token) { calls.add("write " + token); tokens.put(key, token); }
      public void acquireLock(String key, int waitPeriod) { calls.add("lock"); }
      public void releaseLock(String key) { calls.add("release"); }
    });
    // User and Password are blanked so only OAuth remains. With an empty store and no refresher,
    // sign-in fails, and the lock is still released.
    String url = url("AuthScheme=OAuth;User=;Password=;");
    assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
    assertEquals(List.of("lock", "read", "release"), calls);
    calls.clear();
    // The refresher receives the connection's properties and returns a new access token.
    SQLDriver.setOAuthTokenRefresh((IOAuthTokenRefresh) props -> {
      calls.add("refresh " + props.get("AuthScheme"));
      return Map.of("OAuthAccessToken", "fresh-token");
    });
    try {
      DriverManager.getConnection(url).close();
      DriverManager.getConnection(url).close();
      // The first connection finds nothing stored, refreshes, writes the token and releases the
      // lock. The second finds the stored token and does not refresh.
      assertEquals(List.of("lock", "read", "refresh OAuth", "write fresh-token", "release", "lock", "read", "release"), calls);
      calls.clear();
      // An access token given in the URL bypasses the store and the refresher entirely.
      DriverManager.getConnection(url("AuthScheme=OAuth;OAuthAccessToken=given;")).close();
      assertEquals(List.of(), calls);
    } finally {
      ConnectionSettings.setRefresher(null);
    }
  }

  @Test
  void testsSettingsAndChangesThemOnALiveConnection() throws Exception {
    // testConnection returns normally for good settings, and throws for an unreachable port or a
    // wrong password.
    new SQLConnection(new ConnectionSettings(url(""), null, new imb())).testConnection();
    assertThrows(SQLException.class, () -> new SQLConnection(new ConnectionSettings(url("Port=1;"), null, new imb())).testConnection());
    assertThrows(SQLException.class, () -> new SQLConnection(new ConnectionSettings(url("Password=wrong;"), null, new imb())).testConnection());

    try (Connection c = connect()) {
      c.createStatement().execute("CREATE ALIAS IF NOT EXISTS SLEEP_MS FOR \"java.lang.Thread.sleep(long)\"");
      ((SQLConnection) c).setConnectionProperty("Timeout", 1);
      assertThrows(SQLTimeoutException.class, () -> c.createStatement().execute("EXEC SLEEP_MS 3000"));
    }
  }
}
