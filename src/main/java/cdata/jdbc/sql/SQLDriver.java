package cdata.jdbc.sql;

import SolriRex.BaseDriver;
import SolriRex.CacheOptions;
import SolriRex.ConnectionSettings;
import SolriRex.ErrorBuilder;
import SolriRex.Errors;
import SolriRex.LoggerFactory;
import SolriRex.MessageLanguage;
import SolriRex.ProductFacts;
import SolriRex.ProductOption;
import SolriRex.Settings;
import SolriRex.SettingsCursor;
import SolriRex.ThreadFactoryHolder;
import SolriRex.TokenRefresher;
import SolriRex.TokenStores;
import SolriRex.ijc;
import SolriRex.imb;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ThreadFactory;

/**
 * JDBC driver for SQL Server. The driver registers itself with the DriverManager when the class is loaded.
 */
public class SQLDriver extends BaseDriver implements Driver {
  /**
   * The driver instance registered with the DriverManager, or null if none is registered.
   */
  private static Driver registeredDriver = null;

  /**
   * Initializes the library and registers the driver.
   */
  static {
    // These two calls run before register(), so the SQLDriver instance created there is built only
    // after both have completed.
    Errors.setBuilder(new ErrorBuilder());
    MessageLanguage.set("en");

    // Any exception from register() is dropped so that loading the class never fails. Callers can
    // check isRegistered() afterwards.
    try {
      register();
    } catch (Exception e) {
      // ignore registration error
    }
  }

  /**
   * Creates a new instance of SQLDriver.
   */
  public SQLDriver() throws SQLException {
    super(new imb());
  }

  /**
   * Registers this driver with the DriverManager.
   * @throws SQLException if the driver cannot be registered
   */
  public static void register() throws SQLException {
    if (!isRegistered()) {
      // The field is assigned before registerDriver is called. If registerDriver throws,
      // isRegistered() still returns true and a later register() will not try again.
      registeredDriver = new SQLDriver();
      DriverManager.registerDriver(registeredDriver);
    }
  }

  /**
   * Deregisters this driver from the DriverManager.
   * @throws SQLException if the driver cannot be deregistered
   */
  public static void deregister() throws SQLException {
    if (isRegistered()) {
      // The field is cleared only after deregisterDriver returns. If that call throws, the driver
      // still counts as registered.
      DriverManager.deregisterDriver(registeredDriver);
      registeredDriver = null;
    }
  }

  /**
   * Returns true if this driver is already registered and false otherwise.
   * @return true if the driver is already registered, false otherwise
   */
  public static boolean isRegistered() {
    return registeredDriver != null;
  }

  /**
   * Sets the runtime key for the library.
   */
  public static void setRTK(String rtk) {
    // The key is held in a static field, so it applies JVM-wide. getRTK returns it whenever it is
    // not null.
    imb.a = rtk;
  }

  /**
   * Gets the runtime key for the library.
   */
  public static String getRTK() throws Exception {
    // When no key was set, ijc.a is consulted instead. A null from either source becomes the empty
    // string, so this method never returns null.
    String rtk = imb.a;
    if (rtk == null)
      rtk = ijc.a(15, new SQLDriver().getClass(), new int[1]);

    return rtk == null ? "" : rtk;
  }

  /**
   * Checks the runtime key for the library against a supplied runtime key.
   */
  public static boolean checkRTK(String rtk) {
    // Only a zero result counts as a match. Every other value returns false.
    if (ijc.a(15, null, rtk) == 0)
      return true;

    return false;
  }

  /**
   * Allows the user to specify a custom logger factory.
   *
   * @param customizedLoggerFactoryObject The customized logger factory
   * @throws SQLException if the factory cannot be assigned
   */
  public static void setCustomizedLoggerFactory(Object customizedLoggerFactoryObject) throws SQLException {
    // A null argument fails with IllegalArgumentException rather than SQLException, before
    // anything is assigned. Other failures are rethrown through Errors.wrap. The two setters below
    // follow the same pattern.
    if (customizedLoggerFactoryObject == null)
      throw new IllegalArgumentException("Cannot assign null customized logger factory on connection");

    try {
      ConnectionSettings.setLoggerFactory(new LoggerFactory(customizedLoggerFactoryObject));
    } catch (Exception e) {
      throw Errors.wrap(e);
    }
  }

