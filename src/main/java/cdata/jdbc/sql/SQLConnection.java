package cdata.jdbc.sql;

import SolriRex.eob;
import SolriRex.fjd;
import SolriRex.gjf;
import SolriRex.hmb;
import SolriRex.ipc;
import SolriRex.jhc;
import SolriRex.kic;
import SolriRex.lpc;
import SolriRex.mvb;
import SolriRex.qjd;
import SolriRex.qzc;
import SolriRex.rzc;
import SolriRex.skf;
import SolriRex.uzb;
import SolriRex.wic;
import SolriRex.ywb;

import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.SQLException;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class SQLConnection
  extends qjd
  implements PrivilegedExceptionAction<Boolean>, Connection
{
  /**
   * The same property set that was passed to the superclass's hmb.
   */
  private ywb conn;
  
  public SQLConnection(ywb props)
  {
    super(new hmb(props));
    conn = props;
  }
  
  public void testConnection()
    throws Exception
  {
    // Written-out try-with-resources: a failure from closing the scope is added as suppressed to
    // the first failure and never hides it.
    lpc scope = ipc.INSTANCE.create("testConnection");Throwable primary = null;
    try
    {
      conn.p();
    }
    catch (Throwable failure)
    {
      primary = failure;throw failure;
    }
    finally
    {
      if (scope != null) {
        if (primary != null) {
          try
          {
            scope.close();
          }
          catch (Throwable suppressed)
          {
            primary.addSuppressed(suppressed);
          }
        } else {
          scope.close();
        }
      }
    }
  }
  
  public void setSchemaDefinition(ISchemaDefinition schemaDef)
  {
    // A null definition clears the one set before.
    if (schemaDef == null) {
      conn.a((jhc)null);
    } else {
      conn.a(new qzc(schemaDef));
    }
  }
  
  /**
   * Gets a SPNEGO Kerberos token for the service HTTP@ plus the kerberosspn property and stores it
   * as kerberostoken. Any failure is logged and thrown again.
   */
  public Boolean run() throws Exception
  {
    lpc scope = ipc.INSTANCE.create("run");Throwable primary = null;
    try
    {
      ywb props = ((kic)getImpl()).c();
      
      try
      {
        // A missing SPN falls back to "", which gives the name "HTTP@".
        String spn = skf.j(props.B_("kerberosspn"), "");
        
        // 1.3.6.1.5.5.2 is the SPNEGO mechanism OID
        GSSName serviceName = GSSManager.getInstance().createName("HTTP@" + spn, GSSName.NT_HOSTBASED_SERVICE, new Oid("1.3.6.1.5.5.2"));
        
        GSSContext context = GSSManager.getInstance().createContext(serviceName, new Oid("1.3.6.1.5.5.2"), null, 0);
        
        context.requestMutualAuth(true);
        context.requestConf(true);
        context.requestInteg(true);
        context.requestReplayDet(true);
        context.requestSequenceDet(true);
        
        // An empty input token starts the context, and its first output token is stored through
        // skf.d.
        props.a("kerberostoken", skf.d(context.initSecContext(new byte[0], 0, 0)));
        
        if (props.d() != null) {
          props.d().a(3, gjf.v, "Successfully obtained Kerberos Token. KerberosSPN={0}", new Object[] { spn });
        }
        
        return Boolean.valueOf(true);
      } catch (Exception ex) {
        if (props.d() != null) {
          props.d().a(3, gjf.v, ex);
        }
        throw ex;
      }
    }
    catch (Throwable failure)
    {
      primary = failure;throw failure;
    }
    finally
    {
      if (scope != null) {
        if (primary != null) {
          try
          {
            scope.close();
          }
          catch (Throwable suppressed)
          {
            primary.addSuppressed(suppressed);
          }
        } else {
          scope.close();
        }
      }
    }
  }
  
  public void setConnectionProperty(String name, Object value)
  {
    ((kic)getImpl()).c().a(name, value);
  }
  

  /**
   * Same as the ISchemaDefinition overload, but wraps the object in rzc instead of qzc.
   */
  public void setSchemaDefinition(Object schema)
  {
    ywb props = ((kic)getImpl()).c();
    if (schema == null) {
      props.a((jhc)null);
    } else {
      props.a(new rzc(schema));
    }
  }
  
  public static void registerFunction(eob metadata) throws SQLException
  {
    try {
      fjd.a(metadata);
    } catch (Exception ex) {
      throw wic.b(uzb.a(ex));
    }
  }
  

  public static void clearPool(kic connection)
    throws SQLException
  {
    try
    {
      // A null connection or a null property set makes this a no-op.
      if (connection != null)
      {
        ywb props = connection.c();
        if (props != null) {
          mvb.a().b(props.R());
        }
      }
    }
    catch (Exception ex)
    {
      throw wic.a(ex);
    }
  }
  
  public static void clearPool(Connection connection)
    throws SQLException
  {
    clearPool((kic)wic.a(connection));
  }
  
  public static void clearAllPools()
    throws SQLException
  {
    try
    {
      mvb.a().b();
    } catch (Exception ex) {
      throw wic.a(ex);
    }
  }
}
