package cdata.jdbc.sql;

import SolriRex.kic;
import SolriRex.nic;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * Fixed product and version strings; all other metadata comes from nic.
 */
public class SQLDatabaseMetaData extends nic implements DatabaseMetaData
{
  public SQLDatabaseMetaData(kic connection) {super(connection);}
  
  public String getDriverName() throws SQLException {
    return "CData JDBC Driver for SQL Server 2026";
  }
  
  public String getDatabaseProductName() throws SQLException
  {
    return "SQL Server";
  }
  
  /**
   * The product version is the driver build, not a version read from the server.
   */
  public String getDatabaseProductVersion() throws SQLException {
    return "26.0.9770";
  }
  
  public int getDriverMajorVersion() {
    return 26;
  }
  
  public int getDriverMinorVersion() {
    return 0;
  }
  
  public String getDriverVersion() throws SQLException {
    return "26.0.9770.0";
  }
}