  /**
   * Allows the user to specify a token store factory.
   *
   * @param tokenStoreFactoryObject The token store factory
   * @throws SQLException if the factory cannot be assigned
   */
  public static void setTokenStoreFactory(Object tokenStoreFactoryObject) throws SQLException {
    if (tokenStoreFactoryObject == null)
      throw new IllegalArgumentException("Cannot assign null token store factory on connection");

    try {
      ConnectionSettings.setTokenStores(new TokenStores(tokenStoreFactoryObject));
    } catch (Exception e) {
      throw Errors.wrap(e);
    }
  }

  /**
   * Allows the user to specify a custom OAuth token refresher.
   *
   * @param oauthTokenRefreshObject The OAuth token refresher
   * @throws SQLException if the refresher cannot be assigned
   */
  public static void setOAuthTokenRefresh(Object oauthTokenRefreshObject) throws SQLException {
    if (oauthTokenRefreshObject == null)
      throw new IllegalArgumentException("Cannot assign null OAuth refresher on connection");

    try {
      ConnectionSettings.setRefresher(new TokenRefresher(oauthTokenRefreshObject));
    } catch (Exception e) {
      throw Errors.wrap(e);
    }
  }

  /** Sets the thread factory used by the driver. */
  public static void setThreadFactory(ThreadFactory customizedThreadFactory) {
    ThreadFactoryHolder.INSTANCE.setThreadFactory(customizedThreadFactory);
  }

  /**
   * Creates a <code>Connection</code> for the given url with no additional properties.
   * @param url the connection url
   * @return a Connection object that represents a connection to the given url
   * @throws SQLException if there is an issue with the connection url
   */
  public Connection connect(String url) throws SQLException {
    // An empty Properties is passed rather than null, so the two-argument connect always receives
    // a settings object.
    return connect(url, new Properties());
  }

  /**
   * Returns a table of system information about the driver.
   * @return a Hashtable containing system information about the driver.
   */
  public static Hashtable getInformation(String arg) {
    final Hashtable info = new Hashtable();
    // These keys are present for every arg, including null.
    info.put("Product", ProductFacts.get("Product"));
    info.put("Version", ProductFacts.get("Version"));
    info.put("Datasource", ProductFacts.get("Datasource"));
    info.put("NodeId", ProductFacts.get("NodeId"));
    info.put("HelpURL", ProductFacts.get("HelpURL"));
    info.put("SKU", ProductFacts.get("SKU"));
    info.put("Location", ProductFacts.get("Location"));
    info.put("Environment", ProductFacts.get("Environment"));
    info.put("EnterpriseHubVersion", ProductFacts.get("EnterpriseHubVersion"));
    info.put("AppCfg", ProductFacts.get("AppCfg"));
    info.put("MarketingCategory", ProductFacts.get("MarketingCategory"));
    info.put("RealDB", ProductFacts.get("RealDB"));
    // Sync
    if (("sync").equalsIgnoreCase(arg)) {
      info.put(ProductOption.PreferredCacheOptions.toString(), CacheOptions.INSTANCE.get(ProductOption.PreferredCacheOptions));
      info.put("DataSyncVersion", ProductFacts.get("DataSyncVersion"));
      info.put("DataSyncCategory", ProductFacts.get("DataSyncCategory"));
    }
    // the following holds for any non-hub and non-sync product
    if ((!("cloudhub").equalsIgnoreCase(arg)) & (!("enterprisehub").equalsIgnoreCase(arg)) & (!("sync").equalsIgnoreCase(arg))) {
      info.put("License", ProductFacts.get("License"));
    }
    return info;
  }

