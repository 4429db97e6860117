/*
 * Wraps a ServerConnection built from the given ConnectionSettings and keeps that same settings
 * object to test the connection and install an ISchemaDefinition. Other instance methods reach the
 * settings through getImpl().settings(). run obtains a SPNEGO token for the service "HTTP@" plus
 * the kerberosspn value and stores it base64-encoded as kerberostoken. The static helpers register
 * functions and clear session pools keyed by connection string, turning failures into
 * SQLException.
 */
package cdata.jdbc.sql;

import SolriRex.BaseConnection;
import SolriRex.ConnectionImpl;
import SolriRex.ConnectionSettings;
import SolriRex.DefinitionSchemas;
import SolriRex.ErrorTexts;
import SolriRex.Errors;
import SolriRex.LogCategory;
import SolriRex.ReflectedSchemas;
import SolriRex.RegisteredFunctions;
import SolriRex.SchemaSource;
import SolriRex.Scope;
import SolriRex.ServerConnection;
import SolriRex.SessionPool;
import SolriRex.Texts;
import SolriRex.ThreadFactoryHolder;
import SolriRex.eob;

import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.SQLException;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class SQLConnection
  extends BaseConnection
  implements PrivilegedExceptionAction<Boolean>, Connection
{
  /**
   * The same property set that was passed to the superclass's ServerConnection.
   */
  private ConnectionSettings settings;
  
  public SQLConnection(ConnectionSettings props)
  {
    super(new ServerConnection(props));
    settings = props;
  }
  
  public void testConnection()
    throws Exception
  {
    // The scope is closed by try-with-resources even when settings.test() throws, and the
    // exception still reaches the caller.
    try (Scope scope = ThreadFactoryHolder.INSTANCE.create("testConnection"))
    {
      settings.test();
    }
  }
  
  /**
   * A null argument removes any schema definition; otherwise the interface is wrapped in
   * DefinitionSchemas before being stored.
   */
  public void setSchemaDefinition(ISchemaDefinition schemaDef)
  {
    if (schemaDef == null) {
      settings.setDefinition(null);
    } else {
      settings.setDefinition(new DefinitionSchemas(schemaDef));
    }
  }
  
  public Boolean run() throws Exception
  {
    try (Scope scope = ThreadFactoryHolder.INSTANCE.create("run"))
    {
      ConnectionSettings props = getImpl().settings();
      
      try
      {
        String spn = Texts.orDefault(props.value("kerberosspn"), "");
        
        // 1.3.6.1.5.5.2 is the SPNEGO mechanism OID
        GSSName serviceName = GSSManager.getInstance().createName("HTTP@" + spn, GSSName.NT_HOSTBASED_SERVICE, new Oid("1.3.6.1.5.5.2"));
        
        // A null credential makes GSS use the default initiator credentials, and a lifetime of 0
        // equals GSSContext.DEFAULT_LIFETIME.
        GSSContext context = GSSManager.getInstance().createContext(serviceName, new Oid("1.3.6.1.5.5.2"), null, 0);
        
        // These requests must come before initSecContext, because GSS fixes the requested context
        // flags once establishment starts.
        context.requestMutualAuth(true);
        context.requestConf(true);
        context.requestInteg(true);
        context.requestReplayDet(true);
        context.requestSequenceDet(true);
        
        // An empty input token starts the context, and its first output token is stored through
        // Texts.base64.
        props.set("kerberostoken", Texts.base64(context.initSecContext(new byte[0], 0, 0)));
        
        if (props.log() != null) {
          // The {0} placeholder is filled with the SPN, so the log shows which service name the
          // token was requested for.
          props.log().write(3, LogCategory.v, "Successfully obtained Kerberos Token. KerberosSPN={0}", new Object[] { spn });
        }
        
        return true;
      } catch (Exception ex) {
        if (props.log() != null) {
          // The failure is logged only when a log exists, then rethrown unchanged so callers see
          // the original exception.
          props.log().write(3, LogCategory.v, ex);
        }
        throw ex;
      }
    }
  }
  
  public void setConnectionProperty(String name, Object value)
  {
    // Writes into the live settings of the underlying connection, the same object run reads
    // kerberosspn from and writes kerberostoken to.
    getImpl().settings().set(name, value);
  }
  

  /**
   * Same as the ISchemaDefinition overload, but wraps the object in ReflectedSchemas instead of DefinitionSchemas.
   */
  public void setSchemaDefinition(Object schema)
  {
    ConnectionSettings props = getImpl().settings();
    if (schema == null) {
      props.setDefinition(null);
    } else {
      props.setDefinition(new ReflectedSchemas(schema));
    }
  }
  
  public static void registerFunction(eob metadata) throws SQLException
  {
    try {
      // Any exception from registration, checked or unchecked, is reported as an SQLException
      // built from the original's message text.
      RegisteredFunctions.register(metadata);
    } catch (Exception ex) {
      throw Errors.create(ErrorTexts.message(ex));
    }
  }
  

  public static void clearPool(ConnectionImpl connection)
    throws SQLException
  {
    try
    {
      // A null connection, or one whose settings are null, is ignored: nothing is cleared and no
      // error is raised.
      if (connection != null)
      {
        ConnectionSettings props = connection.settings();
        if (props != null) {
          // Only the pool entries for this connection's connection string are cleared;
          // clearAllPools calls the no-argument clear instead.
          SessionPool.instance().clear(props.connectionString());
        }
      }
    }
    catch (Exception ex)
    {
      throw Errors.wrap(ex);
    }
  }
  
  public static void clearPool(Connection connection)
    throws SQLException
  {
    // Errors.impl turns the JDBC Connection into its ConnectionImpl, and the overload above then
    // does the work.
    clearPool(Errors.impl(connection));
  }
  
  public static void clearAllPools()
    throws SQLException
  {
    try
    {
      SessionPool.instance().clear();
    } catch (Exception ex) {
      throw Errors.wrap(ex);
    }
  }
}
