/*
 * Product name, driver name and versions are constants here and are not read from the server, so
 * they stay the same whatever server the connection reaches.
 */
package cdata.jdbc.sql;

import SolriRex.BaseDatabaseMetaData;
import SolriRex.ConnectionImpl;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * Fixed product and version strings; all other metadata comes from BaseDatabaseMetaData.
 */
public class SQLDatabaseMetaData extends BaseDatabaseMetaData implements DatabaseMetaData
{
  public SQLDatabaseMetaData(ConnectionImpl connection) {super(connection);}
  
  public String getDriverName() throws SQLException {
    return "CData JDBC Driver for SQL Server 2026";
  }
  
  public String getDatabaseProductName() throws SQLException
  {
    return "SQL Server";
  }
  
  public String getDatabaseProductVersion() throws SQLException {
    return "26.0.9770";
  }
  
  /**
   * Matches the first two parts of getDriverVersion: "26.0.9770.0" gives major 26 and minor 0.
   */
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