  /**
   * Returns one 18-element array per property, holding fields 0 through 17 as read from pi.
   * Entries for which pi.visible() is false are left out unless includeHiddenSettings is true.
   */
  public static List<String[]> getPropertyInfo(String arg, boolean includeHiddenSettings) {
    final List<String[]> rtn = new ArrayList<String[]>();
    final SettingsCursor pi = Settings.table(arg);
    // The loop condition advances pi, so continue moves on to the next entry.
    while (pi.next()) {
      if (!includeHiddenSettings && !pi.visible())
        continue;
      rtn.add(new String[]{pi.field(0), pi.field(1), pi.field(2), pi.field(3), pi.field(4), pi.field(5), pi.field(6), pi
          .field(7), pi.field(8), pi.field(9), pi.field(10), pi.field(11), pi.field(12), pi.field(13), pi.field(14), pi.field(15),
          pi.field(16), pi.field(17)});
    }
    return rtn;
  }

  /**
   * Invokes the named method on the next exception of the wrapper, returning the default value
   * if there is no next exception or it has no such method.
   */
  @SuppressWarnings("unchecked")
  private static <T> T invokeOnNextException(SQLException wrapper, T defaultValue, String name, Class<?> parameterType,
      Object argument) {
    // Reflection is used because the type of the chained exception is not fixed here. A missing
    // method or a security denial yields defaultValue. A failure inside the invoked method becomes
    // a RuntimeException.
    SQLException nextException = wrapper.getNextException();
    if (nextException == null)
      return defaultValue;

    Method method;
    try {
      method = nextException.getClass().getMethod(name, parameterType);
    } catch (SecurityException e) {
      return defaultValue;
    } catch (NoSuchMethodException e) {
      return defaultValue;
    }

    try {
      // The cast is unchecked. The method's return type must match T, and a primitive result
      // arrives boxed and is unboxed by the caller.
      return (T) method.invoke(nextException, argument);
    } catch (Exception e) {
      throw new RuntimeException("Unable to read information from error wrapper", e);
    }
  }

  /**
   * Returns true if the source appears in the error records.
   */
  public static boolean containsErrorSource(SQLException sx, String source) {
    return invokeOnNextException(sx, false, "containsErrorSource", String.class, source);
  }

  /**
   * Returns the error code from 'source'.
   */
  public static int getErrorCodeFromSource(SQLException sx, String source) {
    // Returns -1 when there is no chained exception or it has no such method.
    return invokeOnNextException(sx, -1, "getErrorCodeFromSource", String.class, source);
  }

  /**
   * Returns true if the error code appears in the error records.
   */
  public static boolean containsErrorCode(SQLException sx, int code) {
    // The lookup uses int.class, so only a method with a primitive int parameter matches.
    return invokeOnNextException(sx, false, "containsErrorCode", int.class, code);
  }

  /**
   * Finds a property with name 'propertyName' in the error records.
   */
  public static String findErrorProperty(SQLException sx, String propertyName) {
    // Returns null when there is no chained exception or it has no findErrorProperty(String).
    return SQLDriver.<String> invokeOnNextException(sx, null, "findErrorProperty", String.class, propertyName);
  }

  /**
   * Resubmits all of the error records back to the visitor provided.
   */
  public static void visitError(SQLException sx, Object visitor) {
    // The visitor is matched against a visit(Object) method, and any return value is discarded.
    invokeOnNextException(sx, null, "visit", Object.class, visitor);
  }

  /**
   * Returns a string showing the tabular layout of the error records.
   */
  public static String formatErrorRecords(SQLException sx) {
    // This repeats the lookup of invokeOnNextException because formatErrorRecords takes no
    // argument.
    SQLException nextException = sx.getNextException();

    if (nextException == null)
      return null;

    Method method;
    try {
      method = nextException.getClass().getMethod("formatErrorRecords");
    } catch (SecurityException e) {
      return null;
    } catch (NoSuchMethodException e) {
      return null;
    }

    try {
      return (String) method.invoke(nextException);
    } catch (Exception e) {
      throw new RuntimeException("Unable to read information from error wrapper", e);
    }
  }
}
